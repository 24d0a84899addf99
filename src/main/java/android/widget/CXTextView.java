/*
 * A TextView subclass that adds nothing. Both constructors pass straight to TextView, and the
 * second one serves layout inflation.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CXTextView extends TextView
{

	public CXTextView(Context context)
	{
		super(context);
	}
	
	public CXTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

}
