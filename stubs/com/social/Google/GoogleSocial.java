// Stand-in for the Google ad service, which is not rebuilt here: it logs that an ad would show.
package com.social.Google;

import android.util.Log;

public class GoogleSocial {
	public static void showAd() {
		Log.i("GoogleSocial", "An ad would show here.");
	}
}
