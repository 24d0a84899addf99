package com.GarreLin.WebTV.Data;

import java.net.HttpURLConnection;
import java.net.URL;

public class ReadXml {

	/**
	 * The body of an HTTP GET of url, or null when it cannot be fetched.
	 */
	public String testGetHtml(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			return new GetData().getString(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
