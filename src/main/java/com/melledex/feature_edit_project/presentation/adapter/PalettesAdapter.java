/*
 * Shows a list of palettes as selectable cards, each with an asset image and a name, keeping at
 * most one card marked active. setPalettes replaces the data and clears the selection. Each bind
 * draws a card from the shared selection flags and installs a click handler that toggles the flag,
 * redraws the whole list, then tells the listener the clicked position. Cards from index 3 on show
 * a lock and cannot be selected unless the subscription flag is set, though clicks on them still
 * reach the listener.
 */
package com.melledex.feature_edit_project.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melledex.feature_edit_project.R;
import com.melledex.shared_data.data.image_data_source.model.Palette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PalettesAdapter extends RecyclerView.Adapter<PalettesAdapter.Holder> {

    private List<Palette> palettes = new ArrayList<>();
    private PaletteListener paletteListener = null;
    /**
     * One flag per palette, parallel to palettes. It is recreated on every setPalettes call, so it
     * is null until the first call, while the list is still empty and nothing is bound.
     */
    private boolean[] isPaletteSelected;
    /**
     * Forces card 0 to look active until the first unlocked card is clicked; setPalettes does not
     * reset it.
     */
    private boolean isFirstStandardPaletteSelected = true;
    private boolean subscriptionPurchased;

    public PalettesAdapter(PaletteListener listener, boolean subscriptionPurchased){
        this.paletteListener = listener;
        this.subscriptionPurchased = subscriptionPurchased;
    }

    /**
     * Redraws every card so lock icons and clickability follow the new value.
     */
    public void setSubscriptionPurchased(Boolean subscriptionPurchased) {
        this.subscriptionPurchased = subscriptionPurchased;
        notifyDataSetChanged();
    }

    /**
     * Releases the listener reference so the adapter no longer holds it.
     */
    public void onDestroyView(){
        if (paletteListener != null) paletteListener = null;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView paletteImage;
        TextView paletteNameActive;
        TextView paletteNameInactive;
        ImageView imageCheck;
        ImageView imageLock;
        ConstraintLayout active;
        ConstraintLayout inactive;

        /**
         * Each name view is looked up inside its own container, so each layout needs its own id
         * for the name.
         */
        Holder(@NonNull View itemView) {
            super(itemView);
            paletteImage = itemView.findViewById(R.id.paletteImage);
            imageCheck = itemView.findViewById(R.id.imageViewCheckPalette);
            imageLock = itemView.findViewById(R.id.imageView_palette_lock);
            active = itemView.findViewById(R.id.constraintLayout_check_active);
            inactive = itemView.findViewById(R.id.constraintLayout_check_inactive);
            paletteNameActive = active.findViewById(R.id.paletteName);
            paletteNameInactive = inactive.findViewById(R.id.paletteName_inactive);
        }

        public void bind(int position) {

            setImageToImageView(position);
            paletteNameActive.setText(palettes.get(position).getPaletteName());
            paletteNameInactive.setText(palettes.get(position).getPaletteName());

            if (isPaletteSelected[position]){
                active.setVisibility(View.VISIBLE);
                inactive.setVisibility(View.INVISIBLE);
            } else {
                active.setVisibility(View.INVISIBLE);
                inactive.setVisibility(View.VISIBLE);
            }

            // Overrides the flag check above, so card 0 shows active even when its flag is false.
            if (position == 0 && isFirstStandardPaletteSelected) {
                active.setVisibility(View.VISIBLE);
                inactive.setVisibility(View.INVISIBLE);
            }

            // Indices 0, 1 and 2 are always free; for example, index 3 without a subscription
            // shows the lock.
            if (!subscriptionPurchased && position >= 3) {
                imageLock.setVisibility(View.VISIBLE);
            } else {
                imageLock.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Single-choice toggle: clicking the selected card clears all flags, and
                    // clicking card 2 while card 1 is selected gives [false, false, true]. The
                    // full redraw rebinds every card, which keeps each captured position in step
                    // with the flags.
                    if (subscriptionPurchased || position < 3) {
                        isFirstStandardPaletteSelected = false;
                        boolean isSelectedBefore;
                        isSelectedBefore = isPaletteSelected[position];
                        Arrays.fill(isPaletteSelected, false);
                        isPaletteSelected[position] = !isSelectedBefore;
                        notifyDataSetChanged();
                    }

                    // Reached for locked cards too, so the listener gets taps on palettes that
                    // stay unselected.
                    paletteListener.onPaletteItemClick(position);
                }
            });
        }

        private void setImageToImageView(int position) {
            String paletteImage = palettes.get(position).getPaletteImageName();

            // Loads the image from the app's bundled assets, under the palettes folder.
            Glide
                    .with(itemView.getContext()).load("file:///android_asset/palettes/" + paletteImage).into(this.paletteImage);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_palette, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return palettes.size();
    }

    /**
     * Copies the given list into the adapter's own list and starts with nothing selected.
     */
    public void setPalettes(List<Palette> palettes) {
        this.palettes.clear();
        this.palettes.addAll(palettes);
        this.isPaletteSelected = new boolean[this.palettes.size()];
        Arrays.fill(isPaletteSelected, false);
        notifyDataSetChanged();
    }

    public interface PaletteListener {
        void onPaletteItemClick(int position);
    }
}
