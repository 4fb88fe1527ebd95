/*
 * Screen for changing the account name. It checks the typed name locally, sends it to the server,
 * and on success stores it in UserConfig and closes.
 */
package com.evbedor.baby.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.regex.Pattern;

public class ChangeUserNameActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.user_name)
    EditText mUserName;

    private String userName;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChangeUserNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user);
        ButterKnife.bind(this);
        mTitleContent.setText("修改账号");
    }

    @OnClick(R.id.title_goback)
    public void onClick() {
        finish();
    }

    public void commit(View v) {
        userName = mUserName.getText().toString();
        // Needs 4 to 40 characters, each a CJK ideograph in U+4E00–U+9FA5, an underscore, an ASCII
        // letter or a digit. "ab_1" passes; "abc" (too short) and "ab cd" (space) fail.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z0-9]{4,40}");
        if (!p.matcher(userName).matches()) {
            showToast("请输入正确的账号");
            return;
        }

        // The name is kept in the userName field so that onNext stores the value that was sent,
        // even if the text box changed while the request ran.
        RetrofitMethods.getInstance().changeUserName(new ProgressSubscriber<String>() {
            @Override
            public void onNext(String info) {
                // Shows the server's reply text as the success message.
                showToast(info);
                UserConfig.getInstance().setUserName(userName);
                finish();
            }
        }, userName);
    }
}
