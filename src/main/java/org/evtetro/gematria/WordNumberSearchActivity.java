/*
 * Lists words from WordListSearch's word list and narrows them to those whose stored number equals
 * the typed text. The full list shows first; each text change then either restores it, when the
 * field is empty, or builds a filtered list and sets a new WordListAdapter. Colors are read from
 * Theme once, in onCreate. The list is filled by MainActivity's worker thread before MainActivity
 * starts this screen.
 */
package org.evtetro.gematria;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.evtetro.gematria.adaptor.WordListAdapter;
import org.evtetro.gematria.constant.Alphabet;
import org.evtetro.gematria.dto.VerticalItemsDto;
import org.evtetro.gematria.parse.WordListSearch;
import org.evtetro.gematria.utils.Theme;

public final class WordNumberSearchActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    EditText inputNumberEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_number_search);

        recyclerView = findViewById(R.id.wordsListView);
        // The layout manager is set before initWordList sets the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final ConstraintLayout constraintLayoutWordListView = findViewById(R.id.constraintLayoutWordList);
        final TextView wordTextView = findViewById(R.id.wordTextView);
        final TextView gematriaTotalTextView = findViewById(R.id.gematriaTotalTextView);
        final TextView reducedNumberTextView = findViewById(R.id.reducedNumberTextView);

        constraintLayoutWordListView.setBackgroundColor(Theme.getCurrentThemeForWordNumberSearch(this,
                "constraintLayoutWordList", ""));

        wordTextView.setTextColor(Theme.getCurrentThemeForWordNumberSearch(this, "wordText", ""));
        gematriaTotalTextView.setTextColor(Theme.getCurrentThemeForWordNumberSearch(this, "gematriaTotalText", ""));
        reducedNumberTextView.setTextColor(Theme.getCurrentThemeForWordNumberSearch(this, "reducedNumberText", ""));

        inputNumberEditText = findViewById(R.id.enterNumberWordListEditText);
        inputNumberEditText.setTextColor(Theme.getCurrentThemeForWordNumberSearch(this, "reducedNumberText", "textColor"));
        inputNumberEditText.setBackgroundColor(Theme.getCurrentThemeForWordNumberSearch(this, "inputNumberEditText", "backgroundColor"));
        inputNumberEditText.setHintTextColor(Color.GRAY);


        initInputWordNumberEditTextViewListener();
        initListViewListener();
        initWordList();
    }

    private void initWordList() {
        recyclerView.setAdapter(getWordListAdapter());
    }

    private void initInputWordNumberEditTextViewListener() {
        // Gaining focus clears the hint; losing focus puts the hint back only when the field is
        // empty, and hides the keyboard.
        inputNumberEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                inputNumberEditText.setHint("");
            } else {
                if (inputNumberEditText.getText().toString().isEmpty())
                    inputNumberEditText.setHint(getResources().getString(R.string.enterNumberHint));

                hideKeyboard(view);
            }
        });

        inputNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change sets a new adapter: the full list for an empty field, otherwise only
                // the matching words.
                var typedText = inputNumberEditText.getText().toString();
                if (typedText.isEmpty())
                    recyclerView.setAdapter(getWordListAdapter());
                else
                    processNumberWithValue(typedText);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initListViewListener() {
        // Returning false leaves the event to the RecyclerView, so scrolling still works; every
        // touch event also asks to hide the keyboard.
        recyclerView.setOnTouchListener((view, event) -> {
                    InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    input.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
        );
    }

    /**
     * Text that is not a decimal int, for example anything above 2147483647, is no word's sum, so
     * it lists no word.
     */
    private void processNumberWithValue(String selectedNumber) {
        var specificWordDataNumberList = new ArrayList<VerticalItemsDto>();
        String reducedSelectedNumber;
        try {
            // The reduced value is computed once per search; text that does not parse as an int
            // leaves it empty.
            reducedSelectedNumber = String.valueOf(Alphabet.getReducedNumber(Integer.parseInt(selectedNumber)));
        } catch (NumberFormatException e) {
            reducedSelectedNumber = "";
        }
        for (VerticalItemsDto data : WordListSearch.getWordList()) {
            // Matching is an exact string comparison with the typed text, so "08" matches only a
            // second row that is exactly "08", not "8".
            if (data.getSecondRow().equals(selectedNumber))
                specificWordDataNumberList
                        .add(new VerticalItemsDto(data.getFirstRow(), selectedNumber, reducedSelectedNumber));
        }

        recyclerView.setAdapter(new WordListAdapter(this, specificWordDataNumberList));
    }

    private void hideKeyboard(View view) {
        var inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no service returned, the method does nothing.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private WordListAdapter getWordListAdapter() {
        // Built with the application context rather than this activity.
        return new WordListAdapter(this.getApplicationContext(), WordListSearch.getWordList());
    }


}
