/*
 * Robolectric tests of the main screen: typing into the input, the toolbar menu items, the theme
 * switch, and the alphabet grid with its show button. Each test starts a fresh MainActivity
 * through startMainActivityAndWaitForPrimes, which the other two test classes also call. It then
 * drives views with type and clickMenu and reads the results back through total and text. Every
 * helper that changes the UI idles the main looper afterwards, so work posted by listeners has run
 * before an assertion reads a view.
 */
package org.evtetro.gematria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.flexbox.FlexboxLayout;

import java.time.Duration;

import org.evtetro.gematria.parse.PrimeNumber;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    MainActivity activity;

    @Before
    public void startMainActivity() throws InterruptedException {
        activity = startMainActivityAndWaitForPrimes();
    }

    /** Starts the app as its launcher does and waits for the prime list its worker fills. */
    static MainActivity startMainActivityAndWaitForPrimes() throws InterruptedException {
        // An earlier start leaves the table full, so a marker that only this start's refill
        // removes tells when that refill is done.
        PrimeNumber.FIRST_10000_PRIMES.add(-1L);
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls every 10 ms for at most 500 rounds, about five seconds, until the marker is gone
        // and at least 1229 entries exist; if time runs out the loop just ends and the assertion
        // below reports the size.
        for (int i = 0; i < 500 && (PrimeNumber.FIRST_10000_PRIMES.contains(-1L)
                || PrimeNumber.FIRST_10000_PRIMES.size() < 1229); i++)
            Thread.sleep(10);
        // Exactly 1229, the count of primes below 10000, so a refill that left old entries beside
        // new ones would fail here.
        assertEquals(1229, PrimeNumber.FIRST_10000_PRIMES.size());
        // Runs whatever the activity posted to the main looper while the test thread was sleeping.
        idle();
        return mainActivity;
    }

    static void idle() {
        // Runs every task now due on the main looper, so text-change and menu work has finished
        // before the caller reads a view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(MainActivity mainActivity, String text) {
        ((EditText) mainActivity.findViewById(R.id.inputEditText)).setText(text);
        idle();
    }

    static void clickMenu(MainActivity mainActivity, int itemId) {
        shadowOf(mainActivity).clickMenuItem(itemId);
        idle();
    }

    static String total(MainActivity mainActivity) {
        return ((TextView) mainActivity.findViewById(R.id.gematriaTotalTextView)).getText().toString();
    }

    /**
     * Word views and grid cells both keep their three rows as TextView children of a LinearLayout,
     * with the top row at index 0.
     */
    static String text(View parent, int index) {
        return ((TextView) ((LinearLayout) parent).getChildAt(index)).getText().toString();
    }

    private MenuItem menuItem(int itemId) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(itemId);
    }

    /**
     * Takes the colour of the first ForegroundColorSpan in the menu title; a title without such a
     * span ends in an array index error.
     */
    private int titleColour(int itemId) {
        Spanned title = (Spanned) menuItem(itemId).getTitle();
        return title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void typedTextGivesWordViewsAndTotalLine() {
        FlexboxLayout words = activity.findViewById(R.id.flexBoxLayout);
        // Letters count by alphabet place: A B C gives 1+2+3=6, D E F gives 4+5+6=15, and the
        // total 21 reduces to 2+1=3.
        type(activity, "abc def");
        assertEquals(2, words.getChildCount());
        assertEquals("A B C", text(words.getChildAt(0), 0));
        assertEquals(" 1 2 3 ", text(words.getChildAt(0), 1));
        assertEquals("6", text(words.getChildAt(0), 2));
        assertEquals("D E F", text(words.getChildAt(1), 0));
        assertEquals("15", text(words.getChildAt(1), 2));
        assertEquals("Gematria total: 21 \n\nFull reduction: 3\nWords: 2 Letters: 6", total(activity));

        // Digits alone still make one word view, but its total row is empty and the total line
        // stays empty.
        type(activity, "123");
        assertEquals(1, words.getChildCount());
        assertEquals("", text(words.getChildAt(0), 2));
        assertEquals("", total(activity));

        type(activity, "");
        assertEquals(0, words.getChildCount());
        assertEquals("", total(activity));
    }

    @Test
    public void letterOptionsFollowTheTapTable() {
        type(activity, "abc def");
        // consonants here are B, C, D, F (15), vowels A, E (6)
        int[][] tapsAndTotals = {
                {R.id.menu_consonants, 6}, {R.id.menu_consonants, 21}, {R.id.menu_vowels, 15},
                {R.id.menu_consonants, 6}, {R.id.menu_vowels, 15}, {R.id.menu_vowels, 21}};
        // Each expected total follows from the tap before it: the first consonants tap leaves the
        // vowels A and E (1+5=6), a second restores all 21, and a vowels tap leaves the consonants
        // 2+3+4+6=15.
        for (int[] tapAndTotal : tapsAndTotals) {
            clickMenu(activity, tapAndTotal[0]);
            assertTrue(total(activity), total(activity).startsWith("Gematria total: " + tapAndTotal[1] + " "));
        }

        // The table ends with every letter counted, so this vowels tap greys only its own title
        // while the consonants title stays white.
        clickMenu(activity, R.id.menu_vowels);
        assertEquals(Color.WHITE, titleColour(R.id.menu_consonants));
        assertEquals(Color.GRAY, titleColour(R.id.menu_vowels));
    }

    @Test
    public void clearScreenEmptiesInputWordsAndTotal() {
        type(activity, "abc def");
        clickMenu(activity, R.id.menu_clear_screen);
        assertEquals("", ((EditText) activity.findViewById(R.id.inputEditText)).getText().toString());
        assertEquals(0, ((FlexboxLayout) activity.findViewById(R.id.flexBoxLayout)).getChildCount());
        assertEquals("", total(activity));
    }

    @Test
    public void themeSwitchCyclesStoresAndRestyles() {
        type(activity, "abc");
        TextView title = activity.findViewById(R.id.textViewTitle);

        clickMenu(activity, R.id.menu_theme_switch);
        // Mode 0 is MODE_PRIVATE; the first tap stores "white" and turns text black in the title,
        // the word views and the menu, and a second tap returns to "default" with white text.
        assertEquals("white", activity.getSharedPreferences("theme", 0).getString("theme", null));
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        FlexboxLayout words = activity.findViewById(R.id.flexBoxLayout);
        assertEquals(Color.BLACK, ((TextView) ((LinearLayout) words.getChildAt(0)).getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.BLACK, titleColour(R.id.menu_consonants));

        clickMenu(activity, R.id.menu_theme_switch);
        assertEquals("default", activity.getSharedPreferences("theme", 0).getString("theme", null));
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.WHITE, titleColour(R.id.menu_consonants));
    }

    @Test
    public void alphabetButtonFadesGridAndDividersOutAndIn() {
        View[] faded = {activity.findViewById(R.id.alphabetGridView),
                activity.findViewById(R.id.dividerMainView1), activity.findViewById(R.id.dividerMainView2)};
        View button = activity.findViewById(R.id.showAlphabetButton);

        button.performClick();
        // Advances the main looper's clock by 1100 ms so the fade has run to its end before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        for (View view : faded)
            assertEquals(View.GONE, view.getVisibility());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        for (View view : faded) {
            assertEquals(View.VISIBLE, view.getVisibility());
            // Fading back in must also restore full alpha, not only make the views visible again.
            assertEquals(1f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void alphabetGridHasThirteenCellsAndATapShowsTheToast() {
        GridView grid = activity.findViewById(R.id.alphabetGridView);
        // Thirteen cells cover the 26 letters in pairs, so the first cell is A over N and the last
        // is M over Z.
        assertEquals(13, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        View last = grid.getAdapter().getView(12, null, grid);
        assertEquals("A N 1", text(first, 0) + " " + text(first, 1) + " " + text(first, 2));
        assertEquals("M Z 1", text(last, 0) + " " + text(last, 1) + " " + text(last, 2));

        // performItemClick calls the grid's item click listener directly; the toast text is
        // compared with the string resource.
        grid.performItemClick(first, 0, 0);
        assertEquals(activity.getString(R.string.alphabetIs), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarTapShowsTheWebSiteToast() {
        activity.findViewById(R.id.toolbar).performClick();
        assertEquals(activity.getString(R.string.webSite), ShadowToast.getTextOfLatestToast());
    }
}
