package org.evtetro.gematria.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.evtetro.gematria.R;
import org.evtetro.gematria.parse.PrimeNumber;

// Builds a clickable vertical layout showing a word, its numbers and its reduction
public abstract class WordLinearLayout {
    /**
     * The click opens the popup only when sectionReduction parses as a long that is within the
     * prime list.
     */
    public static LinearLayout createWordLinearLayout(Context mContext, String word, String wordNumbers, String sectionReduction) {

        LinearLayout wordLinearLayout = new LinearLayout(mContext);
        wordLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wordLinearLayout.setOrientation(LinearLayout.VERTICAL);

        // creating 3 text views for the linear layout
        TextView wordTextView1 = WordTextView.createWordTextView(mContext, word, "wordTextView1");
        // A leading space separates the numbers from the line above.
        TextView numbersTextView2 = WordTextView.createWordTextView(mContext, " " + wordNumbers, "numbersTextView2");
        TextView fullReductionTextView3 = WordTextView.createWordTextView(mContext, sectionReduction, "fullReductionTextView3");

        // adding 3 text views to the linear layout
        wordLinearLayout.addView(wordTextView1);
        wordLinearLayout.addView(numbersTextView2);
        wordLinearLayout.addView(fullReductionTextView3);

        // creating the popupWindow when a word linear layout is clicked
        wordLinearLayout.setOnClickListener(v -> {
            // Any failure, such as a non-numeric reduction or a total outside the prime list,
            // shows the tooMuchData toast instead of crashing.
            try {
                // getting the data to the popupWindow
                String sectionText = word.replace(" ", ""); // removing spaces
                long numberGematriaTotalParsed = Long.parseLong(sectionReduction); // convert to long from string
                String isPrimeGematriaTotalReduction = PrimeNumber.isPrime(mContext, numberGematriaTotalParsed); // find if gematria total is prime, and get an ordinal value
                // Hide the keyboard before the popup opens so it does not cover it.
                hideKeyboard(v, mContext); // hides the keyboard when the word layout is clicked

                // creates a popupWindow Class and calls the method that displays the info on the word clicked
                new PopUp().showPopupWindow(v, mContext, sectionText, numberGematriaTotalParsed, isPrimeGematriaTotalReduction);

            } catch (Exception e) {
                Toast.makeText(v.getContext(), R.string.tooMuchData, Toast.LENGTH_SHORT).show();
            }
        });
        return wordLinearLayout;
    }

    private static void hideKeyboard(View view, Context mContext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the hide is skipped then.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
