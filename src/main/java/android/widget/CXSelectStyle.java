/*
 * Turns parallel arrays of icons and texts into a list of CXListItemInfo. The int and Bitmap
 * variants convert their icons to Drawables, or use the platform's star_big_on for every slot when
 * the icon array is null. They then hand off to the Drawable variant, which picks one of five
 * input shapes. The result is stored in a field that each call replaces.
 */
package android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class CXSelectStyle
{
	private Context mContext;
	private CXListItemInfo mCxListItemInfo;
	private ArrayList<CXListItemInfo> itemList;
	
	public CXSelectStyle(Context context)
	{
		mContext=context;
	}
	
	
	/**
	 * The count comes from textArray, so textArray must be non-null and selectList must hold at
	 * least that many ids.
	 */
	public ArrayList<CXListItemInfo> getItemList(int[] selectList,String[] textArray,String[] text2Array)
	{
		if(selectList==null)//如果图标资源数组为空，则使用默认图标
		{
			Drawable[] data=new Drawable[textArray.length];
			for(int i=0;i<textArray.length;i++)
			{
				data[i]=mContext.getResources().getDrawable(android.R.drawable.star_big_on);//未设置图标，使用默认图标
			}
			itemList=getItemList(data,textArray,text2Array);
		}
		else//如果图标资源不为空
		{
			Drawable data[]=new Drawable[textArray.length];
			for(int i=0;i<textArray.length;i++)
			{
				data[i]=mContext.getResources().getDrawable(selectList[i]);
			}
			itemList=getItemList(data,textArray,text2Array);
		}
		return itemList;
	}
	/**用于判断文字的有无，Drawable特征*/
	public ArrayList<CXListItemInfo> getItemList(Drawable[] selectList,String[] textArray,String[] text2Array)
	{
		// A new list is made on every call. If no branch below matches, for example when array
		// lengths differ or the arrays are empty, the empty list is returned.
		itemList=new ArrayList<CXListItemInfo>();
		// Branches are tested in order and the first match wins. Example: 3 icons, 3 texts and a
		// null text2Array fail the first two tests and match the third, giving three icon-and-text
		// items.
		if(selectList==null&&text2Array==null&&textArray!=null&&textArray.length>0)//图标为空，文字不为空
		{
			//图标全部使用默认
			Drawable data[]=new Drawable[textArray.length];
			for(int i=0;i<textArray.length;i++)
			{
				data[i]=mContext.getResources().getDrawable(android.R.drawable.star_big_on);//未设置图标，使用默认图标
				mCxListItemInfo=new CXListItemInfo(data[i],textArray[i]);
				itemList.add(mCxListItemInfo);
			}
		}
		else if(textArray==null&&text2Array==null&&selectList.length>0)//文字为空，图标不为空
		{
			for(int i=0;i<selectList.length;i++)
			{
				mCxListItemInfo=new CXListItemInfo(selectList[i]);
				itemList.add(mCxListItemInfo);
			}
		}
		else if(text2Array==null&&textArray!=null&&selectList!=null&&selectList.length==textArray.length&&textArray.length>0)//文字和图标都不为空
		{
			for(int i=0;i<textArray.length;i++)
			{
				mCxListItemInfo=new CXListItemInfo(selectList[i], textArray[i]);
				itemList.add(mCxListItemInfo);
			}
		}
		else if(selectList==null&&text2Array!=null&&textArray!=null&&textArray.length>0&&text2Array.length==textArray.length)//图标为空，文字和文字2都不为空
		{
			//图标全部使用默认
			Drawable data[]=new Drawable[textArray.length];
			for(int i=0;i<textArray.length;i++)
			{
				data[i]=mContext.getResources().getDrawable(android.R.drawable.star_big_on);//未设置图标，使用默认图标
				mCxListItemInfo=new CXListItemInfo(data[i], textArray[i], text2Array[i]);
				itemList.add(mCxListItemInfo);
			}
		}
		else if(selectList!=null&&textArray!=null&&text2Array!=null&&selectList.length==textArray.length&&selectList.length==text2Array.length&&textArray.length>0)//都不为空
		{
			for(int i=0;i<textArray.length;i++)
			{
				mCxListItemInfo=new CXListItemInfo(selectList[i],textArray[i],text2Array[i]);
				itemList.add(mCxListItemInfo);
			}
		}
		return itemList;
	}
	/**用于判断文字的有无，Bitmap特征*/
	public ArrayList<CXListItemInfo> getItemList(Bitmap[] selectList,String[] textArray,String[] text2Array)
	{
		// As in the int variant, the count comes from textArray.
		if(selectList==null)//如果图标资源数组为空，则使用默认图标
		{
			Drawable[] data=new Drawable[textArray.length];
			for(int i=0;i<textArray.length;i++)
			{
				data[i]=mContext.getResources().getDrawable(android.R.drawable.star_big_on);//未设置图标，使用默认图标
			}
			itemList=getItemList(data,textArray,text2Array);
		}
		else//如果图标资源不为空
		{
			BitmapDrawable data[]=new BitmapDrawable[textArray.length];
			for(int i=0;i<textArray.length;i++)
			{
				// Wraps each Bitmap as a Drawable so the shared Drawable variant can build the
				// items.
				data[i]=new BitmapDrawable(selectList[i]);
			}
			itemList=getItemList(data,textArray,text2Array);
		}
		return itemList;
	}
}
