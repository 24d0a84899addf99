/*
 * Home screen that shows the entries of the static _list as a grid and opens a tapped entry in
 * VideoLitePlayer. onCreate starts Airpush ads, applies full screen, sets the layout, wires the
 * top and bottom buttons, and then fills the grid. _list is read only once, in getData2, so
 * entries added later stay hidden until the activity is created again. Grid positions equal _list
 * indexes, and both click handlers rely on that.
 */
package com.GarreLin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CXListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.GarreLin.CouXinEngine._FullScreen;
import com.GarreLin.Util.DataAccess;
import com.GarreLin.Util.FileInfo;
import com.GarreLin.ftp.ServerControlActivity;
import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Shared across the process. Grid positions index straight into this list, so it must keep its
	 * order while the grid shows it.
	 */
	public static ArrayList<FileInfo> _list = new ArrayList<FileInfo>();
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btn5;
	Button topbtn1;
	Button topbtn2;
	private CXListView mListView;

	private String[] from2 = { "icon", "name" };
	private int[] to2 = { R.id.file_icon, R.id.file_name };
	public String[] mName;
	public int[] mIcon;
	public String[] mDetail;
	public Bitmap[] mBitmap;

	public TabHost myTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		// Push notifications and the icon ad start on every create. When nextInt(3) returns 1, one
		// chance in three, a smart wall ad is also shown.
		Airpush airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);
		airpush.startIconAd();
		if (new Random().nextInt(3) == 1) {
			Airpush airpushB = new Airpush(getApplicationContext());
			airpushB.startSmartWallAd();
		}
		super.onCreate(savedInstanceState);
		new _FullScreen(this).FullScreen();
		this.setContentView(R.layout.main);
		setBottomBar();
		showMusic();
		
	}

	private void setBottomBar()
	{
		Button btn1 = (Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Records a refresh through DataAccess, then closes this screen and starts
				// LoadingActivity in its place.
				DataAccess.FreshStatus.setFreshStatus(MainActivity.this);
				MainActivity.this.finish();
				MainActivity.this.startActivity(new Intent().setClass(
						MainActivity.this, LoadingActivity.class));
			}
		});
		Button btn2 = (Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				MainActivity.this.startActivity(new Intent().setClass(
						MainActivity.this, MAndFileBrowser.class));

			}
		});
		Button btn3 = (Button) findViewById(R.id.btn3);//FTP管理器
		btn3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				MainActivity.this.startActivity(new Intent().setClass(
						MainActivity.this, ServerControlActivity.class));
			}
		});
		Button btn4 = (Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				new com.GarreLin.CouXinEngine._NewNotice(R.drawable.icon, MainActivity.this).set5Star();
			}
		});
		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		// Disabled, so its empty handler never runs.
		topbtn1.setEnabled(false);
		topbtn1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
			}
		});
		Button topbtn2 = (Button) findViewById(R.id.top_btn2);//网络电视
		topbtn2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				MainActivity.this.startActivity(new Intent().setClass(
						MainActivity.this, com.GarreLin.WebTV.MainActivity.class));
			}
		});
	}

	/**
	 * Fills the four parallel arrays with one slot per _list entry, in list order. For example,
	 * size "2MB" and time "10:00" give the detail "2MB 10:00". The returned list is always empty;
	 * callers use the arrays instead.
	 */
	private ArrayList<HashMap<String, Object>> getData2()
	{
		ArrayList<HashMap<String, Object>> fileList = new ArrayList<HashMap<String, Object>>();

		mName = new String[_list.size()];
		mIcon = new int[_list.size()];
		mDetail = new String[_list.size()];
		mBitmap = new Bitmap[_list.size()];
		int num = 0;
		for (FileInfo f : _list)
		{
			mName[num] = f.Name;
			mIcon[num] = f.mIcon;
			mBitmap[num] = f.mImageIcon;
			mDetail[num] = f.mSize + " " + f.mTime;
			num++;
		}
		return fileList;
	}

	private void showMusic()
	{
		TextView tv = new TextView(MainActivity.this);
		tv.setText(getResources().getString(R.string.top_title));
		tv.setTextSize(25.0F);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTextColor(getResources().getColor(R.color.color_1));

		mListView = (CXListView) findViewById(R.id.my_list);
		// Must run before setAdapterResourceCX, which reads the arrays this call creates.
		getData2();
		// The sizes go into the static CXSetData before the adapter is set, so the cells built for
		// this grid use them.
		mListView.setTextSize(15.0F);
		mListView.setText2Size(13.0F);
		mListView.setAdapterResourceCX(mIcon, mName, mDetail);
		
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// A long press does the same as a tap: it opens the entry's path in
				// VideoLitePlayer.
				FileInfo f = _list.get(position);
				Intent imageIntent = new Intent(MainActivity.this, VideoLitePlayer.class);
				Uri data = Uri.fromFile(new File(f.Path));
				imageIntent.setData(data);
				startActivity(imageIntent);
				// Returning true marks the long press as handled, so no click follows it.
				return true;
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position maps straight to a _list index because the arrays were built in list order.
		FileInfo f = _list.get(position);
		openFile(f.Path);
	}
	
	public void openFile(String path) {
		Intent imageIntent = new Intent(MainActivity.this, VideoLitePlayer.class);
		Uri data = Uri.fromFile(new File(path));
		imageIntent.setData(data);
		startActivity(imageIntent);
	}	
	
}
