/*
 * Fills each row of a list of downloaded picture-book categories from a PictureBookHContent entry:
 * icon, title, grade message, total size and download count, plus a delete control wired into the
 * base adapter's child-click handling.
 */
package com.evbedor.baby.ui.download.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class DownloadedPCatAdapter extends BaseArrayRecyclerAdapter<PictureBookHContent> {
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_downloaded_p_cat;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PictureBookHContent entity, int position) {
        ImageView catIconView = (ImageView) holder.obtainView(R.id.catIcon);
        TextView catNameView = (TextView) holder.obtainView(R.id.catName);
        TextView catGradeView = (TextView) holder.obtainView(R.id.catGrade);
        TextView fileSize = (TextView) holder.obtainView(R.id.fileSize);
        TextView fileCount = (TextView) holder.obtainView(R.id.fileCount);
        Images.getInstance().display(entity.icon, catIconView);
        catNameView.setText(entity.title);
        catGradeView.setText(entity.grade_msg);
        fileSize.setText(entity.totalSize);
        // The count is formatted with the device's default locale, so its digits follow that
        // locale's numbering.
        fileCount.setText(String.format(Locale.getDefault(), "%d", entity.downloadCount));
        // Taps on the delete view go through the base adapter's child-click handling; no listener
        // is set in this class.
        holder.bindChildClick(R.id.delete);

    }
}
