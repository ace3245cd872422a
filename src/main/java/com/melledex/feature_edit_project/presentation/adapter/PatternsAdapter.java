/*
 * Shows patterns as icons of which at most one is selected, drawing each from its active or
 * inactive asset path according to a flag array parallel to the list. A click toggles that flag,
 * clears the rest, redraws every item and then passes the position to the listener. The listener
 * is not told whether the item ended up selected or cleared.
 */
package com.melledex.feature_edit_project.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melledex.feature_edit_project.R;
import com.melledex.shared_data.data.image_data_source.model.Pattern;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatternsAdapter extends RecyclerView.Adapter<PatternsAdapter.Holder> {

    public interface PatternsAdapterListener {
        void onPatternItemClick(int position);
    }

    private List<Pattern> patterns = new ArrayList<>();
    private PatternsAdapterListener listener;
    /**
     * Rebuilt to the list size by setPatterns; all false means no pattern is selected.
     */
    private boolean[] isPatternSelected;

    public PatternsAdapter(PatternsAdapterListener listener) {
        this.listener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView image;


        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView5);
        }

        /**
         * Loads the pattern's active icon when it is selected and its inactive icon otherwise, then
         * sets the click handler.
         */
        public void bind(int position) {
            Pattern pattern = patterns.get(position);
            Glide
                    .with(itemView.getContext())
                    .load("file:///android_asset/" + (isPatternSelected[position] ? pattern.getIconActive() : pattern.getIconInactive()))
                    .into(image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Read before the fill so that a click on the selected item clears it: flags
                    // [false, true] and a click on 1 give [false, false].
                    boolean isSelectedBefore = isPatternSelected[position];
                    Arrays.fill(isPatternSelected, false);
                    isPatternSelected[position] = !isSelectedBefore;
                    // Redraws all items so the previous selection switches back to its inactive
                    // icon.
                    notifyDataSetChanged();

                    listener.onPatternItemClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clothe, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return patterns.size();
    }

    /**
     * Replaces the content and drops any previous selection, even when the same items are passed
     * again.
     */
    public void setPatterns(List<Pattern> types) {

        this.patterns.clear();
        this.patterns.addAll(types);
        this.isPatternSelected = new boolean[this.patterns.size()];
        Arrays.fill(isPatternSelected, false);
        notifyDataSetChanged();
    }
}
