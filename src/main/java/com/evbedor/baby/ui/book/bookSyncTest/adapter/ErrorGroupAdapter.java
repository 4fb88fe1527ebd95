/*
 * Drives a two-level expandable list of error groups and their child entries on top of the
 * thoughtbot expandable RecyclerView adapter. Group rows show a title and a total, and child rows
 * show a name and a count, each count formatted with a fixed suffix. The group icon plays an
 * animated vector on expand or collapse, and binding falls back to a static icon only when no
 * animated drawable is showing. A click on a group's action view goes to the group listener, while
 * other group clicks go to the library's own handling. Child clicks turn the flat adapter position
 * into group and child indices before calling the child listener.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ErrorExpandEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ExpandGenre;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;
import java.util.Locale;

public class ErrorGroupAdapter extends ExpandableRecyclerViewAdapter<ErrorGroupAdapter.GenreViewHolder, ErrorGroupAdapter.ArtistViewHolder> {


    private OnGroupItemClickListener onGroupItemClickListener;
    private OnItemClickListener onItemClickListener;
    private final Drawable wordAdd;
    private final Drawable wordDel;

    /**
     * The static add and delete icons are built once per adapter from application resources and
     * shared by every group row; only the animated icons are created per holder.
     */
    public ErrorGroupAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
        wordAdd = VectorDrawableCompat.create(BaseApplication.getInstance().getResources(), R.drawable.svg_group_add, null);
        wordDel = VectorDrawableCompat.create(BaseApplication.getInstance().getResources(), R.drawable.svg_group_del, null);
    }


    /**
     * Maps a flat RecyclerView position to its group index and child index through the library's
     * expandable list; both click handlers depend on it.
     */
    private ExpandableListPosition getUnflattenedPosition(int position) {
        return expandableList.getUnflattenedPosition(position);
    }

    public interface OnGroupItemClickListener {
        void onItemClick(View v, int flatPos, ExpandableGroup group);
    }

    public interface OnItemClickListener {
        /**
         * groupIndex and childIndex come from unflattening flatPosition, and o is the child item
         * found at those indices.
         */
        void onItemClick(View v,int flatPosition, int groupIndex, int childIndex, Object o);
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GenreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_sync_group, parent, false));
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_sync_child, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        if (group != null) {
            List<?> childList = null;
            // If reading the items throws, the error is logged and the row is left without new
            // content.
            try {
                childList = group.getItems();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An index beyond the list leaves the recycled row showing whatever it held before.
            if (childList != null && childIndex < childList.size()) {
                // The cast assumes every child is an ErrorChildEntity; any other type throws
                // ClassCastException here.
                ErrorExpandEntity.ErrorChildEntity entity = (ErrorExpandEntity.ErrorChildEntity) childList.get(childIndex);
                if (entity!=null) {
                    holder.childTitle.setText(entity.sortname);
                    holder.childDesc.setText(String.format(Locale.getDefault(),"%d道", entity.count));
                }
                // Only the last child hides its divider, so a group with 3 children hides it at
                // index 2 alone; the explicit else is needed because recycled holders keep their
                // last visibility.
                if (childIndex == (childList.size() - 1)) {
                    holder.dividerBottom.setVisibility(View.INVISIBLE);
                } else {
                    holder.dividerBottom.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {

        boolean expanded = isGroupExpanded(flatPosition);

        // Text is set only for ExpandGenre groups; any other group keeps the text of the recycled
        // holder.
        if (group instanceof ExpandGenre) {
            holder.groupTitle.setText(group.getTitle());
            holder.groupDesc.setText(String.format(Locale.getDefault(),"%d道",((ExpandGenre) group).total));
        }

        // Drawable does not override equals, so these checks compare references: the static icon
        // is swapped in only when the matching animation is not on screen, so a running animation
        // is not cut off, and it is skipped when the static icon is already there.
        if (expanded) {
            if (holder.wordAdd2Del != null && !holder.wordAdd2Del.equals(holder.dividerIcon.getDrawable())) {
                if (wordDel != null && !wordDel.equals(holder.dividerIcon.getDrawable())) {
                    holder.dividerIcon.setImageDrawable(wordDel);
                }
            }
        } else {
            if (holder.wordDel2Add != null && !holder.wordDel2Add.equals(holder.dividerIcon.getDrawable())) {
                if (wordAdd != null && !wordAdd.equals(holder.dividerIcon.getDrawable())) {
                    holder.dividerIcon.setImageDrawable(wordAdd);
                }
            }
        }
    }

    public class GenreViewHolder extends GroupViewHolder {

        private CheckedTextView groupTitle;
        private TextView groupDesc;
        private View dividerBottom;
        private ImageView dividerIcon;
        private View action;

        /**
         * Each holder owns its own animated drawables, so rows animate independently of one
         * another.
         */
        private final AnimatedVectorDrawableCompat wordAdd2Del;
        private final AnimatedVectorDrawableCompat wordDel2Add;


        GenreViewHolder(View itemView) {
            super(itemView);
            groupTitle = itemView.findViewById(R.id.group_title);
            groupDesc = itemView.findViewById(R.id.group_desc);
            dividerBottom = itemView.findViewById(R.id.divider_bottom);
            dividerIcon = itemView.findViewById(R.id.divider_icon);
            action = itemView.findViewById(R.id.action);

            wordAdd2Del = AnimatedVectorDrawableCompat.create(BaseApplication.getInstance(), R.drawable.animation_group_add2del);
            wordDel2Add = AnimatedVectorDrawableCompat.create(BaseApplication.getInstance(), R.drawable.animation_group_del2add);
            // Only the action view is wired to this holder here, which is how onClick tells a
            // group-listener click apart from other clicks.
            action.setOnClickListener(this);
        }


        @Override
        public void expand() {
            dividerBottom.setVisibility(View.VISIBLE);
            dividerIcon.setImageDrawable(wordAdd2Del);
            wordAdd2Del.start();
        }

        @Override
        public void collapse() {
            dividerBottom.setVisibility(View.INVISIBLE);
            dividerIcon.setImageDrawable(wordDel2Add);
            wordDel2Add.start();
        }

        @Override
        public void onClick(View v) {
            if (v == action) {
                if (onGroupItemClickListener != null) {
                    try {
                        // getAdapterPosition returns -1 while the row is detached or being laid
                        // out; the lookups that follow can then throw, and the catch below only
                        // logs the error.
                        int flatPos = getAdapterPosition();
                        ExpandableListPosition flattenedPos = getUnflattenedPosition(flatPos);
                        ExpandableGroup group = getGroups().get(flattenedPos.groupPos);
                        onGroupItemClickListener.onItemClick(v, flatPos, group);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                super.onClick(v);
            }
        }
    }

    /**
     * The whole child row is clickable, not just a sub-view.
     */
    class ArtistViewHolder extends ChildViewHolder implements View.OnClickListener {
        private TextView childTitle;
        private TextView childDesc;
        private View dividerBottom;

        ArtistViewHolder(View itemView) {
            super(itemView);
            childTitle = itemView.findViewById(R.id.child_title);
            childDesc = itemView.findViewById(R.id.child_desc);
            dividerBottom = itemView.findViewById(R.id.divider_bottom);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                try {
                    int flatPos = getAdapterPosition();
                    ExpandableListPosition flattenedPos = getUnflattenedPosition(flatPos);
                    ExpandableGroup group = getGroups().get(flattenedPos.groupPos);
                    // The item is read from the group's own list at the unflattened child index,
                    // so it matches the indices passed to the listener.
                    Object item = group.getItems().get(flattenedPos.childPos);
                    onItemClickListener.onItemClick(v,flatPos, flattenedPos.groupPos, flattenedPos.childPos, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The two setters are overloads resolved by the argument's static type; each keeps only the
     * latest listener, and passing a bare null literal does not compile because the call is
     * ambiguous.
     */
    public void setOnItemClickListener(OnGroupItemClickListener l) {
        this.onGroupItemClickListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }


}
