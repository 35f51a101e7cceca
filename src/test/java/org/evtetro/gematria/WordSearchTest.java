/*
 * Robolectric tests of the word search path: the main screen's search menu item fills
 * WordListSearch from the words.txt asset and starts WordNumberSearchActivity, whose list a typed
 * number narrows. tapSearchAndWaitForTheScreen taps the item and polls until an Intent has been
 * started. openSearchScreen builds the search activity from that Intent, so the activity sees what
 * the main screen passed. Row counts are checked against the asset's own line count.
 */
package org.evtetro.gematria;

import static org.evtetro.gematria.MainScreenTest.clickMenu;
import static org.evtetro.gematria.MainScreenTest.idle;
import static org.evtetro.gematria.MainScreenTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.evtetro.gematria.parse.WordListSearch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

    private MainActivity activity;

    @Before
    public void startMainActivity() throws InterruptedException {
        activity = MainScreenTest.startMainActivityAndWaitForPrimes();
    }

    private Intent tapSearchAndWaitForTheScreen() throws InterruptedException {
        clickMenu(activity, R.id.menu_word_search);
        Intent started = null;
        // Polls rather than checking once: it sleeps 10 ms and idles the main looper each round,
        // for at most 500 rounds, so that work done off the main thread can post the start.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    private WordNumberSearchActivity openSearchScreen() throws InterruptedException {
        return Robolectric.buildActivity(WordNumberSearchActivity.class, tapSearchAndWaitForTheScreen()).setup().get();
    }

    /** Each row the list shows, as "word sum reduction". */
    private static List<String> rows(WordNumberSearchActivity search) {
        // A RecyclerView's children are only the rows it has laid out, so this sees the visible
        // rows, not the whole adapter.
        idle();
        RecyclerView list = search.findViewById(R.id.wordsListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(cell(list, i, R.id.wordTextView) + " " + cell(list, i, R.id.gematriaTotalTextView)
                    + " " + cell(list, i, R.id.reducedNumberTextView));
        return rows;
    }

    private static String cell(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private int wordsInTheAsset() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("words.txt")))) {
            // The asset holds one word per line, so its line count is the expected list size.
            return (int) reader.lines().count();
        }
    }

    @Test
    public void searchItemLoadsTheWordListOnceAndOpensTheSearchScreen() throws Exception {
        WordNumberSearchActivity search = openSearchScreen();
        // The first tap shows the loading toast.
        assertEquals(activity.getString(R.string.loading), ShadowToast.getTextOfLatestToast());
        RecyclerView list = search.findViewById(R.id.wordsListView);
        assertEquals(wordsInTheAsset(), list.getAdapter().getItemCount());
        assertTrue(rows(search).contains("about 18 9"));

        // A second tap must reuse the loaded list: the toast count stays at one and no words are
        // appended.
        tapSearchAndWaitForTheScreen();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(wordsInTheAsset(), WordListSearch.getWordList().size());
    }

    @Test
    public void aSecondMainActivityListsEachWordOnceAndKeepsThe1229Primes() throws Exception {
        openSearchScreen();
        // A new MainActivity in the same process, as a rotation makes; the helper checks the primes.
        activity = MainScreenTest.startMainActivityAndWaitForPrimes();
        // Opening search again from the new activity must not add the words a second time.
        RecyclerView list = openSearchScreen().findViewById(R.id.wordsListView);
        assertEquals(wordsInTheAsset(), list.getAdapter().getItemCount());

        // 7×175+5=1230 is past the 1229 primes, so after the restart the total tap still shows the
        // too-much-data toast.
        type(activity, "g".repeat(175) + "e");
        activity.findViewById(R.id.gematriaTotalTextView).performClick();
        assertEquals(activity.getString(R.string.tooMuchData), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedNumberNarrowsTheListAndClearingRestoresIt() throws Exception {
        WordNumberSearchActivity search = openSearchScreen();
        EditText number = search.findViewById(R.id.enterNumberWordListEditText);
        RecyclerView list = search.findViewById(R.id.wordsListView);

        // Typing 6 keeps only words whose sum and reduction are both 6, such as cab, 3+1+2.
        number.setText("6");
        List<String> rows = rows(search);
        assertTrue(rows.contains("cab 6 6"));
        for (String row : rows)
            assertTrue(row, row.endsWith(" 6 6"));

        number.setText("99999");
        assertEquals(0, list.getAdapter().getItemCount());
        // 99999999999 is beyond the int range; the list must simply end up empty.
        number.setText("99999999999");
        assertEquals(0, list.getAdapter().getItemCount());

        // An empty number restores the whole asset list.
        number.setText("");
        assertEquals(wordsInTheAsset(), list.getAdapter().getItemCount());
    }

    @Test
    public void searchScreenTakesTheWhiteThemesColours() throws Exception {
        clickMenu(activity, R.id.menu_theme_switch);
        WordNumberSearchActivity search = openSearchScreen();
        // Under the white theme the screen background is white, and both the header text and each
        // row's word text are black.
        assertEquals(Color.WHITE, ((ColorDrawable) search.findViewById(R.id.constraintLayoutWordList).getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) search.findViewById(R.id.wordTextView)).getCurrentTextColor());
        assertTrue(rows(search).get(0).startsWith("a 1 1"));
        RecyclerView list = search.findViewById(R.id.wordsListView);
        assertEquals(Color.BLACK, ((TextView) list.getChildAt(0).findViewById(R.id.wordTextView)).getCurrentTextColor());
    }
}
