/*
 * Opens a comments screen for one category. The launch helper puts the category id into the intent
 * under "catId". onCreate inflates the layout, wires the back button and places a comment list
 * fragment built from that id into the container view.
 */
package com.evbedor.baby.ui.articles.temp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityProgramCommentsNewBinding;
import com.evbedor.baby.ui.boutique.fragment.CommentRecyclerFragment;

public class ProgramCommentsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Callers go through this helper so the extra key always matches the one read back in
     * onCreate.
     */
    public static void launch(Context context, String catId) {
        Intent intent = new Intent(context, ProgramCommentsActivity.class);
        intent.putExtra("catId", catId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProgramCommentsNewBinding binding = ActivityProgramCommentsNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.titleContent.setText("评论");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so the container holds only this fragment; if the extra is
        // absent, getStringExtra yields null and that null is passed to newInstance.
        transaction.replace(R.id.container, CommentRecyclerFragment.newInstance(getIntent().getStringExtra("catId")));
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so any click here closes the
        // screen.
        finish();
    }
}
