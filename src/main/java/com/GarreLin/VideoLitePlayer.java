/*
 * Plays one video chosen by the launching intent, using the VideoView and MediaController from
 * com.GarreLin.widget. After an optional ad it checks the native libraries through LibsChecker and
 * returns early if that check fails. The path comes from the "path" extra or else from the intent
 * data. Addresses starting with http: go in as a Uri, and anything else is treated as a local
 * path.
 */
package com.GarreLin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.GarreLin.utils.LibsChecker;
import com.GarreLin.widget.MediaController;
import com.GarreLin.widget.VideoView;
import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.util.Random;

public class VideoLitePlayer extends Activity {

	/**
	 * This default is overwritten in onCreate before it is used.
	 */
	private String mPath = "/sdcard/d12.mp4";
	private VideoView mVideoView;

	@Override
	public void onCreate(Bundle icicle) {
		if (new Random().nextInt(3) == 1) {
			Airpush airpushBig = new Airpush(
					getApplicationContext());
			airpushBig.startSmartWallAd();
		}
		super.onCreate(icicle);
		if (!LibsChecker.checkVitamioLibs(this))
			return;
		setContentView(R.layout.videoview);

		mVideoView = (VideoView) findViewById(R.id.surface_view);

		Intent intent = getIntent();
		mPath = intent.getStringExtra("path");
		if (TextUtils.isEmpty(mPath)) {
			mPath = intent.getData().toString();
			mPath = mPath.replace("file://", "");
			if (mPath.split("\\.").length == 1) {
				mPath = Environment.getExternalStorageDirectory() + "/demo.flv";
			}
		} else if (intent.getData() != null)
			mPath = intent.getData().toString();

		// The prefix test is case-sensitive, so https: and rtsp: addresses go to setVideoPath.
		if (mPath.startsWith("http:"))
			mVideoView.setVideoURI(Uri.parse(mPath));
		else
			mVideoView.setVideoPath(mPath);

		mVideoView.setMediaController(new MediaController(this));
		mVideoView.requestFocus();
	}

}
