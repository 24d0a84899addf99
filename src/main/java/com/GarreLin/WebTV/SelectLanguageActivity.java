/*
 * Shows the language list as the second step of building a channel query. It reads the second
 * "spilt"-separated section of the raw data resource into parallel label and query-fragment arrays
 * and lists the labels. On a tap it appends the chosen fragment to the URL from its intent and
 * opens SelectCountryActivity with it. onResume reloads URL from the intent each time, so a
 * fragment added before Back is discarded.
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
 * @类名: SelectLanguageActivity 
 */
public class SelectLanguageActivity extends Activity implements AdapterView.OnItemClickListener{
	
	private CXListView mCxListView;
	/**
	 * Language labels for the list; language[i] pairs with values[i].
	 */
	private String[] language;
	/**
	 * Fragments added to URL; row 0 keeps only its first field, while later rows become "lng=" +
	 * field + "&".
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
		// One of three possible values triggers the ad wall, so it appears on about a third of
		// creates.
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
		// Fills language, so it has to come before setAdapterResourceCX.
		getStringArray();
		mCxListView.setAdapterResourceCX(null, language,null);
		mCxListView.setOnItemClickListener(this);
	}
	//获取字符数组 
	private void getStringArray(){ 
		InputStream in = getResources().openRawResource(R.raw.data); 
		allData = mGetData.getString(in);
		target = allData.split("spilt");
		// Section 1 of the resource; the text must hold at least one "spilt" token or this index
		// throws.
		String[] line = target[1].split("\n");
		values = new String[line.length];
		language = new String[line.length];
		for (int i = 0; i < line.length; i++) {
			// A line such as "en,English" at i=3 yields the value "lng=en&" and the label
			// "English"; a line without a comma throws on s[1].
			String[] s = line[i].split(",");
			if(i == 0) values[i] = s[0];
			else values[i] = "lng="+s[0]+"&";
			language[i] = s[1];
		}
	} 
	
	@Override
	protected void onResume() {
		super.onResume() ; 
		// Restored from the intent on every resume, so the fragment appended by a previous tap
		// does not pile up.
		URL=mIntent.getStringExtra("URL"); 
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The trailing "&" in each fragment lets the next screen's fragment follow directly.
		URL=URL+values[position]; 
		Intent mIntent = new Intent(this, SelectCountryActivity.class);
		mIntent.putExtra("URL", URL); 
		startActivity(mIntent);
	} 
	
	//============Bottom Bar and top bar==================== 
	private void setBottomBar(){
		Button btn1 =(Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				// Saves the fresh status, then finishes and reopens LoadingActivity.
				DataAccess.FreshStatus.setFreshStatus(SelectLanguageActivity.this);
					finish();
					startActivity(new Intent().setClass(SelectLanguageActivity.this, LoadingActivity.class));
			}   
		});
		
		Button btn2 =(Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				startActivity(new Intent().setClass(SelectLanguageActivity.this, MAndFileBrowser.class));
			}   
		});
		
		Button btn3 =(Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				startActivity(new Intent().setClass(SelectLanguageActivity.this, ServerControlActivity.class));
			}   
		});
		
		Button btn4 =(Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				new _NewNotice(R.drawable.icon, SelectLanguageActivity.this).set5Star();
			}   
		});
		
		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		topbtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				startActivity(new Intent().setClass(SelectLanguageActivity.this, com.GarreLin.MainActivity.class));
			}
		});
		
		Button topbtn2 = (Button) findViewById(R.id.top_btn2);
		// Disabled with an empty listener, so taps do nothing.
		topbtn2.setEnabled(false);
		topbtn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
}
