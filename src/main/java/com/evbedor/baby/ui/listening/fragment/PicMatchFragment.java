package com.evbedor.baby.ui.listening.fragment;

/**
 * Picture matching (type 26): the pictures each get the label of what they match, answered and
 * graded slot by slot as on the picture-sort page; BaseAnalysisFragment.getInstance hands it its
 * arguments.
 */
public class PicMatchFragment extends PicSortFragment {
}
