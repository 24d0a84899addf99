/*
 * Shows a grid of cells, two columns with 2-pixel gaps by default, filled from parallel arrays of
 * icons, first texts and second texts. Each setAdapter...CX call turns the arrays into item
 * objects through CXSelectStyle and sets a new CXListAdapter. The size setters only write the
 * shared static CXSetData fields. To affect this grid's cells they must run before an adapter is
 * set, and they also affect every grid in the process that is built later.
 */
package android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CXListView extends GridView
{
	//列表布局样式
	private int columns=2;//列表横向布局数量，默认为2，可自定义
	private int spaceH=2;//列表横向间隔，默认为2
	private int spaceV=2;//列表纵向间隔，默认为2

	private ArrayList<CXListItemInfo> itemList;
	private Context mContext;//上下文
	private CXSelectStyle mCxSelectStyle;
	
	public CXListView(Context context)
	{
		super(context);
		mContext = context; 
		setNumColumns(columns);
		this.setHorizontalSpacing(spaceH);
		this.setVerticalSpacing(spaceV);
		// A transparent selector hides the default highlight on pressed or selected cells.
		this.setSelector(android.R.color.transparent);
	}
	public CXListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context; 
		setNumColumns(columns);
		this.setHorizontalSpacing(spaceH);
		this.setVerticalSpacing(spaceV);
		this.setSelector(android.R.color.transparent);
	}
	
	/**
	 * Icon resource ids. If the array is null, every cell gets the default star icon.
	 */
	public void setAdapterResourceCX(int[] iconResourceArray,String[] textArray,String[] text2Array)
	{
		// A new CXSelectStyle and a new adapter are made on each call, replacing any earlier item
		// list.
		mCxSelectStyle=new CXSelectStyle(mContext);
		itemList=mCxSelectStyle.getItemList(iconResourceArray, textArray, text2Array);
		CXListAdapter mAdapter=new CXListAdapter(mContext,itemList);
		setAdapter(mAdapter);
	}
	public void setAdapterDrawableCX(Drawable[] iconResourceArray,String[] textArray,String[] text2Array)
	{
		mCxSelectStyle=new CXSelectStyle(mContext);
		itemList=mCxSelectStyle.getItemList(iconResourceArray, textArray, text2Array);
		CXListAdapter mAdapter=new CXListAdapter(mContext,itemList);
		setAdapter(mAdapter);
	}
	public void setAdapterBitmapCX(Bitmap[] iconResourceArray,String[] textArray,String[] text2Array)
	{
		mCxSelectStyle=new CXSelectStyle(mContext);
		itemList=mCxSelectStyle.getItemList(iconResourceArray, textArray, text2Array);
		CXListAdapter mAdapter=new CXListAdapter(mContext,itemList);
		setAdapter(mAdapter);
	}
	//设置列表横向布局数量
	public void setnumColumnsCX(int numColumn)
	{
		columns=numColumn;
		setNumColumns(columns);
	}
	//设置文字大小
	public void setTextSize(float size)
	{
		// Static, so grids built later anywhere in the process also use this size.
		CXSetData.textSize=size;
	}
	public void setText2Size(float size)
	{
		CXSetData.text2Size=size;
	}
	//设置图片显示大小
	public void setImageViewSize(int iconWidth,int iconHeight)
	{
		// A side left at zero stays wrap-content in newly built cells.
		CXSetData.iconWidth=iconWidth;
		CXSetData.iconHeight=iconHeight;
	}

}
