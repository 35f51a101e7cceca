/*
 * Shows rows of word, gematria total and reduced number in a RecyclerView. onCreateViewHolder
 * inflates each row layout and gives it a theme background colour. onBindViewHolder then looks up
 * the three text views, fills them from the item at that position and applies the theme text
 * styling, so styling is set again on every bind. The list reference is kept as given, and a null
 * list yields zero rows.
 */
package org.evtetro.gematria.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.evtetro.gematria.R;
import org.evtetro.gematria.dto.VerticalItemsDto;
import org.evtetro.gematria.utils.Theme;

public final class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<VerticalItemsDto> wordNumberList;

    public WordListAdapter(Context context, List<VerticalItemsDto> wordNumberData) {
        mContext = context;
        wordNumberList = wordNumberData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wordListItemLayoutInflate = layoutInflate.inflate(R.layout.word_list_item_layout, parent, false);
        // The theme helper picks the row background colour from the current theme using this key
        // string.
        wordListItemLayoutInflate.setBackgroundColor(Theme.getCurrentThemeForWordNumberSearch(mContext, "wordListItemLayoutInflate", ""));
        return new ViewHolder(wordListItemLayoutInflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int listPosition) {
        // Views are looked up on each bind because the ViewHolder keeps no references beyond the
        // item view.
        TextView wordTextView = holder.itemView.findViewById(R.id.wordTextView);
        TextView numberTextView = holder.itemView.findViewById(R.id.gematriaTotalTextView);
        TextView reducedNumberTextView = holder.itemView.findViewById(R.id.reducedNumberTextView);
        wordTextView.setText(wordNumberList.get(listPosition).getFirstRow());
        numberTextView.setText(wordNumberList.get(listPosition).getSecondRow());
        reducedNumberTextView.setText(wordNumberList.get(listPosition).getThirdRow());
        Theme.setCurrentThemeForWordListAdapterItems(mContext, wordTextView, numberTextView, reducedNumberTextView);
    }

    @Override
    public int getItemCount() {
        return (wordNumberList != null) ? wordNumberList.size() : 0;
    }

    final static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
