/*
 * Holds one Retrofit instance built at class load with a default OkHttp client, StickerServer's
 * base URL and Gson conversion, plus a lazy StickerApi created from it on first access through
 * StickerApiProvider.
 */
package app.sticker;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {
    public static final Retrofit retrofit;
    public static final Lazy stickerRepository;

    static {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        retrofit = new Retrofit.Builder()
                .baseUrl(StickerServer.apiBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StickerApiProvider provideApi = StickerApiProvider.INSTANCE;
        stickerRepository = LazyKt.lazy(provideApi);
    }
}
