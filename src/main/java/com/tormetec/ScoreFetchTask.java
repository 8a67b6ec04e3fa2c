/*
 * Fetches a game's top scores from the leaderboard server on a background thread while an
 * indeterminate spinner shows. fetchScores never returns null: it gives the parsed reply, or an
 * empty array when there is no network or the request fails. A failure also leaves an error dialog
 * in troubleDialog for onPostExecute to show.
 */
package com.tormetec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

public final class ScoreFetchTask extends AsyncTask<Integer, Void, JSONArray> {
	Context context;
	/**
	 * One client per task; it is shut down after the single fetch, so a task can't fetch twice.
	 */
	private HttpClient httpClient = new DefaultHttpClient();
	private ProgressDialog progressDialog;
	private String gameName;
	// The error dialog built in the background, shown on the main thread once the fetch ends.
	private AlertDialog.Builder troubleDialog;

	public ScoreFetchTask(Context context, String gameName) {
		this.context = context;
		this.gameName = gameName;
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setIndeterminate(true);
	}

	/**
	 * Only counts[0] is used: execute(10) for gameName arcade requests
	 * /query_high_scores?game_name=arcade&count=10 on the configured server.
	 */
	private JSONArray fetchScores(Integer... counts) {
		JSONArray jsonArray = null;
		// The finally block shuts the client down on every exit, including the early no-network
		// return.
		try {
			final ConnectivityManager conMgr = (ConnectivityManager)  context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = conMgr.getActiveNetworkInfo();
			// With no connection the result is empty and no error dialog is built, so only the
			// spinner closes.
			if (info == null || !info.isConnectedOrConnecting()) {
				return new JSONArray();
			}
			// Calling execute with no arguments throws here; the catch below turns that into the
			// error dialog.
			final String count = String.valueOf(counts[0]);

			final HttpGet httpGet = new HttpGet(ScoreSubmitter.serverAddress(context) + "/query_high_scores?"
					+"game_name=" + gameName+"&count="+count);
			final HttpResponse response = httpClient.execute(httpGet);
			final int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				final HttpEntity entity = response.getEntity();
				String responseString = EntityUtils.toString(entity);
				// The body must be a JSON array; any other text throws JSONException, which the
				// catch handles.
				jsonArray = new JSONArray(responseString);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setMessage("Trouble getting scores from the server.  Hit OK to go back to home page.");
				dialog.setPositiveButton("OK", new MenuReturnListener(this));
				troubleDialog = dialog;
				jsonArray = new JSONArray();
			}
		} catch (Exception e) {
			Log.w("ScoreFetchTask", e);
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setMessage("Error while retrieving scores from the server.  Hit OK to go back to home page.");
			dialog.setPositiveButton("OK", new MenuReturnListener(this));
			troubleDialog = dialog;
			jsonArray = new JSONArray();
		} finally {
			// Each task has its own client; shutting it down releases its connection.
			httpClient.getConnectionManager().shutdown();
		}
		return jsonArray;
	}
	
	protected final JSONArray doInBackground(Integer... counts) {
		return fetchScores(counts);
	}
	
	/**
	 * Dismisses the spinner whether or not the fetch succeeded, and shows the error dialog if any.
	 */
	protected final void onPostExecute(JSONArray scores) {
		progressDialog.dismiss();
		if (troubleDialog != null) {
			troubleDialog.show();
		}
	}

	protected final void onPreExecute() {
		// Runs on the main thread before doInBackground, so the spinner is up while the fetch
		// runs.
		progressDialog.show();
	}
}
