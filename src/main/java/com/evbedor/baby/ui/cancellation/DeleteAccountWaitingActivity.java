/*
 * Shows a fixed screen about account cancellation whose only action is the back button. launch
 * starts it from any Context with no extras. onCreate switches to a light status bar, inflates the
 * layout, binds the views and then sets the title text.
 */
package com.evbedor.baby.ui.cancellation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.StatusBarUtil;

public class DeleteAccountWaitingActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView mTitleContent;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DeleteAccountWaitingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_delete_account_waiting);
        // Binding searches the inflated layout, so it has to follow setContentView, and initView
        // has to follow binding.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleContent.setText("注销账号");
    }

    @OnClick({R.id.title_goback})
    public void onViewClicked(View view) {
        // Only title_goback is registered in @OnClick, so every click that reaches here finishes
        // the screen.
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }
}
