/*
 * Opens the record list of one record type for one user: launch puts the type and user id into the
 * intent, and onCreate reads them back to set the title, wire the back button and add a
 * RecordListFragment.
 */
package com.evbedor.baby.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.user.adapter.RecordType;

/**
 * 一种学习记录(跟读、同步测试、背单词……)的列表页：标题是记录类型的名称，列表是RecordListFragment。
 */
public class RecordActivity extends BaseActivity {

    public static void launch(Context context, RecordType recordType, String userId) {
        Intent intent = new Intent(context, RecordActivity.class);
        // The type travels as its ordinal and onCreate maps it back through RecordType.values(),
        // so both sides rely on the same enum order.
        intent.putExtra("RecordType", recordType.ordinal());
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Without the extra, index 0, the first RecordType, is used.
        RecordType recordType = RecordType.values()[getIntent().getIntExtra("RecordType", 0)];
        ((TextView) findViewById(R.id.title_content)).setText(recordType.title);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the existing RecordListFragment, so it is
        // added only on first creation; adding again would stack a second list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, RecordListFragment.getInstance(recordType, getIntent().getStringExtra("userId")))
                    .commit();
        }
    }
}
