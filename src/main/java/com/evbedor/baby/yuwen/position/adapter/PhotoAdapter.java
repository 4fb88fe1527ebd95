/*
 * Shows square photo cells with rounded corners, center-cropped, whose side is a third of the
 * screen width after 56dp is removed. When editable, an empty item is drawn as an add-photo cell
 * and a non-empty one gets a delete icon. The photo and delete views are registered as child click
 * targets so the host can handle taps.
 */
package com.evbedor.baby.yuwen.position.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.Utils;

import java.util.List;

public class PhotoAdapter extends BaseArrayRecyclerAdapter<String> {
    private List<String> imgUrls;
    /**
     * One set of options is shared by every load: center crop first, then 4dp rounded corners.
     */
    private RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.dp2px(4))));
    private boolean editable;
    private final RelativeLayout.LayoutParams params;

    public PhotoAdapter() {
        // For example, if 56dp comes to 168px on a 1080px-wide screen, each cell is (1080 - 168) /
        // 3 = 304px.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dp2px(56);
        width = width / 3;
        // One LayoutParams instance is set on every cell.
        params = new RelativeLayout.LayoutParams(width, width);
    }

    /**
     * Read only by getItemCount while editable, so it must be set to a non-null list before an
     * editable adapter is counted.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {
        RelativeLayout rlPhoto = holder.obtainView(R.id.rl_photo);
        rlPhoto.setLayoutParams(params);
        ImageView ivPhoto = holder.obtainView(R.id.iv_photo);
        ImageView ivDelete = holder.obtainView(R.id.iv_delete);
        holder.bindChildClick(ivPhoto);
        holder.bindChildClick(ivDelete);
        // The delete icon appears only for a real image while editable, never on the add cell.
        ivDelete.setVisibility(editable && !TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(s)) {
            Glide.with(ivPhoto).load(s).apply(options).into(ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.svg_ic_add_photo);
        }
    }

    @Override
    public int getItemCount() {
        // When editable, the count comes from imgUrls plus one slot, capped at three: two urls
        // give three cells, three urls still give three.
        if (editable) {
            return Math.min(3, imgUrls.size() + 1);
        }
        return dataList.size();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_cn_position_photo;
    }

}
