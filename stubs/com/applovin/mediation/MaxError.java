// Stand-in for AppLovin MAX, an ad service that is not rebuilt here: why an ad failed.
package com.applovin.mediation;

public interface MaxError {
    /**
     * Only getMessage here; AppLovin's MaxError also has getCode.
     */
    String getMessage();
}
