package com.GarreLin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.GarreLin.Util.DataAccess;
import com.GarreLin.Util.FileArray;
import com.GarreLin.Util.FileInfo;
import com.GarreLin.Util.GetRingList;

import java.util.ArrayList;

/**
 * Start screen: scans the storage for audio files on the first start and after Refresh, otherwise
 * reads the saved list back, then opens the home grid.
 */
public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FileArray mFileArray = new FileArray(this);
		if (DataAccess.FreshStatus.getFreshStatus(this)) {
			ArrayList<FileInfo> list = new GetRingList(this).getAudioFile(
					new ArrayList<FileInfo>(), Environment.getExternalStorageDirectory());
			mFileArray.creatAndUpdataArray("RingList", list);
			MainActivity._list = list;
		} else {
			MainActivity._list = mFileArray.getArray("RingList");
		}
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
