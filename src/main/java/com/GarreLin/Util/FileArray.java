/*
 * Saves a list of files as their paths in a private preferences file named after the list.
 * getArray rebuilds each entry from the file on disk: its name, absolute path, icon resource id,
 * readable size and modification time. Only Path is stored, so the size and time always reflect
 * the file as it is when the list is read.
 */
package com.GarreLin.Util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.GarreLin.Function.Constant;
import com.GarreLin.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileArray {

	Activity mActivity;

	String AMOUNT = "Amount";

	public FileArray(Activity _mActivity) {
		mActivity = _mActivity;
	}

	public void creatAndUpdataArray(String _arrayName,
			ArrayList<FileInfo> _inputArray) {

		final SharedPreferences mSharedPreferences = mActivity
				.getSharedPreferences(_arrayName, Context.MODE_PRIVATE);

		// Layout is the same as _SharedPreferencesArray: an "Amount" count plus keys "0" to "n-1"
		// holding the paths.
		mSharedPreferences.edit().putInt(AMOUNT, _inputArray.size()).commit();

		for (int i = 0; i < _inputArray.size(); i++) {
			mSharedPreferences.edit()
					.putString("" + i, _inputArray.get(i).Path).commit();
		}

	}

	public ArrayList<FileInfo> getArray(String _arrayName) {

		ArrayList<FileInfo> outputArray = new ArrayList<FileInfo>();

		final SharedPreferences mSharedPreferences = mActivity
				.getSharedPreferences(_arrayName, Context.MODE_PRIVATE);

		int amount = mSharedPreferences.getInt(AMOUNT, 0);

		// With a count of zero, or no file at all, the result is an empty list and not a "false"
		// placeholder.
		if (amount != 0) {

			for (int i = 0; i < amount; i++) {

				// For a path that no longer exists, File.length() and lastModified() both return
				// 0, so the entry shows "0 B" and the epoch time in the local zone.
				File mFile = new File(mSharedPreferences.getString("" + i,
						"false"));

				FileInfo mi = new FileInfo();
				mi.Name = mFile.getName();
				mi.Path = mFile.getAbsolutePath();
				mi.mIcon = getFileIcon(mFile);
				mi.mSize = getFileSize(mFile.length());
				mi.mTime = getFileTime(mFile.lastModified());

				outputArray.add(mi);

			}

		}
		return outputArray;
	}

	/**
	 * Returns -1 when Constant gives no icon name, the drawable with that name when it exists, and
	 * icon_file otherwise.
	 */
	public int getFileIcon(File f) {
		String iconName = Constant.getFileIcon(f);
		int icon = 0;
		if (iconName == null) {
			icon = -1;
		} else {
			Resources res = mActivity.getResources();
			icon = res.getIdentifier(iconName, "drawable",
					mActivity.getPackageName());
			// getIdentifier returns 0 for an unknown name, which is why the check falls back here.
			if (icon <= 0)
				icon = R.drawable.icon_file;
		}
		return icon;
	}

	public String getFileTime(long filetime) {
		// HH uses a 24-hour clock.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String ftime = formatter.format(new Date(filetime));
		return ftime;
	}

	/**
	 * The unit is picked by powers of 1024, with two decimals. For example, 1023 gives "1023 B",
	 * 1536 gives 1536/1024 = 1.5, shown as "1.50 K", and 3145728 gives "3.00 M".
	 */
	public String getFileSize(long filesize) {

		DecimalFormat df = new DecimalFormat("#.00");

		StringBuffer mstrbuf = new StringBuffer();

		if (filesize < 1024) {
			mstrbuf.append(filesize);
			mstrbuf.append(" B");
		} else if (filesize < 1048576) {
			mstrbuf.append(df.format((double) filesize / 1024));
			mstrbuf.append(" K");
		} else if (filesize < 1073741824) {
			mstrbuf.append(df.format((double) filesize / 1048576));
			mstrbuf.append(" M");
		} else {
			mstrbuf.append(df.format((double) filesize / 1073741824));
			mstrbuf.append(" G");
		}

		return mstrbuf.toString();
	}

}
