// Stand-in for AppLovin MAX, an ad service that is not rebuilt here: a loaded ad.
package com.applovin.mediation;

/**
 * Empty here; AppLovin's MaxAd has getters such as getAdUnitId.
 */
public interface MaxAd {
}
