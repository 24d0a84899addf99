/*
 * Checks the file browser under Robolectric over a temporary storage folder, opened through the
 * home screen's btn2. shown turns each list cell into text, detail and icon resource id joined by
 * "|". The test checks order, sizes and icons at the top level, entering Music and coming back,
 * that a text file starts nothing, that a video opens the player with its URI, and that Back at
 * the root finishes the screen.
 */
package com.GarreLin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.CXListItemInfo;
import android.widget.CXListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	private static List<String> shown(MAndFileBrowser browser) {
		ListAdapter adapter = ((CXListView) browser.findViewById(R.id.fileListView)).getAdapter();
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			CXListItemInfo cell = (CXListItemInfo) adapter.getItem(i);
			// getCreatedFromResId gives the drawable resource the icon was built from, so icons
			// compare as resource ids.
			cells.add(cell.text + "|" + cell.text2 + "|" + shadowOf(cell.icon).getCreatedFromResId());
		}
		return cells;
	}

	@Test
	public void browsesFoldersSortedAndPlaysMediaFiles() throws Exception {
		File root = storage.getRoot();
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		Files.write(storage.newFile("song.mp3").toPath(), new byte[2048]);
		File clip = storage.newFile("clip.mp4");
		storage.newFile("notes.txt");
		storage.newFolder("Music");
		storage.newFile("Music/inner.wav");

		MainActivity main = LocalMediaTest.start();
		main.findViewById(R.id.btn2).performClick();
		MAndFileBrowser browser = Robolectric.buildActivity(MAndFileBrowser.class,
				LocalMediaTest.started(main, MAndFileBrowser.class)).setup().get();
		// The folder comes first, then the files by name; song.mp3 holds 2048 bytes and shows as
		// 2.00 KB, and only mp3 has its own icon here.
		List<String> top = Arrays.asList("Music||" + R.drawable.icon_folder, "clip.mp4|0 B|" + R.drawable.icon_file,
				"notes.txt|0 B|" + R.drawable.icon_file, "song.mp3|2.00 KB|" + R.drawable.icon_mp3);
		assertEquals(top, shown(browser));

		CXListView grid = (CXListView) browser.findViewById(R.id.fileListView);
		// Position 0 is the Music folder, whose only entry is inner.wav.
		grid.performItemClick(null, 0, 0);
		assertEquals(Arrays.asList("inner.wav|0 B|" + R.drawable.icon_file), shown(browser));
		assertEquals(new File(root, "Music").getAbsolutePath(), ((TextView) browser.findViewById(R.id.textPath)).getText().toString());
		browser.onBackPressed();
		assertEquals(top, shown(browser));
		assertFalse(browser.isFinishing());

		// Position 2 is notes.txt, which is neither audio nor video, so no activity starts.
		grid.performItemClick(null, 2, 2);
		assertNull(shadowOf(browser).getNextStartedActivity());
		grid.performItemClick(null, 1, 1);
		assertEquals(Uri.fromFile(clip), LocalMediaTest.started(browser, VideoLitePlayer.class).getData());
		browser.onBackPressed();
		assertTrue(browser.isFinishing());
	}
}
