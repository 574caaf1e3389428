/*
 * Parsed server reply: the inherited result and message, plus the entities array of ads, which
 * stays null when the key is absent from the JSON.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.model;

import com.RenmeLix.HotVideo.adfox.ads.topapp.b.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseEntity extends BaseResponse {

    @SerializedName("entities")
    private ArrayList<AdEntity> entities;

    public ArrayList<AdEntity> getEntities() {
        return entities;
    }

    public void setEntities(ArrayList<AdEntity> entities) {
        this.entities = entities;
    }

    @Override
    public String toString() {
        return "ResponseEntity [entities=" + entities + "]";
    }
}
