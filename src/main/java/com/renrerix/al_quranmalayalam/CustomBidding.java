package com.renrerix.al_quranmalayalam;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Initializes Unity Ads and shows the "video" placement once it reports ready.
 */
public class CustomBidding {
    private static boolean adShown = false;

    public static void showInterstitialAd(Activity activity) {
        // Reset on each call, so each call can show one ad. Later ready callbacks are ignored once
        // it is set.
        adShown = false;

        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                if(!adShown){
                    if(UnityAds.isReady("video")) {
                        UnityAds.show(activity, "video");
                        adShown = true;
                    }
                }
            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // The listener is added before initialization so it is already registered when ready
        // callbacks arrive.
        UnityAds.initialize(activity, activity.getString(R.string.unity_id), false);
    }
}
