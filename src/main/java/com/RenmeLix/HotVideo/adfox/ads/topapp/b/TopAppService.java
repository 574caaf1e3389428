/*
 * Retrofit interface with one bodyless POST, relative to the base URL, whose reply is parsed into
 * a ResponseEntity.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.b;

import com.RenmeLix.HotVideo.adfox.ads.topapp.model.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface TopAppService {
    @POST("creative_admono/top_app_ggplay.php")
    Call<ResponseEntity> fetchAds();
}
