// Stand-in for AppLovin MAX's MaxAd (not served): the ad a MaxAdListener is told about; the
// stand-in's ads carry nothing.
package com.applovin.mediation;

public interface MaxAd {
}
