/*
 * Supplies fixed app settings, plus one static counter that the player screen changes on each
 * opening.
 */
package com.renrerix.al_quranmalayalam;

public class AppConfig {

	// Database
	public  static final String DB = "AC_AL_QURAN_MALAYALAM";

	public static String SERVER_URL = "http://app-server.example/mobile_app/mobile/al_quran_malayalam/";

	/**
	 * Static, so the count carries over between activity instances within one process.
	 */
	public static int INTERSTITIAL_POSITION = 0;

	public String getApplicationName() {
		return "Al-Quran Malayalam";
	}

	public String getGooglePlayURL() {
		return "https://play.google.com/store/apps/details?id=com.renrerix.al_quranmalayalam";
	}
}
