/*
 * Lists plain colour swatches, of which at most one is selected at a time. setColors loads the
 * list and resets the selection. A click makes that swatch the only selected one, or clears it if
 * it was already selected, then reports the position to ColorsAdapterListener.
 */
package com.melledex.feature_edit_project.presentation.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melledex.feature_edit_project.R;
import com.melledex.shared_data.data.image_data_source.model.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.Holder> {

    /**
     * Given in the constructor and called on every click.
     */
    private ColorsAdapterListener listener;
    /**
     * Selection flags, created by setColors. bind indexes this array, so setColors must run before
     * the list is shown.
     */
    private boolean[] isColorSelected;
    private List<Color> colors = new ArrayList<>();

    public ColorsAdapter(ColorsAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setColors(List<Color> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        // A new list always starts with no colour selected.
        isColorSelected = new boolean[colors.size()];
        Arrays.fill(isColorSelected, false);
        notifyDataSetChanged();
    }

    public interface ColorsAdapterListener {
        void onColorItemClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView image;

        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView5);
        }

        /**
         * Fills the row with its color, puts the check mark on the selected row, and wires the
         * click.
         */
        public void bind(int position) {
            // The colour string is parsed with Color.parseColor, which throws for a value it
            // cannot read.
            image.setBackgroundColor(android.graphics.Color.parseColor(colors.get(position).getColor()));
            Drawable drawableCheck = null;
            if (isColorSelected[position]) {
                try {
                    // If the asset cannot be opened, the drawable stays null and the row shows no
                    // check mark.
                    drawableCheck = Drawable.createFromStream(itemView.getContext().getAssets().open("checked_color.png"), null);
                } catch (IOException e) {
                }
            }
            // Setting null on unselected rows also clears a check mark left on a recycled view.
            image.setImageDrawable(drawableCheck);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the old flag so that clicking the selected swatch deselects it. The
                    // listener gets only the position, not whether the swatch is now on or off.
                    boolean tmp = isColorSelected[position];
                    Arrays.fill(isColorSelected, false);
                    isColorSelected[position] = !tmp;
                    notifyDataSetChanged();
                    listener.onColorItemClick(position);
                }
            });
        }
    }

}
