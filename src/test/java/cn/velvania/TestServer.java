package cn.velvania;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import cn.velvania.util.Constants;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A payment server on 127.0.0.1 whose answers each test sets (an endpoint with none answers 404),
 * and that keeps what it was sent. Constants.server_host points at it; AsyncTasks run in place.
 */
public class TestServer extends ExternalResource {
	private HttpServer server;
	private final Map<String, String> answers = new HashMap<>();
	private final List<String[]> received = new ArrayList<>();

	@Override
	protected void before() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String endpoint = exchange.getRequestURI().getPath().substring(1);
			received.add(new String[] { endpoint,
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) });
			String answer = answers.get(endpoint);
			byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		Constants.server_host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Override
	protected void after() {
		server.stop(0);
	}

	void answer(String endpoint, String json) {
		answers.put(endpoint, json);
	}

	int count(String endpoint) {
		return bodies(endpoint).size();
	}

	List<String> bodies(String endpoint) {
		List<String> bodies = new ArrayList<>();
		for (String[] r : received) {
			if (r[0].equals(endpoint)) {
				bodies.add(r[1]);
			}
		}
		return bodies;
	}

	/** The fields of the last form posted to endpoint. */
	Map<String, String> form(String endpoint) throws Exception {
		List<String> bodies = bodies(endpoint);
		Map<String, String> form = new HashMap<>();
		for (String pair : bodies.get(bodies.size() - 1).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		return form;
	}

	/** Stores a logged-in merchant as LoginActivity does. */
	static void loggedIn(String merType, String isAuthentication) {
		RuntimeEnvironment.getApplication().getSharedPreferences("velvania", Context.MODE_PRIVATE).edit()
				.putString("loginId", "13800000001").putString("merId", "M1").putString("merName", "小店")
				.putString("merType", merType).putString("sessionId", "S1")
				.putString("isAuthentication", isAuthentication).commit();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
