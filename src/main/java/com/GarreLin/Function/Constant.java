package com.GarreLin.Function;

import java.io.File;

public class Constant {

	/**
	 * Drawable name for a file, "icon_" and its extension (icon_mp3 for a.mp3); null for a folder
	 * or a name without extension.
	 */
	public static String getFileIcon(File f) {
		String name = f.getName();
		int dot = name.lastIndexOf(".");
		if (f.isDirectory() || dot < 0)
			return null;
		return "icon_" + name.substring(dot + 1).toLowerCase();
	}
}
