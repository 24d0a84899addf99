/*
 * Shows the type list as the first step of building a channel query. It reads the first
 * "spilt"-separated section of the raw data resource into parallel label and query-fragment arrays
 * and lists the labels. A tap appends the matching fragment to the URL received in the launch
 * intent and opens SelectLanguageActivity with it. Because onResume rereads URL from the intent,
 * returning with Back starts again from the original URL.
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
import com.GarreLin.WebTV.Data.GetData;
import com.GarreLin.ftp.ServerControlActivity;
import com.lBKUlxhe.wKJwhHUB135977.Airpush;

import java.io.InputStream;
import java.util.Random;

/** 
 * @包名: com.GarreLin.WebTV 
 * @类名: SelectTypeActivity 
 */
public class SelectTypeActivity extends Activity implements AdapterView.OnItemClickListener{
	
	private CXListView mCxListView;
	/**
	 * Type labels shown in the list, index-aligned with values.
	 */
	private String[] type;
	/**
	 * Fragments appended on a tap; each carries "status=2&", and only rows after the first add a
	 * "type=" prefix.
	 */
	private String[] values;
	private GetData mGetData;
	private String allData;
	private String[] target; //用于存放解析后想要的数据 
	private String URL="";//最终连接
	private Intent mIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//======会有一定概率触发广告===========start
		Random rand = new Random();
		// The ad wall starts only when the draw is 1 of 0..2.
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
		mGetData= new GetData();
		mCxListView=(CXListView)findViewById(R.id.cxlist);
		mIntent = getIntent();
		// Must precede setting the adapter, since it builds type.
		getStringArray();
		mCxListView.setAdapterResourceCX(null, type,null);
		mCxListView.setOnItemClickListener(this);
	}
	//获取字符数组 
	private void getStringArray(){ 
		InputStream in = getResources().openRawResource(R.raw.data);
		
		allData = mGetData.getString(in);
		
		target = allData.split("spilt");
		// Section 0 is the text before the first "spilt" token, so it exists even when the token
		// is absent.
		String[] line = target[0].split("\n");
		values = new String[line.length];
		type = new String[line.length];
		for (int i = 0; i < line.length; i++) {
			// A line "7,News" at i=1 gives the value "type=7&status=2&" and the label "News"; at
			// i=0 the same line would give "7status=2&".
			String[] s = line[i].split(",");
			if(i == 0) values[i] = s[0]+"status=2&"; //默认status = 2
			else values[i] = "type="+s[0]+"&status=2&"; //默认status = 2
			type[i] = s[1];
		}
	} 
	
	@Override
	protected void onResume() {
		super.onResume() ; 
		// Reread on each resume, so the fragment a previous tap appended is not kept.
		URL=mIntent.getStringExtra("URL"); 
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Each fragment ends in "&", leaving the URL ready for the language fragment.
		URL=URL+values[position]; 
		Intent mIntent = new Intent(this, SelectLanguageActivity.class);  
		mIntent.putExtra("URL", URL); 
		startActivity(mIntent);
	} 
	
	//============Bottom Bar and top bar==================== 
	private void setBottomBar(){
		Button btn1 =(Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				// Stores the fresh status, then closes this screen and opens LoadingActivity.
				DataAccess.FreshStatus.setFreshStatus(SelectTypeActivity.this);
					finish();
					startActivity(new Intent().setClass(SelectTypeActivity.this, LoadingActivity.class));
			}   
		});
		
		Button btn2 =(Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				startActivity(new Intent().setClass(SelectTypeActivity.this, MAndFileBrowser.class));
			}   
		});
		
		Button btn3 =(Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				startActivity(new Intent().setClass(SelectTypeActivity.this, ServerControlActivity.class));
			}   
		});
		
		Button btn4 =(Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				new _NewNotice(R.drawable.icon, SelectTypeActivity.this).set5Star();
			}   
		});
		
		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		topbtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				startActivity(new Intent().setClass(SelectTypeActivity.this, com.GarreLin.MainActivity.class));
			}
		});
		
		Button topbtn2 = (Button) findViewById(R.id.top_btn2);
		// Disabled with an empty handler, so the button stays inert.
		topbtn2.setEnabled(false);
		topbtn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
}
