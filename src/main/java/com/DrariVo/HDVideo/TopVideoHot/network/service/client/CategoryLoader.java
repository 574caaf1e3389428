/*
 * Fetches the category list asynchronously with Retrofit. loadCategories builds a Retrofit service
 * against the base URL taken from string resources and enqueues the call, so the result or failure
 * arrives on the given Callback.
 */
package com.DrariVo.HDVideo.TopVideoHot.network.service.client;

import android.content.Context;

import com.RenmeLix.HotVideo.adfox.ads.AdLog;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.network.model.CategoryResponse;
import com.DrariVo.HDVideo.TopVideoHot.network.service.api.CategoryApi;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CategoryLoader {

    protected Callback<?> callback;
    private final Context context;

    public CategoryLoader(Context context) {
        this.context = context;
    }

    public void loadCategories(Callback<CategoryResponse> categoryCallback) {
        callback = categoryCallback;
        // A new Retrofit instance and service are built on every call; enqueue returns at once and
        // reports success or failure to categoryCallback.
        createApi().fetchCategories().enqueue(categoryCallback);
    }

    private CategoryApi createApi() {
        AdLog.i("createService: " + AdUtils.PREFIX_EMPTY);
        // The server address is a setting (string resource server_url).
        return createService(CategoryApi.class, context.getString(R.string.server_url));
    }

    private <S> S createService(Class<S> serviceClass, String baseUrl) {
        AdLog.i("createService: " + baseUrl);
        // Retrofit's baseUrl rejects URLs that do not end in '/', so the server_url resource must
        // end with one for the relative POST path to resolve.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
