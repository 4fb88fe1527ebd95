/*
 * Shows the details of one looked-up word. launch passes the word as an intent extra, and onCreate
 * starts a search through DictManager. The result replaces the content container with a
 * WordInfoFragment. Only one subscription is kept: pausing cancels a running search and notes that
 * it was cut off, and resuming repeats the search with the stored key.
 */
package com.evbedor.baby.ui.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;

import rx.Subscription;

public class WordDetailActivity extends BaseActivity {
    private Subscription mSubscription;
    private String mKey;
    private boolean mInterrupted;

    /**
     * The "word" extra key must match the one read in onCreate.
     */
    public static void launch(Context context, String word) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("word", word);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        String word = getIntent().getStringExtra("word");
        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener((v) -> finish());
        // A missing or empty word only shows a toast, leaving an empty screen where just the back
        // button works.
        if (TextUtils.isEmpty(word)) {
            showToast("很抱歉，该单词不存在");
        } else {
            search(word);
        }
    }

    private void search(final String key) {
        mKey = key;
        Subscription subscribe = DictManager.getInstance().getWordInfo(new ProgressSubscriber<WordSearchEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            @Override
            public void onNext(WordSearchEntity wordSearchEntity) {
                postResult(wordSearchEntity);
            }

        }, key);
        // The new request is started first, then any earlier one is cancelled, so only the latest
        // search can deliver a result.
        unSubscribe();
        mSubscription = subscribe;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A search cut off by pausing is restarted on resume.
        mInterrupted = mSubscription != null && !mSubscription.isUnsubscribed();
        unSubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInterrupted) {
            mInterrupted = false;
            search(mKey);
        }
    }

    private void unSubscribe() {
        // The field is cleared only while the subscription is active; a finished one stays
        // referenced but reads as unsubscribed in onPause.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private void postResult(WordSearchEntity entity) {
        if (entity == null) {
            showToast("很抱歉,没有查询到结果");
            return;
        }

        // The finishing check keeps a late result from being committed to a closing screen;
        // commitAllowingStateLoss lets the commit go through after state has been saved.
        if (isFinishing()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, WordInfoFragment.newInstance(entity));
        transaction.commitAllowingStateLoss();
    }


}
