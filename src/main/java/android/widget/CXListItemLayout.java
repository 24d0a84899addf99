/*
 * Builds one grid cell in code, with an icon pinned to the top centre and a vertical column of two
 * text lines centred below it. Icon size and text sizes come from the static CXSetData fields,
 * which are read once when the cell is built, so later changes reach only cells created
 * afterwards. The three child views are tagged "icon", "text" and "text2".
 */
package android.widget;

import android.content.Context;
import android.view.Gravity;

import com.GarreLin.R;

public class CXListItemLayout extends RelativeLayout
{
	private RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT); 
	private RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	private TextView mTextView;
	private TextView mTextView2;
	private ImageView mImageView;
	private LinearLayout mLinearLayout;
	
	public CXListItemLayout(Context context) 
	{
		super(context);
		mImageView=new ImageView(context);
		mImageView.setTag("icon");//设置标签
		// The text column's BELOW rule points at this fixed id, so the two must change together.
		mImageView.setId(0x7f060800);//为ImageView设置id
		// A non-zero icon size replaces the wrap-content params above; a side left at zero stays
		// wrap-content.
		if(CXSetData.iconWidth!=0||CXSetData.iconHeight!=0)
		{
			// Example: an iconWidth of 64 with an iconHeight of 0 gives a 64-pixel-wide icon whose
			// height stays wrap-content.
			params2 = new RelativeLayout.LayoutParams(CXSetData.iconWidth!=0?CXSetData.iconWidth:LayoutParams.WRAP_CONTENT,CXSetData.iconHeight!=0?CXSetData.iconHeight:LayoutParams.WRAP_CONTENT); 
		}
		mTextView=new TextView(context);
		mTextView.setTag("text");//设置标签
		mTextView.setGravity(Gravity.CENTER_HORIZONTAL);//设置文字居中
		// Zero means unset, so the TextView keeps its default size.
		if(CXSetData.textSize!=0)//应用自定义字体大小设置
		{
			mTextView.setTextSize(CXSetData.textSize);
		}
		mTextView2=new TextView(context);
		mTextView2.setTag("text2");//设置标签
		mTextView2.setGravity(Gravity.CENTER_HORIZONTAL);//设置文字居中
		if(CXSetData.text2Size!=0)//应用自定义字体大小设置
		{
			mTextView2.setTextSize(CXSetData.text2Size);
		}
		mLinearLayout=new LinearLayout(context);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		
		// Puts the text column under the icon, found by its id, and makes the column fill the
		// parent's height.
		params.addRule(RelativeLayout.BELOW, 0x7f060800);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		// These rules come after any replacement of params2 above, so the new params object still
		// gets them.
		params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		mLinearLayout.addView(mTextView);
		mLinearLayout.addView(mTextView2);
		addView(mImageView, params2);
		addView(mLinearLayout,params);
		this.setBackgroundResource(R.drawable.list_bg);
	}

}
