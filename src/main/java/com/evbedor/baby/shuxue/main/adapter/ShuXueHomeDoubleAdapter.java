/*
 * Binds a maths course as an expandable list through the thoughtbot ExpandableRecyclerViewAdapter:
 * each GroupGenre is a chapter row, and each ProgramDetailItem in it is a lesson row. Chapter rows
 * hide vTop or vBottom according to the group's type and turn their arrow on expand and collapse.
 * Lesson rows show a lock when the lesson isVip and isMembership(4) is false, and show tvHere when
 * isHere is set. Tapping a locked lesson opens PayVipDialog, whose positive button leads to
 * VipHomeActivity. Any other lesson opens MathHomeActivity with catId.
 */
package com.evbedor.baby.shuxue.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;
import com.evbedor.baby.ui.math.MathHomeActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * 数学首页的章节列表：章为组，课为子项。点子项打开该课的讲解与练习（MathHomeActivity），
 * 非会员点到需会员的课时提示开通会员
 */
public class ShuXueHomeDoubleAdapter extends ExpandableRecyclerViewAdapter<ShuXueHomeDoubleAdapter.GenreViewHolder, ShuXueHomeDoubleAdapter.ArtistViewHolder> {
    private final Activity mContext;
    /**
     * 0：数学首页，1：首页的分栏列表
     */
    private final int from;
    private final PlayCostDialog playCostManage;
    /**
     * Passed to MathHomeActivity.launch with every lesson that opens.
     */
    private final String catId;
    public int grade;
    public int bookId;

    public ShuXueHomeDoubleAdapter(Activity context, int from, PlayCostDialog playCostManage, String catId, List<GroupGenre> groups) {
        super(groups);
        mContext = context;
        this.from = from;
        this.playCostManage = playCostManage;
        this.catId = catId;
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shuxue_double_group, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shuxue_double_child, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast holds because the constructor only accepts GroupGenre groups; childIndex is the
        // lesson's place within that group's items.
        holder.onBind(((GroupGenre) group).getItems().get(childIndex));
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        GroupGenre genre = (GroupGenre) group;
        holder.tvTopName.setText(genre.getTitle());
        // type 1 hides vTop and type 2 hides vBottom, while any other value, such as 0, shows
        // both.
        holder.vTop.setVisibility(genre.type == 1 ? View.GONE : View.VISIBLE);
        holder.vBottom.setVisibility(genre.type == 2 ? View.GONE : View.VISIBLE);
    }

    public class GenreViewHolder extends GroupViewHolder {
        final TextView tvTopName;
        final View vTop;
        final View vBottom;
        final ImageView ivState;

        GenreViewHolder(View itemView) {
            super(itemView);
            tvTopName = itemView.findViewById(R.id.tv_top_name);
            vTop = itemView.findViewById(R.id.v_top);
            vBottom = itemView.findViewById(R.id.v_bottom);
            ivState = itemView.findViewById(R.id.iv_state);
        }

        @Override
        public void expand() {
            // The library calls these as the group opens or closes: the arrow turns to 180° while
            // open and back to 0 when closed.
            ivState.setRotation(180);
        }

        @Override
        public void collapse() {
            ivState.setRotation(0);
        }
    }

    class ArtistViewHolder extends ChildViewHolder implements View.OnClickListener {
        final TextView tvChildName;
        final ImageView ivLock;
        final View tvHere;
        ProgramDetailItem item;

        ArtistViewHolder(View itemView) {
            super(itemView);
            tvChildName = itemView.findViewById(R.id.tv_child_name);
            ivLock = itemView.findViewById(R.id.iv_lock);
            tvHere = itemView.findViewById(R.id.tv_here);
            // The holder is its own click listener and reads the item stored by the latest onBind,
            // so a recycled row acts on the lesson it now shows.
            itemView.setOnClickListener(this);
        }

        void onBind(ProgramDetailItem item) {
            this.item = item;
            tvChildName.setText(item.title);
            boolean locked = item.isVip && !MembershipManager.getInstance().isMembership(4);
            ivLock.setVisibility(locked ? View.VISIBLE : View.GONE);
            tvHere.setVisibility(item.isHere ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Membership is checked again at tap time, so a lock drawn before the user became a
            // member does not block the lesson.
            if (item.isVip && !MembershipManager.getInstance().isMembership(4)) {
                // The lesson is not opened here; only the dialog's positive button leads on, to
                // the VIP home.
                new PayVipDialog(mContext).setPositiveButton(v1 -> VipHomeActivity.launch(mContext)).show();
                return;
            }
            MathHomeActivity.launch(mContext, catId, item);
        }
    }
}
