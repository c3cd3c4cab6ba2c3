/*
 * Fetches every keyboard group from the server and publishes it for the theme screens. The request
 * is queued through the shared RetrofitClient service. On success the groups are sorted by
 * priority and copied into an insertion-ordered map from each group to its keyboards, and that map
 * is stored in CalreliaServerThemeKb.themeMap. MainActivity.isInterstitialShown is the shared flag
 * that tells readers whether that load worked: it is set true only after the map is stored and
 * false on every other path.
 */
package com.calrelia.serverManagement.apiRequestResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import android.util.Log;


import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.MainActivity;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;

public final class KeyboardThemesRequest {
    public final void makePaginatedApiCall(String authorizationToken) {
        Intrinsics.checkNotNullParameter(authorizationToken, "authorizationToken");
        // enqueue returns at once; the outcome arrives later in onResponse or onFailure.
        RetrofitClient.INSTANCE.getKeyboardApiService().getAllKeyboards(authorizationToken).enqueue(new Callback<KeyboardResponse>() {
            @Override
            public void onResponse(Call<KeyboardResponse> call, Response<KeyboardResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A non-2xx status counts as failure here even though the call itself completed.
                if (response.isSuccessful()) {
                    KeyboardResponse keyboardResponse = response.body();
                    if (keyboardResponse != null) {
                        try {
                            Log.i("iaminrtr", "if Successful response data = " + keyboardResponse.getData());
                            List data = keyboardResponse.getData();
                            // Orders keyboard groups by ascending priority
                            Comparator comparator = new Comparator() {
                                @Override
                                public final int compare(Object t, Object t2) {
                                    Integer priority = ((KeyboardData) t).getPriority();
                                    Integer priority2 = ((KeyboardData) t2).getPriority();
                                    // Identical Integer references, including both null, give 0;
                                    // every other pair goes through compareTo on the first
                                    // priority.
                                    if (priority == priority2) {
                                        return 0;
                                    }
                                    return priority.compareTo(priority2);
                                }
                            };
                            int i = 16;
                            Iterable iterable = data;
                            // sortedWith returns a new list, so the response's own list keeps its
                            // order.
                            Iterable sortedWith = CollectionsKt.sortedWith(iterable, comparator);
                            CalreliaServerThemeKb calreliaThemeKb = CalreliaServerThemeKb.instance;
                            // The map is sized from the group count (10 if the iterable is not a
                            // Collection) but never below 16; for example 5 groups give a computed
                            // capacity under 16, so 16 is used.
                            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
                            if (mapCapacity >= 16) {
                                i = mapCapacity;
                            }
                            LinkedHashMap linkedHashMap = new LinkedHashMap(i);
                            // LinkedHashMap keeps insertion order, so iterating themeMap visits
                            // groups in ascending priority.
                            for (Object obj : sortedWith) {
                                List<KeyboardProperities> keyboards = ((KeyboardData) obj).getKeyboards();
                                linkedHashMap.put(obj, keyboards);
                            }
                            CalreliaServerThemeKb.themeMap = linkedHashMap;
                            // Set only after themeMap is assigned, so a true flag means the map
                            // has been published.
                            MainActivity.isInterstitialShown = true;
                        } catch (Exception e) {
                            Log.i("iaminrtr", "if Successful response Exception = " + e);
                            MainActivity.isInterstitialShown = false;
                        }
                    } else {
                        MainActivity.isInterstitialShown = false;
                        Log.i("iaminrtr", " keyboardResponse null");
                    }
                } else {
                    Log.i("iaminrtr", "else isSuccessful response data = ");
                    MainActivity.isInterstitialShown = false;
                }
            }

            @Override
            public void onFailure(Call<KeyboardResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Log.i("iaminrtr", "onFailure response  = " + t.getMessage());
                MainActivity.isInterstitialShown = false;
            }
        });
    }
}
