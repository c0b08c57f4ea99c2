/*
 * Maps a reply whose "msg" key is an array of Link objects, unlike the string msg elsewhere, plus
 * a textual code.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LinkListResponse {
    @SerializedName("msg")
    public ArrayList<Link> links;
    @SerializedName("code")
    public String code;
}
