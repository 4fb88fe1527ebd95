package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.os.Bundle;

import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;

/**
 * Picture matching (type 26): the pictures of questionRead each get the label of what they match,
 * answered and graded slot by slot as on the picture-sort page.
 */
public class PicMatchFragment extends PicSortFragment {

    public static PicMatchFragment getInstance(TrainingEntity trainingEntity, int showType) {
        PicMatchFragment instance = new PicMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        instance.setArguments(bundle);
        return instance;
    }
}
