/*
 * Screen that hosts an error-list fragment. launch packs subject, title, id and type into the
 * Intent, and onCreate reads them back to pick and attach the fragment. While the activity is
 * registered, an ErrorListUpdateMsg only sets a flag. The next onResume reloads the fragment's
 * data once and clears the flag, so changes posted while the screen was hidden appear when the
 * user returns.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityErrorListBinding;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ErrorListFragment;
import com.evbedor.baby.ui.error.fragment.BaseErrorListFragment;
import com.evbedor.baby.ui.error.fragment.CnErrorListFragment;
import com.evbedor.baby.ui.error.fragment.MathErrorListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorListActivity extends BaseActivity {
    public static void launch(Context context, int subjectType,String sortName,int id) {
        // Uses type 2, the same default onCreate applies when the extra is missing.
        launch(context,subjectType,sortName,id,2);
    }
    public static void launch(Context context, int subjectType,String sortName,int id,int type) {

        Intent intent = new Intent(context, ErrorListActivity.class);
        intent.putExtra("subjectType",subjectType);
        intent.putExtra("sortName",sortName);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        context.startActivity(intent);

    }
    private BaseErrorListFragment instance;
    private boolean isChange=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityErrorListBinding binding = ActivityErrorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener((v)->finish());
        int subjectType=getIntent().getIntExtra("subjectType",0);
        String sortName=getIntent().getStringExtra("sortName");
        int id=getIntent().getIntExtra("id",0);
        int type=getIntent().getIntExtra("type",2);

        binding.titleContent.setText(sortName);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (subjectType){
            // default shares a branch with case 0, so any unknown subjectType falls back to
            // ErrorListFragment.
            default:
            case 0:
                instance = ErrorListFragment.getInstance(id,type);
                break;
            case 1:
                instance = CnErrorListFragment.getInstance(id,type);
                break;
            case 2:
                instance = MathErrorListFragment.getInstance(id,type);
                break;
        }
        transaction.replace(R.id.container,instance);
        transaction.commit();

        // The subscription covers the activity's whole lifetime and ends in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers the event on the sender's thread, so the handler only sets a flag and
     * leaves reloading to onResume.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onEvent(ErrorListUpdateMsg msg){
        isChange=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The instance check guards against the case where no fragment exists yet.
        if(isChange&&instance!=null){
            instance.loadData();
            isChange=false;
        }
    }
}
