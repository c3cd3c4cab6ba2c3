// Stand-in for AppLovin's AppLovinSdkConfiguration (not served): handed to the listener when
// initialisation is done; the callers read nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
