/*
 * Runs a timed round of the word game. onCreate loads the shared dictionary, shuffles the
 * background names, prepares the leaderboard store and restores the saved music volume. It also
 * wires the board, the labels and the undo, shuffle and submit buttons. onResume starts a
 * GameCountdownTimer from timeLeft and onPause cancels it; each tick writes the remaining time
 * back to timeLeft, so a paused round resumes where it stopped. The volume keys step the music
 * stream and save the new level in MyPrefsFile.
 */
package com.tormetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.dict.BinaryDictionary;
import com.tormetec.dict.DictionaryLoader;
import com.tormetec.storage.LeaderboardDao;
import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordFinder2 extends Activity {
    BinaryDictionary dictionary;
    private AudioManager audioManager;
    /**
     * Static, so every instance of this activity shares the last volume read or set.
     */
    private static int volume = 1;
    private LeaderboardDao scoreStore;
    private String difficulty;
    private int spare = 0;
    /**
     * Milliseconds left in the round; package-private so GameCountdownTimer can update it on each
     * tick.
     */
    long timeLeft;
    /**
     * Assigned in onResume and cancelled in onPause, so it relies on onResume having run before
     * any pause.
     */
    CountDownTimer timer;

    /**
     * Each call creates a new timer from the current timeLeft and returns it already started, not
     * resuming an earlier one.
     */
    final CountDownTimer startTimer() {

        final String currentDifficulty = difficulty;
        final TextView timerView = (TextView) findViewById(R.id.timer);

        CountDownTimer timer = new GameCountdownTimer(this, timeLeft, timerView, currentDifficulty);

        return timer.start();
    }

    @Override
    public void onBackPressed() {
        // Back opens DifficultySelector and does not call finish on this activity.
        Intent intent = new Intent(this, DifficultySelector.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // set portrait mode
        setContentView(R.layout.game);
        dictionary = DictionaryLoader.getDictionary(this);
        // shuffle the background names, keeping bg1 out of the first slot
        List<String> backgrounds = new ArrayList<String>();
        // Yields bg1 to bg8, since the bound 9 is exclusive.
        for (int i = 1; i < 9; i++) {
            backgrounds.add("bg" + i);
        }
        Collections.shuffle(backgrounds);
        // If the shuffle put bg1 first, it trades places with the last name; for example, [bg1,
        // bg4, ..., bg6] becomes [bg6, bg4, ..., bg1].
        if (backgrounds.get(0).equals("bg1")) {
            backgrounds.set(0, backgrounds.get(7));
            backgrounds.set(7, "bg1");
        }
        scoreStore = new LeaderboardDao(this);
        scoreStore.prepare();
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE); // start audiomanager
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // Uses 10 when no volume has been saved yet.
        volume = settings.getInt("StreamVolume", 10);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);


        Bundle extras = getIntent().getExtras();
        // timerValue is read as an int of milliseconds. If it or the extras are missing, timeLeft
        // stays 0, and onResume turns that into 120000 ms.
        if (extras != null) {
            timeLeft = extras.getInt("timerValue");
            difficulty = extras.getString("difficulty");
        }

        // ads start here
        AdView adView = (AdView) this.findViewById(R.id.adView2);
        AdRequest request = new AdRequest();
        adView.loadAd(request);


        // connect the views to the game board
        final GameBoardView gameBoard = (GameBoardView) findViewById(R.id.gameboard);
        // The board gets the store and, below, the points and word labels through its fields
        // rather than a constructor.
        gameBoard.scoreStore = scoreStore;
        final TextView pointsTracker = (TextView) findViewById(R.id.pointsTracker);
        final TextView timerView = (TextView) findViewById(R.id.timer);
        Typeface poloFont = Typeface.createFromAsset(getAssets(),
                "fonts/POLO.TTF");
        pointsTracker.setTypeface(poloFont);
        pointsTracker.setTextColor(Color.BLACK);
        pointsTracker.setTextSize(20f);
        timerView.setTypeface(poloFont);
        timerView.setTextColor(Color.BLACK);
        timerView.setTextSize(20f);
        gameBoard.pointsTracker = pointsTracker;


        final TextView wordInProgress = (TextView) findViewById(R.id.wordInProgress);
        gameBoard.wordInProgress = wordInProgress;
        wordInProgress.setTypeface(poloFont);
        wordInProgress.setTextColor(Color.BLACK);
        wordInProgress.setTextSize(25f);

        ImageButton undo = (ImageButton) findViewById(R.id.undoButton);
        undo.setOnClickListener(new ClearSelectionListener(this, wordInProgress));

        ImageButton shuffle = (ImageButton) findViewById(R.id.shuffleButton);
        shuffle.setOnClickListener(new ShuffleClickListener(this,
                wordInProgress));

        ImageButton submit = (ImageButton) findViewById(R.id.submitButton);
        // The submit listener receives the shuffled background list along with the word label.
        submit.setOnClickListener(new WordSubmitListener(this,
                backgrounds, wordInProgress));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // do things for volume down button
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                // Reads back the level the system actually set after the one-step change, and
                // commit saves it so the next onCreate restores it.
                volume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                editor.putInt("StreamVolume", volume);
                editor.commit();
                result = true;
                break;
            }

            case KeyEvent.KEYCODE_VOLUME_UP: {
                // do things for volup button
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                volume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                editor.putInt("StreamVolume", volume);
                editor.commit();
                result = true;
                break;
            }
            default:
                // All other keys get the standard Activity handling.
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {

        // Stops the ticks while paused; timeLeft keeps the value from the last tick for onResume.
        timer.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // default to two minutes
        if (timeLeft == 0) {
            timeLeft = 120000L;
        }
        // onResume follows onCreate and every onPause, so each resume starts a fresh timer from
        // the saved time.
        timer = startTimer();
        super.onResume();
    }


}
