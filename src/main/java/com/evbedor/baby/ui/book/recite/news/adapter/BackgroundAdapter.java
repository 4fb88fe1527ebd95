/*
 * Supplies a RecyclerView with 100 full-width background images that alternate between two
 * drawables by position parity. Each holder's image view is sized once, when the holder is
 * created, to the screen width captured at construction and a 16:9 portrait height, so binding
 * only swaps the image resource.
 */
package com.evbedor.baby.ui.book.recite.news.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    private final int widthPixels;

    public BackgroundAdapter(DisplayMetrics metrics) {
        widthPixels = metrics.widthPixels;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BackgroundViewHolder holder = new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false));
        if (holder.mImageView != null) {
            ViewGroup.LayoutParams layoutParams = holder.mImageView.getLayoutParams();
            layoutParams.width = widthPixels;
            // Integer math keeps a 9:16 portrait shape and truncates any remainder; a width of
            // 1080 gives 1080*16/9 = 1920.
            layoutParams.height = widthPixels * 16 / 9;
            holder.mImageView.setLayoutParams(layoutParams);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // Even positions show the first background and odd positions the second, so the list
        // repeats a two-image pattern.
        if (position % 2 == 0) {
            holder.mImageView.setImageResource(R.drawable.game_bg_1);
        } else {
            holder.mImageView.setImageResource(R.drawable.game_bg_2);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and has no backing data.
        return 100;
    }

    static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;

        BackgroundViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
        }
    }

}
