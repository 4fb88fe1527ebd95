/*
 * Binds student records into classmate rows: the avatar loads through the shared Images helper,
 * and the real name is shown. The student-number line is filled with the ID but then hidden.
 */
package com.evbedor.baby.ui.class_.adapter;

import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.class_.entity.StudentInfo;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClassmateAdapter extends BaseArrayRecyclerAdapter<StudentInfo> {

    public ClassmateAdapter() {
        // Passes 2 to the base adapter constructor, the same value OperationAdapter passes.
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, StudentInfo studentInfo, int position) {
        RoundedImageView user_pic = holder.obtainView(R.id.user_pic);
        TextView user_name = holder.obtainView(R.id.user_name);
        TextView user_num = holder.obtainView(R.id.user_num);
        // The avatar URL goes through displayHeader rather than a plain image load, so
        // header-specific handling in Images applies.
        Images.getInstance().displayHeader(studentInfo.ico, user_pic);
        user_name.setText(studentInfo.realName);
        user_num.setText("学号："+studentInfo.studentId);
        // The number text is still set above, so making this view visible again is enough to show
        // "学号：" plus the ID.
        user_num.setVisibility(View.GONE);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_classmate;
    }
}
