package providers;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the theme API's Retrofit on first use, from the base URL remote config gave
 * (kbthemes_base_url, copied into CalreliaServerThemeKb.themeBaseUrl by the splash screen).
 */
public final class RetrofitProvider implements Function0<Retrofit> {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override
    public Retrofit invoke() {
        return new Retrofit.Builder()
                .baseUrl(CalreliaServerThemeKb.themeBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
