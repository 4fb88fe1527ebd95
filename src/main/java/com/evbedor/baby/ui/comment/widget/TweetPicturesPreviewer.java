/*
 * Lets the user pick up to nine local pictures and shows them in a four-column grid. The adapter
 * draws one tile per chosen path, plus a trailing add tile while fewer than nine are chosen.
 * Tapping the add tile opens the image picker, whose callback appends the new paths and redraws
 * the grid. The paths list is the only state: the adapter reads it, the picker grows it and
 * getPaths copies it out.
 */
package com.evbedor.baby.ui.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.media.SelectImageActivity;
import com.evbedor.baby.media.config.SelectOptions;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a comment: a grid of the chosen images with an add tile that opens the
 * image picker, up to MAX_COUNT pictures.
 */
public class TweetPicturesPreviewer extends RecyclerView {
    private static final int MAX_COUNT = 9;
    private final List<String> paths = new ArrayList<>();

    public TweetPicturesPreviewer(@NonNull Context context) {
        this(context, null);
    }

    public TweetPicturesPreviewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Each tile is a quarter of the screen width, so four tiles fill a row and match
                // the grid's span count of 4.
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                // Positions below paths.size() show a chosen picture and the one extra position
                // shows the add tile. Picture tiles clear their click listener because a recycled
                // holder may still carry the add tile's listener.
                if (position < paths.size()) {
                    Images.getInstance().display(paths.get(position), image);
                    image.setOnClickListener(null);
                } else {
                    image.setImageResource(R.drawable.ic_add_photo_diandu_book);
                    image.setOnClickListener(v -> pick());
                }
            }

            @Override
            public int getItemCount() {
                // Example: with 3 paths the grid has 4 items, the last being the add tile; with 9
                // paths it has 9 items and the add tile is gone.
                return paths.size() < MAX_COUNT ? paths.size() + 1 : paths.size();
            }
        });
    }

    private void pick() {
        SelectImageActivity.show(getContext(), new SelectOptions.Builder()
                .setHasCam(true)
                .setSelectCount(MAX_COUNT - paths.size())
                .setCallback(images -> {
                    for (String image : images) {
                        // Re-checks the limit and skips paths already present, so repeated picks
                        // never exceed nine or duplicate a picture.
                        if (paths.size() < MAX_COUNT && !paths.contains(image)) paths.add(image);
                    }
                    getAdapter().notifyDataSetChanged();
                })
                .build());
    }

    public String[] getPaths() {
        return paths.toArray(new String[0]);
    }
}
