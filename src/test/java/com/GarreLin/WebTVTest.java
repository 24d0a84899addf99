/*
 * Runs the app's WebTV screens under Robolectric against a local StreamDatabase server, and checks
 * which rows each screen lists and what a tap starts. The tests move from screen to screen by
 * tapping a list row and then building the next activity from LocalMediaTest.started for that
 * screen. Channel lists fill in later, so channels keeps idling the main looper until rows appear.
 * The last test sets up its own feed server, which returns fixed text for ShowNameActivity to
 * parse.
 */
package com.GarreLin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CXListItemInfo;
import android.widget.CXListView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.GarreLin.WebTV.SearchByNameActivity;
import com.GarreLin.WebTV.SelectCountryActivity;
import com.GarreLin.WebTV.SelectLanguageActivity;
import com.GarreLin.WebTV.SelectTypeActivity;
import com.GarreLin.WebTV.ShowNameActivity;
import com.GarreLin.widget.VideoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import streamdb.StreamDatabase;

/** The stream database stand-in serves on the port that surefire's http.proxyPort points the app at. */
@RunWith(RobolectricTestRunner.class)
public class WebTVTest {

	/**
	 * All tests in the class share this one server. It is started once before any test runs and
	 * stopped after they all finish.
	 */
	private static HttpServer database;

	@BeforeClass
	public static void startDatabase() throws Exception {
		database = StreamDatabase.start(Integer.getInteger("http.proxyPort"));
	}

	@AfterClass
	public static void stopDatabase() {
		// Passing zero stops the server without waiting for open exchanges to finish.
		database.stop(0);
	}

	/**
	 * Collects the text of every row. A null adapter gives an empty list, which channels reads as
	 * "not loaded yet".
	 */
	private static List<String> shown(Activity screen) {
		ListAdapter adapter = ((CXListView) screen.findViewById(R.id.cxlist)).getAdapter();
		List<String> cells = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			cells.add(((CXListItemInfo) adapter.getItem(i)).text);
		return cells;
	}

	/** Taps a list row and opens the screen it starts. */
	private static <T extends Activity> T tap(Activity screen, int position, Class<T> next) {
		((CXListView) screen.findViewById(R.id.cxlist)).performItemClick(null, position, position);
		// The row position also serves as the row id in the click above.
		return Robolectric.buildActivity(next, LocalMediaTest.started(screen, next)).setup().get();
	}

