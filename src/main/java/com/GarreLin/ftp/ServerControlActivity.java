package com.GarreLin.ftp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.GarreLin.CouXinEngine._DisplayToast;
import com.GarreLin.R;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;

/**
 * Starts and stops an FTP server on port 2121 that serves the external storage to anonymous users,
 * read and write. The server is kept in a static field, so it runs on when the screen closes.
 */
public class ServerControlActivity extends Activity {

	public static final int PORT = 2121;
	/**
	 * Null when stopped or when the last start failed; shared by every instance of this screen.
	 */
	private static FtpServer server;

	private Button mButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_control_activity);
		mButton = (Button) findViewById(R.id.start_stop_button);
		mButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isRunning()) {
					server.stop();
					// Cleared so that isRunning reports false and the next click builds a new
					// server.
					server = null;
				} else {
					startServer();
				}
				showState();
			}
		});
		showState();
	}

	private static boolean isRunning() {
		return server != null && !server.isStopped();
	}

	private void startServer() {
		try {
			BaseUser user = new BaseUser();
			user.setName("anonymous");
			user.setHomeDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
			// WritePermission with no path lets the user upload anywhere under its home folder.
			user.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
			UserManager users = new PropertiesUserManagerFactory().createUserManager();
			users.save(user);
			ListenerFactory listener = new ListenerFactory();
			listener.setPort(PORT);
			FtpServerFactory factory = new FtpServerFactory();
			factory.addListener("default", listener.createListener());
			factory.setUserManager(users);
			server = factory.createServer();
			server.start();
		} catch (Exception e) {
			// A failed start, for example when the port is already in use, leaves no server, so
			// the screen shows stopped and the error text appears in a toast.
			server = null;
			new _DisplayToast(this).DisplayToast(e.toString());
		}
	}

	private void showState() {
		boolean running = isRunning();
		((TextView) findViewById(R.id.server_status)).setText(running ? R.string.running : R.string.stopped);
		((TextView) findViewById(R.id.ip_address)).setText(running ? "ftp://" + getAddress() + ":" + PORT + "/" : "");
		mButton.setText(running ? R.string.stop_server : R.string.start_server);
	}

	//本机的网络地址，没有网络时为回环地址
	private static String getAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// Only four-byte addresses count, so the first non-loopback IPv4 address is
					// returned and IPv6 addresses are skipped.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4)
						return address.getHostAddress();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}
}
