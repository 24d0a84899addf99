/*
 * Runs the app once on the host JVM through JUnit and Robolectric. main runs the single test,
 * prints each failure trace and exits with 0 on success or 1 otherwise. The test points the
 * external storage at a folder and lets LoadingActivity scan it and start the home screen. It then
 * builds MainActivity from that started intent, so the home screen sees the list that was just
 * scanned.
 */
package com.GarreLin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CXListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * Starts the app on this host under Robolectric from its launcher, LoadingActivity, with the folder
 * -Dstorage as the phone's external storage. Prints each cell of the home grid (name, then detail
 * line) and saves a picture of the screen to -Dscreenshot (target/home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// A relative path resolves against the working directory, so the default "." scans the
		// folder the command runs in.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage", ".")).toAbsolutePath());
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent home = shadowOf(loading).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		CXListView grid = (CXListView) main.findViewById(R.id.my_list);
		System.out.println("Home grid, " + grid.getAdapter().getCount() + " files:");
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh cell for each row, apart from
			// what the grid has laid out.
			View cell = grid.getAdapter().getView(i, null, grid);
			System.out.println(((TextView) cell.findViewWithTag("text")).getText() + "  |  "
					+ ((TextView) cell.findViewWithTag("text2")).getText());
		}
		View screen = main.getWindow().getDecorView();
		// NATIVE graphics mode makes the draw below produce real pixels; the decor view's size
		// after setup sets the picture size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		String file = System.getProperty("screenshot", "target/home.png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved to " + file);
	}
}
