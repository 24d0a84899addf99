package com.GarreLin.Util;

import android.graphics.Bitmap;

/**
 * One file of a list: its name, path, icon resource, and the size and time texts shown under it.
 */
public class FileInfo {
	public String Name;
	public String Path;
	public int mIcon;
	public String mSize;
	public String mTime;
	public Bitmap mImageIcon;
}
