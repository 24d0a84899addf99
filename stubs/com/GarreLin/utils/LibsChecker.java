/*
 * Stand-in for the player library's decoder check. The framework player that the stand-in
 * VideoView hands on to needs no decoders unpacked, so the check always passes.
 */
package com.GarreLin.utils;

import android.app.Activity;

public class LibsChecker {

	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
