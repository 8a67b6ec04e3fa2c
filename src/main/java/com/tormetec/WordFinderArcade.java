/*
 * Sets up one arcade level of the word game. onCreate prepares the leaderboard store, loads the
 * dictionary and restores the saved music volume. When launched with extras, it records the chosen
 * level and that level's word target in ArcadeProgress. The level then drives the multiplier label
 * and the background, picked from a shuffled list of eight names. It also sets the Find: label,
 * and the board, undo and submit buttons are wired to these views. The volume keys step the music
 * stream and save the level in MyPrefsFile.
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
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.state.ArcadeProgress;
import com.tormetec.dict.BinaryDictionary;
import com.tormetec.dict.DictionaryLoader;
import com.tormetec.game.ArcadeLevel;
import com.tormetec.storage.LeaderboardDao;
import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public class WordFinderArcade extends Activity {


    BinaryDictionary dictionary;
    private AudioManager audioManager;
    private LeaderboardDao scoreStore;
    ScoreSubmitter scoreSubmitter;
    /**
     * Static, so the last volume read or set is shared by all instances of this activity.
     */
    private static int volume = 1;
    Logger logger = Logger.getLogger(WordFinderArcade.class.getName());

    @Override
    public void onBackPressed() {
        // Back starts ModeSelector and does not finish this activity.
        Intent intent = new Intent(this, ModeSelector.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // set portrait mode
        // requestWindowFeature has to be called before setContentView, which is why it comes first
        // here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // no title bar
        scoreStore = new LeaderboardDao(this);
        scoreStore.prepare();
        setContentView(R.layout.gamearcade);
        dictionary = DictionaryLoader.getDictionary(this);
        // set the background of the game view
        List<String> backgrounds = new ArrayList<String>();
        for (int i = 1; i < 9; i++) {
            backgrounds.add("bg" + i);
        }
        Collections.shuffle(backgrounds);
        // When bg1 lands at index 0 it is swapped with index 7, so level 1, which uses index 0,
        // does not get bg1 as its background.
        if (backgrounds.get(0).equals("bg1")) {
            backgrounds.set(0, backgrounds.get(7));
            backgrounds.set(7, "bg1");
        }

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // Falls back to 10 when no volume is stored.
        volume = settings.getInt("StreamVolume", 10);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE); // initialize audiomanager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);

        ///Load ads
        AdView adView = (AdView) this.findViewById(R.id.adViewArcade);
        AdRequest request = new AdRequest();
        adView.loadAd(request);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // levelSelected is zero-based and the level one-based, e.g. 0 gives level 1 and the
            // target from ArcadeLevel.values()[0]. Without extras, the level already held by
            // ArcadeProgress is used.
            ArcadeProgress.setLevel(1 + extras.getInt("levelSelected"));
            ArcadeProgress.setWordsToFind(ArcadeLevel.values()[ArcadeProgress.getLevel() - 1].getWordsToFind());
        }
        TextView multiplier = (TextView) findViewById(R.id.multiplier);
        // The level number is shown as the multiplier, e.g. level 3 reads Multiplier: x3.
        multiplier.setText("Multiplier: x" + ArcadeProgress.getLevel());


        ///Arcade mode logic 
        int levelIndex = (ArcadeProgress.getLevel() - 1);
        String background;
        RelativeLayout game = (RelativeLayout) findViewById(R.id.thegamelayout2);

        // Past the eighth background, the index becomes ArcadeLevel.values().length minus
        // levelIndex, which has to land in 0 to 7 to stay within the list.
        if (levelIndex >= backgrounds.size()) {
            background = backgrounds.get(ArcadeLevel.values().length - levelIndex);
        } else {
            // Levels 1 to 8 take the shuffled names in order, e.g. level 3 uses
            // backgrounds.get(2).
            background = backgrounds.get(levelIndex);
        }
        // Looks the name up among the drawables of package com.tormetec.wordaholic;
        // getIdentifier returns 0 when no match exists.
        game.setBackgroundResource(this.getResources().getIdentifier(
                background, "drawable", "com.tormetec.wordaholic"));

        // set up views to the gameboard 

        final GameBoardView gameBoard = (GameBoardView) findViewById(R.id.gameboard);
        final TextView points = (TextView) findViewById(R.id.pointsTracker);
        Typeface poloFont = Typeface.createFromAsset(getAssets(),
                "fonts/POLO.TTF");
        points.setTypeface(poloFont);
        points.setTextColor(Color.BLACK);
        points.setTextSize(20f);
        // The board receives the points label and, below, the word label through its fields.
        gameBoard.pointsTracker = points;


        final TextView wordInProgress = (TextView) findViewById(R.id.wordInProgress);
        wordInProgress.setTypeface(poloFont);
        wordInProgress.setTextColor(Color.BLACK);
        wordInProgress.setTextSize(25f);
        gameBoard.wordInProgress = wordInProgress;

        final TextView wordsToFind = (TextView) findViewById(R.id.wordsToFind);
        wordsToFind.setTextColor(Color.BLACK);
        wordsToFind.setTypeface(poloFont);
        wordsToFind.setTextSize(20f);
        // Shows the word target held in ArcadeProgress, either set above from ArcadeLevel or left
        // from an earlier level.
        wordsToFind.setText("Find: " + ArcadeProgress.getWordsToFind());

        // Finds the same view as multiplier above again, this time to set its font, color and
        // size.
        final TextView mult = (TextView) findViewById(R.id.multiplier);
        mult.setTypeface(poloFont);
        mult.setTextColor(Color.BLACK);
        mult.setTextSize(17f);


        ImageButton undo = (ImageButton) findViewById(R.id.undoButton);
        // Arcade uses ClearSelectionClickListener for undo and has no shuffle button wired here.
        undo.setOnClickListener(new ClearSelectionClickListener(this, wordInProgress));

        ImageButton submit = (ImageButton) findViewById(R.id.submitButton);
        // The submit listener also receives the Find: label alongside the word label.
        submit.setOnClickListener(new WordSubmitClickListener(this,
                wordsToFind, wordInProgress));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Preferences are opened on every key press, though only the two volume keys write to
        // them.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // do things for voldown buttons
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                // Saves the level the stream actually reached under StreamVolume, the key onCreate
                // reads on the next launch.
                volume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                editor.putInt("StreamVolume", volume);
                editor.commit();
                result = true;
                break;
            }

            case KeyEvent.KEYCODE_VOLUME_UP: {
                // do things for volup buttons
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
                // Keys other than volume up and down go to the default Activity handling, which
                // includes back.
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


}
