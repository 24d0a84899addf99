/*
 * Supplies list cells from a caller-owned list of CXListItemInfo, held by reference, so changes
 * the caller makes to that list change what getCount and getView return. getView reuses a recycled
 * cell or makes a CXListItemLayout, then fills its three tagged views from the item at that
 * position.
 */
package android.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adapter of CXListView: each cell is a CXListItemLayout, filled through the views tagged "icon",
 * "text" and "text2".
 */
public class CXListAdapter extends BaseAdapter
{
	private Context mContext;
	private ArrayList<CXListItemInfo> itemList;
	
	public CXListAdapter(Context context,ArrayList<CXListItemInfo> itemList)
	{
		mContext=context;
		this.itemList=itemList;
	}
	
	public int getCount()
	{
		return itemList.size();
	}
	public Object getItem(int position)
	{
		return itemList.get(position);
	}
	public long getItemId(int position)
	{
		return position;
	}
	public View getView(int position,View convertView,ViewGroup parent)
	{
		// A recycled cell must be a CXListItemLayout, since its tagged views are looked up and all
		// three are overwritten on every call.
		if(convertView==null)
		{
			convertView=new CXListItemLayout(mContext);
		}
		CXListItemInfo info=itemList.get(position);
		((ImageView)convertView.findViewWithTag("icon")).setImageDrawable(info.icon);
		((TextView)convertView.findViewWithTag("text")).setText(info.text);
		((TextView)convertView.findViewWithTag("text2")).setText(info.text2);
		return convertView;
	}
}
