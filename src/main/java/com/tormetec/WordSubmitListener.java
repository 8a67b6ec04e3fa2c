/*
 * Handles the submit button in timed play by checking the word collected in WordGame against the
 * finder's dictionary. A valid word gets fresh cells with a tile animation, a success sound and
 * its score. Every fifth word also adds 15000 to the finder's timeLeft, restarts its timer and
 * switches the background. An invalid word is unselected with a vibration, a sound and a toast.
 * Both paths end by clearing WordGame's word and the input text and redrawing the board.
 */
package com.tormetec;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormetec.dict.DictionaryLoader;
import com.tormetec.game.Cell;
import com.tormetec.state.WordGame;
import com.tormetec.ui.GameBoardView;
import com.tormetec.ui.TileView;
import com.tormetec.wordaholic.R;

import java.util.List;

final class WordSubmitListener implements OnClickListener {

    private WordFinder2 finder;
    private final List<String> backgrounds;
    private final TextView inputView;
    /**
     * Limits the bonus toast to this listener's first bonus; later bonuses still add time,
     * silently.
     */
    private boolean bonusShown;
    /**
     * Next backgrounds entry to use; it wraps to 0 at the end of the list.
     */
    private int backgroundIndex;

    WordSubmitListener(WordFinder2 finder, final List<String> backgrounds, final TextView inputView) {
        this.finder = finder;
        this.backgrounds = backgrounds;
        this.inputView = inputView;
        backgroundIndex=0;
        bonusShown = false;
    }
    public final void onClick(View v) {
        GameBoardView gameBoard = (GameBoardView) finder.findViewById(R.id.gameboard);
        TextView pointsView = (TextView) finder.findViewById(R.id.pointsTracker);
        Cell[][] gameArray = gameBoard.board.getGrid();
        String usersWord = WordGame.getWord();
        // The dictionary is loaded on the first submit and kept on the finder, so later submits
        // reuse it.
        if (finder.dictionary == null) {
        	finder.dictionary = new DictionaryLoader().load(finder);
        }
        if (finder.dictionary.isWord(usersWord)) {
            for (int i = 0; i < gameArray.length; i++) {
                for (int j = 0; j < gameArray[i].length; j++) {
                    if (gameArray[i][j].isSelected() == true) {
                        // The new cell takes the old one's pixel position and grid coordinates.
                        Cell newCell = gameBoard.board.createCell(gameArray[i][j].getPixelX(), gameArray[i][j].getPixelY(), i, j);
                        gameArray[i][j] = newCell;
                        // Child order is row-major with five per row: the cell at row 2, column 3
                        // is child 13.
                        TileView childView = (TileView) gameBoard.getChildAt(i * 5 + j);
                        Animation anim = AnimationUtils.loadAnimation(finder, R.anim.tileanim);
                        // Each tile gets its own listener, which hands the new cell to the
                        // TileView when the animation ends.
                        TileAnimationListener listener = new TileAnimationListener();
                        listener.tileView = childView;
                        listener.cell = newCell;
                        anim.setAnimationListener(listener);
                        childView.startAnimation(anim);
                    }
                }
            }
            final MediaPlayer mp = MediaPlayer.create(finder, R.raw.success);
            // create returns null when the player can't be made; the sound is then skipped.
            if (null != mp) {
                mp.start();
                mp.setOnCompletionListener(new WinSoundReleaseListener(this));
            }
            
            // A count of 4 gives 5, and 5 % 5 is 0, so the bonus applies; counts 9 and 14 trigger
            // it too.
            int numberOfWords = WordGame.getWordCount() + 1;
            int remainder = numberOfWords % 5;
            if(numberOfWords > 0 && remainder == 0){
            	final RelativeLayout relativeLayout=(RelativeLayout)finder.findViewById(R.id.thegamelayout);
            	
            	// The index wraps so the backgrounds cycle. An empty list throws on get(0).
            	if(backgroundIndex == backgrounds.size())
            		backgroundIndex = 0;
        		String imageName = backgrounds.get(backgroundIndex);
        		// getIdentifier returns 0 for an unknown name, and setBackgroundResource(0)
        		// removes the background.
        		final int resId = finder.getResources().getIdentifier(imageName, "drawable", "com.tormetec.wordaholic");

        		relativeLayout.setBackgroundResource(resId);
            
            	// increase time by 15 seconds, cancel existing countdown timer and 
            	// create a new one with the increased time!!
            	finder.timer.cancel();
            	// With 42000 left this becomes 57000; cancelling first stops the old countdown
            	// from running beside the new one.
            	finder.timeLeft= finder.timeLeft+15000;
            	finder.timer = finder.startTimer();
            	
            	// The index advances after use, so with three names the bonuses show entries 0, 1,
            	// 2, 0.
            	backgroundIndex += 1;
            	
            	if(!bonusShown){
	            	final Toast toast = Toast.makeText(finder, "5 words completed! 15 bonus seconds!", Toast.LENGTH_SHORT);
	                toast.setGravity(Gravity.TOP, 0, 0);
	                toast.show();
	                bonusShown = true;
            	}
            }
            // Read before commitWord and clearWord below change WordGame's state.
            int wordScore = WordGame.getWordScore();
            gameBoard.board.addScore(wordScore);
            pointsView.setText(String.valueOf(gameBoard.board.getScore()));
            String scoreForWord = wordScore + " points!";
            final Toast toast = Toast.makeText(finder, scoreForWord, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
            WordGame.commitWord();
            gameBoard.postInvalidate();
        } else {
            // Invalid words only unselect cells; the letters on the board stay.
            for (int i = 0; i < gameArray.length; i++) {
                for (int j = 0; j < gameArray[i].length; j++) {
                    if (gameArray[i][j].isSelected() == true) {
                        gameArray[i][j].setSelected(false);
                    }
                }
            }
            Vibrator vibe = (Vibrator) finder.getSystemService(Context.VIBRATOR_SERVICE);
            vibe.vibrate(200);
            
            final MediaPlayer mp = MediaPlayer.create(finder, R.raw.wrongword);
            if (null != mp) {
                mp.start();
                mp.setOnCompletionListener(new WrongSoundReleaseListener(this));
            }
            // With nothing selected the toast is skipped, but the vibration and sound still play.
            if (!"".equals(usersWord)) {
                String message = usersWord + " is not a word";
                final Toast toast = Toast.makeText(finder, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
            }
        }
        // Runs after both branches, so every submit ends with an empty word.
        WordGame.clearWord();
        inputView.setText("");
        gameBoard.postInvalidate();
    }
}
