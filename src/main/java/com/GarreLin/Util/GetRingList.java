package com.GarreLin.Util;

import android.content.Context;
import android.content.res.Resources;

import com.GarreLin.Function.Constant;
import com.GarreLin.R;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GetRingList {
     
	Context mContext;
	
	public GetRingList(Context mContext) {
		this.mContext = mContext; 
	}

	// walks the directory tree, collecting audio files into list
	public ArrayList<FileInfo> getAudioFile(final ArrayList<FileInfo> list,
			File file) {

		// The recursion happens inside the filter callback, so all the work is done while
		// listFiles visits each entry. The array it returns is not used.
		file.listFiles(new FileFilter() {

			public boolean accept(File file) {
				if (FileUtil.getMIMEType(file.getName()).equals("audio/*")) {

					FileInfo mi = new FileInfo();
					mi.Name = file.getName();
					mi.Path = file.getAbsolutePath();
					mi.mIcon = getFileIcon(file);
					mi.mSize = getFileSize(file.length());
					mi.mTime = getFileTime(file.lastModified());

					list.add(mi);
					return true;
				}

				// Only entries that are not audio are checked for being a directory. Each
				// subdirectory found is scanned into the same list.
				if (file.isDirectory()) {

					getAudioFile(list, file);
				}
				return false;
			}
		});
		// The list returned is the one passed in, now holding the new entries.
		return list;
	}

	public int getFileIcon(File f) {
		String iconName = Constant.getFileIcon(f);
		int icon = 0;
		if (iconName == null) {
			icon = -1;
		} else {
			Resources res = mContext.getResources();
			icon = res.getIdentifier(iconName, "drawable",
					mContext.getPackageName());
			if (icon <= 0)
				icon = R.drawable.icon_file;
		}
		return icon;
	}

	public String getFileTime(long filetime) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String ftime = formatter.format(new Date(filetime));
		return ftime;
	}

	/**
	 * Same thresholds as FileArray.getFileSize. For example, 2048 gives "2.00 KB".
	 */
	public String getFileSize(long filesize) {

		DecimalFormat df = new DecimalFormat("#.00");

		StringBuffer mstrbuf = new StringBuffer();

		if (filesize < 1024) {
			mstrbuf.append(filesize);
			mstrbuf.append(" B");
		} else if (filesize < 1048576) {
			mstrbuf.append(df.format((double) filesize / 1024));
			mstrbuf.append(" KB");
		} else if (filesize < 1073741824) {
			mstrbuf.append(df.format((double) filesize / 1048576));
			mstrbuf.append(" MB");
		} else {
			mstrbuf.append(df.format((double) filesize / 1073741824));
			mstrbuf.append(" GB");
		}

		return mstrbuf.toString();
	}
}
