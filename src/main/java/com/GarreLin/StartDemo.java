/*
 * Launch screen that shows a smart wall ad one time in three and then opens the fixed file
 * /sdcard/d12.mp4 in VideoLitePlayer. It sets no layout and does not finish, so it stays beneath
 * the player.
 */
package com.GarreLin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.io.File;
import java.util.Random;

public class StartDemo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		if (new Random().nextInt(3) == 1) {
			Airpush airpushBig = new Airpush(
					getApplicationContext() );

			airpushBig.startSmartWallAd();
		}
		super.onCreate(savedInstanceState);
		Intent imageIntent = new Intent(this, VideoLitePlayer.class);
		Uri data = Uri.fromFile(new File("/sdcard/d12.mp4"));
		imageIntent.setData(data);
		startActivity(imageIntent);

	}

}
