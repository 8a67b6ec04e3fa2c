package com.tormetec;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.wordaholic.R;

/**
 * Activity that displays the main menu.
 *
 */
public class WordFinderMenu extends Activity {

    private AudioManager audioManager;

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing the menu.
        this.moveTaskToBack(true); // minimize the activity
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // set portrait mode
        // Kept for the volume keys in onKeyDown.
        this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE); // initialize the audiomanager

        ///Load Ads
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);

        // See {@link com.tormetec.ModeSelectorClickListener} for details.
        ImageButton startButton = (ImageButton) this.findViewById(R.id.startButton);
        startButton.setOnClickListener(new ModeSelectorClickListener(this));

        // See {@link com.tormetec.MinimizeListener} for details.
        ImageButton quitButton = (ImageButton) this.findViewById(R.id.quitButton);
        quitButton.setOnClickListener(new MinimizeListener(this));

        // See {@link com.tormetec.LeaderBoardClickListener} for details.
        ImageButton leadersButton = (ImageButton) findViewById(R.id.personalLeaderButton);
        leadersButton.setOnClickListener(new LeaderBoardClickListener(this));

        // See com.tormetec.OnlineLeaderBoardClickListener for details.
        ImageButton oLeaderButton = (ImageButton) findViewById(R.id.oleaderboardButton);
        oLeaderButton.setOnClickListener(new OnlineLeaderBoardClickListener(this));


        // See {@link com.tormetec.InfoDialogListener} for details.
        ImageButton helpButton = (ImageButton) findViewById(R.id.helpButton);
        helpButton.setOnClickListener(new InfoDialogListener(this));


    }

    /**
     * Adjusts the music volume with the hardware volume keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Unlike the game screens, the new level is not saved to StreamVolume, so the next
            // game screen resets the stream to the stored value.
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // do things for volume down button
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                result = true;
                break;
            }

            case KeyEvent.KEYCODE_VOLUME_UP: {
                // do things for volume up button
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                result = true;
                break;
            }
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

}
