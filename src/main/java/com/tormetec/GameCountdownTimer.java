/*
 * Runs the game clock for a WordFinder2 screen. It counts down from the given start time and ticks
 * about once a second. Each tick writes the remaining milliseconds back into the activity's
 * timeLeft and shows them as MM:SS. When time runs out it opens GameOverActivity, passing the
 * difficulty on, and finishes the game activity.
 */
package com.tormetec;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

/**
 * Extention that controlls the Countdown timer for the gui. Displays a timer on the screen.
 */
final class GameCountdownTimer extends CountDownTimer {
    private final TextView timerView;
    private GameBoardView board;
    private WordFinder2 finder;
    private final String difficulty;


    GameCountdownTimer(WordFinder2 finder, long millisInFuture, TextView timerView, String difficulty) {
        // The second argument is a 1000 ms tick interval, so onTick fires roughly once per second.
        super(millisInFuture, 1000);
        this.finder = finder;
        this.timerView = timerView;
        this.difficulty = difficulty;
        this.board = (GameBoardView) finder.findViewById(R.id.gameboard);
    }

    /**
     * Upon timer finishing, shows game over activity
     */
    @Override
    public final void onFinish() {
        Intent intent = new Intent(this.finder, GameOverActivity.class);
        intent.putExtra("difficulty", difficulty);
        this.finder.startActivity(intent);
        // Finishing the game activity takes it off the back stack, so back from the game-over
        // screen does not return to an ended round.
        this.finder.finish();


    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Stored on the activity because startTimer builds the next timer from timeLeft, so a game
        // paused and resumed continues from the last tick instead of from the full time.
        this.finder.timeLeft = millisUntilFinished;
        // Formats as MM:SS, e.g. 75000 gives "01:15", 5000 gives "00:05" and 3000000 gives "50:00".
        timerView.setText(((millisUntilFinished / 1000) / 60 < 10 ? "0" : "")
                + (millisUntilFinished / 1000) / 60 + ":"
                + ((millisUntilFinished / 1000) % 60 < 10 ? "0"
                + ((millisUntilFinished / 1000) % 60) : ""
                + ((millisUntilFinished / 1000) % 60)));
    }
}
