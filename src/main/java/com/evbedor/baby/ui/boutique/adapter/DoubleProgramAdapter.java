/*
 * Shows program items in a RecyclerView under collapsible headers, using the thoughtbot expandable
 * adapter, where each GroupGenre is a header row and its ProgramDetailItem entries are child rows.
 * addAll appends groups and resetData replaces them. Both rebuild the expanded-state array so its
 * length matches the new group count. Child rows are drawn by ArtistViewHolder.onBind, which reads
 * shared adapter state: edit mode, the isLoad flag, the read database and the PlayCostDialog
 * pricing. Toggling setEditMode therefore re-binds every row with a payload. Clicks turn the flat
 * adapter position back into a group and child index and pass the item to the registered listener.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.db.ReadDbAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;
import com.evbedor.lib.utils.Images;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DoubleProgramAdapter extends ExpandableRecyclerViewAdapter<DoubleProgramAdapter.GenreViewHolder, DoubleProgramAdapter.ArtistViewHolder> {
    private Context mContext;
    private PlayCostDialog playCostManage;
    /**
     * Both colors are resolved once from skin colors at construction; onBind picks between them
     * per row for the title.
     */
    private final int normalItemTextColor;
    private final int readItemTextColor;
    private final ReadDbAdapter readDbAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean isEditMode = false;
    private int catType;
    /**
     * Fixed at construction; when true, child rows show the file size instead of the thumbnail and
     * hit count.
     */
    private boolean isLoad;

    public DoubleProgramAdapter(Context context, List<GroupGenre> groups, PlayCostDialog playCostManage, int catType, boolean isLoad) {
        super(groups);
        this.playCostManage = playCostManage;
        this.catType = catType;
        this.isLoad = isLoad;
        readDbAdapter = ReadDbAdapter.getInstance();
        mContext = context;
        normalItemTextColor = ContextCompat.getColor(context, R.color.skin_text_color_1);
        readItemTextColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    /**
     * Null or empty input is ignored. The cast requires the library's group list to be an
     * ArrayList. Example: 3 old groups with flags [true, false, true] plus 2 new ones gives a
     * 5-slot array [true, false, true, false, false], so existing groups keep their state and new
     * ones start collapsed.
     */
    public void addAll(List<GroupGenre> groups) {
        if (groups == null || groups.size() == 0) return;
        ((ArrayList) expandableList.groups).addAll(groups);
        boolean[] oldExpandIndexes = expandableList.expandedGroupIndexes;
        expandableList.expandedGroupIndexes = new boolean[expandableList.groups.size()];
        // keep the expanded state of the groups that were already there
        for (int i = 0; i < expandableList.expandedGroupIndexes.length; i++) {
            if (oldExpandIndexes.length > (i)) {
                expandableList.expandedGroupIndexes[i] = oldExpandIndexes[i];
            } else {
                expandableList.expandedGroupIndexes[i] = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns early with the old groups untouched, so this cannot empty the
     * list. Expanded flags are kept by index, not by group: if group 0 was expanded, whichever new
     * group lands at index 0 shows expanded. The loop bound groups.size() equals the new array
     * length because the list was cleared first.
     */
    public void resetData(List<GroupGenre> groups) {
        if (groups == null || groups.size() == 0) return;
        expandableList.groups.clear();
        ((ArrayList) expandableList.groups).addAll(groups);
        boolean[] oldExpandIndexes = expandableList.expandedGroupIndexes;
        expandableList.expandedGroupIndexes = new boolean[expandableList.groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            if (oldExpandIndexes.length > (i)) {
                expandableList.expandedGroupIndexes[i] = oldExpandIndexes[i];
            } else {
                expandableList.expandedGroupIndexes[i] = false;
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            // Runs only on a real change. It notifies every flat row with payload 1, and that
            // non-empty payload routes binding through the payload overload below.
            notifyItemRangeChanged(0, getItemCount(), 1);
        }
    }


    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_program_double_group, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_program_recycler, parent, false);
        return new ArtistViewHolder(view);
    }

    /**
     * An empty payload means a full bind by the library. With a payload, header rows still get the
     * full bind, while child rows are re-bound directly from their unflattened position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition, List payload) {
        if (payload.size() == 0) {
            super.onBindViewHolder(holder, flatPosition);
            return;
        }
        // Example: with group A expanded with 3 children and group B after it, flat 0 is A's
        // header, flats 1 to 3 are A's children 0 to 2, and flat 4 is B's header.
        ExpandableListPosition listPosition = getUnflattenedPosition(flatPosition);
        ExpandableGroup group = expandableList.getExpandableGroup(listPosition);
        switch (listPosition.type) {
            case ExpandableListPosition.GROUP:
                super.onBindViewHolder(holder, flatPosition);
                break;
            case ExpandableListPosition.CHILD:
                onBindChildViewHolder((ArtistViewHolder) holder, flatPosition, group, listPosition.childPos);

                break;
            default:
                break;
        }
    }

    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast holds for groups supplied through the constructor, addAll or resetData, which
        // all take GroupGenre lists.
        final GroupGenre genre = (GroupGenre) group;
        ProgramDetailItem item = genre.getItems().get(childIndex);
        holder.onBind(item);
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGenreTitle(group);
    }

    private ExpandableListPosition getUnflattenedPosition(int flatPos) {
        return expandableList.getUnflattenedPosition(flatPos);
    }

    /**
     * Counts children of every group whether expanded or not, unlike getItemCount, which counts
     * only visible flat rows.
     */
    public int getChildCount() {
        int count = 0;
        for (ExpandableGroup group : expandableList.groups) {
            count += group.getItems().size();
        }
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the flat adapter position, and object is the clicked ProgramDetailItem.
         */
        void onItemClick(View view, int position, int groupPos, int childPos, Object object);
    }

    public class GenreViewHolder extends GroupViewHolder {
        private TextView genreTitle;
        private final View icArrow;

        GenreViewHolder(View itemView) {
            super(itemView);
            genreTitle = itemView.findViewById(R.id.list_item_genre_name);
            icArrow = itemView.findViewById(R.id.list_item_genre_arrow);
        }

        void setGenreTitle(ExpandableGroup genre) {
            genreTitle.setText(genre.getTitle());
        }


        /**
         * The library calls expand and collapse when a header toggles; here they only animate the
         * arrow.
         */
        @Override
        public void expand() {
            animateExpand();
        }

        @Override
        public void collapse() {
            animateCollapse();
        }

        private void animateExpand() {
            // Rotates from 360 to 180 degrees around the arrow's centre over 300 ms. setFillAfter
            // keeps the end angle, so the arrow stays turned after the animation.
            RotateAnimation rotate =
                    new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            icArrow.setAnimation(rotate);
        }

        private void animateCollapse() {
            // Reverses the expand rotation back to 360, which looks the same as the arrow's
            // resting angle.
            RotateAnimation rotate =
                    new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            icArrow.setAnimation(rotate);
        }
    }

    class ArtistViewHolder extends ChildViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.image)
        public ImageView mImage;
        @BindView(R.id.free)
        public View mFree;
        @BindView(R.id.cost_tv)
        public TextView mCostTv;
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.time)
        public TextView mTime;
        @BindView(R.id.click_num)
        public TextView mClickNum;
        @BindView(R.id.mp3_time_len)
        public TextView mMp3TimeLen;
        @BindView(R.id.isOffline)
        public TextView mIsOffline;
        @BindView(R.id.file_length)
        public TextView mFileLength;

        ArtistViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The blocks below set the same views more than once. In load mode mImage and mClickNum
         * end up as the isLoad block leaves them, so reordering the blocks changes what is shown.
         */
        void onBind(ProgramDetailItem item) {
            mTitle.setText(item.title);
            mTime.setText(item.updatetime);
            boolean hasThumb = !TextUtils.isEmpty(item.thumb);
            if (hasThumb) {
                mImage.setVisibility(View.VISIBLE);
                Images.getInstance().display(item.thumb, mImage);
            } else {
                mImage.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.hits) || "0".equals(item.hits)) {
                mClickNum.setVisibility(View.GONE);
            } else {
                mClickNum.setText(item.hits);
                mClickNum.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(item.mp3len) || "0".equals(item.mp3len)) {
                mMp3TimeLen.setVisibility(View.GONE);
            } else {
                mMp3TimeLen.setText(item.mp3len);
                mMp3TimeLen.setVisibility(View.VISIBLE);
            }

            // In edit mode, status 6 always shows the loaded icon whatever isCheck holds; other
            // statuses show checked or unchecked from isCheck.
            if (isEditMode) {
                mIvStatus.setVisibility(View.VISIBLE);
                if (item.getAppStatus() != 6) {
                    if (item.isCheck) {
                        mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_check));
                    } else {
                        mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_no_check));
                    }
                } else {
                    mIvStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_program_status_loaded));
                }
            } else {
                mIvStatus.setVisibility(View.GONE);
            }

            // Runs after the thumbnail and hit-count blocks and overrides them: the thumbnail and
            // hit count are always hidden in load mode. Example: mp3size "12.5" shows "12.5M",
            // while "0" hides the size. mp3size must not be null here.
            if (isLoad) {
                mImage.setVisibility(View.GONE);
                if (!item.mp3size.equals("0")) {
                    mFileLength.setVisibility(View.VISIBLE);
                    mClickNum.setVisibility(View.GONE);
                    mFileLength.setText(String.format("%sM", item.mp3size));
                } else {
                    mFileLength.setVisibility(View.GONE);
                    mClickNum.setVisibility(View.GONE);
                }
            } else {
                mFileLength.setVisibility(View.GONE);
            }

            // When readDbAdapter.exit returns true for this id, the title takes readItemTextColor;
            // otherwise normalItemTextColor.
            if (readDbAdapter.exit(item.id)) {
                mTitle.setTextColor(readItemTextColor);
            } else {
                mTitle.setTextColor(normalItemTextColor);
            }

            // The free badge needs all three: a positive play cost on the dialog, the dialog's
            // check saying playback is not free for that cost and subject type, and an item
            // playcost of zero or less. With the badge or without a thumbnail the title spans 1 to
            // 2 lines; with a thumbnail and no badge it is fixed at 2.
            if (playCostManage.getPlayCost() > 0 && !PlayCostDialog.checkPlayWhetherFree(playCostManage.playCost, playCostManage.subjectType) && item.playcost <= 0) {
                mFree.setVisibility(View.VISIBLE);
                mTitle.setLines(1);
                mTitle.setMaxLines(2);
            } else {
                mFree.setVisibility(View.GONE);
                if (!hasThumb) {
                    mTitle.setLines(1);
                    mTitle.setMaxLines(2);
                } else {
                    mTitle.setLines(2);
                }
            }

            // Status 6 shows the "已下载" label only outside load mode. Any other status checks the
            // cache for the path taken from playurl, and any exception in that check hides the
            // label.
            if (item.getAppStatus() == 6) {
                if (!isLoad) {
                    mIsOffline.setText("已下载");
                    mIsOffline.setVisibility(View.VISIBLE);
                } else {
                    mIsOffline.setVisibility(View.GONE);
                }
            } else {
                try {
                    if (ArticleManager.isCached(ArticleManager.extractPath(item.playurl, 1))) {
                        mIsOffline.setText("已缓存");
                        mIsOffline.setVisibility(View.VISIBLE);
                    } else {
                        mIsOffline.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mIsOffline.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onClick(View v) {
            // Without a listener a click does nothing. getAdapterPosition can return NO_POSITION
            // while the row is being removed, and the resulting lookup exception is caught and
            // printed, so such a click is dropped.
            if (onItemClickListener != null) {
                try {
                    int position = getAdapterPosition();
                    ExpandableListPosition listPosition = getUnflattenedPosition(position);
                    // This holder is only ever a child row, so the unflattened position carries a
                    // valid childPos within its group.
                    Object object = getGroups().get(listPosition.groupPos).getItems().get(listPosition.childPos);
                    onItemClickListener.onItemClick(v, position, listPosition.groupPos, listPosition.childPos, object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
