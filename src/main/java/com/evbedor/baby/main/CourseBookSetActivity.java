/*
 * Shows the textbook currently chosen for English, Chinese and math, and lets the user pick a new
 * one for each subject through a TeachingBookListDialog. On each onResume, the English and math
 * labels are read from the selections stored in SelectBookConfig. The Chinese label is filled
 * later, from a network request whose grade and book id come from the stored Chinese book or from
 * the user's level. The returned book_info is cached in bookInfoBean, and the Chinese picker opens
 * only once that cache is set.
 */
package com.evbedor.baby.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityCourseBookSetBinding;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeNetEntity;

public class CourseBookSetActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCourseBookSetBinding binding;

    public static void launch(Context context){
        context.startActivity(new Intent(context,CourseBookSetActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(CourseBookSetActivity.this);
        binding = ActivityCourseBookSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.llSetEnglish.setOnClickListener(this);
        binding.llSetYuwen.setOnClickListener(this);
        binding.llSetShuxue.setOnClickListener(this);
    }

    /**
     * Runs from onResume and from every dialog callback, so the labels refresh after returning to
     * the screen or after a choice. A null selection shows the empty title; otherwise a book with
     * shortname "A" and course_name "B" shows "A/B".
     */
    private void initCourseData(){
        CourseBook englishCourse =   SelectBookConfig.Companion.getEnglishBook();
        if (englishCourse == null) {
           binding.tvEnglishName.setText(R.string.choose_empty_title);
        }else{
           binding.tvEnglishName.setText( String.format("%s/%s", englishCourse.shortname, englishCourse.course_name));
        }
        // The Chinese label is not set here; this starts the request whose onNext sets it later.
        initLocalAndNetData();
        CourseBook shuXueCourse =   SelectBookConfig.Companion.getMathBook();
        if (shuXueCourse == null) {
            binding.tvShuxueName.setText(R.string.choose_empty_title);
        }else{
            binding.tvShuxueName.setText( String.format("%s/%s", shuXueCourse.shortname, shuXueCourse.course_name));
        }
    }
/**
 * These are the request parameters, rewritten by initLocalAndNetData before it calls getNetData; a
 * retry from onClick reuses whatever values were last written.
 */
int level ;
    int book_id ;
    private void  getNetData(){
        RetrofitMethods.getInstance().getYuWenHomeData(new SimpleSubscriber<YuWenHomeNetEntity>() {
            @Override
            public void onNext(YuWenHomeNetEntity model) {
                if (model == null) return;
                // Caching the book here is what lets the Chinese row open its picker in onClick.
                bookInfoBean = model.book_info;
                binding.tvYuwenName.setText( String.format("%s/%s", model.book_info.shortname, model.book_info.course_name));

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },level, book_id,1);
    }
    private CourseBook bookInfoBean;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each row passes its own index (0, 1 or 2) to the dialog. The callback ignores the picked
        // book and rereads all selections through initCourseData; it returns null because the
        // callback must return a value.
        if (id == R.id.ll_set_english) {
            // 英语
            new TeachingBookListDialog(this, 0, true, book -> {
                initCourseData();
                return null;
            }).show();
        } else if (id == R.id.ll_set_yuwen) {
            // Until a fetch has succeeded, the user gets a toast and a fresh request is sent;
            // tapping again after it returns opens the picker.
            if (bookInfoBean == null) {
                ToastUtils.showShortToast("获取失败请重试");
                getNetData();
                return;

            }
            new TeachingBookListDialog(CourseBookSetActivity.this, 1, true, book -> {
                initCourseData();
                return null;
            }).show();
        } else if (id == R.id.ll_set_shuxue) {
            new TeachingBookListDialog(CourseBookSetActivity.this,2, true, book -> {
                initCourseData();
                return null;
            }).show();
        } else if (id == R.id.back_btn) {
            CourseBookSetActivity.this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCourseData();
    }
    private void initLocalAndNetData(){
        CourseBook chineseCourse =   SelectBookConfig.Companion.getChineseBook();
        // A stored Chinese book supplies its grade and course id; without one, the user's level is
        // used with book_id 0.
        if (chineseCourse != null) {
            level = chineseCourse.grade;
            book_id = chineseCourse.course_id;
        }else{
            level = GradleConfigManager.getInstance().getUserLevel();
            book_id = 0;
        }
        getNetData();
    }
}
