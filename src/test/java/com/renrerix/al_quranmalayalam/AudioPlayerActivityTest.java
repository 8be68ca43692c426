/*
 * Drives the player screen end to end from the extras the list screen sends: the titles, playback
 * through the player view's Play button, the posted notification, and the share and home items.
 */
package com.renrerix.al_quranmalayalam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {
    private static final String URL = "https://app-server.example/audio/001.mp3";

    @Test
    public void playerShowsPlaysAndNotifiesTheTrack() {
        // ShadowMediaPlayer needs media info registered for a data source before it will play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo());
        // A one-element array lets the lambda keep the shadow of the MediaPlayer that Play
        // creates.
        ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
        // Started as AudioListActivity starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity.class)
                .putExtra("name", "Al-Fatiha").putExtra("sl_no", "1").putExtra("url", URL);
        AudioPlayerActivity activity = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        assertEquals("Al-Fatiha", activity.getActionBar().getTitle().toString());
        assertEquals("Al-Fatiha", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());

        ((ViewGroup) activity.findViewById(R.id.jcplayer)).getChildAt(1).performClick();
        // Draining the looper lets that prepare finish, so its listener starts playback before the
        // state check.
        shadowOf(getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(URL), created[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, created[0].getState());
        // Takes the first notification posted, which is expected to carry the track name as its
        // title.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Al-Fatiha", notification.extras.getString(Notification.EXTRA_TITLE));

        shadowOf(activity).clickMenuItem(R.id.menuEmptyShare);
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
