/*
 * Stand-in for the player library's VideoView (a renderer, not rebuilt here): the framework's
 * android.widget.VideoView does the playing.
 */
package com.GarreLin.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
