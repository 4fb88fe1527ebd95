/*
 * Shows a top-anchored confirmation card for redeeming one goods item, with its title, a rounded
 * thumbnail and an optional delivery address row. The host registers an OnExchangeListener. It
 * gets onExchange when the exchange button is pressed and changeAddress when the address row is
 * tapped. While showAddress(true) is in effect and the address text is empty, the exchange button
 * shakes the address instead of calling the listener. setAddress and showAddress write to bound
 * views, so they work only after onCreate has run.
 */
package com.evbedor.baby.ui.mall.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.mall.entity.GoodsDetailEntity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.Utils;

/**
 * 兑换物品确认dialog
 */
public class DialogExchange extends Dialog {
    @BindView(R.id.iv_treasure_box)
    ImageView ivBox;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address)
    View layoutAddress;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * Read in onCreate for the title and thumbnail, so it must be non-null by the time the dialog
     * is shown.
     */
    private GoodsDetailEntity goodsDetail;
    private OnExchangeListener onExchangeListener;
    private String address;
    /**
     * Set by showAddress; turns on the empty-address check in onViewClick.
     */
    private boolean addressShow;

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    /**
     * Writes straight to tvAddress and tvExchange, so onCreate must have run first. It restores
     * the exchange button to full opacity.
     */
    public void setAddress(String address) {
        this.address = address;
        tvAddress.setText(address);
        tvExchange.setAlpha(1f);
    }

    /**
     * Unlike the city picker, this dialog sets its layout in onCreate, so no view exists until it
     * is first shown.
     */
    public DialogExchange(Context context, GoodsDetailEntity goodsDetail) {
        super(context, R.style.AlertDialogStyle);
        this.goodsDetail = goodsDetail;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close, R.id.tv_exchange, R.id.layout_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_exchange:
                // The check reads the label text, not the address field, so whatever onCreate or
                // setAddress last displayed decides it. A dimmed button still reaches this code.
                if (addressShow && TextUtils.isEmpty(tvAddress.getText())) {
                    shake(tvAddress);
                    break;
                }
                if (onExchangeListener != null) {
                    onExchangeListener.onExchange();
                }
                break;
            case R.id.layout_address:
                if (onExchangeListener != null) {
                    onExchangeListener.changeAddress();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange);
        ButterKnife.bind(this);
        tvName.setText(goodsDetail.title);
        // The stored address a few lines below is applied later, so tvAddress ends up showing that
        // value, even an empty one.
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }

        // CenterCrop runs before RoundedCorners, so the 8 dp corners are cut from the already
        // cropped image.
        Glide.with(ivPic)
                .load(goodsDetail.bre_thumb)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation(new CenterCrop(),
                                new RoundedCorners(Utils.dp2px(8)))))
                .into(ivPic);
        // The address is stored per user under "express_address_" plus the user id, with "" as the
        // default when nothing is saved. An empty value dims the exchange button to half opacity.
        String savedAddress = SPUtil.get("express_address_" + RetrofitMethods.getInstance().userId, "");
        tvAddress.setText(savedAddress);
        tvExchange.setAlpha(TextUtils.isEmpty(savedAddress) ? 0.5f : 1f);

        // The cast requires ivBox's parent to be a LinearLayout. The top margin is a thirteenth of
        // the screen height, e.g. 2340 / 13 = 180 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBox.getLayoutParams();
        layoutParams.setMargins(0, Resources.getSystem().getDisplayMetrics().heightPixels / 13, 0, 0);
        ivBox.setLayoutParams(layoutParams);
    }

    /**
     * Swings the view 8 dp left and right three times over 500 ms and ends back at offset 0. Each
     * keyframe gap of 0.16 lasts 80 ms.
     */
    private void shake(View view) {
        int dp8 = Utils.dp2px(8);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0, 0),
                        Keyframe.ofFloat(0.1f, -dp8),
                        Keyframe.ofFloat(0.26f, dp8),
                        Keyframe.ofFloat(0.42f, -dp8),
                        Keyframe.ofFloat(0.58f, dp8),
                        Keyframe.ofFloat(0.74f, -dp8),
                        Keyframe.ofFloat(0.9f, dp8),
                        Keyframe.ofFloat(1f, 0)
                )
        );
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public interface OnExchangeListener {
        void onExchange();

        void changeAddress();
    }

    /**
     * Also sets the flag that lets an empty address block the exchange callback. It uses the bound
     * layoutAddress, so call it after onCreate.
     */
    public void showAddress(boolean show) {
        this.addressShow = show;
        layoutAddress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
