/*
 * Holds one video category read from JSON by Gson. The SerializedName annotations map the JSON
 * keys onto the fields, and the getters and setters pass the values through unchanged.
 */
package com.DrariVo.HDVideo.TopVideoHot.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @description: Category bean
 */
public class CategoryBean {

    /**
     * Record id, separate from catId, which is filled from the chanel_id key.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String catTitle;

    @SerializedName("chanel_id")
    private String catId;

    @SerializedName("cover_icon")
    private String catIcon;

    public String getCatIcon() {
        return catIcon;
    }

    public void setCatIcon(String catIcon) {
        this.catIcon = catIcon;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Lists all four fields for logging; each may print as null when its JSON key is missing.
        return "CategoryBean{" +
                "catIcon='" + catIcon + '\'' +
                ", id='" + id + '\'' +
                ", catTitle='" + catTitle + '\'' +
                ", catId='" + catId + '\'' +
                '}';
    }
}
