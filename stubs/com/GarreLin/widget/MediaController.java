/*
 * Stand-in for the player library's MediaController: the framework's
 * android.widget.MediaController gives the controls.
 */
package com.GarreLin.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {

	public MediaController(Context context) {
		super(context);
	}
}
