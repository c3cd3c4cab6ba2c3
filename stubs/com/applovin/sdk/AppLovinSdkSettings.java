// Stand-in for AppLovin's AppLovinSdkSettings (not served): holds the test device ids it is given.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds;

    public void setTestDeviceAdvertisingIds(List<String> testDeviceAdvertisingIds) {
        this.testDeviceAdvertisingIds = testDeviceAdvertisingIds;
    }
}
