/*
 * Feeds a grid of alphabet cells from a list of three-field items. Each cell shows the first and
 * second fields in two letter views and the third in a number view, styled by the current theme
 * and set bold. The adapter keeps the list passed to the constructor and reads items from it by
 * position in getView.
 */
package org.evtetro.gematria.adaptor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.evtetro.gematria.R;
import org.evtetro.gematria.dto.VerticalItemsDto;
import org.evtetro.gematria.utils.Theme;

public final class AlphabetViewAdapter extends ArrayAdapter<VerticalItemsDto> {

    /**
     * Holds the same reference passed to the superclass, and getView reads items from it by
     * position.
     */
    private final List<VerticalItemsDto> gematriaList;

    public AlphabetViewAdapter(Context context, int resource, List<VerticalItemsDto> alphabetNumberList) {
        super(context, resource, alphabetNumberList);
        this.gematriaList = alphabetNumberList;
    }

    @Override
    public View getView(int loc, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, so the passed convertView is used only when no
        // inflater is returned. Attach is false so the grid adds the returned row itself.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            convertView = inflater.inflate(R.layout.grid_view_bottom_alphabet, parent, false);
        }

        TextView upperAlphabet = convertView.findViewById(R.id.upperAlphabet);
        TextView lowerAlphabet = convertView.findViewById(R.id.lowerAlphabet);
        TextView alphabetNumber = convertView.findViewById(R.id.alphabetNumber);

        Theme.setThemeForAlphabetViewAdapter(Theme.getCurrentTheme(getContext()), upperAlphabet, lowerAlphabet, alphabetNumber);

        upperAlphabet.setText(gematriaList.get(loc).getFirstRow());
        upperAlphabet.setTypeface(upperAlphabet.getTypeface(), Typeface.BOLD);
        lowerAlphabet.setText(gematriaList.get(loc).getSecondRow());
        lowerAlphabet.setTypeface(upperAlphabet.getTypeface(), Typeface.BOLD);
        alphabetNumber.setText(gematriaList.get(loc).getThirdRow());
        alphabetNumber.setTypeface(upperAlphabet.getTypeface(), Typeface.BOLD);
        return convertView;
    }
}
