/*
 * Builds a two-level expandable list with the thoughtbot expandable RecyclerView library. Groups
 * are ErrorTypeGroupGenre headers that show a title and a total question count; children are
 * ErrorTypeEntity rows that show a category name and count. Tapping a header's group_item area
 * expands or collapses it through the library, and the header's state icon plays an animated
 * vector transition on each expand or collapse. Tapping a child's see button opens
 * EnSyncTestErrorsActivity with that child's id.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.junior.EnSyncTestErrorsActivity;
import com.evbedor.baby.ui.book.junior.entity.ErrorTypeEntity;
import com.evbedor.baby.ui.book.junior.entity.ErrorTypeGroupGenre;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class ErrorTypesDoubleAdapter extends ExpandableRecyclerViewAdapter<ErrorTypesDoubleAdapter.GenreViewHolder, ErrorTypesDoubleAdapter.ArtistViewHolder> {
    Activity mContext;


    public ErrorTypesDoubleAdapter(Activity context, List<? extends ExpandableGroup> groups) {
        super(groups);
        mContext = context;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.round_gray_full);
        if (null != drawable) {
            DrawableCompat.setTint(drawable, 0xFFE8E8E8);
        }
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_error_double_group, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_error_double_child, parent, false);
        return new ArtistViewHolder(view);
    }

    /**
     * Delegates to the library, which counts the flattened visible rows: every group plus the
     * children of expanded groups. setGenreTitle relies on this count to find the last row.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Casts every group to ErrorTypeGroupGenre, so all groups passed to the constructor must
        // be of that type.
        ErrorTypeEntity artist = ((ErrorTypeGroupGenre) group).getItems().get(childIndex);
        holder.onBind(artist);
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGenreTitle(group, flatPosition);
    }

    public class GenreViewHolder extends GroupViewHolder {
        View vTop;
        View vBottom;
        ImageView ivState;
        TextView tvGroupName;
        TextView tvCount;
        View groupItem;
        /**
         * Each header holder owns its own pair of animations, created from the activity passed to
         * the adapter, so starting one does not affect other rows.
         */
        private final AnimatedVectorDrawableCompat wordAdd2Del;
        private final AnimatedVectorDrawableCompat wordDel2Add;

        GenreViewHolder(View itemView) {
            super(itemView);
            groupItem = itemView.findViewById(R.id.group_item);
            vTop = itemView.findViewById(R.id.v_top);
            vBottom = itemView.findViewById(R.id.v_bottom);
            ivState = itemView.findViewById(R.id.iv_state);
            tvGroupName = itemView.findViewById(R.id.tv_top_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            groupItem.setOnClickListener(this);
            wordAdd2Del = AnimatedVectorDrawableCompat.create(mContext, R.drawable.animation_group_add2del);
            wordDel2Add = AnimatedVectorDrawableCompat.create(mContext, R.drawable.animation_group_del2add);
        }

        void setGenreTitle(ExpandableGroup group, int flatPosition) {
            tvGroupName.setText(group.getTitle());
            ErrorTypeGroupGenre errorTypeGroup = (ErrorTypeGroupGenre) group;
            tvCount.setText(errorTypeGroup.total + "道题");
            // The top connector is hidden for groups whose type is 1 and shown for every other
            // type.
            vTop.setVisibility(errorTypeGroup.type == 1 ? View.GONE : View.VISIBLE);
            // The bottom connector is hidden only for the last visible row. For example, with
            // three collapsed groups the flat count is 3, so position 2 loses it.
            vBottom.setVisibility(flatPosition < ErrorTypesDoubleAdapter.this.getItemCount() - 1 ? View.VISIBLE : View.GONE);
            // Replays the matching animation on every bind, so a recycled header always ends with
            // the icon of its current state.
            if (ErrorTypesDoubleAdapter.this.isGroupExpanded(flatPosition)) {
                expand();
            } else {
                collapse();
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks from any view other than groupItem are ignored, so only that area reaches the
            // base handler that toggles the group.
            if (v == groupItem) {
                super.onClick(v);
            }
        }

        @Override
        public void expand() {
            ivState.setImageDrawable(wordAdd2Del);
            wordAdd2Del.start();
        }

        @Override
        public void collapse() {
            ivState.setImageDrawable(wordDel2Add);
            wordDel2Add.start();
        }
    }

    static class ArtistViewHolder extends ChildViewHolder implements View.OnClickListener {

        View v_top;
        View v_bottom;
        ImageView ivState;
        TextView tvChildName;
        TextView tvChildCount;
        TextView tvSee;
        /**
         * Kept from the latest bind so the click handler knows which entity the row shows.
         */
        ErrorTypeEntity childBean;

        ArtistViewHolder(View itemView) {
            super(itemView);
            v_top = itemView.findViewById(R.id.v_top);
            v_bottom = itemView.findViewById(R.id.v_bottom);
            ivState = itemView.findViewById(R.id.iv_state);
            tvChildName = itemView.findViewById(R.id.tv_child_name);
            tvChildCount = itemView.findViewById(R.id.tv_child_count);
            tvSee = itemView.findViewById(R.id.tv_see);
            tvSee.setOnClickListener(this);
        }

        void onBind(ErrorTypeEntity artistName) {
            childBean = artistName;
            tvChildName.setText(artistName.sortname);
            tvChildCount.setText(artistName.count + "道题");
        }

        @Override
        public void onClick(View v) {
            if (v == tvSee) {
                // Opens the error list for this child's id, using the row's own context to start
                // the activity.
                EnSyncTestErrorsActivity.launch(tvSee.getContext(), childBean.id);
            }
        }
    }
}
