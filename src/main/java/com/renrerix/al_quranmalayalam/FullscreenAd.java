/*
 * Keeps one pending activity: load stores it and, if show is set, shows at once; showAd hands it
 * to CustomBidding and clears it, so a second showAd does nothing.
 */
package com.renrerix.al_quranmalayalam;

import android.app.Activity;

/**
 * The fullscreen ad that AudioPlayerActivity loads and shows when it is left. It is shown through
 * CustomBidding, once per load.
 */
public class FullscreenAd {
    private static Activity activity;

    public static void load(Activity activity, boolean show) {
        FullscreenAd.activity = activity;
        if (show)
            showAd();
    }

    public static void showAd() {
        if (activity != null) {
            CustomBidding.showInterstitialAd(activity);
            activity = null;
        }
    }
}
