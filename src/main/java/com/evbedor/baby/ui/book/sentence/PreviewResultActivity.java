/*
 * Shows how long the preview session took, using the milliseconds passed to launch, and offers two
 * follow-up choices. Each choice closes the screen and sends 1 or 2 on the "book_sentence_notice"
 * RxStation bus for another screen to act on.
 */
package com.evbedor.baby.ui.book.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityPreviewResultBinding;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.utils.TimeUtils;

import java.text.MessageFormat;

public class PreviewResultActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context, long time) {
        Intent intent = new Intent(context, PreviewResultActivity.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPreviewResultBinding binding =
                ActivityPreviewResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.wordStudy.setOnClickListener(this);
        binding.wordSpelling.setOnClickListener(this);
        // The milliseconds are converted to whole seconds before formatting, so 125000 becomes
        // 125. A missing extra gives 0.
        String formatRecordM = TimeUtils.getFormatRecordM((int) (getIntent().getLongExtra("time", 0) / 1000));
        binding.time.setText(MessageFormat.format("耗时：{0}", formatRecordM));
    }

    @Override protected boolean isSetGuideBackground() {
        return true;
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.word_study) {
            // Closing the screen here only ends this activity; the number sent on the bus tells
            // the listener which follow-up was chosen.
            finish();
            RxStation.bus("book_sentence_notice").send(1);
        } else if (id == R.id.word_spelling) {
            finish();
            RxStation.bus("book_sentence_notice").send(2);
        }
    }
}
