/*
 * Process-wide size settings read when cells are built. Zero means keep the default.
 */
package android.widget;

public class CXSetData
{
	public static int iconWidth=0,iconHeight=0;//默认为0，设置后才发生变化
	public static float textSize=0;//默认为0，设置后才发生变化
	public static float text2Size=0;//默认为0，设置后才发生变化
}
