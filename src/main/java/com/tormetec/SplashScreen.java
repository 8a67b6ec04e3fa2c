package com.tormetec;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;

import com.tormetec.dict.BinaryDictionary;
import com.tormetec.dict.DictionaryLoader;
import com.tormetec.wordaholic.R;

/**
 * Splash screen for the app. Loads the dictionary file into memory.
 */
public class SplashScreen extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // call the super class
        setContentView(R.layout.splash);
        // load the dictionary into the dictloader
        AssetFileDescriptor fileDescriptor = null;
        try {
            // If opening fails, the descriptor stays null and is still passed to BinaryDictionary.
            fileDescriptor = this.getResources().openRawResourceFd(
                    R.raw.en);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dictionary is set before the splash thread starts.
        DictionaryLoader.setDictionary(new BinaryDictionary(fileDescriptor));
        // create a new thread and start it
        SplashThread splashThread = new SplashThread(this);
        splashThread.start();
    }
}
