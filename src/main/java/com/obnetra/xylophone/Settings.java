/*
 * Keeps four launch flags in static fields and in a libGDX Preferences store. load() reads each
 * flag with a default of false, and each setter updates the field, writes the key and flushes at
 * once.
 */
package com.obnetra.xylophone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {

	/**
	 * This runs when the class first loads, so Gdx.app must already have been set by a running
	 * libGDX backend.
	 */
	static Preferences prefs = Gdx.app.getPreferences(".xylophonealkaline");
	
	public static boolean secondLaunch = false;
	public static boolean thirdLaunch = false;
	public static boolean fourthLaunch = false;
	public static boolean dismissed = false;

	
	/**
	 * Replaces whatever the static fields held in memory. A missing key reads as false.
	 */
	public static void load() {
		Settings.secondLaunch = prefs.getBoolean("secondLaunch", false);
		Settings.thirdLaunch = prefs.getBoolean("thirdLaunch", false);
		Settings.fourthLaunch = prefs.getBoolean("fourthLaunch", false);
		Settings.dismissed = prefs.getBoolean("dismissed", false);
	}

	public static void setsecondLaunch(boolean secondLaunch) {
		Settings.secondLaunch = secondLaunch;

		prefs.putBoolean("secondLaunch", secondLaunch);
		// Flushing inside every setter writes the value to storage straight away, so it survives
		// even if the app is killed soon after.
		prefs.flush();
	}
	
	public static void setthirdLaunch(boolean thirdLaunch) {
		Settings.thirdLaunch = thirdLaunch;

		prefs.putBoolean("thirdLaunch", thirdLaunch);
		prefs.flush();
	}
	
	public static void setfourthLaunch(boolean fourthLaunch) {
		Settings.fourthLaunch = fourthLaunch;

		prefs.putBoolean("fourthLaunch", fourthLaunch);
		prefs.flush();
	}
	
	public static void setdismissed(boolean dismissed) {
		Settings.dismissed = dismissed;

		prefs.putBoolean("dismissed", dismissed);
		prefs.flush();
	}
}
