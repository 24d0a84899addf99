/*
 * Fetches and shows the channel list for the URL built by the selection screens, and plays a
 * tapped channel. onCreate shows a progress dialog and starts a worker thread, which fetches the
 * text with ReadXml, parses it with getData into parallel name and url arrays, and then messages
 * mHandler. mHandler runs on the main thread, closes the dialog and fills the list. A null or
 * empty fetch leaves only the error label in name, and onItemClick does nothing for that row.
 */
package com.GarreLin.WebTV;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.GarreLin.VideoLitePlayer;
import com.GarreLin.WebTV.Data.ReadXml;
import com.GarreLin.ftp.ServerControlActivity;
import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.util.Arrays;
import java.util.Random;

/** 
 * @包名: com.GarreLin.WebTV 
 * @类名: ShowNameActivity 
 */
public class ShowNameActivity extends Activity implements AdapterView.OnItemClickListener{
	
	private CXListView mCxListView;
	private String[] name;
	/**
	 * Stream URL for each entry in name at the same index; it stays null when the fetch returns
	 * nothing.
	 */
	private String[] url;
	private Intent mIntent;
	private String URL="";//最终连接
	private ReadXml mReadXml;
	/**
	 * Raw text from the fetch; getData reads it only when it is neither null nor empty.
	 */
	private String dataSource;
	private ProgressDialog mDialog; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//======会有一定概率触发广告===========start
		Random rand = new Random();
		int smartWallAdTrigger = rand.nextInt(3);
		if(smartWallAdTrigger ==1)
		{
			Airpush airpush = new Airpush(getApplicationContext());
			airpush.startSmartWallAd();
		}
		//======会有一定概率触发广告===========end
		 
		super.onCreate(savedInstanceState); 
		new _FullScreen(this).FullScreen();
		setContentView(R.layout.cxlist_layout); 
		setBottomBar();
		mReadXml= new ReadXml();
		mCxListView=(CXListView)findViewById(R.id.cxlist);
		mIntent = getIntent();
		// Read once in onCreate, because this screen only uses the URL and never extends it.
		URL=mIntent.getStringExtra("URL");
		System.out.println("**"+URL);
		mDialog =ProgressDialog.show(this, "", getResources().getString(R.string.load)); //加载进度窗 
		// The fetch runs off the main thread; name and url are written here and read only after
		// the message below is handled.
		new Thread(){ 
			public void run() {
				dataSource=mReadXml.testGetHtml(URL); 
				if(dataSource!=null&&!dataSource.equals("")){
					getData();
				}else{
					 name=new String[]{getResources().getString(R.string.error)}; 
				}
				// Sent on both paths, so the dialog is dismissed whether or not the fetch worked.
				mHandler.sendEmptyMessage(0);
			}
		}.start(); 
		mCxListView.setOnItemClickListener(this);   
	}
	
	//获取字符数组 
	private void getData(){ 
			// Records end in a quote followed by a newline; the text "News"+"abc" newline
			// "Film"+"def" splits into "News"+"abc and "Film"+"def", and the last piece keeps its
			// closing quote until the replace calls below.
			String[] line = dataSource.split("\"\n"); 
			// Sized for every piece; n counts only the kept ones, and both arrays are trimmed
			// after the loop.
			name=new String[line.length];
			url=new String[line.length];
			int n=0;
			for (int i = 0; i < line.length; i++) {
				// "+" is escaped because split takes a regex. The record "News"+"abc" gives name
				// News and url abc once quotes are stripped. A piece without "+", such as a trailing
				// fragment, is no channel and is skipped.
				String[] s=line[i].split("\\+");
				if(s.length<2)
					continue;
				name[n]=s[0].replace("\"", "");
				url[n++]=s[1].replace("\"", "");
			} 
			// With no channel left, name holds the single error entry, as when nothing was fetched.
			name=n>0?Arrays.copyOf(name, n):new String[]{getResources().getString(R.string.error)};
			// Trimmed to the same count as name when channels exist; with none it becomes empty.
			url=Arrays.copyOf(url, n);
	} 
	
	/**
	 * Built as a field while the activity is created on the main thread, so its messages run
	 * there; dispatchMessage is overridden, so any message, whatever its what, closes the dialog
	 * and fills the list.
	 */
	private Handler mHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			mDialog.dismiss(); 
			mCxListView.setAdapterResourceCX(null, name,null);
		}
	};
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) { 
		// Only the error row at position 0 is ignored; any other row indexes url directly.
		if(position==0&&(name[0].equals(getResources().getString(R.string.error)))){
			//错误无动作
		}else{
			Intent imageIntent = new Intent(this, VideoLitePlayer.class);
			// The chosen entry's stream URL is passed to the player as it is, so it plays it as http.
			Uri data = Uri.parse(url[position]);
			imageIntent.setData(data);
			startActivity(imageIntent);	
		}
	} 
	
	//============Bottom Bar and top bar==================== 
	private void setBottomBar(){
		Button btn1 =(Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) { 
				// Stores the fresh status, then finishes and reopens LoadingActivity.
				DataAccess.FreshStatus.setFreshStatus(ShowNameActivity.this);
					finish();
					startActivity(new Intent().setClass(ShowNameActivity.this, LoadingActivity.class));
			}   
		});
		
		Button btn2 =(Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) { 
				startActivity(new Intent().setClass(ShowNameActivity.this, MAndFileBrowser.class));
			}   
		});
		
		Button btn3 =(Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) { 
				startActivity(new Intent().setClass(ShowNameActivity.this, ServerControlActivity.class));
			}   
		});
		
		Button btn4 =(Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) { 
				new _NewNotice(R.drawable.icon, ShowNameActivity.this).set5Star();
			}   
		});
		
		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		topbtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				startActivity(new Intent().setClass(ShowNameActivity.this, com.GarreLin.MainActivity.class));
			}
		});
		
		Button topbtn2 = (Button) findViewById(R.id.top_btn2);
		// Disabled with an empty listener, so taps have no effect.
		topbtn2.setEnabled(false);
		topbtn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		 
	}
}
