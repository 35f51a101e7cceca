/*
 * Provides text helpers for the gematria screens: splitting an input field into words, building
 * the styled result summary and choosing an English ordinal suffix. The summary builder turns four
 * label resources and four caller-supplied values into coloured spans and joins them into one
 * block. It takes each colour from the current theme by a fixed key. The other two helpers are
 * independent of it and read only their arguments and string resources.
 */
package org.evtetro.gematria.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;

import org.evtetro.gematria.R;

public abstract class GeneralUtils {

    /**
     * Splits on single spaces only, so repeated spaces give empty entries and an empty field gives
     * one empty string, e.g. "a  b" yields a, an empty entry and b. A null field or null text
     * gives an empty array.
     */
    public static String[] getWords(EditText editText) {
        return (editText != null && editText.getText() != null)
                ? editText.getText().toString().split(" ")
                : new String[]{};
    }

    /**
     * The four values are shown exactly as passed; this method only styles and arranges them, so
     * callers must compute the totals and counts before calling.
     */
    public static SpannableStringBuilder parseStringAppearance(Context context, String gematriaTotal, String reducedGematriaTotal, String wordsLength, String totalNumberOfLetters) {

        //------Total Gematria Number String
        Spannable spannableGematriaTotalStr = new SpannableString(context.getResources().getString(R.string.gematriaTotal));
        // Each span covers its whole string with flag 0, and each colour comes from the theme
        // helper, looked up by a role name such as GematriaTotalStr.
        spannableGematriaTotalStr.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "GematriaTotalStr")), 0,
                spannableGematriaTotalStr.length(), 0);
        // The true flag makes sizes absolute in dip: the total label and value use 20, the three
        // value spans below use 17, and the other labels keep the view's own size.
        spannableGematriaTotalStr.setSpan(new AbsoluteSizeSpan(20, true), 0, spannableGematriaTotalStr.length(), 0);

        // -----Total Gematria Number
        Spannable spannableGematriaTotalNumb = new SpannableString(gematriaTotal);
        spannableGematriaTotalNumb.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "GematriaTotalNumb")),
                0, spannableGematriaTotalNumb.length(), 0);
        spannableGematriaTotalNumb.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableGematriaTotalNumb.length(), 0);
        // The size span ends at the value's own length, which is the same end as the other spans
        // on this string.
        spannableGematriaTotalNumb.setSpan(new AbsoluteSizeSpan(20, true), 0, gematriaTotal.length(), 0);

        //--------Reduced Gematria String
        Spannable spannableFullReductionStr = new SpannableString(context.getResources().getString(R.string.fullReduction));
        spannableFullReductionStr.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "FullReductionStr")),
                0, spannableFullReductionStr.length(), 0);

        // ----Reduced Gematria Number
        Spannable spannableFullReductionNumb = new SpannableString(reducedGematriaTotal);
        spannableFullReductionNumb.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "FullReductionNumb")),
                0, spannableFullReductionNumb.length(), 0);
        spannableFullReductionNumb.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableFullReductionNumb.length(), 0);
        spannableFullReductionNumb.setSpan(new AbsoluteSizeSpan(17, true), 0, reducedGematriaTotal.length(), 0);

        //-------Total number of words String
        Spannable spannableTotalNumberOfWordsStr = new SpannableString(context.getResources().getString(R.string.totalNumberOfWords));
        spannableTotalNumberOfWordsStr.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "TotalNumberOfWordsStr")),
                0, spannableTotalNumberOfWordsStr.length(), 0);

        // Total number of words
        Spannable spannableTotalNumberOfWords = new SpannableString(wordsLength);
        spannableTotalNumberOfWords.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "TotalNumberOfWords")),
                0, spannableTotalNumberOfWords.length(), 0);
        spannableTotalNumberOfWords.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableTotalNumberOfWords.length(), 0);
        spannableTotalNumberOfWords.setSpan(new AbsoluteSizeSpan(17, true), 0, wordsLength.length(), 0);

        //-----Total number of letters String
        Spannable spannableTotalNumberOfLettersStr = new SpannableString(context.getResources().getString(R.string.totalNumberOfLetters));
        spannableTotalNumberOfLettersStr.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "TotalNumberOfLettersStr")),
                0, spannableTotalNumberOfLettersStr.length(), 0);

        //-----Total number of letters
        Spannable spannableTotalNumberOfLetters = new SpannableString(totalNumberOfLetters);
        spannableTotalNumberOfLetters.setSpan(new ForegroundColorSpan(Theme.getCurrentThemeForSpannableString(context, "TotalNumberOfLetters")),
                0, spannableTotalNumberOfLetters.length(), 0);
        spannableTotalNumberOfLetters.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableTotalNumberOfLetters.length(), 0);
        spannableTotalNumberOfLetters.setSpan(new AbsoluteSizeSpan(17, true), 0, totalNumberOfLetters.length(), 0);

        // The result has label and total, then an empty line, then label and reduced value, then
        // the word and letter counts side by side on a final line.
        return new SpannableStringBuilder()
                .append(spannableGematriaTotalStr).append(" ").append(spannableGematriaTotalNumb).append(" ").append("\n").append("\n")
                .append(spannableFullReductionStr).append(" ").append(spannableFullReductionNumb).append("\n").append(spannableTotalNumberOfWordsStr)
                .append(" ").append(spannableTotalNumberOfWords).append(" ").append(spannableTotalNumberOfLettersStr).append(" ").append(spannableTotalNumberOfLetters);
    }

    /**
     * A last digit of 1, 2 or 3 gets st, nd or rd, e.g. 21st, except 11, 12 and 13 (and 111 and
     * so on), which get th like every other value, e.g. 0 or 14.
     */
    public static String numberSuffix(Context ctx, long longNumber) {
        // Java remainders keep the sign of the number, so a negative number such as -21 gets th.
        if (longNumber % 10 == 1 && longNumber % 100 != 11) {
            return ctx.getString(R.string.st);
        } else if (longNumber % 10 == 2 && longNumber % 100 != 12) {
            return ctx.getString(R.string.nd);
        } else if (longNumber % 10 == 3 && longNumber % 100 != 13) {
            return ctx.getString(R.string.rd);
        } else {
            return ctx.getString(R.string.th);
        }
    }

}
