/*
 * Describes one advertised app as Gson reads it from an element of the response's entities array:
 * text, image links, download link, package name and ad type. Gson maps JSON keys to fields
 * through the SerializedName annotations, so the accessor names, which match neither, can change
 * without affecting parsing, while a changed JSON key needs only its annotation edited. A key
 * missing from the JSON leaves its field null.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.model;

import com.google.gson.annotations.SerializedName;

public class AdEntity {
    @SerializedName("content")
    private String content;
    @SerializedName("cover_link")
    private String coverLink;
    @SerializedName("id")
    private String adId;
    @SerializedName("icon_link")
    private String iconLink;
    /**
     * The JSON key is used exactly as spelled here and must match the server's key, or
     * downloadLink stays null.
     */
    @SerializedName("dowload_link")
    private String downloadLink;
    @SerializedName("title")
    private String title;
    @SerializedName("package_name")
    private String packageName;
    /**
     * The ad type, as the raw use_type_ads string.
     */
    @SerializedName("use_type_ads")
    private String adType;


    public String getEntity_content() {
        return content;
    }

    public void setEntity_content(String content) {
        this.content = content;
    }

    public String getEntity_cover_link() {
        return coverLink;
    }

    public void setEntity_cover_link(String coverLink) {
        this.coverLink = coverLink;
    }

    public String getEntity_id() {
        return adId;
    }

    public void setEntity_id(String adId) {
        this.adId = adId;
    }

    /**
     * AdImageLoader reads this to pick the icon, and a null or empty value makes it show the
     * failure drawable.
     */
    public String getEntity_icon_link() {
        return iconLink;
    }

    public void setEntity_icon_link(String iconLink) {
        this.iconLink = iconLink;
    }

    /**
     * Returns downloadLink, the value of the dowload_link key.
     */
    public String getEntity_link() {
        return downloadLink;
    }

    public void setEntity_link(String link) {
        this.downloadLink = link;
    }

    public String getEntity_title() {
        return title;
    }

    public void setEntity_title(String title) {
        this.title = title;
    }

    public String getPackage_name() {
        return packageName;
    }

    public void setPackage_name(String packageName) {
        this.packageName = packageName;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Callers must follow this parameter order, which differs from toString's field order; for
     * example, the id comes third, after the cover link.
     */
    public AdEntity(String entity_content, String entity_cover_link, String entity_id, String entity_icon_link, String entity_link, String entity_title, String package_name, String ad_type) {
        super();
        this.content = entity_content;
        this.coverLink = entity_cover_link;
        this.adId = entity_id;
        this.iconLink = entity_icon_link;
        this.downloadLink = entity_link;
        this.title = entity_title;
        this.packageName = package_name;
        this.adType = ad_type;
    }

    @Override
    public String toString() {
        return "AdEntity{" +
                "entity_content='" + content + '\'' +
                ", entity_id='" + adId + '\'' +
                ", entity_icon_link='" + iconLink + '\'' +
                ", entity_cover_link='" + coverLink + '\'' +
                ", entity_title='" + title + '\'' +
                ", entity_link='" + downloadLink + '\'' +
                ", package_name='" + packageName + '\'' +
                ", ad_type='" + adType + '\'' +
                '}';
    }
}
