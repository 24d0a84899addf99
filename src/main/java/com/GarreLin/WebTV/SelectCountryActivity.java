/*
 * Shows the country list as the third step of building a channel query. It reads the third
 * "spilt"-separated section of the raw data resource into parallel label and query-fragment arrays
 * and shows the labels. On a tap it appends the chosen fragment to the URL it was handed and
 * passes the result to ShowNameActivity. The incoming URL is reloaded from the launch intent in
 * each onResume, so taps from earlier visits are not carried over.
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
 * @类名: SelectCountryActivity 
 */
public class SelectCountryActivity extends Activity implements AdapterView.OnItemClickListener{
	
	private CXListView mCxListView;
	/**
	 * Country labels shown in the list; index i here matches values[i].
	 */
	private String[] country;
	/**
	 * Query fragments appended to URL on a tap; row 0 gets its first field plus "isp=all" with no
	 * "&country=" prefix.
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
		// nextInt(3) yields 0, 1 or 2, so the ad wall starts on about one create in three.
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
		// Must run before the adapter is set, because it is what fills country.
		getStringArray();
		mCxListView.setAdapterResourceCX(null, country,null);
		mCxListView.setOnItemClickListener(this);   
	}
	//获取字符数组 
	private void getStringArray(){ 
		InputStream in = getResources().openRawResource(R.raw.data); 
		allData = mGetData.getString(in);
		// The token holds no regex metacharacters, so split cuts on the literal word; section 2 is
		// the one read here, and data with fewer than three sections throws on the next line.
		target = allData.split("spilt");
		String[] line = target[2].split("\n");
		values = new String[line.length];
		country = new String[line.length];
		for (int i = 0; i < line.length; i++) {
			// Each line needs a comma or s[1] throws; a line "us,United States" at i=2 gives the
			// value "&country=us&isp=all" and the label "United States".
			String[] s = line[i].split(",");
			if(i == 0) values[i] = s[0]+"isp=all";  //默认isp=all
			else values[i] = "&country="+s[0]+"&isp=all";  //默认isp=all
			country[i] = s[1];
		}
	} 
	
	@Override
	protected void onResume() {
		super.onResume() ; 
		// Reset from the intent rather than kept, so coming back here with Back drops the fragment
		// added by the last tap.
		URL=mIntent.getStringExtra("URL"); 
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Changes the field itself; the onResume reset undoes this when the user returns.
		URL=URL+values[position];
		Intent mIntent = new Intent(this, ShowNameActivity.class);
		mIntent.putExtra("URL", URL); 
		startActivity(mIntent);
	} 
	
	//============Bottom Bar and top bar==================== 
	private void setBottomBar(){
		Button btn1 =(Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				// Records the fresh status before finishing, then restarts LoadingActivity.
				DataAccess.FreshStatus.setFreshStatus(SelectCountryActivity.this);
					finish();
					startActivity(new Intent().setClass(SelectCountryActivity.this, LoadingActivity.class));
			}   
		});
		
		Button btn2 =(Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				startActivity(new Intent().setClass(SelectCountryActivity.this, MAndFileBrowser.class));
			}   
		});
		
		Button btn3 =(Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				startActivity(new Intent().setClass(SelectCountryActivity.this, ServerControlActivity.class));
			}   
		});
		
		Button btn4 =(Button) findViewById(R.id.btn4);
		btn4.setOnClickListener(new View.OnClickListener(){   
			public void onClick(View arg0) {
				new _NewNotice(R.drawable.icon, SelectCountryActivity.this).set5Star();
			}   
		});
		
		Button topbtn1 = (Button) findViewById(R.id.top_btn1);
		topbtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				startActivity(new Intent().setClass(SelectCountryActivity.this, com.GarreLin.MainActivity.class));
			}
		});
		
		Button topbtn2 = (Button) findViewById(R.id.top_btn2);
		// Disabled and given an empty handler, so the button is shown but does nothing.
		topbtn2.setEnabled(false);
		topbtn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
}
