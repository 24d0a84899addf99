package com.GarreLin.Util;

import java.util.Arrays;
import java.util.List;

public class FileUtil {

	private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "ogg", "wma", "amr", "aac", "m4a", "mid", "midi", "flac", "ape");
	private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "flv", "mkv", "mov", "rm", "rmvb", "wmv", "mpg", "mpeg", "asf");

	/**
	 * MIME type by extension: "audio/*" or "video/*" for media names, any type for the rest.
	 */
	public static String getMIMEType(String fileName) {
		String end = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
		if (AUDIO.contains(end))
			return "audio/*";
		if (VIDEO.contains(end))
			return "video/*";
		return "*/*";
	}
}
