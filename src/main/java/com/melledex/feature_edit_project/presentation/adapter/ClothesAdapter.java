/*
 * Displays clothing variant icons as a selectable row, locking every position above
 * numberClothingAvailable until a subscription is purchased. setVariants must run first: it loads
 * the list, derives the unlocked count and sizes the selection and arrow flag arrays that bind and
 * most setters index. A click on an unlocked row makes it the only selected one, or clears it if
 * it was already selected, then reports to ClothesAdapterListener. A click on a locked row changes
 * nothing and only reports. Arrow flags are set from outside and mark at most one row with the
 * popover arrow.
 */
package com.melledex.feature_edit_project.presentation.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melledex.feature_edit_project.R;
import com.melledex.shared_data.data.image_data_source.model.Size;
import com.melledex.shared_data.data.image_data_source.model.Variants;
import com.melledex.shared_domain.entity.ClothesTemporaryForDb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClothesAdapter extends RecyclerView.Adapter<ClothesAdapter.Holder> {

    /**
     * Receives every row click. onDestroy sets it to null.
     */
    private ClothesAdapterListener listener;
    /**
     * One selection flag per variant, created by setVariants. It stays null until then, so calls
     * that index it need setVariants to have run.
     */
    private boolean[] isClothesSelected;
    /**
     * One popover-arrow flag per variant. It is created by setVariants and rebuilt by
     * setArrowVisibleByPosition.
     */
    private boolean[] isArrowVisible;
    private List<Variants> variants = new ArrayList<>();
    private List<Size> size = new ArrayList<>();
    private boolean subscriptionPurchased;
    /**
     * Highest unlocked position, not a count. With 5 variants it is 2, so rows 0 to 2 are open.
     * setVariants recomputes it.
     */
    private int numberClothingAvailable = 3;


    private ClothesSizeAdapter.ClothesSizeAdapterListener listenerSize;


    public ClothesAdapter(ClothesAdapterListener listener, boolean subscriptionPurchased) {
        this.listener = listener;
        this.subscriptionPurchased = subscriptionPurchased;
    }

    /**
     * Rebinds all rows so the lock icons and the click rule follow the new value.
     */
    public void setSubscriptionPurchased(Boolean subscriptionPurchased) {
        this.subscriptionPurchased = subscriptionPurchased;
        notifyDataSetChanged();
    }

    /**
     * After this call a later click would reach a null listener, so the hosting screen calls it
     * only when the list is gone.
     */
    public void onDestroy(){
        listener = null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clothes, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }


    public void setListClothesBySize(List<Size> size) {
        this.size.clear();
        this.size.addAll(size);
        notifyDataSetChanged();
    }



    public void setListener(ClothesSizeAdapter.ClothesSizeAdapterListener listenerSize) {
        this.listenerSize = listenerSize;
    }

    public interface ClothesAdapterListener {
        void onClothesItemClick(int position, boolean isActive, String artikul, int numberClothingAvailable);
    }

    /**
     * Only the variants are removed. The flag arrays keep their old length until the next
     * setVariants.
     */
    public void clear(){
        variants.clear();
        notifyDataSetChanged();
    }

    /**
     * Any RuntimeException is swallowed, for example when setVariants has not run or the list is
     * empty. In that case nothing is marked or refreshed.
     */
    public void setFirstImageActive() {
        try {
            this.isClothesSelected[0] = true;
            notifyDataSetChanged();
        } catch (RuntimeException e){
        }
    }

    /**
     * Unlike setFirstImageActive, this lets a missing or empty array throw.
     */
    public void setFirstImageInactive() {
        this.isClothesSelected[0] = false;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows keep their old look until the next refresh.
     */
    public void clearClickedItem() {
        Arrays.fill(isClothesSelected, false);
    }

    public void setArrowInvisible(){
        if (isArrowVisible !=null) {
            Arrays.fill(isArrowVisible, false);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the arrow array with a fresh one, so exactly one row shows the arrow. The position
     * must be below variants.size() or the index throws.
     */
    public void setArrowVisibleByPosition(int position){
        this.isArrowVisible = new boolean[variants.size()];
        Arrays.fill(isArrowVisible, false);
        this.isArrowVisible[position] = true;
        notifyDataSetChanged();
    }

    public void clearArrow() {
        if (isArrowVisible != null) {
            Arrays.fill(isArrowVisible, false);
            notifyDataSetChanged();
        }
    }

    /**
     * Marks the variant of each saved entry whose type matches selectedPosition and whose size is
     * -1, meaning a variant chosen without a size. Existing marks are kept, and getClothesVariants
     * must be a valid index into the current list.
     */
    public void setClickedClothes(List<ClothesTemporaryForDb> clothes, int selectedPosition) {
        if (clothes == null) {
            return;
        }
        for (int i = 0; i < clothes.size(); i++) {
            ClothesTemporaryForDb clothe = clothes.get(i);
            if (clothe.getClothesType() == selectedPosition) {
                if (clothe.getClothesSize() == -1) {
                    isClothesSelected[clothe.getClothesVariants()] =true;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setVariants(List<Variants> variants){
        Log.d("TAG1234","variants.size" + variants.size());
        // Sizes 0 to 3 give size minus 2, and anything larger gives 2. For 3 variants that is 1
        // (rows 0 and 1 open), for 2 it is 0, and for 1 it is -1, so no row is open without a
        // subscription.
        if (variants.size()<=3) {
            this.numberClothingAvailable = variants.size() - 2;
        }else {
            this.numberClothingAvailable = 2;
        }
        this.variants.clear();
        this.variants.addAll(variants);
        // Both arrays are rebuilt at the new length, so every earlier selection and arrow is
        // dropped.
        this.isClothesSelected = new boolean[variants.size()];
        Arrays.fill(isClothesSelected, false);
        this.isArrowVisible = new boolean[variants.size()];
        Arrays.fill(isArrowVisible, false);
        notifyDataSetChanged();
    }


    public class Holder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView imageLock;
        ImageView imageArrow;
        ConstraintLayout constraintLayout;

        RecyclerView recyclerViewClothesSize;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView5);
            imageLock = itemView.findViewById(R.id.imageView_lock);
            constraintLayout = itemView.findViewById(R.id.constraintLayout2);
            imageArrow = itemView.findViewById(R.id.arrow_for_popover);
        }

        public void bind(int position) {
            String clothesName = variants.get(position).getIcon();
            // Icons are read from the app's assets folder using the variant's icon path.
            Glide.with(itemView.getContext()).load("file:///android_asset/" + clothesName).into(image);
            Glide.with(itemView.getContext()).load("file:///android_asset/lock.png").into(imageLock);

            Log.d("TAG1234","numberClothingAvailable = " + numberClothingAvailable);
            // Locked rows always show the lock icon. A selected locked row gets the white
            // background, but its alpha is left as it is.
            if (position > numberClothingAvailable && !subscriptionPurchased) {
                if (isClothesSelected[position]) {
                    image.setVisibility(View.VISIBLE);
                    imageLock.setVisibility(View.VISIBLE);
                    constraintLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
                } else {
                    image.setVisibility(View.VISIBLE);
                    imageLock.setVisibility(View.VISIBLE);
                    image.setAlpha(0.3f);
                    constraintLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorGrey));
                }
            } else {
                image.setVisibility(View.VISIBLE);
                imageLock.setVisibility(View.GONE);
                if (isClothesSelected[position]) {
                    image.setAlpha(1f);
                    constraintLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
                } else {
                    image.setAlpha(0.3f);
                    constraintLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorGrey));
                }
            }


            // Reads the arrow array sized by setVariants, so bind depends on that call too.
            if (isArrowVisible[position]) {
                imageArrow.setVisibility(View.VISIBLE);
            } else {
                imageArrow.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and icon name. Every rebind replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // available items toggle their selection; locked ones only notify the listener
                    if (subscriptionPurchased || position< numberClothingAvailable+1) {
                        // Reads the current flag before clearing all flags, so a second click on
                        // the same row deselects it and the selection never holds more than one
                        // row.
                        boolean arrowStatus = isClothesSelected[position];
                        Arrays.fill(isClothesSelected, false);
                        isClothesSelected[position] =  !arrowStatus;
                        notifyDataSetChanged();
                        // Passes numberClothingAvailable + 1, the number of open rows (3 when five
                        // or more variants are loaded).
                        listener.onClothesItemClick(position, isClothesSelected[position], clothesName, numberClothingAvailable+1);

                        if (size.size() != 0) {
                        }

                    } else {
                        // The locked branch leaves the flags alone and passes the raw highest open
                        // position instead of the count.
                        listener.onClothesItemClick(position, isClothesSelected[position], clothesName, numberClothingAvailable);
                    }
                }
            });
        }

    }




}
