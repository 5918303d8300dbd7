// Stand-in for the Appnext ad SDK, served by no registry here: it shows no ad, only logs the request.
package com.appnext.appnextinterstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialManager {
	public static void showInterstitial(Activity activity, String placementId, int type) {
		Log.i("InterstitialManager", "interstitial requested for placement " + placementId + " (no ad shown)");
	}
}
