package com.tormetec.dict;

import android.content.Context;

import com.tormetec.wordaholic.R;

/**
 * Keeps the dictionary that the splash screen loaded, and loads it from the raw resource en.
 */
public final class DictionaryLoader {
    private static BinaryDictionary dictionary;

    public static void setDictionary(BinaryDictionary loaded) {
        dictionary = loaded;
    }

    /**
     * The dictionary the splash screen set, else one loaded now.
     */
    public static BinaryDictionary getDictionary(Context context) {
        if (dictionary == null) {
            dictionary = new DictionaryLoader().load(context);
        }
        return dictionary;
    }

    public BinaryDictionary load(Context context) {
        return new BinaryDictionary(context.getResources().openRawResourceFd(R.raw.en));
    }
}
