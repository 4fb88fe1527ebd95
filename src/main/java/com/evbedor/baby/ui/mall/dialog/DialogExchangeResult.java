/*
 * Shows the result of an exchange in a centered, cancelable dialog, choosing its heading, message,
 * picture and action button from an integer status. The constructor stores the goods and the
 * status. onCreate inflates and binds the views, writes the goods title, then setResultStatus
 * replaces that message for the statuses it knows. The same status field later decides what the
 * action button does in onViewClick.
 */
package com.evbedor.baby.ui.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.mall.ExchangeHistoryActivity;
import com.evbedor.baby.ui.mall.GoodsDetailActivity;
import com.evbedor.baby.ui.mall.MallActivity;
import com.evbedor.baby.ui.mall.entity.GoodsDetailEntity;
import com.evbedor.baby.utils.Utils;

public class DialogExchangeResult extends Dialog {

    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Must be non-null by onCreate, which reads its title; for status 6 its bre_thumb is also
     * loaded as the picture.
     */
    private GoodsDetailEntity goodsDetail;
    private int status;

    /**
     * Writes to the bound views, so call it only after ButterKnife.bind. The button shows only for
     * status 2 and 6, and every status except 6 gets the failure heading. Values outside 0 to 6
     * keep the goods title that onCreate set and leave the picture unchanged.
     */
    private void setResultStatus(int status) {
        this.status = status;
        tvExchange.setVisibility(status == 2 || status == 6 ? View.VISIBLE : View.GONE);
        tvResult.setText(status == 6 ? "兑换成功" : "兑换失败");
        switch (status) {
            case 6: {
                tvName.setText("恭喜，您已成功兑换" + goodsDetail.title);
                tvExchange.setText("查看兑换记录");
                ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                // Crops to fill the view, then rounds the corners by 8 dp converted to pixels; the
                // two transformations run in that order.
                Glide.with(ivPic)
                        .load(goodsDetail.bre_thumb)
                        .apply(new RequestOptions()
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.dp2px(8)))))
                        .into(ivPic);
            }
            break;
            case 2:
                tvName.setText("奖学金不足，快去赚奖学金吧！");
                tvExchange.setText("赚奖学金");
                ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivPic.setImageResource(R.drawable.ic_exchange_defeat);
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                tvName.setText("兑换失败");
                ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivPic.setImageResource(R.drawable.ic_exchange_defeat);
                break;
            default:
                break;
        }
    }

    public DialogExchangeResult(Context context, GoodsDetailEntity goodsDetail, int status) {
        super(context, R.style.AlertDialogStyle);
        this.goodsDetail = goodsDetail;
        this.status = status;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close, R.id.tv_exchange})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_exchange:
                // Status 6 opens the exchange history. Status 2 asks AppManager to finish the
                // goods detail and mall activities, then closes. Any other status does nothing
                // here, and the button is hidden for those statuses anyway.
                if (status == 6) {
                    ExchangeHistoryActivity.launch(getContext());
                    dismiss();
                } else if (status == 2){
                    AppManager.getAppManager().finishActivity(GoodsDetailActivity.class);
                    AppManager.getAppManager().finishActivity(MallActivity.class);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_result);
        ButterKnife.bind(this);
        // Default message for statuses that setResultStatus does not handle; for the ones it
        // handles, this text is replaced at once.
        tvName.setText(goodsDetail.title);
        setResultStatus(status);
    }
}
