/*
 * Shows the sizes of one clothing variant as icons, each with its own check mark, so any number of
 * sizes can be ticked at the same time. setListClothesBySize loads the list and creates the flag
 * array. setClickedClothes rebuilds the ticks from saved entries, and a click flips one tick and
 * reports it to ClothesSizeAdapterListener.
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
import com.melledex.shared_data.data.image_data_source.model.Size;
import com.melledex.shared_domain.entity.ClothesTemporaryForDb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClothesSizeAdapter extends RecyclerView.Adapter<ClothesSizeAdapter.Holder> {

    /**
     * Set only through setListener. There is no constructor argument, so it stays null until that
     * call.
     */
    private ClothesSizeAdapterListener listener;
    /**
     * One tick flag per size. It stays null until setListClothesBySize runs, and setClickedClothes
     * and bind need it.
     */
    private boolean[] isClothesSizeSelected;
    private final List<Size> size = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clothe, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return size.size();
    }

    public void setListener(ClothesSizeAdapterListener listener) {
        this.listener = listener;
    }
    public interface ClothesSizeAdapterListener{
        void onClothesSizeItemClick(int position, boolean isActive);
    }

    /**
     * Empties the list but keeps the flag array, which is replaced on the next
     * setListClothesBySize.
     */
    public void clear(){
        size.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears all ticks first, then ticks each entry's size where the variant equals
     * selectedPosition and the type equals selectedIndex. Entries with size -1 hold a variant
     * without a size and are skipped. getClothesSize must be below the loaded size count.
     */
    public void setClickedClothes(List<ClothesTemporaryForDb> clothes, int selectedPosition, int selectedIndex) {
        if (clothes == null) {
            return;
        }
        Arrays.fill(isClothesSizeSelected, false);
        for (int i = 0; i < clothes.size(); i++) {
            ClothesTemporaryForDb clothe = clothes.get(i);
            if (clothe.getClothesVariants() == selectedPosition) {
                if (clothe.getClothesType() == selectedIndex) {
                    if (clothe.getClothesSize() != -1) {
                        isClothesSizeSelected[clothe.getClothesSize()] =true;
                    }
                }
            }

        }
        notifyDataSetChanged();
    }

    public void setListClothesBySize(List<Size> size) {
        this.size.clear();
        this.size.addAll(size);
        // Every reload starts with nothing ticked.
        isClothesSizeSelected = new boolean[size.size()];
        Arrays.fill(isClothesSizeSelected, false);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView imageCheck;

        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView5);
            imageCheck = itemView.findViewById(R.id.imageViewCheck);
        }

        public void bind(int position) {
            String clothesSize = size.get(position).getIcon();
            Glide.with(itemView.getContext()).load("file:///android_asset/" + clothesSize).into(image);

            if (isClothesSizeSelected[position]) {
                imageCheck.setVisibility(View.VISIBLE);
            } else {
                imageCheck.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this row's flag flips, so other ticked sizes stay ticked.
                    boolean isClickedSize = !isClothesSizeSelected[position];
                    isClothesSizeSelected[position] = isClickedSize;
                    notifyDataSetChanged();
                    listener.onClothesSizeItemClick(position, isClothesSizeSelected[position]);
                }
            });
        }
    }
}
