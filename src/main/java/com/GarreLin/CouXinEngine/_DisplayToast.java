/*
 * Shows a long toast with the given text near the top of the held activity's screen.
 */
package com.GarreLin.CouXinEngine;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public class _DisplayToast {
	
	public Activity mActivity;

	public _DisplayToast(Activity _mActivity) {
		mActivity = _mActivity;
	}

	public void DisplayToast(String str) {

		Toast toast =Toast.makeText(mActivity,str, Toast.LENGTH_LONG);
		// The y offset pushes the toast 220 pixels below the top edge.
		toast.setGravity(Gravity.TOP, 0, 220);
		toast.show();

	}

}
