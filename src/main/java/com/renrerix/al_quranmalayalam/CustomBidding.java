/*
 * Initializes the Unity Ads SDK and shows the "video" placement once on the given activity, as
 * soon as the SDK reports it ready. The flag and listener are static, so they are shared by all
 * calls.
 */
package com.renrerix.al_quranmalayalam;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class CustomBidding {
    private static boolean adShown = false;
    private static IUnityAdsListener listener;

    public static void showInterstitialAd(Activity activity) {
        adShown = false;

        // Only the latest call's listener is kept, and it is dropped once it has shown the ad, so no
        // earlier activity is held or shown on.
        UnityAds.removeListener(listener);
        listener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                // The ready callback can fire for any placement, so it checks "video" itself.
                // adShown stops later callbacks from showing the ad a second time.
                if(!adShown){
                    if(UnityAds.isReady("video")) {
                        UnityAds.show(activity, "video");
                        adShown = true;
                        UnityAds.removeListener(this);
                        listener = null;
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
        };
        UnityAds.addListener(listener);

        // The listener is registered first so the ready callback after initialization is not
        // missed. The false argument turns test mode off.
        UnityAds.initialize(activity, activity.getString(R.string.unity_id), false);
    }
}
