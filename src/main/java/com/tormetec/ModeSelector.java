/*
 * Lets the player choose between timed and arcade play, with an ad banner. The timed button gets a
 * DifficultyClickListener and the arcade button gets a LevelPickerListener, both given this
 * activity. Back opens WordFinderMenu.
 */
package com.tormetec;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.wordaholic.R;

public class ModeSelector extends Activity {
	@Override
	public void onBackPressed() {
		// Back opens the main menu with a new intent instead of finishing this screen.
		Intent i = new Intent(this, WordFinderMenu.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.mode);

		// Create an ad.
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

		// Both buttons must come from R.layout.mode, which is set above.
		ImageButton timedButton = (ImageButton) this
				.findViewById(R.id.timedMode);

		ImageButton arcadeButton = (ImageButton) this
				.findViewById(R.id.arcadeMode);

		// Only the listener objects decide where each button leads.
		timedButton.setOnClickListener(new DifficultyClickListener(this));

		arcadeButton.setOnClickListener(new LevelPickerListener(this));
	}
}
