/*
 * Plays one track whose title, serial number and address arrive as extras from the list screen.
 * The track goes into a single-entry player playlist with a notification. The screen shows a
 * banner once one loads. It uses the shared AppConfig counter to decide on which openings to
 * preload a fullscreen ad. Leaving through back or the home item then asks FullscreenAd to show
 * it.
 */
package com.renrerix.al_quranmalayalam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.ArrayList;

public class AudioPlayerActivity extends Activity  {

	private JcPlayerView jcplayerView;
	private TextView textViewTitle;
	private MaxAdView adView;
	String audio_name = "";
	String sl_no = "";
	String audio_url = "";
	AppConfig app_config = new AppConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_player);

		// Action bar configuration
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		// These are the extras put by AudioListActivity: name, the 1-based sl_no, and url.
		final Intent intent = getIntent();
		try {
			audio_name = intent.getStringExtra("name");
			sl_no = intent.getStringExtra("sl_no");
			audio_url = intent.getStringExtra("url");
		}
		catch (Exception e) {
			onBackPressed();
		}
		getActionBar().setTitle(audio_name);

		//MAX
		adView = findViewById(R.id.adView);
		// Hidden until onAdLoaded, so a banner that fails to load leaves no gap.
		adView.setVisibility(View.GONE);
		adView.setListener(new MaxAdViewAdListener() {
			@Override
			public void onAdExpanded(MaxAd ad) {
				Log.d("MaxAdView", "onAdExpanded");
			}

			@Override
			public void onAdCollapsed(MaxAd ad) {
				Log.d("MaxAdView", "onAdCollapsed");
			}

			@Override
			public void onAdLoaded(MaxAd ad) {
				Log.d("MaxAdView", "onAdLoaded");
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdDisplayed(MaxAd ad) {
				Log.d("MaxAdViewBanner", "onAdDisplayed");
			}

			@Override
			public void onAdHidden(MaxAd ad) {
				Log.d("MaxAdView", "onAdHidden");
			}

			@Override
			public void onAdClicked(MaxAd ad) {
				Log.d("MaxAdView", "onAdClicked");
			}

			@Override
			public void onAdLoadFailed(String s, MaxError error) {
				Log.d("MaxAdView", error.getMessage());
			}

			@Override
			public void onAdDisplayFailed(MaxAd ad, MaxError error) {
				Log.d("MaxAdView", error.getMessage());
			}
		});
		adView.loadAd();

		// The counter runs 1, 2, 3 across openings: at 1 the ad is preloaded, and at 3 it resets
		// to 0. So openings 1, 4, 7 and so on each load one. Because the field is static, the
		// count spans activity instances.
		AppConfig.INTERSTITIAL_POSITION = AppConfig.INTERSTITIAL_POSITION+1;
		if (AppConfig.INTERSTITIAL_POSITION == 1) {
			FullscreenAd.load(this, false);
		} else if (AppConfig.INTERSTITIAL_POSITION >= 3) {
			AppConfig.INTERSTITIAL_POSITION=0;
		}

		textViewTitle = findViewById(R.id.textViewTitle);
		jcplayerView = findViewById(R.id.jcplayer);

		textViewTitle.setText(audio_name);
		ArrayList<JcAudio> jcAudios = new ArrayList<JcAudio>();
		// Builds a one-entry playlist from the passed address, and the playlist is titled with the
		// track name.
		jcAudios.add(JcAudio.createFromURL("url audio", audio_url));
		jcplayerView.initWithTitlePlaylist(jcAudios, audio_name);
		jcplayerView.createNotification();

	}

	// Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_empty, menu);

		return super.onCreateOptionsMenu(menu);
	}

	//Menu selector
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		Boolean status = true;
		switch (item.getItemId()) {

			case R.id.menuEmptyShare:
				Intent menuIntentShare = new Intent(Intent.ACTION_SEND);
				menuIntentShare.setType("text/plain");
				menuIntentShare.putExtra(Intent.EXTRA_SUBJECT, app_config.getApplicationName());
				menuIntentShare.putExtra(Intent.EXTRA_TEXT, "I found something interesting for you " + app_config.getGooglePlayURL());
				startActivity(menuIntentShare);
				break;

			case android.R.id.home:
				onBackPressed();
				break;

			default:
				status = false;
				break;
		}
		return true;
	}

	@Override
	public void onBackPressed() {

		// Asks FullscreenAd to show what the counter logic may have loaded, before closing. The
		// home menu item routes here as well.
		FullscreenAd.showAd();
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {

		// Releases the banner before teardown.
		if (adView != null)
			adView.destroy();

		super.onDestroy();
	}

}
