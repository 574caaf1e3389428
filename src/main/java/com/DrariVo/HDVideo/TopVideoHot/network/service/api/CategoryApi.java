/*
 * Retrofit interface for the category endpoint: a POST with no parameters to a path relative to
 * the base URL, with the reply parsed as CategoryResponse.
 */
package com.DrariVo.HDVideo.TopVideoHot.network.service.api;

import com.DrariVo.HDVideo.TopVideoHot.network.model.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * @description: category apis
 */
public interface CategoryApi {

    @POST("googleplay/videohot/get_funny_video_category.php")
    Call<CategoryResponse> fetchCategories();
}