	/**
	 * Polls up to 500 times with 20 ms between tries, about ten seconds in all. Idling the looper
	 * lets queued results reach the list. If rows never appear, it returns an empty list.
	 */
	private static List<String> channels(ShowNameActivity screen) throws Exception {
		for (int i = 0; i < 500 && shown(screen).isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shown(screen);
	}

	private static Activity webTv() {
		MainActivity main = LocalMediaTest.start();
		main.findViewById(R.id.top_btn2).performClick();
		Activity tv = Robolectric.buildActivity(com.GarreLin.WebTV.MainActivity.class,
				LocalMediaTest.started(main, com.GarreLin.WebTV.MainActivity.class)).setup().get();
		// Later taps depend on this order: row 0 opens browsing by type and row 1 opens search by
		// name.
		assertEquals(Arrays.asList("By type", "By name"), shown(tv));
		return tv;
	}

	@Test
	public void byTypeListsTheMatchingChannelsAndPlaysOne() throws Exception {
		// Row 1 picks TV, then English, then United Kingdom. StreamDatabase keeps only channels
		// matching all three.
		Activity type = tap(webTv(), 0, SelectTypeActivity.class);
		assertEquals(Arrays.asList("All types", "TV", "Radio"), shown(type));
		Activity language = tap(type, 1, SelectLanguageActivity.class);
		assertEquals(Arrays.asList("All languages", "English", "French", "German"), shown(language));
		Activity country = tap(language, 1, SelectCountryActivity.class);
		assertEquals(Arrays.asList("All countries", "United Kingdom", "France", "Germany"), shown(country));
		ShowNameActivity names = tap(country, 1, ShowNameActivity.class);
		assertEquals(Arrays.asList("London News", "London Sport"), channels(names));

		// Row 1 is London Sport, so its stream URL should reach the video view.
		VideoLitePlayer player = tap(names, 1, VideoLitePlayer.class);
		VideoView video = (VideoView) player.findViewById(R.id.surface_view);
		assertEquals("http://streams.example/london-sport", shadowOf(video).getVideoURIString());
	}

	@Test
	public void byNameListsOnlyChannelsWithThatNameAndAnEmptyNameGoesNowhere() throws Exception {
		Activity tv = webTv();
		((CXListView) tv.findViewById(R.id.cxlist)).performItemClick(null, 1, 1);
		SearchByNameActivity search = Robolectric.buildActivity(SearchByNameActivity.class,
				LocalMediaTest.started(tv, SearchByNameActivity.class)).setup().get();
		// Searching with the name field still empty should show the toast and start nothing.
		search.findViewById(R.id.search_but).performClick();
		assertEquals(search.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		((EditText) search.findViewById(R.id.search_name)).setText("radio");
		search.findViewById(R.id.search_but).performClick();
		Activity type = Robolectric.buildActivity(SelectTypeActivity.class,
				LocalMediaTest.started(search, SelectTypeActivity.class)).setup().get();
		// Row 0 on each screen is the "All" choice, so the only filter left is the name.
		ShowNameActivity names = tap(tap(tap(type, 0, SelectLanguageActivity.class), 0, SelectCountryActivity.class), 0, ShowNameActivity.class);
		assertEquals(Arrays.asList("Thames Radio", "Radio Seine", "Berlin English Radio"), channels(names));
	}

	@Test
	public void noMatchListsOneErrorRowThatOpensNothing() throws Exception {
		// Row 1 is TV and row 2 is French. The next line then picks row 3, Germany, and that
		// combination matches no channel.
		Activity country = tap(tap(tap(webTv(), 0, SelectTypeActivity.class), 1, SelectLanguageActivity.class), 2, SelectCountryActivity.class);
		ShowNameActivity names = tap(country, 3, ShowNameActivity.class);
		assertEquals(Arrays.asList(names.getString(R.string.error)), channels(names));
		((CXListView) names.findViewById(R.id.cxlist)).performItemClick(null, 0, 0);
		// Tapping the error row must start no activity.
		assertNull(shadowOf(names).getNextStartedActivity());
	}

	@Test
	public void piecesWithoutPlusAreSkippedAndAFeedOfNoneShowsTheErrorRow() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below.
		HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		feed.createContext("/", exchange -> {
			// The /two feed has two "Name"+"url" records and an "end" line with no plus sign.
			// Every other path returns one line with no plus sign.
			byte[] body = (exchange.getRequestURI().getPath().equals("/two")
					? "\"A\"+\"http://a.example/1\"\n\"B\"+\"http://b.example/2\"\nend\n" : "Not found\n").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		feed.start();
		try {
			String at = "http://127.0.0.1:" + feed.getAddress().getPort();
			ShowNameActivity names = Robolectric.buildActivity(ShowNameActivity.class,
					new Intent().putExtra("URL", at + "/two")).setup().get();
			assertEquals(Arrays.asList("A", "B"), channels(names));
			VideoLitePlayer player = tap(names, 1, VideoLitePlayer.class);
			assertEquals("http://b.example/2", shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoURIString());
			names = Robolectric.buildActivity(ShowNameActivity.class, new Intent().putExtra("URL", at + "/none")).setup().get();
			assertEquals(Arrays.asList(names.getString(R.string.error)), channels(names));
		} finally {
			// Stopping the server in finally frees it even when an assertion fails.
			feed.stop(0);
		}
	}
}
