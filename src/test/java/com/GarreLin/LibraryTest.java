/*
 * Checks the shared helpers behind the screens, each against a bare Activity. The tests cover
 * CXSelectStyle cell building, the CXListView column, text and icon sizes, the string-array
 * preference store, the toast helper, FileComparator ordering, and the icon and size helpers of
 * GetRingList and FileArray. resetSizes clears the static CXSetData sizes after each test, so one
 * test's grid settings do not carry into the next.
 */
package com.GarreLin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CXListItemInfo;
import android.widget.CXListView;
import android.widget.CXSelectStyle;
import android.widget.CXSetData;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.GarreLin.CouXinEngine._DisplayToast;
import com.GarreLin.CouXinEngine._SharedPreferencesArray;
import com.GarreLin.Util.FileArray;
import com.GarreLin.Util.GetRingList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void resetSizes() {
		// These sizes are static, so without this reset they would outlast the test that set them.
		CXSetData.iconWidth = CXSetData.iconHeight = 0;
		CXSetData.textSize = CXSetData.text2Size = 0;
	}

	/**
	 * True when the drawable was made from the platform star_big_on resource, the icon a cell gets
	 * when no icons are given.
	 */
	private static boolean star(Drawable d) {
		return shadowOf(d).getCreatedFromResId() == android.R.drawable.star_big_on;
	}

	@Test
	public void selectStyleBuildsCellsFromWhichArraysAreGiven() {
		CXSelectStyle style = new CXSelectStyle(activity);
		String[] texts = { "a", "b" };
		String[] texts2 = { "1", "2" };
		Drawable[] icons = { new ColorDrawable(1), new ColorDrawable(2) };

		// Texts alone give one cell per text, each with the star icon and no second line.
		List<CXListItemInfo> list = style.getItemList((int[]) null, texts, null);
		assertEquals(2, list.size());
		assertTrue(star(list.get(1).icon));
		assertEquals("b", list.get(1).text);
		assertNull(list.get(1).text2);

		list = style.getItemList(icons, null, null);
		assertEquals(2, list.size());
		assertSame(icons[1], list.get(1).icon);
		assertNull(list.get(1).text);

		list = style.getItemList(icons, texts, null);
		assertSame(icons[0], list.get(0).icon);
		assertEquals("a", list.get(0).text);

		// A null Bitmap array falls back to the star icon, as a null int array does.
		list = style.getItemList((Bitmap[]) null, texts, texts2);
		assertTrue(star(list.get(0).icon));
		assertEquals("2", list.get(1).text2);

		list = style.getItemList(new int[] { R.drawable.icon_file, R.drawable.icon }, texts, texts2);
		assertEquals(R.drawable.icon, shadowOf(list.get(1).icon).getCreatedFromResId());
		assertEquals("b", list.get(1).text);
		assertEquals("2", list.get(1).text2);

		// lengths that fit no rule give no cells
		assertTrue(style.getItemList(icons, new String[] { "a" }, null).isEmpty());
		assertTrue(style.getItemList(icons, texts, new String[] { "1" }).isEmpty());
		// Without icons, the second texts must still match the first texts in length.
		assertTrue(style.getItemList((Drawable[]) null, texts, new String[] { "1" }).isEmpty());
	}

	@Test
	public void gridTakesColumnsTextAndIconSizesForCellsBuiltAfter() {
		CXListView grid = new CXListView(activity);
		// Columns, text sizes and icon size are set before the adapter, so the cells it builds
		// take them up.
		grid.setnumColumnsCX(3);
		grid.setTextSize(21f);
		grid.setText2Size(11f);
		grid.setImageViewSize(30, 40);
		grid.setAdapterResourceCX(null, new String[] { "a", "b", "c", "d" }, new String[] { "1", "2", "3", "4" });
		// Measuring makes the grid work out its columns, which getNumColumns then reports.
		grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		assertEquals(3, grid.getNumColumns());
		View cell = grid.getAdapter().getView(3, null, grid);
		// Text sizes are given in sp, so the expected pixel sizes scale by this factor; for
		// example, 21 sp becomes 21 times it.
		float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, activity.getResources().getDisplayMetrics());
		assertEquals("d", ((TextView) cell.findViewWithTag("text")).getText().toString());
		assertEquals(21 * sp, ((TextView) cell.findViewWithTag("text")).getTextSize(), 0.01);
		assertEquals(11 * sp, ((TextView) cell.findViewWithTag("text2")).getTextSize(), 0.01);
		ImageView icon = (ImageView) cell.findViewWithTag("icon");
		assertTrue(star(icon.getDrawable()));
		assertEquals(30, icon.getLayoutParams().width);
		assertEquals(40, icon.getLayoutParams().height);
		// a height alone keeps the width wrapping the icon
		grid.setImageViewSize(0, 40);
		icon = (ImageView) grid.getAdapter().getView(0, null, grid).findViewWithTag("icon");
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, icon.getLayoutParams().width);
		assertEquals(40, icon.getLayoutParams().height);
	}

	@Test
	public void stringArrayIsStoredAndReadBackAndNothingReadsAsFalse() {
		_SharedPreferencesArray prefs = new _SharedPreferencesArray(activity);
		// A key never stored reads back as a one-element list holding "false", not as an empty
		// list.
		assertEquals(Arrays.asList("false"), prefs.getArray("list"));
		prefs.creatAndUpdataArray("list", new ArrayList<String>(Arrays.asList("x", "y", "z")));
		// Writing p, q over x, y, z must drop the old third entry, so a shorter array fully
		// replaces a longer one.
		prefs.creatAndUpdataArray("list", new ArrayList<String>(Arrays.asList("p", "q")));
		assertEquals(Arrays.asList("p", "q"), prefs.getArray("list"));
	}

	@Test
	public void toastIsLongAndNearTheTop() {
		new _DisplayToast(activity).DisplayToast("hello");
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals(Gravity.TOP, toast.getGravity());
		assertEquals(220, toast.getYOffset());
	}

	@Test
	public void comparatorPutsFoldersFirstThenNamesOrSortsBySize() throws Exception {
		File big = folder.newFile("a.txt");
		Files.write(big.toPath(), new byte[50]);
		File small = folder.newFile("B.txt");
		File dirZ = folder.newFolder("z");
		File dirC = folder.newFolder("c");
		File[] files = { big, dirZ, small, dirC };
		// Folders c and z come first, then B.txt before a.txt, which matches case-sensitive name
		// order where capitals sort first.
		Arrays.sort(files, new FileComparator());
		assertEquals(Arrays.asList(dirC, dirZ, small, big), Arrays.asList(files));
		files = new File[] { big, small };
		// SIZE order is ascending, so the empty B.txt comes before the 50-byte a.txt.
		Arrays.sort(files, new FileComparator(FileComparator.Types.SIZE));
		assertEquals(Arrays.asList(small, big), Arrays.asList(files));
	}

	@Test
	public void fileIconsFallBackToTheFileIconAndSizesUseBinaryUnits() {
		GetRingList ring = new GetRingList(activity);
		FileArray array = new FileArray(activity);
		// Extensions match regardless of case, so x.MP3 maps to icon_mp3.
		assertEquals(R.drawable.icon_mp3, ring.getFileIcon(new File("x.MP3")));
		// FileArray falls back to icon_file for ogg, while GetRingList returns -1 for a name with
		// no extension.
		assertEquals(R.drawable.icon_file, array.getFileIcon(new File("x.ogg")));
		assertEquals(-1, ring.getFileIcon(new File("noextension")));
		assertEquals("512 B", ring.getFileSize(512));
		// Sizes divide by 1024: 1536 bytes is 1.5 KB, printed with two decimals.
		assertEquals("1.50 KB", ring.getFileSize(1536));
		// 5242880 is 5 × 1024 × 1024, shown with the unit M.
		assertEquals("5.00 M", array.getFileSize(5242880));
	}
}
