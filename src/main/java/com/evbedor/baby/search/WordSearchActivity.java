/*
 * Opens the word search screen, whose layout is inflated and bound in onCreate. Its only handler
 * hides the soft keyboard and closes the screen.
 */
package com.evbedor.baby.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.SystemUtils;

/**
 * 单词 搜索
 */
public class WordSearchActivity extends BaseActivity {



    public static void launch(Context context) {
        context.startActivity(new Intent(context, WordSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_search);
        ButterKnife.bind(this);


    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        SystemUtils.hideSoftKeyBoard(this);
        finish();
    }
}
