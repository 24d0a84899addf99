/*
 * Reads a stream to its end in 4096-byte chunks, closes it and decodes the bytes as UTF-8; a read
 * error yields an empty string.
 */
package com.GarreLin.WebTV.Data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetData {

	//读取整个输入流为字符串
	public String getString(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
