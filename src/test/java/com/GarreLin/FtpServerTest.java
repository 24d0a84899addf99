/*
 * Drives the FTP screen reached from the home screen's btn3 and talks to its server with an Apache
 * Commons Net client on the loopback address. It checks the stopped state, then starts the server.
 * It logs in as anonymous, lists the temporary storage and uploads into it. Finally it closes the
 * screen and checks that a new screen still shows the server running and can stop it.
 */
package com.GarreLin;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.GarreLin.ftp.ServerControlActivity;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ConnectException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	private static String text(ServerControlActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void buttonStartsAnAnonymousServerOnTheStorageAndStopsIt() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
		storage.newFile("shared.txt");
		MainActivity main = LocalMediaTest.start();
		main.findViewById(R.id.btn3).performClick();
		ActivityController<ServerControlActivity> controller = Robolectric.buildActivity(ServerControlActivity.class,
				LocalMediaTest.started(main, ServerControlActivity.class)).setup();
		ServerControlActivity screen = controller.get();
		assertEquals(screen.getString(R.string.stopped), text(screen, R.id.server_status));
		screen.findViewById(R.id.start_stop_button).performClick();
		assertEquals(screen.getString(R.string.running), text(screen, R.id.server_status));
		assertEquals(screen.getString(R.string.stop_server), text(screen, R.id.start_stop_button));
		// The address line must show a dotted IPv4 address and port 2121; the assertion message
		// prints the actual text.
		assertTrue(text(screen, R.id.ip_address), text(screen, R.id.ip_address).matches("ftp://[0-9.]+:2121/"));

		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", 2121);
		// The anonymous user logs in with an e-mail-style password, the usual form for anonymous
		// FTP.
		assertTrue(ftp.login("anonymous", "user@example"));
		// Passive mode has the client open the data connections that the listing and the upload
		// below use.
		ftp.enterLocalPassiveMode();
		assertTrue(Arrays.asList(ftp.listNames()).contains("shared.txt"));
		assertTrue(ftp.storeFile("up.txt", new ByteArrayInputStream("uploaded".getBytes())));
		ftp.disconnect();
		// The upload lands in the storage root because that folder is the user's home.
		assertEquals("uploaded", new String(Files.readAllBytes(new File(storage.getRoot(), "up.txt").toPath())));

		// the server runs on when the screen closes, and a new screen shows it
		controller.pause().stop().destroy();
		screen = Robolectric.buildActivity(ServerControlActivity.class).setup().get();
		assertEquals(screen.getString(R.string.running), text(screen, R.id.server_status));
		screen.findViewById(R.id.start_stop_button).performClick();
		assertEquals(screen.getString(R.string.stopped), text(screen, R.id.server_status));
		assertEquals(screen.getString(R.string.start_server), text(screen, R.id.start_stop_button));
		// Once stopped, nothing listens on 2121, so connecting must be refused.
		try {
			new FTPClient().connect("127.0.0.1", 2121);
			fail("port 2121 still open");
		} catch (ConnectException expected) {
		}
	}
}
