// Stand-in for SafeDK's BrandSafetyUtils (not served): there is no ad monitoring here, so an ad
// click it is told of is only logged.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "ad click by " + sdkPackage + ": " + intent);
    }
}
