/*
 * Handles the voucher notice request. Any successful reply, even a null one, sets the per-user
 * "isGetVoucher" flag, so MainActivity.userGetVoucherNotice stops asking. A non-null notice then
 * shows a GiftDialog whose button opens the awards and coupons screen with argument 1.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.dialog.GiftDialog;
import com.evbedor.baby.entity.VoucherNotify;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.ui.reward.AwardsAndCouponsActivity;
import com.evbedor.baby.utils.SPUtil;

class MainActivity$5 extends RetrofitSubscriber<VoucherNotify> {
    MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    public void onNext(VoucherNotify voucherNotify) {
        SPUtil.put("isGetVoucher" + MainActivity.access$100(activity), true);
        if (voucherNotify == null) {
            return;
        }
        GiftDialog dialog = new GiftDialog(MainActivity.access$200(activity));
        // The price is divided by 100 before it is turned into text for the dialog.
        dialog.setContext(voucherNotify.vinfo.intro1,
                voucherNotify.vinfo.price / 100 + "",
                voucherNotify.vinfo.intro2)
                .setOnclickListener(v -> AwardsAndCouponsActivity.launch(MainActivity.access$400(activity), 1))
                .show();
    }

    public void onError(Throwable e) {
        // A server error with code 40003 also sets the flag. Any other error leaves it unset, so
        // the next call asks again.
        if (e instanceof RetrofitServerException && ((RetrofitServerException) e).code == 40003) {
            SPUtil.put("isGetVoucher" + MainActivity.access$300(activity), true);
        }
    }
    final MainActivity activity;
}
