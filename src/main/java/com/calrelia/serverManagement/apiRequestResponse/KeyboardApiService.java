/*
 * Retrofit interface for a GET to the all-keyboards endpoint, sending the given Authorization
 * header.
 */
package com.calrelia.serverManagement.apiRequestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface KeyboardApiService {
    @GET("all-keyboards")
    Call<KeyboardResponse> getAllKeyboards(@Header("Authorization") String authorization);
}
