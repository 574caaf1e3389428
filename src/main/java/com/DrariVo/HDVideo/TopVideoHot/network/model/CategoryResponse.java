/*
 * Gson model of the category API reply: the inherited BaseResponse fields plus the list under the
 * JSON key categorys. getCategories returns that list, which is null when the key is absent.
 */
package com.DrariVo.HDVideo.TopVideoHot.network.model;

import com.RenmeLix.HotVideo.adfox.ads.topapp.b.BaseResponse;
import com.DrariVo.HDVideo.TopVideoHot.bean.CategoryBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse extends BaseResponse{

    @SerializedName("categorys")
    private ArrayList<CategoryBean> categories;

    public ArrayList<CategoryBean> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "ResponseEntity [categorys=" + categories + "]";
    }

}
