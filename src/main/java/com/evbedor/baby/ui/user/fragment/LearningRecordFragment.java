/*
 * Shows a set of learning-record entries and opens the matching record screen when one is tapped.
 * The userId comes in through the fragment arguments set by newInstance and is passed to every
 * screen except the follow-reading one. Views are bound in onCreateView and the binding is
 * released in onDestroy.
 */
package com.evbedor.baby.ui.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.mingzhu.FollowReadingRecordActivity;
import com.evbedor.baby.ui.user.PBookRecordActivity;
import com.evbedor.baby.ui.user.RecordActivity;
import com.evbedor.baby.ui.user.adapter.RecordType;

public class LearningRecordFragment extends BaseFragment {


    String userId;
    Unbinder bind;

    /**
     * Android recreates fragments through this no-argument constructor, which is why userId
     * travels in the arguments and not through a constructor.
     */
    public LearningRecordFragment() {
        // Required empty public constructor
    }


    public static LearningRecordFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        LearningRecordFragment fragment = new LearningRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // userId stays null when the fragment is built without arguments, and that null is
            // then passed on to the screens it launches.
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_learing_record, container, false);
        bind = ButterKnife.bind(this, inflate);
        return inflate;
    }


    /**
     * One handler serves all eight ids listed here, and the binding class attaches it to each of
     * those views; an id that matches no case below does nothing.
     */
    @OnClick({R.id.ll_spell, R.id.ll_sync_test, R.id.ll_word, R.id.ll_oral, R.id.ll_sentence, R.id.ll_hearing, R.id.ll_p_follow_reading, R.id.ll_p_spell})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_spell:
                // The RecordType constant picks which kind of record RecordActivity shows, and the
                // six RecordActivity cases differ only in this value.
                RecordActivity.launch(getActivity(), RecordType.BookSpell, userId);
                break;
            case R.id.ll_sync_test:
                RecordActivity.launch(getActivity(), RecordType.SyncTest, userId);
                break;
            case R.id.ll_word:
                RecordActivity.launch(getActivity(), RecordType.NewReciteWord, userId);

                break;
            case R.id.ll_oral:
                RecordActivity.launch(getActivity(), RecordType.BookOral, userId);

                break;
            case R.id.ll_sentence:
                RecordActivity.launch(getActivity(), RecordType.ReciteSentence, userId);

                break;
            case R.id.ll_hearing:
                RecordActivity.launch(getActivity(), RecordType.BookTing, userId);

                break;

            case R.id.ll_p_follow_reading:
                // This screen is started through the Kotlin companion object and receives no
                // userId.
                FollowReadingRecordActivity.Companion.launch(getActivity());
                break;
            case R.id.ll_p_spell:
                PBookRecordActivity.launch(getActivity(), userId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if onCreateView never ran, so unbinding is skipped in that case;
        // ButterKnife's unbind throws if it is called a second time.
        if (bind != null) {
            bind.unbind();
        }
    }
}
