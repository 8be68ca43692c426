/*
 * Robolectric tests of the list screen, started from the launcher intent: the rows read from the
 * asset, reload after a success and after a failed read, a row tap opening AudioPlayerActivity,
 * and the share and home menu items.
 */
package com.renrerix.al_quranmalayalam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {

    /** Starts the list screen as the launcher does. */
    private AudioListActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher activity is not AudioListActivity, before the
        // intent is reused to build it.
        assertEquals(AudioListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
    }

    /**
     * Reads a row's TextView by id; a view of another type throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsARowPerItemAndReloadDoesNotDoubleThem() {
        AudioListActivity activity = launch();
        ListView list = activity.findViewById(R.id.listViewAudioList);
        ViewSwitcher switcher = activity.findViewById(R.id.viewSwitcherAudioList);
        // Three rows are expected from the asset; child 1 is the second row, so its number reads
        // "2".
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2", text(list.getChildAt(1), R.id.textViewAudioSlNo));
        assertEquals("Al-Baqarah", text(list.getChildAt(1), R.id.textViewAudioTitle));
        assertEquals(0, switcher.getDisplayedChild());

        // The count must stay 3 after reload, so reloading must replace the adapter's rows rather
        // than append to them.
        activity.findViewById(R.id.imageButtonAudioListReLoad).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(0, switcher.getDisplayedChild());
    }

    @Test
    public void unreadableAssetHidesTheListAndShowsReload() {
        // broken is set only after setup, so the first load succeeds and only the reload's asset
        // read throws.
        Unreadable activity = Robolectric.buildActivity(Unreadable.class).setup().get();
        activity.broken = true;
        View reload = activity.findViewById(R.id.imageButtonAudioListReLoad);
        reload.performClick();
        shadowOf(getMainLooper()).idle();
        // A failed read must hide the list yet keep reload visible for another try.
        assertEquals(View.GONE, activity.findViewById(R.id.listViewAudioList).getVisibility());
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertEquals(0, ((ViewSwitcher) activity.findViewById(R.id.viewSwitcherAudioList)).getDisplayedChild());
    }

    /**
     * Subclass whose getAssets throws while broken is set and otherwise defers to the real assets.
     */
    public static class Unreadable extends AudioListActivity {
        boolean broken;

        @Override
        public AssetManager getAssets() {
            if (broken)
                throw new IllegalStateException("asset can't be read");
            return super.getAssets();
        }
    }

    @Test
    public void tappingARowOpensThePlayerForIt() {
        AudioListActivity activity = launch();
        // Position 1 is the second row, so the extras must describe item 2.
        shadowOf((ListView) activity.findViewById(R.id.listViewAudioList)).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Al-Baqarah", intent.getStringExtra("name"));
        assertEquals("2", intent.getStringExtra("sl_no"));
        assertEquals("https://app-server.example/audio/002.mp3", intent.getStringExtra("url"));
        // The list must call overridePendingTransition with these slide animations when it opens
        // the player.
        assertEquals(R.anim.abc_slide_in_bottom, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.abc_slide_out_top, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void shareSendsTheStoreLinkAndHomeLeaves() {
        AudioListActivity activity = launch();
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menuEmptyShare));
        shadowOf(activity).clickMenuItem(R.id.menuEmptyShare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Al-Quran Malayalam", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the share text is fixed: it must finish with AppConfig's Play store URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(new AppConfig().getGooglePlayURL()));

        // android.R.id.home is the action bar's home item, and selecting it must finish the
        // screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
