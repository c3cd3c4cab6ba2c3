/*
 * Process-wide holder for one Retrofit instance and one KeyboardApiService. Each is created by its
 * provider object on the first get call and reused afterwards. LazyKt.lazy with a single
 * initializer is synchronized, so concurrent first calls still build each value once.
 */
package com.calrelia.serverManagement.apiRequestResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.KeyboardApiServiceProvider;
import providers.RetrofitProvider;

public final class RetrofitClient {
    private static final Lazy keyboardApiService$delegate;
    private static final Lazy retrofit$delegate;
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    private RetrofitClient() {
    }

    public final Retrofit getRetrofit() {
        Object value = retrofit$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Retrofit) value;
    }

    public final KeyboardApiService getKeyboardApiService() {
        // checkNotNullExpressionValue throws if the provider produced null rather than returning a
        // null service.
        Object value = keyboardApiService$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (KeyboardApiService) value;
    }

    static {
        RetrofitProvider retrofitProvider = RetrofitProvider.INSTANCE;
        retrofit$delegate = LazyKt.lazy(retrofitProvider);
        keyboardApiService$delegate = LazyKt.lazy(KeyboardApiServiceProvider.INSTANCE);
    }
}
