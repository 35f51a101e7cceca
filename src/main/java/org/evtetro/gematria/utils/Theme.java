/*
 * Keeps the app's color theme, either "default" or "white", as a string under the key "theme" in a
 * private SharedPreferences file also named "theme", and turns that name into colors, drawables
 * and icon ids for views. Most methods read the stored name through getCurrentTheme and then
 * either recolor views they look up or return a color int or resource id, with Color.TRANSPARENT
 * or ResourcesCompat.ID_NULL when the key or theme matches no branch. getCurrentTheme returns null
 * until something is stored, and the callers call equals on that result, so
 * checkIfDefaultThemeHasBeenSet (or setNewTheme) must run before any of them. getNextTheme cycles
 * through the known names, and setNewTheme saves the result.
 */
package org.evtetro.gematria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.List;

import org.evtetro.gematria.R;

/**
 * Helper class to set the theme of the App.
 */

public abstract class Theme {
    /**
     * The order of this list is the cycle order used by getNextTheme: "default" then "white" then
     * back to "default". The other methods compare against string literals, so a name added only
     * here matches no branch: setters leave views unchanged and lookups return TRANSPARENT or
     * ID_NULL.
     */
    private static final List<String> themeNames = Arrays.asList("default", "white");

    /**
     * Takes the theme name as an argument instead of reading preferences, then sets the window
     * background, both divider images, the alphabet button, the toolbar and the title for that
     * theme. Views come from activity.findViewById, so the activity's content view must already be
     * set; an id missing from the layout gives null and the next call on it throws.
     */
    public static void setThemeForMainActivity(String themeToSet, Activity activity, Toolbar customToolbar) {
        // A null themeToSet throws NullPointerException here; a name that is neither "white" nor
        // "default" falls through both branches and changes nothing.
        if (themeToSet.equals("white")) {
            // Background image
            activity.getWindow().setBackgroundDrawableResource(R.color.white);

            // Image line
            ImageView dividerMainView1 = activity.findViewById(R.id.dividerMainView1);
            // Both branches set the image and the scale type, so switching themes back and forth
            // always restores the pair; white stretches the black line with FIT_XY, default keeps
            // the line's proportions with FIT_CENTER.
            dividerMainView1.setImageResource(R.drawable.line_black);
            dividerMainView1.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView dividerMainView2 = activity.findViewById(R.id.dividerMainView2);
            dividerMainView2.setImageResource(R.drawable.line_black);
            dividerMainView2.setScaleType(ImageView.ScaleType.FIT_XY);

            // Alphabet Button
            Button alphaOmegaButton = activity.findViewById(R.id.showAlphabetButton);
            alphaOmegaButton.setTextColor(Color.BLACK);

            // Toolbar
            customToolbar.setBackgroundColor(Color.WHITE);
            // The toolbar colors are swapped between the themes: white background with black title
            // here, black background with white title in the default branch.
            customToolbar.setTitleTextColor(Color.BLACK);

            // Text title
            TextView textViewTitle = activity.findViewById(R.id.textViewTitle);
            textViewTitle.setTextColor(Color.BLACK);

        } else if (themeToSet.equals("default")) {

            // Background image
            activity.getWindow().setBackgroundDrawableResource(R.drawable.gematria_background);

            // Text Gematria Total
            TextView gematriaTotalTextView = activity.findViewById(R.id.gematriaTotalTextView);
            gematriaTotalTextView.setTextColor(Color.WHITE);

            // Image line
            ImageView dividerMainView1 = activity.findViewById(R.id.dividerMainView1);
            dividerMainView1.setImageResource(R.drawable.line);
            dividerMainView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageView dividerMainView2 = activity.findViewById(R.id.dividerMainView2);
            dividerMainView2.setImageResource(R.drawable.line);
            dividerMainView2.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Alphabet Button
            Button alphaOmegaButton = activity.findViewById(R.id.showAlphabetButton);
            // parseColor turns the six-digit hex string into an opaque color int on each call; a
            // badly formed string would throw IllegalArgumentException.
            alphaOmegaButton.setTextColor(Color.parseColor("#F6EAB8"));

            // Toolbar
            customToolbar.setBackgroundColor(Color.BLACK);
            customToolbar.setTitleTextColor(Color.WHITE);

            // Text title
            TextView textViewTitle = activity.findViewById(R.id.textViewTitle);
            textViewTitle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Uses the theme name passed in rather than the stored one, giving all three text views the
     * same color: black for "white", white for "default", unchanged for any other name.
     */
    public static void setThemeForAlphabetViewAdapter(
            String currentTheme, TextView textView1, TextView textView2, TextView textView3) {
        if (currentTheme.equals("white")) {
            textView1.setTextColor(Color.BLACK);
            textView2.setTextColor(Color.BLACK);
            textView3.setTextColor(Color.BLACK);
        } else if (currentTheme.equals("default")) {
            textView1.setTextColor(Color.WHITE);
            textView2.setTextColor(Color.WHITE);
            textView3.setTextColor(Color.WHITE);
        }
    }

    /**
     * Reads the stored theme on each call and maps a span key to a text color. Under "white" every
     * known key gives BLACK; under "default" most give WHITE, except "GematriaTotalNumb", which
     * gives YELLOW, and "FullReductionNumb", which gives RED. For example ("FullReductionNumb",
     * "default") reaches the branch below and returns Color.RED. A null key throws; an unknown key
     * or theme ends at the TRANSPARENT return.
     */
    public static int getCurrentThemeForSpannableString(Context mContext, String textViewName) {
        String currentTheme = getCurrentTheme(mContext);
        if (textViewName.equals("GematriaTotalStr")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("GematriaTotalNumb")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.YELLOW;
            }
        } else if (textViewName.equals("FullReductionStr")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("FullReductionNumb")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.RED;
            }
        } else if (textViewName.equals("TotalNumberOfWordsStr")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("TotalNumberOfWords")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("TotalNumberOfLettersStr")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("TotalNumberOfLetters")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        }
        // TRANSPARENT has zero alpha, so text drawn with this fallback is not visible; a misspelt
        // key shows up as vanished text rather than as an error.
        return Color.TRANSPARENT;
    }

