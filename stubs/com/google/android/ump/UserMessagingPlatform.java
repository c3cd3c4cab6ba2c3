// Stands in for the User Messaging Platform's entry point (not served). Consent is not required,
// so no form is ever shown: the dismissed listener hears at once, with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentListener;

public final class UserMessagingPlatform {
    public static zzj getConsentInformation(Context context) {
        return new zzj();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentListener listener) {
        listener.forward(null);
    }
}
