/*
 * Binds class records into rows of the class list layout. The name line gets a grade prefix only
 * when the grade is positive. The first character of the class name fills the picture view as a
 * text badge.
 */
package com.evbedor.baby.ui.class_.adapter;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.class_.entity.ClassInfo;

public class ClassListAdapter extends BaseArrayRecyclerAdapter<ClassInfo> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ClassInfo classInfo, int position) {
        TextView class_pic = holder.obtainView(R.id.class_pic);
        TextView class_name = holder.obtainView(R.id.class_name);
        TextView teacher_name = holder.obtainView(R.id.teacher_name);
        // A positive grade is joined in front, e.g. grade 3 and className "2班" give "3年级2班"; a
        // grade of 0 or below shows className alone.
        class_name.setText(classInfo.grade > 0 ? classInfo.grade + "年级" + classInfo.className : classInfo.className);
        teacher_name.setText(classInfo.teacherName);
        class_pic.setText(classInfo.className.charAt(0) + "");
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_class_list;
    }
}
