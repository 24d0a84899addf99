/*
 * Name search screen. It takes the base query URL from the starting intent, adds the typed name as
 * an encoded "name=" parameter, and passes the result on to SelectTypeActivity as "URL". An empty
 * name shows a toast instead. The bottom and top bars are wired the same way as in MainActivity.
 */
package com.GarreLin.WebTV;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.GarreLin.CouXinEngine._FullScreen;
import com.GarreLin.CouXinEngine._NewNotice;
import com.GarreLin.LoadingActivity;
import com.GarreLin.MAndFileBrowser;
import com.GarreLin.R;
import com.GarreLin.Util.DataAccess;
import com.GarreLin.ftp.ServerControlActivity;
import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.util.Random;

public class SearchByNameActivity extends Activity implements
		View.OnClickListener {

	private EditText mEditText;
	private Button mButton;

	private Intent mIntent;

	/**
	 * Filled from the intent in onResume, so it holds the base URL whenever the screen is in the
	 * foreground.
	 */
	private String URL = "";
	private String name = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// show the smart wall ad about one time in three
		// Only the value 1 out of 0, 1 or 2 shows the ad, about one time in three.
		if (new Random().nextInt(3) == 1) {
			Airpush airpush = new Airpush(getApplicationContext());
			airpush.startSmartWallAd();
		}
		super.onCreate(savedInstanceState);
		// Called before setContentView, which the no-title window request needs.
		new _FullScreen(this).FullScreen();
		setContentView(R.layout.cxlist_main);
		setBottomBar();
		// Cached here and read in onResume, which always runs after onCreate.
		mIntent = getIntent();
		mEditText = (EditText) findViewById(R.id.search_name);
		mButton = (Button) findViewById(R.id.search_but);
		mButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so coming back from SelectTypeActivity drops the name appended
		// by an earlier search.
		URL = mIntent.getStringExtra("URL");

	}

	@Override
	public void onClick(View v) {
        name =mEditText.getText().toString();
        // getText().toString() does not return null, so in practice only the empty-string test
        // decides which branch runs.
        if (name.equals("")||name==null) {
        	
        	Toast.makeText(this, getResources().getString(R.string.toast), Toast.LENGTH_SHORT).show();
        }else{
        	// Uri.encode escapes the typed text. For example, "a b" is added as "name=a%20b&".
        	URL = URL +"name="+Uri.encode(name)+"&";
    		Intent intent = new Intent(this, SelectTypeActivity.class);
    		intent.putExtra("URL", URL);
    		startActivity(intent);
        }
	}

	private void setBottomBar() {

		Button btn1 = (Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sets the one-shot flag, finishes this screen and opens the loading screen, the
				// same as in MainActivity.
				DataAccess.FreshStatus.setFreshStatus(SearchByNameActivity.this);
				SearchByNameActivity.this.finish();
				startActivity(new Intent().setClass(SearchByNameActivity.this,
						LoadingActivity.class));
			}
		});

		Button btn2 = (Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClass(SearchByNameActivity.this,
						MAndFileBrowser.class));
			}
		});

		Button btn3 = (Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClass(SearchByNameActivity.this,
						ServerControlActivity.class));
			}
		});

		Button btn4 = (Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				new _NewNotice(R.drawable.icon, SearchByNameActivity.this)
						.set5Star();
			}
		});

		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		topbtn1.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClass(SearchByNameActivity.this,
						com.GarreLin.MainActivity.class));
			}
		});

		Button topbtn2 = (Button) findViewById(R.id.top_btn2);
		// Disabled with an empty listener, so it cannot be used on this screen.
		topbtn2.setEnabled(false);
		topbtn2.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

}
