/*
 * Sends a bodiless POST with 3-second connect and read timeouts and returns the status code and
 * the body decoded as text. Any exception is printed and yields null.
 */
package com.netease.nrtc.util.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.TrustManager;

public final class HttpClient {
	static {
		// The trust manager array is built but never installed.
		TrustManager[] tmList = { new TrustManagerImpl() };
	}

	/**
	 * Returns null rather than throwing on any failure. Because HttpURLConnection throws on
	 * getInputStream for error statuses of 400 and above, those calls also return null.
	 */
	public static HttpResponse post(String urlPath) {
		HttpResponse response = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) (new URL(urlPath)).openConnection();
			// Follows redirects according to the JVM-wide default.
			conn.setInstanceFollowRedirects(HttpURLConnection
					.getFollowRedirects());
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(3000);
			conn.setUseCaches(false);
			conn.setDoInput(true);
			// This call sends the request; the timeouts set above apply to it.
			int statusCode = conn.getResponseCode();
			String body = readStream(conn.getInputStream());
			response = new HttpResponse();
			response.statusCode = statusCode;
			response.body = body;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return response;
	}

	/**
	 * Returns an empty string for a null stream and otherwise reads in 1024-byte chunks until end
	 * of stream. It decodes with the platform default charset and closes the stream even on error.
	 */
	private static String readStream(InputStream in) throws IOException {
		if (in == null)
			return "";
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(in);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int len = -1; (len = bis.read(buf)) >= 0;)
				baos.write(buf, 0, len);
			return baos.toString();
		} finally {
			if (bis != null)
				bis.close();
		}
	}
}
