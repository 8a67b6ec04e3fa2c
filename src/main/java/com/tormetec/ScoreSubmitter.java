/*
 * Sends one score to the leaderboard server: submit wraps it in a HighScore, URL-encodes its JSON
 * and sends it as the highscore parameter of a GET to add_high_score. The request runs on the
 * calling thread, and any failure is printed and dropped.
 */
package com.tormetec;

import android.content.Context;

import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ScoreSubmitter {
	private HttpClient httpClient;
	private Context context;
	private Long score;
	private String username;
	private String gameName;

	public ScoreSubmitter(Context context, Long score, String username, String gameName) {
		this.httpClient = new DefaultHttpClient();
		this.context = context;
		this.score = score;
		this.username = username;
		this.gameName = gameName;
	}

	/**
	 * The leaderboard server's address: the setting serverAddress in MyPrefsFile, by default the
	 * game's own server.
	 */
	static String serverAddress(Context context) {
		return context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
				.getString("serverAddress", "http://leaderboard.example");
	}

	protected final Object submit() {
		HighScore highScore = new HighScore(score, username, gameName);
		try {
			// Key and date are unset here, so the JSON holds only username, score and gameName;
			// encoding turns characters like { and " into %7B and %22.
			final String encodedUri = URLEncoder.encode(highScore.toJson().toString());
			final HttpGet httpGet = new HttpGet(serverAddress(context) + "/add_high_score?"
					+"highscore="+encodedUri);
			httpClient.execute(httpGet);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always returns null, whether or not the request succeeded.
		return null;
	}
	
}
