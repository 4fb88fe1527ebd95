/*
 * Shows a vertical list of description pictures. Each is stretched to the screen width, with its
 * height scaled from the picture's own width and height to keep the aspect ratio.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.lib.utils.Images;

public class RecyclerPicAdapter extends BaseArrayRecyclerAdapter<ProgramDetailCategory.PicDescription> {
    /**
     * Screen width in pixels, read once when the adapter is built.
     */
    private final int imageWight;

    public RecyclerPicAdapter(Context context) {
        imageWight = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailCategory.PicDescription picInfo, int position) {
        ImageView image = (ImageView) holder.obtainView(R.id.image);
        Images.getInstance().display(picInfo.url, image);
        // The image is requested before this check, so with a zero screen width it still loads but
        // keeps its layout size.
        if (imageWight == 0)
            return;
        try {
            // For example, a 1080px screen and a 720x480 picture give 1080 / 720 * 480 = 720px of
            // height. A zero result leaves the layout params unchanged. The catch keeps failures,
            // such as layout params of another type, from breaking the bind.
            double video = (double) imageWight / picInfo.width * picInfo.height;
            if (video != 0) {
                RecyclerView.LayoutParams paramsVideo = (RecyclerView.LayoutParams) image.getLayoutParams();
                paramsVideo.height = (int) video;
                paramsVideo.width = imageWight;
                image.setLayoutParams(paramsVideo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_big_pic;
    }
}
