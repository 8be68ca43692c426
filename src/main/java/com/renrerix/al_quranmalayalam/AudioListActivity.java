/*
 * Shows a list of audio tracks read from a bundled JSON asset, and opens the player screen for the
 * tapped one. onCreate wires up the banner, list and reload button, then calls loadJSON. loadJSON
 * refills the two lists audio_name and audio_url and notifies MyAdapter. It then shows either the
 * list or the reload button, depending on whether reading and parsing succeeded. MyAdapter reads
 * those outer lists directly, so its count and rows follow their current contents. The
 * ViewSwitcher is flipped through messages posted to the Refresh handler rather than directly.
 */
package com.renrerix.al_quranmalayalam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioListActivity extends Activity {

	private final int REFRESH_SCREEN_AUDIO_LIST = 1;
	private final int REFRESH_SCREEN_LOADING = 2;
	private ViewSwitcher switcher;
	ImageButton reload;
	ListView listView;
	MyAdapter adapter;

	/**
	 * Filled together by loadJSON. A list position selects a track's title here and its address in
	 * audio_url, and position + 1 is the serial number shown.
	 */
	public ArrayList<String> audio_name = new ArrayList<String>();
	public ArrayList<String> audio_url = new ArrayList<String>();

	//MAX config
	private MaxAdView adView;
	public final Handler handler = new Handler();

	AppConfig app_config = new AppConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_list);

		// Action bar configuration
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		//MAX
		adView = findViewById(R.id.adView);
		// Kept GONE until onAdLoaded makes it visible, so a banner that never loads takes up no
		// space.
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

		reload = findViewById(R.id.imageButtonAudioListReLoad);
			
		listView = findViewById(R.id.listViewAudioList);

		switcher = findViewById(R.id.viewSwitcherAudioList);
		
		// The adapter, reload button and list view must be assigned before loadJSON runs, because
		// it uses all three.
		adapter = new MyAdapter(this);
		listView.setAdapter(adapter);

		loadJSON();

		reload.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Reruns the whole load. loadJSON clears both lists first, so a retry does not
				// append duplicates.
				loadJSON();				
			}
		});
				
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Intent intent = new Intent(AudioListActivity.this,AudioPlayerActivity.class);

				intent.putExtra("name",audio_name.get(position));
				// The serial number is passed as a 1-based string, for example position 0 becomes
				// "1", matching the row label.
				intent.putExtra("sl_no", String.valueOf(position+1));
				intent.putExtra("url", audio_url.get(position));

				startActivity(intent);
				overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
				
			}
		});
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

	/**
	 * Adapts the activity's audio_name list to rows. As an inner class it reads the outer lists
	 * directly rather than holding its own copy.
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater layoutInflater;
		private Context context;

		final int NumberOfItem = 0;
		AppConfig app_config = new AppConfig();

		MyAdapter(Context context) {
			this.context = context;
			layoutInflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return audio_name.size();
		}

		@Override
		public Object getItem(int position) {
			return audio_name.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("InflateParams")
		public View getView(final int position, View convertView, ViewGroup parent) {

			View view = null;

			// Inflates a new row only when there is no recycled view; otherwise the old row's two
			// texts are overwritten below.
			if (convertView == null) {
				view = layoutInflater.inflate(R.layout.list_audio_row, null);
			}
			else {
				view = convertView;
			}
			try {
				((TextView) view.findViewById(R.id.textViewAudioTitle)).setText(audio_name.get(position));
				((TextView) view.findViewById(R.id.textViewAudioSlNo)).setText(String.valueOf(position + 1));
			}
			catch (Exception ignored) {
			}
			return view;
		}
	}

	/**
	 * Reloads both lists from the asset. Each pass sends one LOADING and one AUDIO_LIST message,
	 * so showNext and showPrevious stay paired and the switcher ends on the child it started on.
	 */
	public void loadJSON() {

		try {
			// The message is only queued. Refresh handles it on the thread that created the
			// activity after loadJSON returns, ahead of the AUDIO_LIST message sent later.
			Refresh.sendEmptyMessage(REFRESH_SCREEN_LOADING);
		}
		catch (Exception ignored) {
		}
	
		try {
			// Cleared before reading, so each call rebuilds both lists from scratch.
			audio_name.clear();
			audio_url.clear();
			
			StringBuffer sb =new StringBuffer();
		
			 BufferedReader reader=null;

		        try {
		            reader=new BufferedReader(new InputStreamReader(getAssets().open("surah.json")));
		            String line;
		            // Lines are joined without separators, which JSON parsing tolerates because
		            // newlines between tokens are only whitespace.
		            while ((line = reader.readLine()) != null)
		                sb.append(line);
		        }
		        catch (IOException e) {
		            e.printStackTrace();
		        }
		        finally {
		            try {
		                reader.close();
		            }
		            catch (IOException e) {
		                e.printStackTrace();
		            }
		        }

			String str = sb.toString();
			// If the asset cannot be opened or is not valid JSON, an exception reaches the outer
			// catch, which shows the reload button instead of the list.
			JSONObject jo = new JSONObject(str);
			
			JSONArray ja = null;

			try {
				// A missing or non-array "items" is caught just below. That leaves both lists
				// empty while the list view is still shown.
				ja=jo.getJSONArray("items");	

				for (int i =0;i<ja.length();i++) 
				{
					// A bad entry is skipped on its own, and the loop continues with the next
					// index.
					try {
						JSONObject o=ja.getJSONObject(i);

						audio_name.add(o.getString("name"));
						audio_url.add(o.getString("url"));
					}
					catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Must come after the refill, so the list view queries getCount and getView again
			// against the new contents.
			adapter.notifyDataSetChanged();
			
			reload.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);

			try {
				Refresh.sendEmptyMessage(REFRESH_SCREEN_AUDIO_LIST);
			}
			catch (Exception ignored) {
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
			
			reload.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);

			try {
				Refresh.sendEmptyMessage(REFRESH_SCREEN_AUDIO_LIST);
			}
			catch (Exception ignored) {
			}
		}	
	}

	//Screen Handler
	Handler Refresh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
				case REFRESH_SCREEN_AUDIO_LIST:
					switcher.showPrevious();
					break;

				case REFRESH_SCREEN_LOADING:
					switcher.showNext();
					break;
			}
		}
	};

	@Override
	public void onBackPressed() {

		// Finishes directly without calling super.onBackPressed, so both the back key and the
		// action-bar home item just close this screen.
		finish();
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

		// Releases the banner before the activity is torn down.
		if (adView != null)
			adView.destroy();

		super.onDestroy();
	}
}
