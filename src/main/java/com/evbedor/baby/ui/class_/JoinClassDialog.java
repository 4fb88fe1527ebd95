/*
 * A bottom-anchored, full-width dialog shows a school and class, then asks for a student's name
 * before handing it to a listener. The constructor only stores the display values. onCreate
 * inflates the layout, styles the window and fills the views from those values. onClick checks the
 * name and passes it, along with the number field's text, to OnJoinListener.onJoinClass.
 * setOnJoinListener returns the dialog, so callers can chain it before show(). The tip view
 * appears only for a nonzero type.
 */
package com.evbedor.baby.ui.class_;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JoinClassDialog extends Dialog implements View.OnClickListener {

   private  int type;
   private int grade;
   private  String className;
   private  String schoolName;
   private  Context context;

    private EditText etStudentName;

    private EditText etStudentNumber;

    private  OnJoinListener onJoinListener;

    /**
     * Returns this so the call chains. With no listener set, a valid join press does nothing after
     * validation.
     */
    public JoinClassDialog setOnJoinListener(OnJoinListener onJoinListener){
        this.onJoinListener  = onJoinListener;
        return this;
    }

    public JoinClassDialog(Context context, int grade, String className, String schoolName,int type) {
        super(context);
        this.context = context;
        this.grade = grade;
        this.className = className;
        this.schoolName = schoolName;
        this.type  = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_edit_join_class);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // A BitmapDrawable with no bitmap draws nothing, so it replaces the default dialog
            // window background.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setGravity(Gravity.BOTTOM);

        }

        TextView tvSchoolAvatar =  findViewById(R.id.tv_school_avatar);
        ImageView ivClose =  findViewById(R.id.iv_close);
        TextView tvSchoolName =  findViewById(R.id.tv_school_name);
        TextView tvClassName =  findViewById(R.id.tv_class_name);
        etStudentName =  findViewById(R.id.edit_name);
        etStudentNumber  =  findViewById(R.id.edit_num);
        // The number field is hidden, but onClick still reads its trimmed text and passes it on.
        etStudentNumber.setVisibility(View.GONE);

        TextView tvJoinClz= findViewById(R.id.tv_join_clz);

        TextView tvTip =  findViewById(R.id.tv_tip);



        if (!TextUtils.isEmpty(schoolName)){
            tvSchoolName.setText(schoolName);
        }
        // A null or empty school name hides the row instead of leaving a blank line.
        tvSchoolName.setVisibility(TextUtils.isEmpty(schoolName)?View.GONE:View.VISIBLE);


        if (!TextUtils.isEmpty(className)){
            // The first character of the class name becomes the avatar text. For example, "Class
            // A" shows "C".
            tvSchoolAvatar.setText(className.charAt(0)+"");
            String sClassName= className;
            // A grade of 0 means no prefix. With grade 3, the title becomes "3年级" followed by the
            // class name.
            if (grade!=0){
                sClassName = grade+"年级"+sClassName;
            }
            tvClassName.setText(sClassName);
        }

        ivClose.setOnClickListener(this);
        tvJoinClz.setOnClickListener(this);

        // Type 0 hides the tip, and any other value shows it.
        tvTip.setVisibility(type==0?View.GONE:View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close://关闭
               dismiss();
                break;

            case R.id.tv_join_clz://加入班级
                // Trimming makes a name of only spaces count as empty, so it gets the empty-name
                // toast.
                String studentName = etStudentName.getText().toString().trim();
                if (TextUtils.isEmpty(studentName)){
                    ToastUtils.showShortToast("学生姓名不能为空");
                    return;
                }
                if (!onlyContainsChinese(studentName)){
                    ToastUtils.showShortToast("仅支持汉字(2-10字)");
                    return;
                }
                String studentNumber  =etStudentNumber.getText().toString().trim();
                if (onJoinListener!=null){
                    onJoinListener.onJoinClass(studentName,studentNumber);
                }

                break;
        }
    }
    private  boolean onlyContainsChinese(String txt){
        // Names shorter than two characters are rejected before the pattern runs.
        if (txt.length()<2){
            return false;
        }
        // matches() must cover the whole string, so every character has to fall in the CJK
        // ideograph range. A name with a trailing digit or space inside it fails.
        Pattern p=Pattern.compile("^[\u4e00-\u9fa5]+");
        Matcher m= p.matcher(txt);
        if (m.matches())
            return true;
        return false;
    }

    public interface  OnJoinListener{
         void  onJoinClass(String studentName,String number);
    }
}
