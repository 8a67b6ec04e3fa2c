package com.tormetec.dict;

import android.content.res.AssetFileDescriptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The word list, one lower-case word a line, held sorted in memory and searched by halves.
 */
public final class BinaryDictionary {
    private final String[] words;

    /**
     * Reads the whole list from the descriptor, then closes it.
     */
    public BinaryDictionary(AssetFileDescriptor fileDescriptor) {
        List<String> list = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                fileDescriptor.createInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line.trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Error reading the dictionary", e);
        }
        words = list.toArray(new String[0]);
        Arrays.sort(words);
    }

    /**
     * True when the list holds the word; the board's upper-case letters are looked up in lower case.
     */
    public boolean isWord(String word) {
        return Arrays.binarySearch(words, word.toLowerCase(Locale.ROOT)) >= 0;
    }
}
