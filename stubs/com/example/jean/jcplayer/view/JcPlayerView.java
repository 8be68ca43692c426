// Small working replacement for the JcPlayer library, which the registries here do not serve:
// shows the title and a Play/Pause button that streams the playlist's first track through
// MediaPlayer, and posts a notification for it.
package com.example.jean.jcplayer.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL = "jcplayer";
    private final TextView titleView;
    private final Button playButton;
    private MediaPlayer player;
    private List<JcAudio> playlist;
    private String title;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(v -> playOrPause());
        addView(titleView);
        addView(playButton);
    }

    public void initWithTitlePlaylist(List<JcAudio> playlist, String title) {
        this.playlist = playlist;
        this.title = title;
        titleView.setText(title);
    }

    /**
     * Only the first track is ever played, with no next, previous or seek, unlike the JcPlayer
     * library's view.
     */
    private void playOrPause() {
        if (player == null) {
            player = new MediaPlayer();
            try {
                player.setDataSource(playlist.get(0).getPath());
            } catch (IOException e) {
                e.printStackTrace();
                player = null;
                return;
            }
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            playButton.setText("Pause");
        } else if (player.isPlaying()) {
            player.pause();
            playButton.setText("Play");
        } else {
            player.start();
            playButton.setText("Pause");
        }
    }

    /**
     * Posts a plain notification under id 1, without the playback buttons that the JcPlayer
     * library's notification carries.
     */
    public void createNotification() {
        NotificationManager manager = getContext().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, new Notification.Builder(getContext(), CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentText(playlist.get(0).getTitle())
                .build());
    }
}
