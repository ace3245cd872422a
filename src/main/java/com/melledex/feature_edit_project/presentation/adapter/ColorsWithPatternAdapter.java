/*
 * Lists colour swatches drawn from pattern images in the app's assets, of which at most one is
 * selected at a time. setColors loads the list and resets the flags. A click makes that swatch the
 * only selected one, or clears it, then reports the position to ColorsAdapterListener. bind shows
 * the pattern alone, or the pattern with the check mark over it when selected.
 */
package com.melledex.feature_edit_project.presentation.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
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

public class ColorsWithPatternAdapter extends RecyclerView.Adapter<ColorsWithPatternAdapter.Holder> {

    /**
     * Given in the constructor and called on every click.
     */
    private ColorsAdapterListener listener;
    /**
     * Selection flags, created by setColors, which must run before the first bind.
     */
    private boolean[] isColorSelected;
    private List<Color> colors = new ArrayList<>();

    private Resources resources;
    private String packageName;

    public ColorsWithPatternAdapter(ColorsAdapterListener listener, Resources resources, String packageName) {
        this.listener = listener;
        this.resources = resources;
        this.packageName = packageName;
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
        // A new list always starts with nothing selected.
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

        public void bind(int position) {
            // Both drawables start as null and stay null when their asset fails to open.
            Drawable drawableWithPattern = null;
            Drawable drawableCheck = null;

            if (isColorSelected[position]) {
               // The pattern's asset file name is read from the colour entry.
               String imageName = colors.get(position).getColorImageName();
               try {
                   drawableWithPattern = Drawable.createFromStream(itemView.getContext().getAssets().open(imageName), null);
               } catch (IOException e) {
               }
                try {
                    drawableCheck = Drawable.createFromStream(itemView.getContext().getAssets().open("checked_color.png"), null);
                } catch (IOException e) {
                }
                // pattern with the check mark drawn on top
                Drawable[] layers = new Drawable[2];
                // The pattern is added first and the check mark second, since LayerDrawable draws
                // later layers over earlier ones.
                layers[0] = drawableWithPattern;
                layers[1] = drawableCheck;
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                image.setImageDrawable(layerDrawable);
            } else {
                // An unselected swatch loads the same pattern but gets no check layer.
                String imageName = colors.get(position).getColorImageName();
                try {
                    drawableWithPattern = Drawable.createFromStream(itemView.getContext().getAssets().open(imageName), null);
                } catch (IOException e) {
                }
                // A recycled view loses any earlier check mark because the whole drawable is
                // replaced.
                image.setImageDrawable(drawableWithPattern);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the old flag so that a second click on the selected swatch clears it.
                    // All other flags are reset first.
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
