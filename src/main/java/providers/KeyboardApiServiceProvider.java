/*
 * Supplies the keyboard API service as a Kotlin function object. Each invoke asks RetrofitClient's
 * shared Retrofit to create a KeyboardApiService implementation.
 */
package providers;

import com.calrelia.serverManagement.apiRequestResponse.KeyboardApiService;
import com.calrelia.serverManagement.apiRequestResponse.RetrofitClient;

import kotlin.jvm.functions.Function0;

/**
 * Creates the keyboard API service from RetrofitClient's Retrofit on first use.
 */
public final class KeyboardApiServiceProvider implements Function0<KeyboardApiService> {
    /**
     * One shared instance is enough because the provider holds no state.
     */
    public static final KeyboardApiServiceProvider INSTANCE = new KeyboardApiServiceProvider();

    @Override
    public KeyboardApiService invoke() {
        return RetrofitClient.INSTANCE.getRetrofit().create(KeyboardApiService.class);
    }
}
