/*
 * Stand-in for the stream database server that WebTV.MainActivity's URL names, which cannot be
 * reached here. It answers GET /WebStreamExport/index?format=coolfvwmmanager&... with the channels
 * of channels.txt that match the query's type, lng and country (absent: any) and whose name
 * contains name (ignoring case), one "Name"+"url" record a line. The app reaches it through the
 * JVM's http.proxyHost and http.proxyPort. Run alone: java -cp target/classes streamdb.StreamDatabase PORT
 */
package streamdb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamDatabase implements HttpHandler {

	private final List<String[]> channels = new ArrayList<String[]>();

	public StreamDatabase() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				StreamDatabase.class.getResourceAsStream("channels.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.startsWith("#") && !line.trim().isEmpty())
				channels.add(line.split(",", 5));
		}
		in.close();
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new StreamDatabase());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Stream database stand-in on 127.0.0.1:" + args[0]);
	}

	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		Map<String, String> query = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		if (!uri.getPath().equals("/WebStreamExport/index") || !"coolfvwmmanager".equals(query.get("format"))) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String name = query.get("name");
		StringBuilder body = new StringBuilder();
		for (String[] c : channels) {
			if (matches(query.get("type"), c[0]) && matches(query.get("lng"), c[1])
					&& matches(query.get("country"), c[2])
					&& (name == null || c[3].toLowerCase().contains(name.toLowerCase())))
				body.append('"').append(c[3]).append("\"+\"").append(c[4]).append("\"\n");
		}
		byte[] bytes = body.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.equals(value);
	}
}
