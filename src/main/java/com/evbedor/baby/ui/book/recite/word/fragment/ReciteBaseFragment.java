/*
 * Base for the recite-word question pages. onCreate reads the word passed in the arguments under
 * WORD_ENTITY and takes the host activity as the WordEvent. onActivityCreated then sets the host's
 * title from the word's current type, so subclasses can use both fields once they have called
 * super.
 */
package com.evbedor.baby.ui.book.recite.word.fragment;

import android.os.Bundle;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.entity.AbsWord;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.recite.word.WordEvent;

public class ReciteBaseFragment extends BaseFragment {
    public static final String WORD_ENTITY = "WORD_ENTITY";
    protected AbsWord<BackWordEntity> wordEntity;
    protected WordEvent event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wordEntity = (AbsWord) getArguments().getParcelable(WORD_ENTITY);
        // Fails with ClassCastException if the host activity does not implement WordEvent.
        event = (WordEvent) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        event.setCurrentTitle(wordEntity.getCurrentType());
    }

    public void setWordEntity(AbsWord<BackWordEntity> wordEntity) {
        this.wordEntity = wordEntity;
    }
}
