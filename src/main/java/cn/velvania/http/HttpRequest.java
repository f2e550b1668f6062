/*
 * Builds a POST body, either a URL-encoded form or multipart with files, and passes it to post.
 * post sends it with fixed timeouts and reads the whole answer as UTF-8. Every failure comes back
 * as one sentinel string instead of an exception: a bad encoding, an unreadable file, a connection
 * or timeout error, or a non-200 status. Callers must compare the result with that sentinel before
 * parsing it.
 */
package cn.velvania.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts to the payment server. Both forms return the answer's body, or "999999" when the server
 * cannot be reached or does not answer 200.
 */
public class HttpRequest {
	/**
	 * LoginActivity tests for the literal "999999", so changing this value breaks that check.
	 */
	private static final String NETWORK_ERROR = "999999";

	/** Posts params as a UTF-8 form. */
	public static String getResponse(String url, Map<String, String> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// "&" goes only between pairs, so {loginId=1, smsCode=2} gives
				// "loginId=1&smsCode=2" or the reverse, in HashMap order. An empty map posts an
				// empty body.
				if (form.length() > 0) {
					form.append('&');
				}
				// Keys and values are percent-encoded, so a space becomes "+" and an "&" inside a
				// value cannot split a pair. A null value throws here and returns the sentinel
				// without sending a request.
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (Exception e) {
			return NETWORK_ERROR;
		}
		return post(url, "application/x-www-form-urlencoded; charset=UTF-8",
				form.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Posts multipart/form-data: a part for each string and each file, named by its key. */
	public static String getResponse(String url, Map<String, String> params, Map<String, File> files) {
		// The millisecond suffix gives each call its own boundary. The same string must appear in
		// every part header, in the closing line and in the Content-Type passed to post.
		String boundary = "----velvania" + System.currentTimeMillis();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// All string parts are written before any file part. Order within each group follows
			// the map's iteration.
			for (Map.Entry<String, String> e : params.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n")
						.getBytes(StandardCharsets.UTF_8));
			}
			for (Map.Entry<String, File> e : files.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"; filename=\"" + e.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				// Each file is read fully into memory before anything is sent. A missing file
				// throws and returns the sentinel.
				InputStream in = new FileInputStream(e.getValue());
				copy(in, out);
				in.close();
				out.write("\r\n".getBytes(StandardCharsets.UTF_8));
			}
			// The trailing "--" marks the end of the multipart body.
			out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			return NETWORK_ERROR;
		}
		return post(url, "multipart/form-data; boundary=" + boundary, out.toByteArray());
	}

	private static String post(String url, String contentType, byte[] body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows 15 s to connect and 30 s per read. A timeout throws and is reported as the
			// sentinel.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", contentType);
			conn.getOutputStream().write(body);
			// Any status other than 200, including other 2xx codes, is treated as a network error
			// and its body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return NETWORK_ERROR;
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			copy(conn.getInputStream(), answer);
			return new String(answer.toByteArray(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return NETWORK_ERROR;
		} finally {
			if (conn != null) {
				// Runs on every path, including the early non-200 return and the catch.
				conn.disconnect();
			}
		}
	}

	private static void copy(InputStream in, ByteArrayOutputStream out) throws java.io.IOException {
		byte[] buf = new byte[4096];
		// read returns -1 only at end of stream and may fill fewer than 4096 bytes, so only n
		// bytes are copied each pass.
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
	}
}
