package app.sticker;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import t4.i_2;

public abstract class ApiClient {
    public static final Retrofit retrofit;
    public static final i_2 stickerRepository;

    static {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://stickers.example/Stickers/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StickerApiProvider provideApi = StickerApiProvider.INSTANCE;
        stickerRepository = new i_2(provideApi);
    }
}
