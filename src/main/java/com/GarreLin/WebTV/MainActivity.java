/*
 * Home screen of the web TV section. It lists two entries from a string-array resource and opens
 * either the type selector or the name search. Both get the same base query URL as the "URL"
 * extra. Each creation has a one-in-three chance of starting an ad wall. The shared bottom and top
 * bars are wired to the other screens.
 */
package com.GarreLin.WebTV;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CXListView;

import com.GarreLin.CouXinEngine._FullScreen;
import com.GarreLin.CouXinEngine._NewNotice;
import com.GarreLin.LoadingActivity;
import com.GarreLin.MAndFileBrowser;
import com.GarreLin.R;
import com.GarreLin.Util.DataAccess;
import com.GarreLin.ftp.ServerControlActivity;
import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.util.Random;

public class MainActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private CXListView mCxListView;
	private String[] item;

	/**
	 * Base query sent to both screens. It ends in "&" so SearchByNameActivity can append
	 * "name=...&" directly.
	 */
	private String URL ="http://database.freetuxtv.net/WebStreamExport/index?format=coolfvwmmanager&";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// show the smart wall ad about one time in three
		// nextInt(3) returns 0, 1 or 2, so only one value in three triggers the ad.
		if (new Random().nextInt(3) == 1) {
			Airpush airpush = new Airpush(getApplicationContext());
			airpush.startSmartWallAd();
		}
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because FullScreen requests the no-title window
		// feature.
		new _FullScreen(this).FullScreen();

		setContentView(R.layout.cxlist_layout);
		// Runs after setContentView, since the buttons it finds come from that layout.
		setBottomBar();

		mCxListView = (CXListView) findViewById(R.id.cxlist);
		item = getResources().getStringArray(R.array.itemarray);

		mCxListView.setAdapterResourceCX(null, item, null);
		mCxListView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent mIntent;
		// Positions other than 0 and 1 fall through and do nothing.
		switch (position) {
		case 0:
			mIntent = new Intent(this, SelectTypeActivity.class);
			mIntent.putExtra("URL", URL);
			this.startActivity(mIntent);

			break;
		case 1:
			mIntent = new Intent(this, SearchByNameActivity.class);
			mIntent.putExtra("URL", URL);
			this.startActivity(mIntent);
			break;
		}

	}
	private void setBottomBar() {

		Button btn1 = (Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting the flag first means the next getFreshStatus read returns true. This
				// activity is then finished before the loading screen starts.
				DataAccess.FreshStatus.setFreshStatus(MainActivity.this);
				MainActivity.this.finish();
				startActivity(new Intent().setClass(MainActivity.this,
						LoadingActivity.class));
			}
		});

		Button btn2 = (Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClass(MainActivity.this,
						MAndFileBrowser.class));
			}
		});

		Button btn3 = (Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClass(MainActivity.this,
						ServerControlActivity.class));
			}
		});

		Button btn4 = (Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				new _NewNotice(R.drawable.icon, MainActivity.this).set5Star();
			}
		});

		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		topbtn1.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClass(MainActivity.this,
						com.GarreLin.MainActivity.class));
			}
		});

		Button topbtn2 = (Button) findViewById(R.id.top_btn2);
		// Disabled with an empty listener, so this button does nothing.
		topbtn2.setEnabled(false);
		topbtn2.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
	}

}
