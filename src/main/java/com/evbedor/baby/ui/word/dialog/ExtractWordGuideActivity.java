/*
 * A guide screen shown only once: launch skips it after the flag is stored, onCreate stores that
 * flag, and a tap on the root closes the screen with an exit animation.
 */
package com.evbedor.baby.ui.word.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.SPUtil;

public class ExtractWordGuideActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context) {
        // The flag defaults to false, so the first call opens the guide.
        boolean isShow = SPUtil.get("is_show_guide", false);
        if (isShow) {
            return;
        }
        context.startActivity(new Intent(context, ExtractWordGuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is stored on creation, so the guide never shows again, however it is closed.
        SPUtil.put("is_show_guide", true);
        setContentView(R.layout.activity_extract_word_guide);
        findViewById(R.id.root_layout).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, R.anim.popup_exit);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
