package com.RenmeLix.HotVideo.adfox.ads.topapp.b;

import android.content.Context;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.ResponseEntity;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdRequester {
    protected Callback<?> callback;

    private final Context context;

    public AdRequester(Context context) {
        this.context = context;
    }

    public void requestAds(Callback<ResponseEntity> callBack) {
        this.callback = callBack;
        // The call runs asynchronously, and Retrofit delivers the result to the callback on
        // the Android main thread.
        createService().fetchAds().enqueue(callBack);
    }

    private TopAppService createService() {
        // The server address is a setting (string resource server_url).
        return createRetrofitService(TopAppService.class, context.getString(R.string.server_url));
    }

    /**
     * A new Retrofit instance is built on every call; Retrofit rejects a base URL that does not
     * end with a slash.
     */
    private <S> S createRetrofitService(final Class<S> serviceClass, String endPoint) {
        return new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(serviceClass);
    }
}
