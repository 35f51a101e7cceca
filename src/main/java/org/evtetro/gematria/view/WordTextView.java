package org.evtetro.gematria.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import org.evtetro.gematria.utils.Theme;

public abstract class WordTextView {

    public static TextView createWordTextView(Context mContext, String word, String nameOfTextView) {

        TextView wordTextView = new TextView(mContext);
        wordTextView.setText(word);// set the text of the textView to the word
        wordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);// sets the text size to 16sp
        // Passing the current typeface keeps its family and only adds bold.
        wordTextView.setTypeface(wordTextView.getTypeface(), Typeface.BOLD);// makes the text bold
        wordTextView.setPadding(0, 0, 25, 0);// right padding between neighbouring words
        wordTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);// aligns the text of the textView to the center
        // nameOfTextView picks the colour in Theme, so it must match one of the names Theme knows.
        wordTextView.setTextColor(Theme.getCurrentThemeForFlexText(mContext, nameOfTextView));
        // return the TextView

        return wordTextView;
    }
}
