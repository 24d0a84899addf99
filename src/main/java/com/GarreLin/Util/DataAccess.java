/*
 * Keeps a one-shot boolean flag in the private "getFreshStatus" preferences file. Call
 * setFreshStatus before a read that should see true.
 */
package com.GarreLin.Util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class DataAccess {

	public static class FreshStatus {

		public static void setFreshStatus(Activity mActivity) {

			SharedPreferences mSharedPreferences = mActivity
					.getSharedPreferences("getFreshStatus",
							Context.MODE_PRIVATE);
			mSharedPreferences.edit().putBoolean("FreshStatus", true).commit();

		}

		// returns the stored flag and clears it, so it reads true only once after each set
		public static boolean getFreshStatus(Activity mActivity) {

			SharedPreferences mSharedPreferences = mActivity
					.getSharedPreferences("getFreshStatus",
							Context.MODE_PRIVATE);
			// The default is true, so the very first read on a fresh install also returns true.
			boolean Status = mSharedPreferences.getBoolean("FreshStatus", true);
			mSharedPreferences.edit().putBoolean("FreshStatus", false).commit();

			return Status;

		}

	}

}
