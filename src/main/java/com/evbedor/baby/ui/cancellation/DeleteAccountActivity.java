/*
 * First screen of account cancellation. It shows a fixed title, closes itself from the back button
 * and opens DeleteAccount2Activity from the next button. ButterKnife.bind must run after
 * setContentView so the bound ids exist in the view tree.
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

/**
 * 注销账号第一步：注销须知，下一步填写账号信息(DeleteAccount2Activity)。
 */
public class DeleteAccountActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DeleteAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_delete_account);
        ButterKnife.bind(this);
        mTitleContent.setText("注销账号");
    }

    /**
     * Both ids route here. Going on does not finish this screen, so it stays in the back stack
     * below the next step.
     */
    @OnClick({R.id.title_goback, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.next:
                DeleteAccount2Activity.launch(this);
                break;
        }
    }
}
