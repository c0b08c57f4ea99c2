/*
 * Binds one {"link": ...} JSON object to a public String, read directly or through getLink.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("link")
    public String link;

    /**
     * 
     * @return
     *     The link
     */
    public String getLink() {
        return link;
    }

}
