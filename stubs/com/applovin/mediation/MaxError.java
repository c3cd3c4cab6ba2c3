// Stand-in for AppLovin MAX's MaxError (not served): why a MAX ad failed to load or show; the
// stand-in's ads never fail.
package com.applovin.mediation;

public interface MaxError {
}
