/*
 * Holds one leaderboard entry and converts it to and from JSON for the score server.
 */
package com.tormetec;

import org.json.JSONException;
import org.json.JSONObject;

public final class HighScore {
	private Long key;
	private String username;
	private Long score;
	private String gameName;
	private Long date;

	public HighScore() {
		super();
	}

	public HighScore(Long score, String username, String gameName) {
		super();
		this.score = score;
		this.username = username;
		this.gameName = gameName;
	}

	/**
	 * Copies only the keys present in the object; absent ones stay null, and a value that cannot
	 * be read as the needed type throws JSONException.
	 */
	public HighScore(JSONObject object) throws JSONException {
		if (object.has("key")) {
			key = object.getLong("key");
		}
		if (object.has("username")) {
			username = object.getString("username");
		}
		if (object.has("score")) {
			score = object.getLong("score");
		}
		if (object.has("gameName")) {
			gameName = object.getString("gameName");
		}
		if (object.has("date")) {
			date = object.getLong("date");
		}
	}

	public final JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		// org.json's put drops the key when the value is null, so unset fields, such as key and
		// date after the three-argument constructor, are left out.
		object.put("key", key);
		object.put("username", username);
		object.put("score", score);
		object.put("gameName", gameName);
		object.put("date", date);
		return object;
	}
	
	public final String getUsername() {
		return username;
	}
	
	public final Long getScore() {
		return score;
	}
	
}
