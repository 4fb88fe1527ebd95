/*
 * Screen shown after a dictation run ends. It shows the lesson section and word count and offers
 * three exits: back, repeat the dictation, or photograph the written answers. launch() passes the
 * start voice, lesson and word list as extras, and onCreate reads them back. Each exit hands the
 * same lesson and words to the next screen before finishing this one.
 */
package com.evbedor.baby.ui.dictation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dictation.entity.DictationWord;

import java.util.ArrayList;

public class WordDictationFinishedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;

    private DictationUnit.ChildBean lesson;
    private ArrayList<DictationWord> dictationWords;
    private String startVoice;

    /**
     * Starts nothing when lesson or words are null, so onCreate can rely on both extras when the
     * screen is opened through this method.
     */
    public static void launch(Context context, String startVoice, DictationUnit.ChildBean lesson, ArrayList<DictationWord> dictationWords) {
        if (lesson == null || dictationWords == null) {
            return;
        }
        Intent intent = new Intent(context, WordDictationFinishedActivity.class);
        intent.putExtra("startVoice", startVoice);
        intent.putExtra("lesson", lesson);
        intent.putParcelableArrayListExtra("wordList", dictationWords);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_dictation_finished);
        ButterKnife.bind(this);

        startVoice = getIntent().getStringExtra("startVoice");
        lesson = getIntent().getParcelableExtra("lesson");
        dictationWords = getIntent().getParcelableArrayListExtra("wordList");

        initData();
    }

    /**
     * For example, 12 words shows "共 12 个单词".
     */
    private void initData() {
        tvLessonName.setText(lesson.two_section);
        tvWordCount.setText("共 " + dictationWords.size() + " 个单词");
    }

    @OnClick({R.id.iv_back, R.id.tv_repeat, R.id.tv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back also asks AppManager to finish DictationCourseInfoActivity, so the user
                // does not land on that course screen.
                AppManager.getAppManager().finishActivity(DictationCourseInfoActivity.class);
                finish();
                break;
            case R.id.tv_repeat:
                // Repeat passes startVoice on unchanged; if the extra was absent,
                // DictationActivity receives null.
                DictationActivity.launch(this, startVoice, lesson, dictationWords);
                finish();
                break;
            case R.id.tv_take_photo:
                DictationPhotoActivity.launch(this, lesson, dictationWords);
                finish();
                break;
        }
    }

    /**
     * The system back key behaves exactly like the back icon.
     */
    @Override
    public void onBackPressed() {
        AppManager.getAppManager().finishActivity(DictationCourseInfoActivity.class);
        finish();
    }
}
