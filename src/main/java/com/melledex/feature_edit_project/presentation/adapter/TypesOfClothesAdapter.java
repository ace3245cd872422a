/*
 * Shows clothing types as icons with single-choice selection kept in a flag array parallel to the
 * list. Binding picks the active or inactive asset icon from the flag and dims the first item
 * while it is unselected. A click toggles the flag, clears the others, redraws all items and
 * reports the position with its new selected state to the listener. setFirstImageActive can mark
 * item 0 selected from outside.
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
import com.melledex.shared_data.data.image_data_source.model.TypesOfClothes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypesOfClothesAdapter extends RecyclerView.Adapter<TypesOfClothesAdapter.Holder> {

    public interface TypesOfClothesAdapterListener {
        void onTypesOfClothesItemClick(int position, boolean isSelected);
    }

    private List<TypesOfClothes> typesOfClothes = new ArrayList<>();
    private TypesOfClothesAdapterListener typesOfClothesAdapterListener;
    /**
     * Null until setTypesOfClothes runs, then one false per item.
     */
    private boolean[] isTypeOfClosesSelected;

    public TypesOfClothesAdapter(TypesOfClothesAdapterListener typesOfClothesAdapterListener) {
        this.typesOfClothesAdapterListener = typesOfClothesAdapterListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView5);
        }

        void bind(int position) {
            String iconPath;

            if (isTypeOfClosesSelected[position]) {
                iconPath = typesOfClothes.get(position).getIconActive();
                image.setAlpha(1f);
            } else {
                iconPath = typesOfClothes.get(position).getIconInactive();
                // Only item 0 is faded, to 30% opacity, while unselected; every other item stays
                // fully opaque.
                if (position == 0) image.setAlpha(0.3f);
                else image.setAlpha(1f);
            }

            Glide
                    .with(itemView.getContext())
                    .load("file:///android_asset/" + iconPath)
                    .into(image);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggle: with item 2 selected, clicking it leaves all flags false and reports
                    // (2, false); clicking item 1 instead reports (1, true).
                    boolean isSelectedBefore = isTypeOfClosesSelected[position];
                    Arrays.fill(isTypeOfClosesSelected, false);
                    isTypeOfClosesSelected[position] = !isSelectedBefore;
                    notifyDataSetChanged();

                    typesOfClothesAdapterListener.onTypesOfClothesItemClick(position, isTypeOfClosesSelected[position]);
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

    /**
     * Sets flag 0 without clearing the others, then redraws. Before setTypesOfClothes, or with an
     * empty list, the array access throws and the caught exception makes the call do nothing.
     */
    public void setFirstImageActive() {
        try {
            isTypeOfClosesSelected[0] = true;
            notifyDataSetChanged();
        } catch (RuntimeException e) {

        }
    }

    @Override
    public int getItemCount() {
        return typesOfClothes.size();
    }

    /**
     * Replaces the items and resets every flag to false.
     */
    public void setTypesOfClothes(List<TypesOfClothes> types) {

        this.typesOfClothes.clear();
        this.typesOfClothes.addAll(types);
        this.isTypeOfClosesSelected = new boolean[this.typesOfClothes.size()];
        Arrays.fill(isTypeOfClosesSelected, false);
        notifyDataSetChanged();
    }
}
