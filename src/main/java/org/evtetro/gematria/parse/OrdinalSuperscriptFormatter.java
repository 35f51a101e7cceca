package org.evtetro.gematria.parse;

import android.text.SpannableString;
import android.text.style.SuperscriptSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sets the ordinal suffix that follows a number, as in "4th" or "21st", as superscript. Other
 * text, such as "no" or "true", is left as it is.
 */
public abstract class OrdinalSuperscriptFormatter {

    private static final Pattern ORDINAL_SUFFIX = Pattern.compile("(?<=\\d)(st|nd|rd|th)\\b");

    public static SpannableString format(String text) {
        SpannableString formattedText = new SpannableString(text);
        Matcher matcher = ORDINAL_SUFFIX.matcher(text);
        while (matcher.find()) {
            formattedText.setSpan(new SuperscriptSpan(), matcher.start(), matcher.end(), 0);
        }
        return formattedText;
    }
}
