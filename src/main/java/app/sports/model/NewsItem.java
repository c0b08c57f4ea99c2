/*
 * Holds one news entry parsed by Gson from JSON. Its fields are public and also readable through
 * getters, and the class is Serializable, so an instance can be written out with Java
 * serialization, which its String and ArrayList<String> fields allow.
 */
package app.sports.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem implements Serializable {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("category")
    @Expose
    public String category;

    /**
     * The key imagearr maps to imageArr; the list is null when the key is absent, not empty.
     */
    @SerializedName("imagearr")
    @Expose
    public ArrayList<String> imageArr;

    @SerializedName("description")
    @Expose
    public String description;


    @SerializedName("entryDate")
    @Expose
    public String entryDate;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("urlType")
    @Expose
    public String urlType;

    @SerializedName("shortDescription")
    @Expose
    public String shortDescription;
    @SerializedName("newsType")
    @Expose
    public String newsType;

    @SerializedName("isActive")
    @Expose
    public String isActive;
    @SerializedName("isShowDetails")
    @Expose
    public String isShowDetails;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the stored list itself, so any edit a caller makes changes this item.
     */
    public ArrayList<String>getImageArr() {
        return imageArr;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
