/*
 * Shows the user's dictation history as a list. onCreate inflates the layout, binds views and sets
 * up the RecyclerView with a divider and adapter, then requests the log through RetrofitMethods.
 * The result arrives in the subscriber's onNext and is handed to the adapter in one call. launch
 * opens the screen from any Context, and the click handler closes it.
 */
package com.evbedor.baby.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.record.adapter.WordDictationAdapter;
import com.evbedor.baby.record.entity.WordDictationInfo;
import com.evbedor.baby.utils.ItemDecorationUtils;

import java.util.ArrayList;

/**
 * 听写记录
 */
public class WordDictationActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WordDictationAdapter dictationAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WordDictationActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_dictation);

        // Binding must follow setContentView, since the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);

        // The adapter must exist before getData runs, because onNext writes to it.
        initView();
        getData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(this, true));
        dictationAdapter = new WordDictationAdapter();
        mRecyclerView.setAdapter(dictationAdapter);
    }

    private void getData() {
        RetrofitMethods.getInstance().getWordDictationLog(new ProgressSubscriber<ArrayList<WordDictationInfo>>() {
            @Override
            public void onNext(ArrayList<WordDictationInfo> wordDictationInfoList) {
                // The whole list is passed in one call, and WordDictationAdapter builds the rows
                // from it.
                dictationAdapter.bindData(true, wordDictationInfoList);
            }
        });
    }


    /**
     * Clicking the view with this resource id closes the screen.
     */
    @OnClick(2131365031)
    public void onClick() {
        finish();
    }
}
