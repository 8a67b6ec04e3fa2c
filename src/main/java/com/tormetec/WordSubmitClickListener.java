package com.tormetec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tormetec.dict.DictionaryLoader;
import com.tormetec.game.Cell;
import com.tormetec.game.ArcadeLevel;
import com.tormetec.state.ArcadeProgress;
import com.tormetec.state.WordGame;
import com.tormetec.ui.GameBoardView;
import com.tormetec.ui.TileView;
import com.tormetec.wordaholic.R;

import java.util.logging.Level;

/**
 * Handles clicks on the word submit button. Validates the word formed by the
 * user, permutes the board if found, updates points and alerts the user if it
 * is rejected.
 * 
 */
final class WordSubmitClickListener implements View.OnClickListener {

  final WordFinderArcade arcade;
  private final TextView wordsFoundView;
  private final TextView inputView;
  private int levelCounter;
  private boolean bonusFlag;
  

  /**
   * Basic constructor for this class.
   */
  WordSubmitClickListener(WordFinderArcade arcade, TextView wordsFoundView, TextView inputView) {
    this.arcade = arcade;
    this.wordsFoundView = wordsFoundView;
    this.inputView = inputView;
    this.levelCounter = 0;
    this.bonusFlag = false;
  }
 
  
  
  @Override
  public final void onClick(View clickedView) {
    GameBoardView view = (GameBoardView) arcade.findViewById(R.id.gameboard);
    TextView pointsView = (TextView) arcade.findViewById(R.id.pointsTracker);
    Cell[][] cells = view.board.getGrid();
    String word = WordGame.getWord();

    // The dictionary is loaded on the first submit and kept on the activity, so later submits
    // reuse it.
    if (arcade.dictionary == null) {
      arcade.dictionary = new DictionaryLoader().load(arcade);
    }
    if (arcade.dictionary.isWord(word)) {
      //word is valid. We now go through the board and redraw any cells used in the word
      for (int i = 0; i < cells.length; i++) {
        for (int j = 0; j < cells[i].length; j++) {
          final Cell cell = cells[i][j];
          // Only selected cells are replaced. Each new cell keeps the old pixel position and grid
          // coordinates, and it gets its tile from createCell.
          if (cell.isSelected()) {
            final Cell newCell = view.board.createCell(cells[i][j].getPixelX(), cells[i][j].getPixelY(), i, j);
            cells[i][j] = newCell;
            // Same five-per-row child index as the shuffle: the tile at row i, column j is child
            // i*5+j.
            TileView tile = (TileView)view.getChildAt(i*5+j);
            Animation tileAnim = AnimationUtils.loadAnimation(arcade, R.anim.tileanim);
            TileAnimationListener tal = new TileAnimationListener();
            tal.tileView = tile;
            tal.cell = newCell;
            tileAnim.setAnimationListener(tal);
            tile.startAnimation(tileAnim);
          }
        }
      }
      
      MediaPlayer mp = MediaPlayer.create(arcade, R.raw.success);
      // MediaPlayer.create returns null when the player cannot be created. In that case there is
      // no sound, and the rest of the submit still runs.
      if (mp != null) {
        mp.start();
        mp.setOnCompletionListener(new ArcadeWinSoundReleaseListener(this));
      }
      // Points are word worth times level. For example, worth 12 on level 3 gives 36 points. The
      // toast below repeats this formula.
      int pointScore = WordGame.getWordScore() * ArcadeProgress.getLevel();
      view.board.addScore(pointScore);
      pointsView.setText("Points: " + String.valueOf(view.board.getScore()));
      // While more than one word remains, the count goes down. Finding the last word ends the
      // level, so this counter never reaches zero here.
      if (ArcadeProgress.getWordsToFind() > 1) {
        ArcadeProgress.decrementWordsRemaining();
        wordsFoundView.setText("Find: " + ArcadeProgress.getWordsToFind());
      } else {
        // The last level is the number of ArcadeLevel values. The dialog text names 10 levels, so
        // it must be kept in step with ArcadeLevel.
        if (ArcadeProgress.getLevel() == ArcadeLevel.values().length) {
          SharedPreferences settings = arcade.getSharedPreferences(
              "MyPrefsFile", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = settings.edit();
          // As on the other levels, the final level's score is stored only if it is strictly higher.
          if (settings.getInt("Level_"+ArcadeProgress.getLevel()+"_score", 0) < view.board.getScore()) {
            editor.putInt("Level_"+ArcadeProgress.getLevel()+"_score", view.board.getScore());
          }
          editor.commit();
          int bigScore = 0;
          // The total adds the stored scores for levels 1 through the current one. Missing entries
          // count as 0, so 300, nothing and 450 give 750. The log uses -1 to tell a missing entry
          // from a zero score.
          for(int i = 1; i <= ArcadeProgress.getLevel(); i++) {
            arcade.logger.log(Level.WARNING,
                "The score for level " + i + " is " + settings.getInt("Level_"+i+"_score", -1));
            bigScore += settings.getInt("Level_"+i+"_score", 0);
          }
          //they are done with arcade mode!
          AlertDialog.Builder alert = new AlertDialog.Builder(arcade);
          final EditText input = new EditText(arcade);
          alert.setCancelable(false);
          alert.setView(input);
          input.setText(settings.getString("userName", ""));
          alert.setMessage("You are a true Wordaholic!! You have completed 10" +
              " demanding levels with a high score of "+bigScore+"! Enter your name below to get on the " +
              "online leaderboard, then go back and improve on your level scores!");
          alert.setPositiveButton("Submit Online", new NameEntryListener(this,input,editor,bigScore));
          alert.setNegativeButton("Look at the Level Scores", new UserNameSaveListener(this,input,editor));
          alert.show();
        } else {
          int nextLevel = ArcadeProgress.getLevel() + 1;
          SharedPreferences settings = arcade.getSharedPreferences(
              "MyPrefsFile", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = settings.edit();
          boolean unlockFlag = false;
          // LevelUnlocked only ever grows. It is written only when the next level is above the
          // stored value, so replaying an earlier level never lowers it. A missing key reads as
          // -1.
          if (settings.getInt("LevelUnlocked", -1) < nextLevel) {
            editor.putInt("LevelUnlocked", nextLevel);
            unlockFlag = true;
          }
          String scoreStatus = "";
          // The score is stored only if it is strictly higher, so a tie keeps the old score.
          if (settings.getInt("Level_"+ArcadeProgress.getLevel()+"_score", 0) < view.board.getScore()) {
            editor.putInt("Level_"+ArcadeProgress.getLevel()+"_score", view.board.getScore());
            // This commit also writes the LevelUnlocked change staged above.
            editor.commit();
            scoreStatus = " Your high score has been recorded!";
          } else {
            scoreStatus = " Your high score for this level was previously higher.  We will not store this score.";
          }
          
          //alert them that the level is finished
          AlertDialog.Builder builder = new AlertDialog.Builder(arcade);
          if (unlockFlag) {
            builder.setMessage("Good Job! You scored "+view.board.getScore()+" on level "+ArcadeProgress.getLevel()+". Level "+nextLevel+" Unlocked!" + scoreStatus);
          } else {
            builder.setMessage("Good Job! You scored "+view.board.getScore()+" on level "+ArcadeProgress.getLevel()+". Level "+nextLevel+" was already Unlocked!" + scoreStatus);
          }
          builder.setPositiveButton("Bring on level "+nextLevel+"!",new ArcadeRetryListener(this, nextLevel));
          builder.setNegativeButton("I Quit!",new ModeSelectorReturnListener(this));
          AlertDialog levelDialog = builder.create();
          levelDialog.show();
         
        }
      }
      // The toast reads word worth and level before commitWord runs.
      String toastText =  "Word Worth (" + WordGame.getWordScore() + ") * Multiplier (" + ArcadeProgress.getLevel() + ") = " + pointScore+" points!";
      Toast toast = Toast.makeText(arcade, toastText, Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.BOTTOM, 0, 40);
      toast.show();
      // commitWord runs only after the score, the dialogs and the toast have read this round's
      // values.
      WordGame.commitWord();
      view.postInvalidate();
    } else {
      //word is not valid.  So, we go through our selected tiles and deselect them
      for (int i = 0; i < cells.length; i++) {
        for (int j = 0; j < cells[i].length; j++) {
          if (cells[i][j].isSelected()) {
            cells[i][j].setSelected(false);
          }
        }
      }
      Vibrator v = (Vibrator) arcade.getSystemService(Context.VIBRATOR_SERVICE);
      v.vibrate(200);
      MediaPlayer mp = MediaPlayer.create(arcade, R.raw.wrongword);
      if (mp != null) {
        mp.start();
        mp.setOnCompletionListener(new ArcadeWrongSoundReleaseListener(this));
      }
      //only show the message if they actually tried a word
      if (!"".equals(word)) {
        String str = WordGame.getWord() + " is not a word";
        Toast toast = Toast.makeText(arcade, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
      }
    }

    // Both branches end here, so the next selection always starts from an empty word and input.
    WordGame.clearWord();
    inputView.setText("");
    view.postInvalidate();
  }
}