    /**
     * Returns the color of a word view's text. Unknown key or theme yields Color.TRANSPARENT.
     */
    public static int getCurrentThemeForFlexText(Context mContext, String textViewName) {
        // "wordTextView1" and "numbersTextView2" share one branch, so they always get the same
        // color; only "fullReductionTextView3" differs, turning YELLOW under the default theme.
        String currentTheme = getCurrentTheme(mContext);
        if (textViewName.equals("wordTextView1") || textViewName.equals("numbersTextView2")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("fullReductionTextView3")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.YELLOW;
            }
        }
        return Color.TRANSPARENT;
    }

    /**
     * Both known menu keys map to the same colors, BLACK for "white" and WHITE for "default"; any
     * other key or theme returns TRANSPARENT.
     */
    public static int getCurrentThemeForMenu(Context mContext, String textViewName) {
        String currentTheme = getCurrentTheme(mContext);
        if (textViewName.equals("consonantsItemSpannableString")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("vowelsItemSpannableString")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        }
        return Color.TRANSPARENT;
    }

    /**
     * Takes the theme name as a parameter instead of reading preferences, so callers may ask for
     * the icon of a theme that is not yet stored. Each of the three icon keys has one drawable per
     * theme.
     */
    public static int getCurrentDrawableOfThemeForMenu(String iconName, String themeName) {
        if (iconName.equals("menuWordListSearchItem")) {
            if (themeName.equals("white")) {
                return R.drawable.magnify;
            } else if (themeName.equals("default")) {
                return R.drawable.ic_action_search;
            }
        } else if (iconName.equals("clearScreenItem")) {
            if (themeName.equals("white")) {
                return R.drawable.clear_all_black;
            } else if (themeName.equals("default")) {
                return R.drawable.clear_all_white;
            }
        } else if (iconName.equals("menuThemeSwitchItem")) {
            if (themeName.equals("white")) {
                return R.drawable.theme_light_dark;
            } else if (themeName.equals("default")) {
                return R.drawable.theme_light_dark_inverted;
            }
        }
        // An unmatched icon or theme returns ResourcesCompat.ID_NULL, that is 0, in place of a
        // resource id.
        return ResourcesCompat.ID_NULL;
    }

    /**
     * Finds the index of the given name and returns the one after it, wrapping at the end. Trace:
     * "default" is at index 0, which is not the last index (1), so "white" is returned; "white" is
     * at index 1, equal to size - 1, so it wraps to "default". An unknown or null name leaves the
     * index at 0 and so also returns "white"; equals on a list element with a null argument just
     * returns false.
     */
    public static String getNextTheme(String currentThemeName) {
        int themeNamePosition = 0;
        for (int i = 0; i < themeNames.size(); i++) {
            // The loop has no break, so if a name were listed twice the last matching index would
            // win.
            if (themeNames.get(i).equals(currentThemeName))
                themeNamePosition = i;
        }

        // size - 1 is the last valid index; returning element 0 there makes the sequence circular
        // instead of running past the end of the list.
        if (themeNames.size() - 1 == themeNamePosition)
            return themeNames.get(0);
        else
            return themeNames.get(themeNamePosition + 1);
    }

    /**
     * Recolors the standard popup only for the "white" theme; for "default" or any other name it
     * does nothing, so the popup keeps the colors of its inflated layout. All views are looked up
     * before the theme check, but a null lookup only throws once it is used inside the white
     * branch.
     */
    public static void setCurrentThemeForNormalPopup(Context mContext, View popupView) {
        String currentTheme = getCurrentTheme(mContext);
        TextView rightDisplay12 = popupView.findViewById(R.id.titleText12);
        TextView rightDisplay22 = popupView.findViewById(R.id.titleText22);
        TextView rightDisplay32 = popupView.findViewById(R.id.titleText32);
        TextView rightDisplay42 = popupView.findViewById(R.id.titleText42);
        TextView rightDisplay72 = popupView.findViewById(R.id.titleText72);
        TextView rightDisplay82 = popupView.findViewById(R.id.titleText82);
        TextView rightDisplay92 = popupView.findViewById(R.id.titleText92);
        LinearLayout row1 = popupView.findViewById(R.id.row1);
        LinearLayout row2 = popupView.findViewById(R.id.row2);
        LinearLayout row3 = popupView.findViewById(R.id.row3);
        LinearLayout row4 = popupView.findViewById(R.id.row4);
        LinearLayout row7 = popupView.findViewById(R.id.row7);
        LinearLayout row8 = popupView.findViewById(R.id.row8);
        LinearLayout row9 = popupView.findViewById(R.id.row9);
        TextView rightDisplay11 = popupView.findViewById(R.id.titleText11);
        TextView rightDisplay21 = popupView.findViewById(R.id.titleText21);
        TextView rightDisplay31 = popupView.findViewById(R.id.titleText31);
        TextView rightDisplay41 = popupView.findViewById(R.id.titleText41);
        TextView rightDisplay6 = popupView.findViewById(R.id.titleText6);
        TextView rightDisplay71 = popupView.findViewById(R.id.titleText71);
        TextView rightDisplay81 = popupView.findViewById(R.id.titleText81);
        TextView rightDisplay91 = popupView.findViewById(R.id.titleText91);
        TextView titleText5 = popupView.findViewById(R.id.titleText5);
        Button buttonBack = popupView.findViewById(R.id.messageButton);
        ImageView imageLinePopUp1 = popupView.findViewById(R.id.imageLinePopUp1);
        ImageView imageLinePopUp2 = popupView.findViewById(R.id.imageLinePopUp2);
        LinearLayout mainLayoutInScrollView = popupView.findViewById(R.id.mainLayoutInScrollView);
        ScrollView popUpScrollView = popupView.findViewById(R.id.popUpScrollView);
        if (currentTheme.equals("white")) {
            rightDisplay11.setBackgroundColor(Color.WHITE);
            rightDisplay21.setBackgroundColor(Color.WHITE);
            rightDisplay31.setBackgroundColor(Color.WHITE);
            rightDisplay41.setBackgroundColor(Color.WHITE);
            rightDisplay71.setBackgroundColor(Color.WHITE);
            rightDisplay81.setBackgroundColor(Color.WHITE);
            rightDisplay91.setBackgroundColor(Color.WHITE);
            titleText5.setBackgroundColor(Color.WHITE);
            buttonBack.setTextColor(Color.BLACK);
            buttonBack.setBackgroundColor(Color.WHITE);
            rightDisplay11.setTextColor(Color.BLACK);
            rightDisplay21.setTextColor(Color.BLACK);
            rightDisplay31.setTextColor(Color.BLACK);
            rightDisplay41.setTextColor(Color.BLACK);
            rightDisplay6.setBackgroundColor(Color.WHITE);
            rightDisplay71.setTextColor(Color.BLACK);
            rightDisplay81.setTextColor(Color.BLACK);
            rightDisplay91.setTextColor(Color.BLACK);
            titleText5.setBackgroundColor(Color.WHITE);
            titleText5.setTextColor(Color.BLACK);
            row1.setBackgroundColor(Color.WHITE);
            row2.setBackgroundColor(Color.WHITE);
            row3.setBackgroundColor(Color.WHITE);
            row4.setBackgroundColor(Color.WHITE);
            row7.setBackgroundColor(Color.WHITE);
            row8.setBackgroundColor(Color.WHITE);
            row9.setBackgroundColor(Color.WHITE);
            imageLinePopUp1.setImageResource(R.drawable.line_black);
            imageLinePopUp2.setImageResource(R.drawable.line_black);
            // ContextCompat.getDrawable loads the drawable for this context, giving the inner
            // layout a shaped background rather than the plain white used for the same view in
            // setCurrentThemeForGematriaTotalPopup.
            mainLayoutInScrollView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_edittext));
            popUpScrollView.setBackgroundColor(Color.WHITE);
            popUpScrollView.setBackgroundResource(R.color.white);
            rightDisplay12.setTextColor(Color.BLACK);
            rightDisplay22.setTextColor(Color.BLACK);
            rightDisplay32.setTextColor(Color.BLACK);
            rightDisplay42.setTextColor(Color.BLACK);
            rightDisplay6.setTextColor(Color.BLACK);
            rightDisplay72.setTextColor(Color.BLACK);
            rightDisplay82.setTextColor(Color.BLACK);
            rightDisplay92.setTextColor(Color.BLACK);
        }
    }

    /**
     * Works like setCurrentThemeForNormalPopup but for the gematria total popup: only the "white"
     * theme changes anything. It touches rows 3, 4, 7, 8 and 9 and their paired title views, and
     * sets both background and text color on each title view instead of text color only.
     */
    public static void setCurrentThemeForGematriaTotalPopup(Context mContext, View popupView) {
        String currentTheme = getCurrentTheme(mContext);
        TextView rightDisplay32 = popupView.findViewById(R.id.titleText32);
        TextView rightDisplay42 = popupView.findViewById(R.id.titleText42);
        TextView rightDisplay6 = popupView.findViewById(R.id.titleText6);
        TextView rightDisplay72 = popupView.findViewById(R.id.titleText72);
        TextView rightDisplay82 = popupView.findViewById(R.id.titleText82);
        TextView rightDisplay92 = popupView.findViewById(R.id.titleText92);
        TextView rightDisplay31 = popupView.findViewById(R.id.titleText31);
        TextView rightDisplay41 = popupView.findViewById(R.id.titleText41);
        TextView rightDisplay71 = popupView.findViewById(R.id.titleText71);
        TextView rightDisplay81 = popupView.findViewById(R.id.titleText81);
        TextView rightDisplay91 = popupView.findViewById(R.id.titleText91);
        ImageView imageLinePopUp1View = popupView.findViewById(R.id.imageLinePopUp1);
        ImageView imageLinePopUp2View = popupView.findViewById(R.id.imageLinePopUp2);
        TextView titleText5View = popupView.findViewById(R.id.titleText5);
        Button messageButtonView = popupView.findViewById(R.id.messageButton);
        LinearLayout mainLayoutInScrollView = popupView.findViewById(R.id.mainLayoutInScrollView);
        LinearLayout row3 = popupView.findViewById(R.id.row3);
        LinearLayout row4 = popupView.findViewById(R.id.row4);
        LinearLayout row7 = popupView.findViewById(R.id.row7);
        LinearLayout row8 = popupView.findViewById(R.id.row8);
        LinearLayout row9 = popupView.findViewById(R.id.row9);
        if (currentTheme.equals("white")) {
            // Here the inner layout gets a solid white color, not the rounded drawable used by the
            // other popup.
            mainLayoutInScrollView.setBackgroundColor(Color.WHITE);
            row3.setBackgroundColor(Color.WHITE);
            row4.setBackgroundColor(Color.WHITE);
            row7.setBackgroundColor(Color.WHITE);
            row8.setBackgroundColor(Color.WHITE);
            row9.setBackgroundColor(Color.WHITE);
            titleText5View.setBackgroundColor(Color.WHITE);
            titleText5View.setTextColor(Color.BLACK);
            messageButtonView.setBackgroundColor(Color.WHITE);
            messageButtonView.setTextColor(Color.BLACK);

            // The black line images replace the ones from the layout so the dividers stay visible
            // on the white background.
            imageLinePopUp1View.setImageResource(R.drawable.line_black);
            imageLinePopUp2View.setImageResource(R.drawable.line_black);
            rightDisplay32.setBackgroundColor(Color.WHITE);
            rightDisplay32.setTextColor(Color.BLACK);
            rightDisplay42.setBackgroundColor(Color.WHITE);
            rightDisplay42.setTextColor(Color.BLACK);
            rightDisplay6.setBackgroundColor(Color.WHITE);
            rightDisplay6.setTextColor(Color.BLACK);
            rightDisplay72.setBackgroundColor(Color.WHITE);
            rightDisplay72.setTextColor(Color.BLACK);
            rightDisplay82.setBackgroundColor(Color.WHITE);
            rightDisplay82.setTextColor(Color.BLACK);
            rightDisplay92.setBackgroundColor(Color.WHITE);
            rightDisplay92.setTextColor(Color.BLACK);
            rightDisplay31.setBackgroundColor(Color.WHITE);
            rightDisplay31.setTextColor(Color.BLACK);
            rightDisplay41.setBackgroundColor(Color.WHITE);
            rightDisplay41.setTextColor(Color.BLACK);
            rightDisplay71.setBackgroundColor(Color.WHITE);
            rightDisplay71.setTextColor(Color.BLACK);
            rightDisplay81.setBackgroundColor(Color.WHITE);
            rightDisplay81.setTextColor(Color.BLACK);
            rightDisplay91.setBackgroundColor(Color.WHITE);
            rightDisplay91.setTextColor(Color.BLACK);
        }
    }

    /**
     * Maps a view key, and for the input field also a property name, to a color. typeName is
     * consulted only for "inputNumberEditText": with "textColor" it returns BLACK for "white" and
     * WHITE for "default", with "backgroundColor" the reverse, WHITE and BLACK. So
     * ("inputNumberEditText", "backgroundColor") under "default" returns BLACK. The two layout
     * keys are background colors and follow the same inverted pattern; every other known key is a
     * text color. Any other typeName for the input field, unknown key or unknown theme returns
     * TRANSPARENT.
     */
    public static int getCurrentThemeForWordNumberSearch(
            Context mContext, String textViewName, String typeName) {
        String currentTheme = getCurrentTheme(mContext);
        if (textViewName.equals("wordText")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("gematriaTotalText")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("reducedNumberText")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("inputNumberEditText") && typeName.equals("textColor")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("inputNumberEditText") && typeName.equals("backgroundColor")) {
            if (currentTheme.equals("white")) {
                return Color.WHITE;
            } else if (currentTheme.equals("default")) {
                return Color.BLACK;
            }
        } else if (textViewName.equals("constraintLayoutWordList")) {
            if (currentTheme.equals("white")) {
                return Color.WHITE;
            } else if (currentTheme.equals("default")) {
                return Color.BLACK;
            }
        } else if (textViewName.equals("wordListItemLayoutInflate")) {
            if (currentTheme.equals("white")) {
                return Color.WHITE;
            } else if (currentTheme.equals("default")) {
                return Color.BLACK;
            }
        } else if (textViewName.equals("wordTextView")) {
            {
                if (currentTheme.equals("white")) {
                    return Color.BLACK;
                } else if (currentTheme.equals("default")) {
                    return Color.WHITE;
                }
            }
        } else if (textViewName.equals("gematriaTotalTextView")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        } else if (textViewName.equals("reducedNumberTextView")) {
            if (currentTheme.equals("white")) {
                return Color.BLACK;
            } else if (currentTheme.equals("default")) {
                return Color.WHITE;
            }
        }
        return Color.TRANSPARENT;
    }

    /**
     * The varargs array is indexed directly at 0, 1 and 2, so under the "white" theme fewer than
     * three views throws ArrayIndexOutOfBoundsException, and views after the third are ignored.
     * For any other theme nothing is set and the views keep their layout colors.
     */
    public static void setCurrentThemeForWordListAdapterItems(Context mContext, TextView... textViews) {
        String currentTheme = getCurrentTheme(mContext);
        if (currentTheme.equals("white")) {
            textViews[0].setTextColor(Color.BLACK);
            textViews[1].setTextColor(Color.BLACK);
            textViews[2].setTextColor(Color.BLACK);
        }
    }

    /**
     * Sets only the toolbar's title text color; an unknown theme leaves it unchanged.
     */
    public static void setCurrentThemeForToolBarTitle(Context mContext, Toolbar customToolbar) {
        // A null stored theme throws on the equals call below, so the default must already have
        // been stored.
        String currentTheme = getCurrentTheme(mContext);
        if (currentTheme.equals("white")) {
            customToolbar.setTitleTextColor(Color.BLACK);
        } else if (currentTheme.equals("default")) {
            customToolbar.setTitleTextColor(Color.WHITE);
        }
    }

    /**
     * Writes "default" only when the key is absent, so a theme chosen earlier survives later
     * calls; run this before anything calls getCurrentTheme. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so a read right after already sees
     * "default".
     */
    public static void checkIfDefaultThemeHasBeenSet(Context applicationContext) {
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE);
        if (!sharedPreferences.contains("theme")) {
            SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
            prefsEditor.putString("theme", "default");
            prefsEditor.apply();
        }
    }

    /**
     * Stores any string without checking it against themeNames; an unknown name makes the setters
     * do nothing and the lookups return TRANSPARENT or ID_NULL. Saving the name recolors no view
     * by itself; views change only when a setter or lookup is called again.
     */
    public static void setNewTheme(String newTheme, Context applicationContext) {
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString("theme", newTheme);
        prefsEditor.apply();
    }

    /**
     * Returns null when the key has never been written, since null is the default passed to
     * getString; every caller in this class calls equals on the result, so that null would throw
     * NullPointerException.
     */
    public static String getCurrentTheme(Context applicationContext) {
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("theme", Context.MODE_PRIVATE);
        return sharedPreferences.getString("theme", null);
    }
}
