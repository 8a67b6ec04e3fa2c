/*
 * Shows the four timed difficulty choices in portrait with an ad banner. Each image button gets
 * its own listener object built with this activity, and the back key opens the mode chooser.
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

public class DifficultySelector extends Activity {
	@Override
	public void onBackPressed() {
		// Back starts ModeSelector with a new intent instead of calling super.onBackPressed, so
		// this activity is not finished here and stays in the stack.
		Intent i = new Intent(this, ModeSelector.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is requested before the layout is inflated, so the screen is laid out in
		// portrait from the start.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.difficulty);

		// Create an ad.
		AdView adView = (AdView) this.findViewById(R.id.adView5);

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

		// Each listener gets only this activity, so the listener class alone decides what a tap
		// does, such as which difficulty it starts.
		ImageButton babyMode = (ImageButton) this.findViewById(R.id.babyMode);

		
		babyMode.setOnClickListener(new BabyClickListener(this));
		ImageButton normalMode = (ImageButton) this
				.findViewById(R.id.normalMode);

		normalMode.setOnClickListener(new NormalModeClickListener(this));

		ImageButton lightningMode = (ImageButton) this
				.findViewById(R.id.lightningMode);

		lightningMode.setOnClickListener(new LightningClickListener(this));

		ImageButton chaosMode = (ImageButton) this.findViewById(R.id.chaosMode);

		chaosMode.setOnClickListener(new ChaosClickListener(this));

	}
}
