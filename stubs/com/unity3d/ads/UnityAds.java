// Stand-in for Unity Ads, an ad service that is not rebuilt here: initialize makes the "video"
// placement ready, and show reports it as watched to the end.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError {}

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignores gameId and testMode and readies "video" one main-looper turn later.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add("video");
            for (IUnityAdsListener listener : new ArrayList<>(listeners))
                listener.onUnityAdsReady("video");
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Reports start then COMPLETED at once, where Unity Ads plays a video between them.
     */
    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
