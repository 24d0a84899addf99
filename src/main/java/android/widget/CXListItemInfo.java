/*
 * Holds the data for one grid cell: an optional icon and up to two lines of text. Each constructor
 * sets only the fields it takes and leaves the others null.
 */
package android.widget;

import android.graphics.drawable.Drawable;

public class CXListItemInfo
{
	public Drawable icon;
	public String text;
	public String text2;
	
	public CXListItemInfo(Drawable icon,String text,String text2)
	{
		this.icon=icon;
		this.text=text;
		this.text2=text2;
	}
	public CXListItemInfo(Drawable icon,String text)
	{
		this.icon=icon;
		this.text=text;
	}
	
	public CXListItemInfo(String text)
	{
		this.text=text;
	}
	public CXListItemInfo(Drawable icon)
	{
		this.icon=icon;
	}
	public CXListItemInfo(String text,String text2)
	{
		this.text=text;
		this.text2=text2;
	}
	
}
