package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the online leaderboard server, a game's server that can't be had here. It listens
 * on 127.0.0.1 and keeps the scores it is sent in memory:
 * GET /add_high_score?highscore=URL-encoded JSON of a HighScore stores that entry;
 * GET /query_high_scores?game_name=G&amp;count=N answers a JSON array of the entries of game G,
 * highest score first, at most N.
 */
public final class LeaderboardServer {
	private final HttpServer server;
	private final List<JSONObject> scores = new ArrayList<JSONObject>();

	public LeaderboardServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/add_high_score", this::add);
		server.createContext("/query_high_scores", this::query);
		server.start();
	}

	/** The address to give the game's "serverAddress" setting. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void add(HttpExchange exchange) throws IOException {
		try {
			JSONObject entry = new JSONObject(String.valueOf(parameters(exchange).get("highscore")));
			synchronized (scores) {
				scores.add(entry);
			}
			answer(exchange, 200, "stored");
		} catch (JSONException e) {
			answer(exchange, 400, "highscore must be a JSON object");
		}
	}

	private void query(HttpExchange exchange) throws IOException {
		Map<String, String> parameters = parameters(exchange);
		String gameName = parameters.get("game_name");
		int count;
		try {
			count = Integer.parseInt(parameters.get("count"));
		} catch (NumberFormatException e) {
			answer(exchange, 400, "count must be a number");
			return;
		}
		List<JSONObject> matches = new ArrayList<JSONObject>();
		synchronized (scores) {
			for (JSONObject entry : scores) {
				if (entry.optString("gameName").equals(gameName)) {
					matches.add(entry);
				}
			}
		}
		matches.sort((a, b) -> Long.compare(b.optLong("score"), a.optLong("score")));
		JSONArray result = new JSONArray();
		for (int i = 0; i < matches.size() && i < count; i++) {
			result.put(matches.get(i));
		}
		answer(exchange, 200, result.toString());
	}

	private static Map<String, String> parameters(HttpExchange exchange) {
		Map<String, String> parameters = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return parameters;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
