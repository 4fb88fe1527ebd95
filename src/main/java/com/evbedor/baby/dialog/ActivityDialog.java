/*
 * Builds a home-page promotion dialog from a banner and shows it at once from the constructor. The
 * image and the close view share one click handler. It always dismisses first, and only for the
 * image it reports the click and routes by the banner's fromType. The banner is kept to supply its
 * id, type and url at click time.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.WXMiniProgramUtils;
import com.evbedor.lib.utils.Images;

/**
 * 首页活动弹窗：显示活动图，点图片时记一次点击并按fromType打开(11小程序，2网页，3和22会员页)，点关闭收起。
 * 创建即显示。
 */
public class ActivityDialog implements View.OnClickListener {
    private final Context context;
    private final HomeBannerEntity banner;
    private final Dialog dialog;

    public ActivityDialog(Context context, HomeBannerEntity banner) {
        this.context = context;
        this.banner = banner;
        View view = LayoutInflater.from(context).inflate(R.layout.view_activity_dialog, null, false);
        ImageView imageView = view.findViewById(R.id.image_view);
        view.findViewById(R.id.close).setOnClickListener(this);
        imageView.setOnClickListener(this);
        Images.getInstance().display(banner.getBanner(), imageView);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The back key closes the dialog without reporting a click or opening anything.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before routing, so it is gone whichever view was tapped.
        dialog.dismiss();
        if (v.getId() == R.id.close) {
            return;
        }
        // The click is reported on every image tap, even when fromType matches no case below.
        RetrofitMethods.getInstance().setBannerClickNum(new SimpleSubscriber<Object>(), banner.getBannerId());
        switch (banner.getFromType()) {
            case 11:
                WXMiniProgramUtils.openMiniApp(context, banner.getUrl());
                break;
            case 2:
                BaseWebActivity.launch(context, banner.getUrl());
                break;
            case 3:
            case 22:
                VipHomeActivity.launch(context);
                break;
            // Any other fromType, for example 5, only closes the dialog after the report.
            default:
                break;
        }
    }
}
