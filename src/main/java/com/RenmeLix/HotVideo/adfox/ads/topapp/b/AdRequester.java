package com.RenmeLix.HotVideo.adfox.ads.topapp.b;

import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.ResponseEntity;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdRequester {
    protected Callback<?> callback;

    public AdRequester() {
    }

    public void requestAds(Callback<ResponseEntity> callBack) {
        this.callback = callBack;
        // The call runs asynchronously, and Retrofit delivers the result to the stored callback on
        // the Android main thread.
        createService().fetchAds().enqueue((Callback<ResponseEntity>) callback);
    }

    private TopAppService createService() {
        return createRetrofitService(TopAppService.class, AdUtils.PREFIX_EMPTY);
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
