/*
 * Wraps one private preferences file with typed reads and writes keyed by string. init must run
 * before any other call, because the others use the file it opens.
 */
package com.lorberen.luckyslots.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, in one SharedPreferences file. The start hands it the context.
 */
public class SharedPref {
	/**
	 * Null until init; any read or write before then throws NullPointerException.
	 */
	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("luckyslots", Context.MODE_PRIVATE);
	}

	public static String getStringValue(String key, String defValue) {
		// The default comes back only when the key is absent.
		return prefs.getString(key, defValue);
	}

	public static int getIntValue(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public static boolean getBooleanValue(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static void putValue(String key, String value) {
		// apply makes the value visible to reads at once and writes the file in the background.
		prefs.edit().putString(key, value).apply();
	}

	public static void putValue(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public static void putValue(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
