/*
 * Browses the external storage folder by folder in a CXListView. showDir lists a folder, sorts it
 * with FileComparator and builds parallel icon, name and detail arrays for the list. The files
 * array keeps that sorted order, so a tapped position maps straight back to its File. Tapping a
 * folder calls showDir again, while a file that FileUtil maps to audio or video opens
 * VideoLitePlayer with its file URI. Back climbs through current until it reaches root.
 */
package com.GarreLin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CXListView;
import android.widget.TextView;

import com.GarreLin.Util.FileUtil;
import com.GarreLin.Util.GetRingList;

import java.io.File;
import java.util.Arrays;

/**
 * File browser over the external storage: folders first, then files by name. A folder opens, an
 * audio or video file plays in VideoLitePlayer, Back goes up one folder.
 */
public class MAndFileBrowser extends Activity implements AdapterView.OnItemClickListener {

	private File root;
	private File current;
	private File[] files;
	private CXListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_main);
		mListView = (CXListView) findViewById(R.id.fileListView);
		mListView.setOnItemClickListener(this);
		root = Environment.getExternalStorageDirectory();
		showDir(root);
	}

	private void showDir(File dir) {
		current = dir;
		// listFiles gives null for an unreadable folder or an I/O error; an empty array then shows
		// an empty list instead of failing below.
		files = dir.listFiles();
		if (files == null)
			files = new File[0];
		Arrays.sort(files, new FileComparator());
		GetRingList mGetRingList = new GetRingList(this);
		int[] icons = new int[files.length];
		String[] names = new String[files.length];
		String[] details = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getName();
			if (files[i].isDirectory()) {
				icons[i] = R.drawable.icon_folder;
				details[i] = "";
			} else {
				icons[i] = mGetRingList.getFileIcon(files[i]);
				// getFileIcon returns -1 when no drawable matches the extension, so notes.txt and
				// clip.mp4 fall back to icon_file.
				if (icons[i] == -1)
					icons[i] = R.drawable.icon_file;
				details[i] = mGetRingList.getFileSize(files[i].length());
			}
		}
		((TextView) findViewById(R.id.textPath)).setText(dir.getAbsolutePath());
		mListView.setAdapterResourceCX(icons, names, details);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File f = files[position];
		if (f.isDirectory()) {
			showDir(f);
			return;
		}
		String type = FileUtil.getMIMEType(f.getName());
		if (type.equals("audio/*") || type.equals("video/*")) {
			Intent imageIntent = new Intent(this, VideoLitePlayer.class);
			imageIntent.setData(Uri.fromFile(f));
			startActivity(imageIntent);
		}
	}

	@Override
	public void onBackPressed() {
		if (current.equals(root))
			super.onBackPressed();
		else
			showDir(current.getParentFile());
	}
}
