/*
 * Hides the status bar and title bar of the held activity. FullScreen must be called before
 * setContentView, because Android rejects requestWindowFeature once content has been set.
 */
package com.GarreLin.CouXinEngine;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class _FullScreen {
	public Activity mActivity;
	public _FullScreen(Activity _mActivity){
		mActivity=_mActivity;
	}
	public void FullScreen(){
		mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
