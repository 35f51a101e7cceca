/*
 * Holds the fixed letter-to-number table behind the gematria values: A to G count 1 to 7, H to M
 * count back down 6 to 1, and N to Z repeat the same pattern, so A and N, or G and T, share a
 * value. The static block fills the display list, the lookup map and the consonant and vowel sets
 * once, at class load. The static helpers then test membership, look up letter values and reduce
 * totals to one digit. Lookups expect single upper-case letters as strings.
 */
package org.evtetro.gematria.constant;

import android.content.Context;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evtetro.gematria.dto.VerticalItemsDto;

public abstract class Alphabet {

    /**
     * Thirteen display rows, each pairing a letter from A to M with the letter thirteen places
     * later and the value they share, e.g. E, R, 5.
     */
    public static final List<VerticalItemsDto> ALPHABET_NUMBER_LIST = new ArrayList<>();

    private static final Map<String, Byte> CHAR_NUMBER_MAP = new HashMap<>();
    private static final Collection<String> CONSONANTS = new ArrayList<>();
    private static final Collection<String> VOWELS = new ArrayList<>();

    static {
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "A", "N", "1"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "B", "O", "2"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "C", "P", "3"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "D", "Q", "4"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "E", "R", "5"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "F", "S", "6"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "G", "T", "7"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "H", "U", "6"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "I", "V", "5"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "J", "W", "4"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "K", "X", "3"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "L", "Y", "2"));
        ALPHABET_NUMBER_LIST.add(new VerticalItemsDto(
                "M", "Z", "1"));

        CHAR_NUMBER_MAP.put("A", (byte) 1);
        CHAR_NUMBER_MAP.put("B", (byte) 2);
        CHAR_NUMBER_MAP.put("C", (byte) 3);
        CHAR_NUMBER_MAP.put("D", (byte) 4);
        CHAR_NUMBER_MAP.put("E", (byte) 5);
        CHAR_NUMBER_MAP.put("F", (byte) 6);
        CHAR_NUMBER_MAP.put("G", (byte) 7);
        CHAR_NUMBER_MAP.put("H", (byte) 6);
        CHAR_NUMBER_MAP.put("I", (byte) 5);
        CHAR_NUMBER_MAP.put("J", (byte) 4);
        CHAR_NUMBER_MAP.put("K", (byte) 3);
        CHAR_NUMBER_MAP.put("L", (byte) 2);
        CHAR_NUMBER_MAP.put("M", (byte) 1);
        CHAR_NUMBER_MAP.put("N", (byte) 1);
        CHAR_NUMBER_MAP.put("O", (byte) 2);
        CHAR_NUMBER_MAP.put("P", (byte) 3);
        CHAR_NUMBER_MAP.put("Q", (byte) 4);
        CHAR_NUMBER_MAP.put("R", (byte) 5);
        CHAR_NUMBER_MAP.put("S", (byte) 6);
        CHAR_NUMBER_MAP.put("T", (byte) 7);
        CHAR_NUMBER_MAP.put("U", (byte) 6);
        CHAR_NUMBER_MAP.put("V", (byte) 5);
        CHAR_NUMBER_MAP.put("W", (byte) 4);
        CHAR_NUMBER_MAP.put("X", (byte) 3);
        CHAR_NUMBER_MAP.put("Y", (byte) 2);
        CHAR_NUMBER_MAP.put("Z", (byte) 1);

        // Y counts as a consonant here, and only A, E, I, O and U count as vowels, so the two sets
        // together cover all 26 letters with no overlap.
        CONSONANTS.add("B");
        CONSONANTS.add("C");
        CONSONANTS.add("D");
        CONSONANTS.add("F");
        CONSONANTS.add("G");
        CONSONANTS.add("H");
        CONSONANTS.add("J");
        CONSONANTS.add("K");
        CONSONANTS.add("L");
        CONSONANTS.add("M");
        CONSONANTS.add("N");
        CONSONANTS.add("P");
        CONSONANTS.add("Q");
        CONSONANTS.add("R");
        CONSONANTS.add("S");
        CONSONANTS.add("T");
        CONSONANTS.add("V");
        CONSONANTS.add("W");
        CONSONANTS.add("X");
        CONSONANTS.add("Y");
        CONSONANTS.add("Z");

        VOWELS.add("A");
        VOWELS.add("E");
        VOWELS.add("I");
        VOWELS.add("O");
        VOWELS.add("U");
    }

    public static boolean isAlphabetLetter(String letter) {
        return CHAR_NUMBER_MAP.containsKey(letter);
    }

    public static boolean isConsonant(String letter) {
        return CONSONANTS.contains(letter);
    }

    public static boolean isVowel(String letter) {
        return VOWELS.contains(letter);
    }

    /**
     * Any string outside the map, such as a lower-case letter, a digit or a space, gives 0, so
     * callers can add every character of a text and only A-Z count; e.g. "A" then "b" gives 1 + 0.
     */
    public static byte getCharNumber(String theChar) {
        Byte charNumber = null;
        if (CHAR_NUMBER_MAP.containsKey(theChar)) {
            charNumber = CHAR_NUMBER_MAP.get(theChar);
        }
        return (charNumber != null) ? charNumber : 0;
    }

    /**
     * Sums the decimal digits and recurses until one digit is left, e.g. 1999 gives 28, then 10,
     * then 1. Zero or a negative input skips the loop and returns 0.
     */
    public static int getReducedNumber(long inputNumber) {
        long numberTotal = 0;
        long number = inputNumber;
        while (number > 0) {
            long digit = number % 10;
            numberTotal += digit;
            number /= 10;
        }
        // The check is on digit count, so any sum of 10 or more goes through another round.
        if (String.valueOf(numberTotal).length() > 1) {
            numberTotal = getReducedNumber(numberTotal);
        }
        return (int) numberTotal;
    }

    /**
     * Pads the alphabet grid horizontally depending on the screen width.
     */
    public static void setAlphabetWidth(Context activity, GridView gridView) {
        // Widths at or below 1100 pixels leave the grid's padding unchanged; above that, the side
        // padding grows in three steps with the raw pixel width.
        int deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
        if (deviceWidth > 2000) {
            gridView.setPadding(450, 0, 450, 0);
        } else if (deviceWidth > 1750) {
            gridView.setPadding(300, 0, 300, 0);
        } else if (deviceWidth > 1100) {
            gridView.setPadding(200, 0, 200, 0);
        }
    }
}
