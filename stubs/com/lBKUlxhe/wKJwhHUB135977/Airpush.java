/*
 * Stand-in for the Airpush ad SDK, which is not rebuilt here: it takes the calls the app makes and
 * shows no ads.
 */
package com.lBKUlxhe.wKJwhHUB135977;

import android.content.Context;

public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}

	public void startSmartWallAd() {
	}
}
