/*
 * Lists dubbing units in a mixed list. UnitInfo items render as section titles and UnitDetail
 * items as cards with a thumbnail, title, category tag and finished marker. The view type comes
 * from the base class, falling back to the item's getShowType(). bindView maps type 1 to the title
 * layout and any other type to the card layout. onCreateViewHolder fixes the card image height
 * once per holder, so binding only fills in data.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.IUnit;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.UnitInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

public class DubbingHomeAdapter extends BaseArrayRecyclerAdapter<IUnit> {
    private ColorStateList textColorCommon;
    private ColorStateList colorOrange;
    private ColorStateList colorError;
    private Context context;
    private int itemHeight;


    public DubbingHomeAdapter(Context context, int widthPixels) {
        super(2);
        this.context = context;
        init();
        // Integer arithmetic runs left to right, so the half-width is truncated before scaling by
        // 86/152. For example, 1080 px wide with 72 dp = 216 px gives (1080 − 216) / 2 = 432, then
        // 432 × 86 / 152 = 244 px.
        itemHeight = (widthPixels - DensityUtil.dip2px(context, 72)) / 2 * 86 / 152;
    }

    private void init() {
        textColorCommon = ContextCompat.getColorStateList(context, R.color.skin_text_color_common);
        colorOrange = ContextCompat.getColorStateList(context, R.color.skin_text_orange);
        colorError = ContextCompat.getColorStateList(context, R.color.skin_text_red);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own show type is consulted only when the base class reports type 0.
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 0) {
            itemViewType = getItem(position).getShowType();
        }
        return itemViewType;
    }

    @Override
    public int bindView(int viewType) {
        if (viewType == 1) {
            return R.layout.item_book_dubbing_title;
        }
        return R.layout.item_book_dubbing;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // Only type 0 holders are resized. The cast requires the card image's parent in that
        // layout to be a RelativeLayout.
        if (viewType == 0) {
            ImageView image = viewHolder.obtainView(R.id.image);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            ((RelativeLayout.LayoutParams)layoutParams).height = itemHeight;
            image.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IUnit unitDetail, int position) {
        // An IUnit that is neither UnitDetail nor UnitInfo is left with whatever the recycled
        // holder last showed.
        if (unitDetail instanceof UnitDetail) {
            UnitDetail unitDetail1 = (UnitDetail) unitDetail;
            TextView tvTitle = holder.obtainView(R.id.title);
            ImageView image = holder.obtainView(R.id.image);
            TextView video_tag = holder.obtainView(R.id.video_tag);
            TextView is_finish = holder.obtainView(R.id.is_finish);

            tvTitle.setText(unitDetail1.title);
            video_tag.setText(unitDetail1.catname);

            // Both branches set visibility because holders are reused; a pass other than 1 hides
            // the marker.
            if (unitDetail1.pass == 1) {
                is_finish.setVisibility(View.VISIBLE);
            } else {
                is_finish.setVisibility(View.GONE);
            }

            Images.getInstance().display(unitDetail1.thumb, image);
        } else if (unitDetail instanceof UnitInfo) {
            // Title rows only show the unit name.
            holder.setText(R.id.title, ((UnitInfo) unitDetail).unit_name);
        }
    }

    /**
     * Scores below 60 use the error colour and others orange. For example, 59 is shown as "59分" in
     * red and 60 as "60分" in orange.
     */
    private void setScoreColor(TextView textView, int score) {
        textView.setText(String.valueOf(score + "分"));
        if (score < 60) {
            textView.setTextColor(colorError);
        } else {
            textView.setTextColor(colorOrange);
        }
    }
}
