/*
 * Robolectric tests of the two popups opened from the main screen, one by tapping a word view and
 * one by tapping the total line, plus the helpers that fill them: the ordinal suffix rule, the
 * prime lookup and the superscript formatter. Each test types text through MainScreenTest.type,
 * taps a view and fetches the newest PopupWindow from the Robolectric application shadow. Rows are
 * read by view id, and totalRows fixes their order so that a single array comparison checks a
 * whole popup.
 */
package org.evtetro.gematria;

import static org.evtetro.gematria.MainScreenTest.clickMenu;
import static org.evtetro.gematria.MainScreenTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import org.evtetro.gematria.parse.OrdinalSuperscriptFormatter;
import org.evtetro.gematria.parse.PrimeNumber;
import org.evtetro.gematria.utils.GeneralUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopUpTest {

    private MainActivity activity;

    @Before
    public void startMainActivity() throws InterruptedException {
        activity = MainScreenTest.startMainActivityAndWaitForPrimes();
    }

    private PopupWindow tapWord(String text, int index) {
        type(activity, text);
        ((FlexboxLayout) activity.findViewById(R.id.flexBoxLayout)).getChildAt(index).performClick();
        // A null result here means no popup has been shown, which the too-much-data test relies
        // on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private PopupWindow tapTotal(String text) {
        type(activity, text);
        activity.findViewById(R.id.gematriaTotalTextView).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    /** The values of the popup's rows, top to bottom, from the gematria total on. */
    private static String[] totalRows(PopupWindow popup) {
        return new String[]{text(popup, R.id.titleText32), text(popup, R.id.titleText42), text(popup, R.id.titleText6),
                text(popup, R.id.titleText72), text(popup, R.id.titleText82), text(popup, R.id.titleText92)};
    }

    private static String superscript(PopupWindow popup, int id) {
        Spanned text = (Spanned) ((TextView) popup.getContentView().findViewById(id)).getText();
        SuperscriptSpan[] spans = text.getSpans(0, text.length(), SuperscriptSpan.class);
        // Returns the text under the first superscript span only, or null when there is none.
        return spans.length == 0 ? null : text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    @Test
    public void wordPopupShowsTheWordsFactsAndClosesWithItsButton() {
        PopupWindow popup = tapWord("abc def", 0);
        assertTrue(popup.isShowing());
        assertEquals("ABC", text(popup, R.id.titleText12));
        assertEquals("3", text(popup, R.id.titleText22));
        // For the sum 6: it is not prime, the 6th prime is 13, and it has 4 divisors whose sum is
        // 1+2+3+6=12.
        assertArrayEquals(new String[]{"6", "no", "6th prime number is 13", "4", "12", "1, 2, 3, 6"}, totalRows(popup));

        // The popup's own button must dismiss it.
        popup.getContentView().findViewById(R.id.messageButton).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void primeWordPopupShowsItsRankAsASuperscriptOrdinal() {
        PopupWindow popup = tapWord("g", 0);
        // G is 7, the 4th prime, so the prime row shows an ordinal whose "th" is raised.
        assertEquals("4th", text(popup, R.id.titleText42));
        assertEquals("th", superscript(popup, R.id.titleText42));
    }

    @Test
    public void totalPopupShowsTheTotalsFacts() {
        PopupWindow popup = tapTotal("abc def");
        assertTrue(popup.isShowing());
        // For 21 = 3×7 the prime row is "no", the 21st prime is 73, and the divisors 1, 3, 7, 21
        // number 4 and sum to 32; the superscript check finds the "st" after 21.
        assertArrayEquals(new String[]{"21", "no", "21st prime number is 73", "4", "32", "1, 3, 7, 21"}, totalRows(popup));
        assertEquals("st", superscript(popup, R.id.titleText6));
    }

    @Test
    public void wordWithoutSumOrSumsBeyondThePrimeListShowTooMuchDataInsteadOfAPopup() {
        // Digits alone give no sum, so the word tap shows the too-much-data toast and no popup.
        assertNull(tapWord("123", 0));
        assertEquals(activity.getString(R.string.tooMuchData), ShadowToast.getTextOfLatestToast());

        // 1230, one past the 1229 listed primes: neither popup is left on screen half filled.
        String beyondThePrimeList = "g".repeat(175) + "e";
        assertNull(tapWord(beyondThePrimeList, 0));
        assertNull(tapTotal(beyondThePrimeList));
        // Three toasts in all: one for "123" and one for each tap on the 1230 text.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void bothPopupsAreRestyledUnderTheWhiteTheme() {
        // The theme is switched before either popup is built, so both must lay out their text in
        // black.
        clickMenu(activity, R.id.menu_theme_switch);
        PopupWindow wordPopup = tapWord("abc", 0);
        assertEquals(Color.BLACK, ((TextView) wordPopup.getContentView().findViewById(R.id.titleText12)).getCurrentTextColor());
        wordPopup.dismiss();

        View totalPopupView = tapTotal("abc").getContentView();
        assertEquals(Color.BLACK, ((TextView) totalPopupView.findViewById(R.id.titleText92)).getCurrentTextColor());
    }

    @Test
    public void nthPrimeLineReadsTheEnglishOrdinal() {
        // The sums 12 (g+e), 22 (three g plus a) and 3 (c) cover the th, nd and rd endings.
        assertEquals("12th prime number is 37", text(tapWord("ge", 0), R.id.titleText6));
        assertEquals("22nd prime number is 79", text(tapWord("ggga", 0), R.id.titleText6));
        assertEquals("3rd prime number is 5", text(tapWord("c", 0), R.id.titleText6));
    }

    @Test
    public void numberSuffixFollowsTheLastDigitsRule() {
        // 11, 12, 13 and 111 to 113 take "th" whatever their last digit, while 101 and 1002 follow
        // the last digit again.
        long[] numbers = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 100, 101, 111, 112, 113, 1002};
        String[] suffixes = {"st", "nd", "rd", "th", "th", "th", "th", "st", "nd", "rd", "th", "st", "th", "th", "th", "nd"};
        for (int i = 0; i < numbers.length; i++)
            assertEquals(String.valueOf(numbers[i]), suffixes[i], GeneralUtils.numberSuffix(activity, numbers[i]));
    }

    @Test
    public void primeAnswerDependsOnWhereTheNumberFalls() {
        // Listed primes answer with their 1-based rank, 9973 being the 1229th; the tested
        // non-primes up to 9999 answer "no", and 10007, above the list, answers "true".
        assertEquals("1st", PrimeNumber.isPrime(activity, 2));
        assertEquals("11th", PrimeNumber.isPrime(activity, 31));
        assertEquals("1229th", PrimeNumber.isPrime(activity, 9973));
        for (long notPrime : new long[]{0, 1, 9, 25, 9999})
            assertEquals(String.valueOf(notPrime), "no", PrimeNumber.isPrime(activity, notPrime));
        assertEquals("true", PrimeNumber.isPrime(activity, 10007));
    }

    @Test
    public void formatterRaisesOnlyASuffixThatFollowsADigit() {
        // In "no" nothing follows a digit, and in "the 4 things" the "th" follows a space, so
        // neither gets a span.
        assertEquals(0, OrdinalSuperscriptFormatter.format("no").getSpans(0, 2, Object.class).length);
        assertEquals(0, OrdinalSuperscriptFormatter.format("the 4 things").getSpans(0, 12, Object.class).length);
        Spanned twoOrdinals = OrdinalSuperscriptFormatter.format("23rd prime number is 83rd");
        SuperscriptSpan[] spans = twoOrdinals.getSpans(0, twoOrdinals.length(), SuperscriptSpan.class);
        assertEquals(2, spans.length);
        // The first span covers "rd" at 2 to 4 of "23rd"; the second lies on the trailing "83rd".
        assertEquals(2, twoOrdinals.getSpanStart(spans[0]));
        assertEquals(4, twoOrdinals.getSpanEnd(spans[0]));
    }
}
