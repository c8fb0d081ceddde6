/*
 * Blocking GET helpers plus an asynchronous wrapper. send runs get on the shared pool and posts
 * the body to the main looper, so the callback may touch views. A non-200 status or an IOException
 * becomes null.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import util.TaskExecutor;

/** HTTP GET; send hands the answer to its callback on the main thread. */
public class HttpHelper {

	public interface Callback {
		void onResult(String body);
	}

	public void send(HttpRequest.HttpMethod method, String url, Callback callback) {
		// Created on the calling thread but bound to the main looper, so send may be called from
		// any thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		TaskExecutor.getInstance().execute(() -> {
			String body = get(url);
			mainHandler.post(() -> callback.onResult(body));
		});
	}

	public static String get(String url) {
		byte[] body = getBytes(url);
		return body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
	}

	public static byte[] getBytes(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Five seconds to connect and up to ten for each read, so a dead host fails in bounded
			// time.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			try {
				// Only status 200 returns bytes; other codes, even 204, give null.
				return connection.getResponseCode() == 200 ? connection.getInputStream().readAllBytes() : null;
			} finally {
				// Runs even when reading throws, releasing the connection before the catch turns
				// the error into null.
				connection.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
