/*
 * Turns typed text into letter values. Each word becomes a flex-box view showing its letters,
 * their numbers and the word's sum, and the total view shows the grand total, its reduced value,
 * and the word and letter counts. processText rebuilds all of this after every text change, theme
 * switch and letter-group toggle. onPrepareOptionsMenu reads the letter and search-button flags,
 * so each change to those flags is followed by invalidateOptionsMenu.
 */
package org.evtetro.gematria;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.flexbox.FlexboxLayout;

import java.util.concurrent.Executors;

import org.evtetro.gematria.adaptor.AlphabetViewAdapter;
import org.evtetro.gematria.constant.Alphabet;
import org.evtetro.gematria.parse.PrimeNumber;
import org.evtetro.gematria.parse.WordListSearch;
import org.evtetro.gematria.utils.GeneralUtils;
import org.evtetro.gematria.utils.Theme;
import org.evtetro.gematria.view.PopUp;
import org.evtetro.gematria.view.WordLinearLayout;

public final class MainActivity extends AppCompatActivity {

    private Toolbar customToolbar;
    private EditText inputEditText;
    private FlexboxLayout flexBoxLayout;
    private TextView gematriaTotalTextView;
    private InputMethodManager inputMethodManager;
    private GridView alphabetGridView;
    private AlphabetViewAdapter alphabetViewAdapter;
    private TextView titleTextView;

    /**
     * Set false while the word list is parsed and the search screen is launched, and set true
     * again on the UI thread after startActivity.
     */
    private boolean showWordSearchButton = true;
    /**
     * Written only on the UI thread after the first word-list pass, so later searches skip both
     * the loading toast and the parse.
     */
    private boolean parsingWordsDone = false;

    /**
     * Tells the alphabet button which way to fade next: with the start value false, the first
     * click fades the grid and dividers out.
     */
    private boolean showAlphabet = false;

    /**
     * Together with vowelsOn, picks the letters processText counts; setLetterOptions never leaves
     * both false, and letters are filtered only when exactly one is true.
     */
    private boolean consonantsOn = true;
    private boolean vowelsOn = true;
    /**
     * Sum from the latest processText run, reset to 0 at its start; the total view's click handler
     * reads it at click time.
     */
    private int gematriaTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Theme.checkIfDefaultThemeHasBeenSet(getApplicationContext());
        // Created before setCustomTheme below, which calls notifyDataSetChanged on this adapter.
        alphabetViewAdapter = new AlphabetViewAdapter(this, R.layout.grid_view_bottom_alphabet, Alphabet.ALPHABET_NUMBER_LIST);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        gematriaTotalTextView = findViewById(R.id.gematriaTotalTextView);
        alphabetGridView = findViewById(R.id.alphabetGridView);
        flexBoxLayout = findViewById(R.id.flexBoxLayout);
        inputEditText = findViewById(R.id.inputEditText);
        titleTextView = findViewById(R.id.textViewTitle);
        customToolbar = findViewById(R.id.toolbar);

        var primeListExecutor = Executors.newSingleThreadExecutor();
        primeListExecutor.execute(PrimeNumber::parse10000PrimesList);
        // The parse still runs to its end; then the worker thread ends.
        primeListExecutor.shutdown();

        getWindow().setBackgroundDrawableResource(R.drawable.gematria_background);
        // Must stay after the findViewById calls: setCustomTheme runs processText and styles the
        // toolbar, so those views have to be bound first.
        setCustomTheme(Theme.getCurrentTheme(getApplicationContext()));

