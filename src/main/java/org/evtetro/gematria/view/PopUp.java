/*
 * Inflates a popup layout, fills its rows with a gematria total, its prime status, the prime at
 * that position and its divisors, then shows it centred over the tapped view. showPopupWindow also
 * shows the word and its letter count; showPopupWindowGematriaTotal uses its own layout and theme
 * and leaves those rows out. In both, Divisors.findDivisorsString runs before the divisor count
 * and sum are read from Divisors' static DIVISOR_LIST and sum(), which are not given the number
 * themselves.
 */
package org.evtetro.gematria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.evtetro.gematria.R;
import org.evtetro.gematria.parse.OrdinalSuperscriptFormatter;
import org.evtetro.gematria.parse.PrimeNumber;
import org.evtetro.gematria.utils.Divisors;
import org.evtetro.gematria.utils.GeneralUtils;
import org.evtetro.gematria.utils.Theme;

public final class PopUp {
    /**
     * numberGematriaTotalParsed must be at least 1 and no larger than the prime list, or the
     * lookup below throws before the popup is shown. The only caller shown catches that and shows
     * a toast.
     */
    public void showPopupWindow(View view, Context mContext, String sectionText, long numberGematriaTotalParsed, String isPrimeGematriaTotalReduction) {
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the root's layout attributes from the XML are not applied; the
        // annotation only silences the lint warning about that.
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.pop_up_layout, null);

        // The final true makes the window focusable, so it takes key events such as back while
        // open.
        PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View okButton = popupView.findViewById(R.id.messageButton);
        // The lambda captures pw, so the button closes this popup.
        okButton.setOnClickListener(v -> pw.dismiss());

        // Theme is applied to the whole inflated view before any text is set.
        Theme.setCurrentThemeForNormalPopup(mContext, popupView);

        TextView wordTextView = popupView.findViewById(R.id.titleText12);
        TextView letterCountTextView = popupView.findViewById(R.id.titleText22);
        TextView sumTextView = popupView.findViewById(R.id.titleText32);
        TextView primeTextView = popupView.findViewById(R.id.titleText42);
        TextView nthPrimeTextView = popupView.findViewById(R.id.titleText6);
        TextView divisorCountTextView = popupView.findViewById(R.id.titleText72);
        TextView divisorSumTextView = popupView.findViewById(R.id.titleText82);
        TextView divisorListTextView = popupView.findViewById(R.id.titleText92);

        // Keep this call ahead of the DIVISOR_LIST and sum() reads below, which take no number and
        // so depend on this call having run first.
        String listOfDivisors = Divisors.findDivisorsString(numberGematriaTotalParsed);

        wordTextView.setText(sectionText);
        // The shown caller strips spaces first, so this counts only the non-space characters.
        letterCountTextView.setText(String.valueOf(sectionText.length()));
        sumTextView.setText(String.valueOf(numberGematriaTotalParsed));
        primeTextView.setText(OrdinalSuperscriptFormatter.format(isPrimeGematriaTotalReduction));
        // Number followed by its suffix from GeneralUtils.numberSuffix, used as the ordinal start
        // of the nth-prime line.
        String title6Line = String.valueOf(numberGematriaTotalParsed) + GeneralUtils.numberSuffix(mContext, numberGematriaTotalParsed);

        // The list is zero-based, so total n reads index n - 1; for example, total 3 reads index
        // 2, and total 0 reads index -1 and throws.
        String gematriaTotalPrime = String.valueOf(PrimeNumber.FIRST_10000_PRIMES.get((int) numberGematriaTotalParsed - 1));
        String nthPrimeLine = title6Line + " " + mContext.getString(R.string.nThGematriaPrimeIsNThNumber) + " " + gematriaTotalPrime;
        // Formatting runs on the whole composed line, so any ordinal suffix in it is handled along
        // with the rest of the text.
        nthPrimeTextView.setText(OrdinalSuperscriptFormatter.format(nthPrimeLine));
        divisorCountTextView.setText(String.valueOf(Divisors.DIVISOR_LIST.size()));
        divisorSumTextView.setText(Divisors.sum());
        divisorListTextView.setText(listOfDivisors);

        // fixed height for the divisors row
        LinearLayout divisorsRow = popupView.findViewById(R.id.row9);
        ViewGroup.LayoutParams params = divisorsRow.getLayoutParams();
        // LayoutParams.height is in pixels, not dp, so this row's on-screen size changes with
        // screen density.
        params.height = 110;
        divisorsRow.setLayoutParams(params);
        // The anchor view supplies only the window token; Gravity.CENTER with zero offsets centres
        // the popup in the window.
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Needs the same 1-based range for numberGematriaTotalParsed as showPopupWindow, because the
     * prime lookup below indexes the list the same way.
     */
    public void showPopupWindowGematriaTotal(View view, Context mContext, long numberGematriaTotalParsed, String isPrimeGematriaTotalReduction) {
        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.pop_up_gematria_total_layout, null);
        PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View okButton = popupView.findViewById(R.id.messageButton);
        okButton.setOnClickListener(v -> pw.dismiss());

        Theme.setCurrentThemeForGematriaTotalPopup(mContext, popupView);

        TextView sumTextView = popupView.findViewById(R.id.titleText32);
        TextView primeTextView = popupView.findViewById(R.id.titleText42);
        TextView nthPrimeTextView = popupView.findViewById(R.id.titleText6);
        TextView divisorCountTextView = popupView.findViewById(R.id.titleText72);
        TextView divisorSumTextView = popupView.findViewById(R.id.titleText82);
        TextView divisorListTextView = popupView.findViewById(R.id.titleText92);

        String listOfDivisors = Divisors.findDivisorsString(numberGematriaTotalParsed);

        sumTextView.setText(String.valueOf(numberGematriaTotalParsed));
        primeTextView.setText(OrdinalSuperscriptFormatter.format(isPrimeGematriaTotalReduction));
        String title6Line = String.valueOf(numberGematriaTotalParsed) + GeneralUtils.numberSuffix(mContext, numberGematriaTotalParsed);
        // A total above the list size or below 1 throws here, before the popup is shown.
        String gematriaTotalPrime = String.valueOf(PrimeNumber.FIRST_10000_PRIMES.get((int) numberGematriaTotalParsed - 1));
        String nthPrimeLine = title6Line + " " + mContext.getString(R.string.nThGematriaPrimeIsNThNumber) + " " + gematriaTotalPrime;
        nthPrimeTextView.setText(OrdinalSuperscriptFormatter.format(nthPrimeLine));
        divisorCountTextView.setText(String.valueOf(Divisors.DIVISOR_LIST.size()));
        divisorSumTextView.setText(Divisors.sum());
        divisorListTextView.setText(listOfDivisors);

        // fixed height for the divisors row
        LinearLayout divisorsRow = popupView.findViewById(R.id.row9);
        ViewGroup.LayoutParams params = divisorsRow.getLayoutParams();
        // Same fixed 110-pixel height as the word popup, so both divisor rows look alike on one
        // device.
        params.height = 110;
        divisorsRow.setLayoutParams(params);
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
