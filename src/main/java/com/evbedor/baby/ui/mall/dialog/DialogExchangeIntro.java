/*
 * Shows a top-anchored, cancelable dialog with a caller-supplied intro text that scrolls, and
 * pushes its image down by a fraction of the screen height. The constructor only stores the text
 * and sets window options; the views are inflated and bound in onCreate, so that is where the text
 * reaches the TextView.
 */
package com.evbedor.baby.ui.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.R;

public class DialogExchangeIntro extends Dialog {

    @BindView(R.id.iv_treasure_box)
    ImageView ivBox;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    /**
     * Kept until onCreate, because the bound views do not exist while the constructor runs.
     */
    private String intro;

    public DialogExchangeIntro(Context context, String intro) {
        super(context, R.style.AlertDialogStyle);
        this.intro = intro;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_intro);
        ButterKnife.bind(this);
        // Lets long intro text scroll inside the TextView itself.
        tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvIntro.setText(intro);
        // The cast works only if ivBox sits directly in a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBox.getLayoutParams();
        // Top margin is a thirteenth of the full display height, using integer division: 1920 px
        // gives 147 px.
        layoutParams.setMargins(0, Resources.getSystem().getDisplayMetrics().heightPixels / 13 , 0, 0);
        ivBox.setLayoutParams(layoutParams);
    }
}
