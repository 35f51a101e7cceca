/*
 * Builds the word search list from the words.txt asset. Each line becomes one item holding the
 * line as written, its letter total and that total reduced to one digit. Results live in one
 * static list that parseWordList refills and getWordList hands out.
 */
package org.evtetro.gematria.parse;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.evtetro.gematria.constant.Alphabet;
import org.evtetro.gematria.dto.VerticalItemsDto;

public abstract class WordListSearch {

    private static final List<VerticalItemsDto> wordListDataList = new ArrayList<>();

    public static void parseWordList(AssetManager assetManager) {
        // Each call starts from an empty shared list. A read error stops parsing silently and
        // keeps the lines read so far.
        wordListDataList.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("words.txt")))) {
            String wordLine;
            while ((wordLine = reader.readLine()) != null) {
                // Upper-casing matches the map keys, and characters outside A-Z add 0, so "Cab"
                // gives 3 + 1 + 2 = 6.
                char[] charArray = wordLine.toUpperCase().toCharArray();
                int wordSum = 0;
                for (char character : charArray) {
                    wordSum += Alphabet.getCharNumber(String.valueOf(character));
                }

                wordListDataList.add(new VerticalItemsDto(wordLine,
                        String.valueOf(wordSum),
                        String.valueOf(Alphabet.getReducedNumber(wordSum))));

            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns the shared list itself, so a later parse empties and refills what earlier callers
     * hold.
     */
    public static List<VerticalItemsDto> getWordList() {
        return wordListDataList;
    }

}
