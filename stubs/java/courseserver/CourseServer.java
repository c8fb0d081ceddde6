/*
 * Loads courses.json once at start; each request takes the first query value as key, prefers a
 * matching file, and always answers status 200.
 */
package courseserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Stand-in for the course server on 127.0.0.1: GET /table?key=value answers courses.json's
 * table[value] or NOT_FOUND; a path naming a file in stubs/data serves the file.
 */
public class CourseServer {

	public static HttpServer start(int port) throws Exception {
		File dir = new File("stubs/data");
		JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(dir, "courses.json").toPath()), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			String query = exchange.getRequestURI().getRawQuery() + "&";
			String key = URLDecoder.decode(query.substring(query.indexOf('=') + 1, query.indexOf('&')), StandardCharsets.UTF_8);
			JSONObject table = data.optJSONObject(name);
			Object row = table == null ? null : table.opt(key);
			byte[] body = new File(dir, name).isFile() ? Files.readAllBytes(new File(dir, name).toPath())
					: (row == null ? "{\"error\":\"NOT_FOUND\"}" : row.toString()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
