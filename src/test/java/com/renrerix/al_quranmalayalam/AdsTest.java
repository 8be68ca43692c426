/*
 * Robolectric tests of the ads: a Unity Ads listener counts shows, and each check first drains the
 * main looper with idle(), since the ad stubs post their load and ready callbacks there.
 */
package com.renrerix.al_quranmalayalam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Counts onUnityAdsStart calls that reach this test instance's own listener, so shows from
     * earlier tests don't count here.
     */
    private int shows;

    @Before
    public void countShows() {
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                shows++;
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
    }

    @Test
    public void bannerIsHiddenUntilLoaded() {
        // Each screen is only created; the banner must stay GONE until idle() runs the posted
        // onAdLoaded, and then be VISIBLE.
        for (Class<? extends Activity> screen : java.util.List.of(AudioListActivity.class, AudioPlayerActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).create().get();
            View banner = activity.findViewById(R.id.adView);
            assertEquals(View.GONE, banner.getVisibility());
            shadowOf(getMainLooper()).idle();
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void fullscreenAdShowsAfterTheFirstAndFourthPlayerOpenings() {
        // Expected running totals are 1,1,1,2: a show on the first and fourth leavings, and none
        // on the second and third.
        AppConfig.INTERSTITIAL_POSITION = 0;
        int[] expected = {1, 1, 1, 2};
        for (int opening = 0; opening < 4; opening++) {
            // Each opening builds and resumes a fresh player, then leaves it with back, which is
            // when the fullscreen ad is shown.
            Robolectric.buildActivity(AudioPlayerActivity.class).setup().get().onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertEquals(expected[opening], shows);
        }
    }

    @Test
    public void customBiddingShowsVideoOnceWhenReadyIsReportedAgain() {
        // The ad is requested before initialize reports "video" ready again; the total must still
        // be 1, so a repeated ready must not show the ad twice.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomBidding.showInterstitialAd(activity);
        shadowOf(getMainLooper()).idle();
        UnityAds.initialize(activity, "0", false);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shows);
    }

    @Test
    public void customBiddingLetsGoOfAnEarlierActivity() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        WeakReference<Activity> earlier = new WeakReference<>(first.get());
        CustomBidding.showInterstitialAd(first.get());
        shadowOf(getMainLooper()).idle();
        first.pause().stop().destroy();
        // Nulling first drops the test's own hold on the activity, so only other holders such as
        // CustomBidding could keep it reachable after gc.
        first = null;
        CustomBidding.showInterstitialAd(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(getMainLooper()).idle();
        System.gc();
        assertNull(earlier.get());
    }
}
