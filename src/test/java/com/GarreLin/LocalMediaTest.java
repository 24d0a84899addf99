/*
 * Checks the local media screens over a temporary storage root holding Music/a.mp3 (2048 bytes),
 * Music/old/b.wav and notes.txt. start and started are shared with the other screen tests. start
 * runs LoadingActivity and builds the MainActivity it launches, and started takes the next started
 * intent and checks its target. The tests cover scanning once, the home grid and its taps,
 * Refresh, the player's three kinds of source, the demo, the support dialogs and the tab buttons.
 */
package com.GarreLin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CXListItemInfo;
import android.widget.CXListView;

import com.GarreLin.ftp.ServerControlActivity;
import com.GarreLin.widget.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalMediaTest {

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
		// Creates Music and Music/old in one call, so the nested b.wav can be written below it.
		storage.newFolder("Music", "old");
		write("Music/a.mp3", 2048);
		write("Music/old/b.wav", 10);
		write("notes.txt", 10);
	}

	private File write(String name, int size) throws Exception {
		File f = new File(storage.getRoot(), name);
		java.nio.file.Files.write(f.toPath(), new byte[size]);
		return f;
	}

	/** Runs the launcher and opens the screen it starts, as the app does. */
	static MainActivity start() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// The launcher must finish as soon as it has started the home screen.
		assertTrue(loading.isFinishing());
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	private static List<String> names() {
		List<String> names = new ArrayList<String>();
		for (com.GarreLin.Util.FileInfo f : MainActivity._list)
			names.add(f.Name);
		// Sorted because the order in which the scan finds files on disk is not fixed.
		java.util.Collections.sort(names);
		return names;
	}

	static Intent started(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(expected.getName() + " not started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void startScansAudioFilesOnceThenReadsTheSavedList() throws Exception {
		start();
		assertEquals(List.of("a.mp3", "b.wav"), names());
		// not scanned again: a file added now stays out, the saved ones are read back
		write("Music/c.mp3", 10);
		// Clearing the static list forces the second start to fill it from the saved copy; c.mp3
		// staying out shows no rescan happened.
		MainActivity._list = new ArrayList<com.GarreLin.Util.FileInfo>();
		start();
		assertEquals(List.of("a.mp3", "b.wav"), names());
	}

	@Test
	public void homeGridShowsEachFileAndTapOrLongPressPlaysIt() {
		MainActivity main = start();
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		CXListView grid = (CXListView) main.findViewById(R.id.my_list);
		assertEquals(2, grid.getAdapter().getCount());
		// The scan order is not fixed, so the index of a.mp3 is looked up, and 1 - a is then
		// b.wav.
		int a = MainActivity._list.get(0).Name.equals("a.mp3") ? 0 : 1;
		CXListItemInfo cell = (CXListItemInfo) grid.getAdapter().getItem(a);
		assertEquals("a.mp3", cell.text);
		// The detail line starts with the size, 2048 bytes as 2.00 KB, followed by the file time.
		assertTrue(cell.text2, cell.text2.startsWith("2.00 KB 20"));
		assertNotNull(cell.icon);
		File a_mp3 = new File(storage.getRoot(), "Music/a.mp3");

		grid.performItemClick(null, a, a);
		assertEquals(Uri.fromFile(a_mp3), started(main, VideoLitePlayer.class).getData());
		AdapterView.OnItemLongClickListener longPress = grid.getOnItemLongClickListener();
		// A long press on the other cell must also open the player, here with b.wav.
		longPress.onItemLongClick(grid, null, 1 - a, 1 - a);
		assertEquals(Uri.fromFile(new File(storage.getRoot(), "Music/old/b.wav")), started(main, VideoLitePlayer.class).getData());
	}

	@Test
	public void refreshScansAgainAndFindsANewFile() throws Exception {
		MainActivity main = start();
		write("Music/new.mp3", 10);
		main.findViewById(R.id.btn1).performClick();
		// Refresh finishes the home screen and returns to LoadingActivity, whose next start scans
		// again and so finds new.mp3.
		assertTrue(main.isFinishing());
		started(main, LoadingActivity.class);
		start();
		assertEquals(List.of("a.mp3", "b.wav", "new.mp3"), names());
	}

	private static String played(Intent intent) {
		VideoLitePlayer player = Robolectric.buildActivity(VideoLitePlayer.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.surface_view));
		// The player may give its VideoView either a URI or a plain path, so whichever was set is
		// returned.
		return video.getVideoURIString() != null ? video.getVideoURIString() : video.getVideoPath();
	}

	@Test
	public void playerPlaysAFileOrAnHttpStream() {
		File song = new File(storage.getRoot(), "Music/a.mp3");
		// A file URI, an http URI and a path extra all reach the VideoView; for a file URI the
		// plain path is what the view gets.
		assertEquals(song.getPath(), played(new Intent().setData(Uri.fromFile(song))));
		assertEquals("http://streams.example/live", played(new Intent().setData(Uri.parse("http://streams.example/live"))));
		assertEquals(song.getPath(), played(new Intent().putExtra("path", song.getPath())));
	}

	@Test
	public void demoOpensItsFileInThePlayer() {
		StartDemo demo = Robolectric.buildActivity(StartDemo.class).setup().get();
		// The demo's file path is fixed, so this checks only the intent, not that the file exists.
		assertEquals(Uri.fromFile(new File("/sdcard/d12.mp4")), started(demo, VideoLitePlayer.class).getData());
	}

	private static void press(Activity activity, boolean homeButton, int button, String expected) {
		if (homeButton)
			activity.findViewById(R.id.btn4).performClick();
		else
			new com.GarreLin._NewNotice(R.drawable.icon, activity).set5Star();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		// Idling the main looper lets the dialog's dismissal run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The negative button closes without starting anything, so a missing intent compares as
		// null.
		assertEquals(expected, intent == null ? null : intent.getData().toString());
	}

	@Test
	public void supportDialogsRateOpenMoreAppsOrClose() {
		// btn4 shows the CouXinEngine dialog; com.GarreLin._NewNotice is the same dialog with its own link
		MainActivity main = start();
		String[] more = { "http://apps.example", "http://moreapps.example" };
		for (int i = 0; i < 2; i++) {
			// Both dialogs send the positive button to the same market link; only the neutral link
			// differs.
			press(main, i == 0, DialogInterface.BUTTON_POSITIVE, "market://details?id=com.GarreLin");
			press(main, i == 0, DialogInterface.BUTTON_NEUTRAL, more[i]);
			press(main, i == 0, DialogInterface.BUTTON_NEGATIVE, null);
		}
	}

	@Test
	public void tabsAndBarButtonsOpenTheirScreens() {
		MainActivity main = start();
		// The tab for the current screen is disabled, and the WebTV screen mirrors this with
		// top_btn2.
		assertFalse(main.findViewById(R.id.top_btn1).isEnabled());
		main.findViewById(R.id.top_btn2).performClick();
		Intent webTv = started(main, com.GarreLin.WebTV.MainActivity.class);
		main.findViewById(R.id.btn2).performClick();
		started(main, MAndFileBrowser.class);
		main.findViewById(R.id.btn3).performClick();
		started(main, ServerControlActivity.class);

		Activity tv = Robolectric.buildActivity(com.GarreLin.WebTV.MainActivity.class, webTv).setup().get();
		assertFalse(tv.findViewById(R.id.top_btn2).isEnabled());
		tv.findViewById(R.id.top_btn1).performClick();
		started(tv, MainActivity.class);
	}
}
