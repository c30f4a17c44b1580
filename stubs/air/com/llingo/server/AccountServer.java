/*
 * Serves an in-memory account API on the loopback address at a free port, with one handler for
 * /api/v1/account/ that routes by the rest of the path. The handler is synchronized, so requests
 * never touch the two maps at once. Signout and subscription find the email through the
 * Authorization token and answer 401 without one. Signup and signin hand out a new random device
 * key on each call. Every reply is JSON, errors as {"error": code}, and a JSON parse failure gives
 * 400.
 */
package air.com.llingo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in (stubs/) for the sign-in service of WebManager.HOST + API, on 127.0.0.1. It keeps
 * accounts in memory, answers account/signup, signin, forgot, signout and subscription with the
 * JSON that WebManager reads, and errors as {"error": "<code>"}. Every account has the unpaid
 * "trial" plan, so no stage unlocks through it.
 */
public class AccountServer {
	private final Map<String, JSONObject> mUsers = new HashMap<String, JSONObject>();
	private final Map<String, String> mDeviceKeys = new HashMap<String, String>();

	/** Starts on a free port and gives the value for WebManager.HOST. */
	public String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/api/v1/account/", exchange -> {
			try {
				handle(exchange);
			} catch (JSONException e) {
				send(exchange, 400, error("badRequest"));
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException, JSONException {
		String action = exchange.getRequestURI().getPath().substring("/api/v1/account/".length());
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		String email = auth == null ? null : mDeviceKeys.get(auth.replace("Token token=", ""));
		if (action.equals("signout") || action.equals("subscription")) {
			if (email == null) {
				send(exchange, 401, error("invalidToken"));
			} else if (action.equals("signout")) {
				mDeviceKeys.remove(auth.replace("Token token=", ""));
				send(exchange, 200, new JSONObject());
			} else {
				send(exchange, 200, new JSONObject().put("meta", meta(mUsers.get(email))));
			}
			return;
		}
		JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
		JSONObject user = body.optJSONObject("user");
		if (action.equals("signup")) {
			email = user.getString("email");
			if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
				send(exchange, 422, error("emailSyntaxWrong"));
			} else if (mUsers.containsKey(email)) {
				send(exchange, 422, error("emailAlreadyExists"));
			} else if (user.getString("name").length() > 30) {
				send(exchange, 422, error("nameInvalid"));
			} else if (user.getString("password").length() < 4) {
				send(exchange, 422, error("passwordInvalid"));
			} else {
				mUsers.put(email, user);
				send(exchange, 200, new JSONObject().put("device_key", newDeviceKey(email)));
			}
		} else if (action.equals("signin")) {
			JSONObject account = mUsers.get(user.getString("email"));
			if (account == null) {
				send(exchange, 404, error("emailNotFound"));
			} else if (!account.getString("password").equals(user.getString("password"))) {
				send(exchange, 401, error("wrongPassword"));
			} else {
				send(exchange, 200, new JSONObject().put("device_key", newDeviceKey(account.getString("email")))
						.put("meta", meta(account)));
			}
		} else if (action.equals("forgot")) {
			boolean known = mUsers.containsKey(body.getString("email"));
			send(exchange, known ? 200 : 404, known ? new JSONObject() : error("emailNotFound"));
		} else {
			send(exchange, 404, error("notFound"));
		}
	}

	private String newDeviceKey(String email) {
		String key = UUID.randomUUID().toString();
		mDeviceKeys.put(key, email);
		return key;
	}

	private static JSONObject meta(JSONObject account) throws JSONException {
		return new JSONObject().put("target", "kor")
				.put("current_user", new JSONObject().put("name", account.getString("name")).put("email", account.getString("email")))
				.put("subscription", new JSONObject().put("plan_name", "trial").put("state", "active").put("expiry_date", JSONObject.NULL));
	}

	private static JSONObject error(String code) {
		return new JSONObject(Collections.singletonMap("error", code));
	}

	private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
		byte[] bytes = body.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
