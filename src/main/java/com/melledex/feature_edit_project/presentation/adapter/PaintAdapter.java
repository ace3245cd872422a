/*
 * Shows the brush list, each brush with an active or inactive image and a tint, and a lock on
 * every brush from position 3 onward unless a subscription is purchased. setListPaints supplies
 * the entities, whose paintClicked flag decides the look. A tap on a brush image only reports its
 * position to PaintAdapterListener, so the adapter never changes that flag itself.
 */
package com.melledex.feature_edit_project.presentation.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melledex.feature_edit_project.R;
import com.melledex.shared_domain.entity.PaintEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PaintAdapter extends RecyclerView.Adapter<PaintAdapter.Holder> {

    /**
     * Set through setListener, and must be set before any brush image is tapped.
     */
    private PaintAdapterListener listener;
    private List<PaintEntity> paintList = new ArrayList<>();
    private Boolean subscriptionPurchased;

    public PaintAdapter(Boolean subscriptionPurchased ) {
        this.subscriptionPurchased = subscriptionPurchased;
    }

    /**
     * Rebinds every row so the lock icons match the new value.
     */
    public void setSubscriptionPurchased(Boolean subscriptionPurchased) {
        this.subscriptionPurchased = subscriptionPurchased;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brush, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.bind(position);
        // The listener is attached to the brush image, not the whole row. It always passes false
        // as the second argument, leaving the clicked state to the receiver.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onPaintItemClick(position, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paintList.size();
    }

    public void setListener(PaintAdapterListener listener) {
        this.listener = listener;
    }

    public interface PaintAdapterListener {
        void onPaintItemClick(int position, boolean paintClicked);
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView lockImage;



        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView_item_paint);
            lockImage = itemView.findViewById(R.id.imageView_paint_lock);
        }

        public void bind(int position) {
            String brushUrl;
            // A clicked brush uses the active image multiplied by its paint colour. An unclicked
            // one uses the inactive image with a white multiply filter, which leaves its pixels
            // unchanged.
            if (paintList.get(position).getPaintClicked()) {
                brushUrl = paintList.get(position).getImageActive();
                image.setColorFilter(paintList.get(position).getPaintColor(), PorterDuff.Mode.MULTIPLY);
            } else {
                brushUrl = paintList.get(position).getImageInactive();
                image.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            }
            // The image is loaded by Picasso from the entity's image string.
            Picasso.get().load(brushUrl).into(image);
            // Positions 0, 1 and 2 never show a lock. From 3 on, the lock is shown only when no
            // subscription is purchased.
            if ( position >= 3) {
                if (subscriptionPurchased){
                    lockImage.setVisibility(View.GONE);
                } else {
                    lockImage.setVisibility(View.VISIBLE);
                }
            } else {
                lockImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show after the next refresh.
     */
    public void setListPaints(List<PaintEntity> paintL) {
        this.paintList = paintL;
        notifyDataSetChanged();
    }
}