        initInputEditTextViewListener();
        gematriaTotalBottomListener();
        initHideKeyboardListeners();
        setCustomToolbarListener();
        populateAlphabetView();
        initAQButtonListener();

    }

    /**
     * Rebuilds the output for the whole input on every call. Each counted letter adds its value to
     * the word's number row, the word sum, gematriaTotal and the letter count; for example,
     * counted letters worth 3 and 5 give the numbers "3 5 " and a sum of 8, and raise
     * gematriaTotal by 8.
     */
    private void processText() {
        // Passing false keeps the input; clearing it would change the field and fire the text
        // watcher, which calls this method again.
        clearScreen(false);

        int totalNumberOfLetters = 0;
        gematriaTotal = 0;
        String[] words = GeneralUtils.getWords(inputEditText);
        for (String word : words) {
            var singleWordNumbers = new StringBuilder();
            var parsedWord = new StringBuilder();

            int wordSectionReduction = 0;
            char[] chars = word.toUpperCase().toCharArray();

            for (var character : chars) {

                int numberOfChar = Alphabet.getCharNumber(String.valueOf(character));

                // A zero value only pads both rows with blanks here; the check below still decides
                // whether the character is counted.
                if (numberOfChar == 0) {
                    singleWordNumbers.append("  ");
                    parsedWord.append(" ");
                }

                // Skip non-letters and letters of the group that is switched off
                if (!Alphabet.isAlphabetLetter(String.valueOf(character))
                        || (!consonantsOn && vowelsOn && Alphabet.isConsonant(String.valueOf(character))
                        || consonantsOn && !vowelsOn && Alphabet.isVowel(String.valueOf(character)))) {
                    // A skipped character stays out of both rows, the sums and the letter count;
                    // with both groups on, every alphabet letter passes the check.
                    continue;
                }

                singleWordNumbers.append(numberOfChar).append(" ");

                wordSectionReduction += numberOfChar;
                gematriaTotal += numberOfChar;
                totalNumberOfLetters++;

                parsedWord.append(String.valueOf(character)
                        .toUpperCase().replaceAll(".(?=.)", "$0 ")).append(" ");


            }

            // Every word gets a view, even one with no counted letters; a sum of 0 is passed as an
            // empty string, so such a word shows no sum.
            flexBoxLayout.addView(WordLinearLayout
                    .createWordLinearLayout(this, parsedWord.toString().trim(),
                            singleWordNumbers.toString(),
                            wordSectionReduction != 0 ? String.valueOf(wordSectionReduction) : ""));

        }

        // With a total of 0, the view keeps the empty text set by clearScreen. The word count is
        // words.length, so it includes words with no counted letters.
        if (gematriaTotal != 0) {
            gematriaTotalTextView.setText(GeneralUtils.parseStringAppearance(
                    this, String.valueOf(gematriaTotal),
                    String.valueOf(Alphabet.getReducedNumber(gematriaTotal)),
                    String.valueOf(words.length), String.valueOf(totalNumberOfLetters)));

        }

        gematriaTotalTextView.invalidate();
    }

    /**
     * Called with true only from the clear-screen menu item; emptying the input then fires the
     * text watcher, which runs processText on the empty text.
     */
    private void clearScreen(boolean clearInputText) {
        gematriaTotalTextView.setText("");
        flexBoxLayout.removeAllViews();
        if (clearInputText)
            inputEditText.setText("");
    }

    private void initInputEditTextViewListener() {
        inputEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                inputEditText.setHint("");

        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                processText();
            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged for the same edit, so an empty field ends with no word
                // views and no total.
                if (inputEditText.getText().toString().isEmpty())
                    clearScreen(false);
            }
        });

    }

    private void setCustomToolbarListener() {
        customToolbar.setOnClickListener(view -> Toast.makeText(this, getResources().getString(R.string.webSite), Toast.LENGTH_SHORT).show());
        setSupportActionBar(customToolbar);
    }

    private void gematriaTotalBottomListener() {
        // The lambda reads the field when clicked, so it gets the value from the latest
        // processText, not the one at registration.
        gematriaTotalTextView.setOnClickListener(view -> clickBottomGematriaListener(view, gematriaTotal));
    }

    private void populateAlphabetView() {
        alphabetGridView.setGravity(Gravity.CENTER);
        alphabetGridView.setAdapter(alphabetViewAdapter);
        Alphabet.setAlphabetWidth(this, alphabetGridView);

        var alphabetToastText = getResources().getString(R.string.alphabetIs);
        var spannableCenteredText = new SpannableString(alphabetToastText);
        spannableCenteredText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, alphabetToastText.length() - 1, 0);

        alphabetGridView.setOnItemClickListener((parent, view, position, id) -> {
            hideKeyboard(parent);
            Toast.makeText(this, spannableCenteredText, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        //Letter options
        var consonants = menu.findItem(R.id.menu_consonants);
        var vowels = menu.findItem(R.id.menu_vowels);

        var menuWordListSearchItem = menu.findItem(R.id.menu_word_search);
        var clearScreenItem = menu.findItem(R.id.menu_clear_screen);
        var themeChangeIcon = menu.findItem(R.id.menu_theme_switch);

        var consonantsSpan = new SpannableString(getResources().getString(R.string.consonants));
        consonantsSpan.setSpan(
                new ForegroundColorSpan(consonantsOn ? Theme
                        .getCurrentThemeForMenu(this, "consonantsItemSpannableString") : Color.GRAY),
                0, consonantsSpan.length(), 0);
        consonants.setTitle(consonantsSpan);

        var vowelsSpan = new SpannableString(getResources().getString(R.string.vowels));
        vowelsSpan.setSpan(
                new ForegroundColorSpan(vowelsOn ? Theme
                        .getCurrentThemeForMenu(this, "vowelsItemSpannableString") : Color.GRAY),
                0, vowelsSpan.length(), 0);
        vowels.setTitle(vowelsSpan);

        menuWordListSearchItem.setEnabled(showWordSearchButton);
        menuWordListSearchItem.setIcon(Theme.getCurrentDrawableOfThemeForMenu("menuWordListSearchItem", Theme.getCurrentTheme(this)));
        clearScreenItem.setIcon(Theme.getCurrentDrawableOfThemeForMenu("clearScreenItem", Theme.getCurrentTheme(this)));
        themeChangeIcon.setIcon(Theme.getCurrentDrawableOfThemeForMenu("menuThemeSwitchItem", Theme.getCurrentTheme(this)));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        var itemId = menuItem.getItemId();

        if (R.id.menu_consonants == itemId
                || R.id.menu_vowels == itemId)
            setLetterOptions(itemId);

        else if (R.id.menu_clear_screen == itemId)
            clearScreen(true);

        else if (R.id.menu_word_search == itemId)
            parseWordListAndTriggerIntent();

        else if (R.id.menu_theme_switch == itemId)
            setCustomTheme(Theme.getNextTheme(Theme.getCurrentTheme(getApplicationContext())));

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Stores the theme and restyles the toolbar and screen. It then refreshes what depends on the
     * theme: the alphabet grid through notifyDataSetChanged, the word views by running processText
     * again, and the menu icons and colors through invalidateOptionsMenu.
     */
    private void setCustomTheme(String theme) {
        Theme.setNewTheme(theme, getApplicationContext());
        Theme.setCurrentThemeForToolBarTitle(getApplicationContext(), customToolbar);
        Theme.setThemeForMainActivity(theme, this, customToolbar);
        alphabetViewAdapter.notifyDataSetChanged();
        processText();
        invalidateOptionsMenu();
    }

    /**
     * Toggles one letter group so that at least one stays on. With both on, a tap turns the tapped
     * group off. When only one group is on, tapping that group switches to the other group, and
     * tapping the other group turns both on. Each change reruns processText, and refreshing the
     * menu regrays the titles.
     */
    private void setLetterOptions(int itemId) {
        if (R.id.menu_consonants == itemId) {
            if (consonantsOn && vowelsOn) {
                consonantsOn = false;
                processText();
            } else if (!consonantsOn && vowelsOn) {
                consonantsOn = true;
                processText();
            } else if (consonantsOn) {
                consonantsOn = false;
                vowelsOn = true;
                processText();
            }
        } else if (R.id.menu_vowels == itemId) {
            if (consonantsOn && vowelsOn) {
                vowelsOn = false;
                processText();
            } else if (!consonantsOn && vowelsOn) {
                consonantsOn = true;
                vowelsOn = false;
                processText();
            } else if (consonantsOn) {
                vowelsOn = true;
                processText();
            }
        }

        invalidateOptionsMenu();
    }

    /**
     * Fades the grid and both dividers over 1000 ms. When showing, they become VISIBLE at the
     * start so the fade-in is seen; when hiding, they become GONE only at the end, after reaching
     * alpha 0.
     */
    private void initAQButtonListener() {

        ImageView dividerMain1 = findViewById(R.id.dividerMainView1);
        ImageView dividerMain2 = findViewById(R.id.dividerMainView2);

        final View showAlphabetButton = findViewById(R.id.showAlphabetButton);
        showAlphabetButton.setOnClickListener(view -> {

            if (showAlphabet) {

                dividerMain1.animate().alpha(1f).setDuration(1000).withStartAction(() -> dividerMain1.setVisibility(View.VISIBLE));
                alphabetGridView.animate().alpha(1f).setDuration(1000).withStartAction(() -> alphabetGridView.setVisibility(View.VISIBLE));
                dividerMain2.animate().alpha(1f).setDuration(1000).withStartAction(() -> dividerMain2.setVisibility(View.VISIBLE));
            } else {
                dividerMain1.animate().alpha(0f).setDuration(1000).withEndAction(() -> dividerMain1.setVisibility(View.GONE));
                alphabetGridView.animate().alpha(0f).setDuration(1000).withEndAction(() -> alphabetGridView.setVisibility(View.GONE));
                dividerMain2.animate().alpha(0f).setDuration(1000).withEndAction(() -> dividerMain2.setVisibility(View.GONE));
            }
            showAlphabet = !showAlphabet;
        });
    }

    private void initHideKeyboardListeners() {
        titleTextView.setOnClickListener(this::hideKeyboard);
        flexBoxLayout.setOnClickListener(this::hideKeyboard);
    }

    private void hideKeyboard(View view) {
        if (inputMethodManager != null) {
            inputEditText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Turns the search item off and toasts before the first parse. It parses on a worker thread if
     * needed, then opens the search screen on the UI thread and turns the item back on.
     */
    private void parseWordListAndTriggerIntent() {
        showWordSearchButton = false;
        invalidateOptionsMenu();

        if (!parsingWordsDone)
            Toast.makeText(this, R.string.loading, Toast.LENGTH_SHORT).show();

        new Thread(() -> {
            if (!parsingWordsDone)
                WordListSearch.parseWordList(getAssets());

            // The flags and menu change on the UI thread, which is the thread that reads them in
            // onPrepareOptionsMenu.
            runOnUiThread(() -> {
                startActivity(new Intent(this, WordNumberSearchActivity.class));
                showWordSearchButton = true;
                parsingWordsDone = true;
                invalidateOptionsMenu();
            });
        }).start();
    }

    /**
     * Any exception from the prime check or the popup ends in a short toast instead of a crash;
     * the keyboard is hidden and the popup shown only if isPrime returned.
     */
    private void clickBottomGematriaListener(View view, int gematriaTotal) {
        String isPrimeOrDecomposed;

        try {
            isPrimeOrDecomposed = PrimeNumber.isPrime(this, gematriaTotal);
            hideKeyboard(view);
            new PopUp().showPopupWindowGematriaTotal(view, this, gematriaTotal, isPrimeOrDecomposed);
        } catch (Exception e) {
            Toast.makeText(view.getContext(), R.string.tooMuchData, Toast.LENGTH_SHORT).show();
        }
    }

}
