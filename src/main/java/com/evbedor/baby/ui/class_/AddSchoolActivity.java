/*
 * Lets the user submit a school name for a district. launch passes a location label, a district id
 * and a type. The user can pick another area through SelectAreaActivity, and onActivityResult then
 * replaces both the label and districtId. On submit, addSchool requires a non-blank name and a
 * non-empty location label. It then sends districtId, the label and the name through
 * RetrofitMethods.addSchool, and on success it shows a thank-you toast and finishes.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.StatusBarUtil;

public class AddSchoolActivity extends BaseActivity {

    @BindView(R.id.tv_school_location)
    TextView tvLocation;
    @BindView(R.id.et_school_name)
    TextView et_school_name;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Starts from the launch extra, which defaults to 0 when absent, and is overwritten by the
     * regionId of each area selection.
     */
    private int districtId;
    /**
     * Only forwarded to SelectAreaActivity; the submit request does not send it.
     */
    private int type;

    public static void launch(Context context, String location, int districtId, int type) {
        Intent intent = new Intent(context, AddSchoolActivity.class)
                .putExtra("location", location)
                .putExtra("districtId", districtId)
                .putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_add_school);
        ButterKnife.bind(this);
        String location = getIntent().getStringExtra("location");
        districtId = getIntent().getIntExtra("districtId", 0);
        type = getIntent().getIntExtra("type", 0);

        tvLocation.setText(location);
    }

    private void addSchool() {
        // Trimming means a name made only of spaces counts as empty and is rejected.
        String schoolName = et_school_name.getText().toString().trim();
        if (TextUtils.isEmpty(schoolName)) {
            showToast("学校名称不能为空");
            return;
        }
        // The label text is sent as the district name, so an empty location from launch blocks
        // submission until an area is picked.
        String districtName = tvLocation.getText().toString();
        if (TextUtils.isEmpty(districtName)) {
            showToast("请选择学校位置");
            return;
        }

        // Only success is handled here, so on failure the screen stays open with the input intact.
        RetrofitMethods.getInstance().addSchool(new ProgressSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                showToast("感谢您提供的信息，我们会尽快完善学校系统");
                finish();
            }
        }, districtId, districtName, schoolName);
    }

    @OnClick({R.id.title_back, R.id.tv_submit, R.id.layout_location})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_location:
                // The request code SELECT_AREA must match the check in onActivityResult.
                SelectAreaActivity.launchForResult(this, SelectAreaActivity.SELECT_AREA, false, type);
                break;
            case R.id.tv_submit:
                addSchool();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectAreaActivity.SELECT_AREA) {
            // A cancelled pick or a missing result leaves the previous districtId and label
            // unchanged.
            if (resultCode == RESULT_OK && data != null) {
                String province = data.getStringExtra("province");//省
                String city = data.getStringExtra("city");
                String region = data.getStringExtra("region");
                districtId = data.getIntExtra("regionId", 0);
                // For province P, city C and region R the label reads "P-C-R"; an absent extra
                // would appear as "null" in the text.
                tvLocation.setText(province + "-" + city + "-" + region);
            }
        }
    }
}
