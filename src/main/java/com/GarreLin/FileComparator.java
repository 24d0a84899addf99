/*
 * Orders Files for sorting, either by name with folders first or by byte length alone.
 */
package com.GarreLin;

import java.io.File;
import java.util.Comparator;

/**
 * FileComparator
 * 
 * File排序用
 * 1. 先文件夹
 * 2. 先名字 或 先大小
 *
 */
public class FileComparator implements Comparator<File> {
	
	public static enum Types {
		NAME,
		SIZE
	}
	private Types type;
	
	public FileComparator() {
		this(Types.NAME);
	}
	public FileComparator(Types t) {
		type = t;
	}
	public int compare(File f1, File f2) {
		switch(type) {
		case SIZE:
			// Size order ignores whether an entry is a folder.
			return Long.compare(f1.length(), f2.length());
		case NAME:				
		default:
			// Name order is case-sensitive String order, so "B" sorts before "a".
			if(f1.isDirectory() && f2.isDirectory()) return f1.getName().compareTo(f2.getName());
			else if(f1.isDirectory() && !f2.isDirectory()) return -1;
			else if(!f1.isDirectory() && f2.isDirectory()) return 1;
			else return f1.getName().compareTo(f2.getName());
		}
	}
}
