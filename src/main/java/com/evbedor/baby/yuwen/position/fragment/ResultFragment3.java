/*
 * Shows a composition's paragraphs in a vertical list and its photos in a horizontal strip, and
 * tapping a photo opens a gallery at that photo. The two factories store the same paragraph and
 * URL lists and differ only in whether a "showMistake" flag is stored. onCreateView sets up both
 * RecyclerViews and their adapters before reading the arguments, so the data goes straight into
 * ready adapters. The URL list is kept in a field, so the click handler can hand the whole list to
 * ImageGalleryActivity.
 */
package com.evbedor.baby.yuwen.position.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.media.ImageGalleryActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.yuwen.position.adapter.ParagraphAdapter;
import com.evbedor.baby.yuwen.position.adapter.PhotoAdapter;
import com.evbedor.baby.yuwen.position.entity.ParagraphEntity;

import java.util.ArrayList;

public class ResultFragment3 extends BaseFragment implements BaseRecyclerAdapter.OnItemChildClickListener {

    @BindView(R.id.rcv_paragraph)
    RecyclerView rcvParagraph;
    @BindView(R.id.rcv_pic)
    RecyclerView rcvPic;

    /**
     * Injected during binding and used as the divider color, so the gaps between photos show the
     * background.
     */
    @BindColor(R.color.transparent)
    int colorTransparent;

    private ParagraphAdapter paragraphAdapter;
    private PhotoAdapter picAdapter;

    private Unbinder bind;

    private View view;
    /**
     * Filled in onCreateView and read by onItemChildClick; it is the same list given to
     * picAdapter, so adapter positions match its indices.
     */
    private ArrayList<String> imgUrls;

    /**
     * Stores no "showMistake" key, so onCreateView falls back to false for this variant.
     */
    public static ResultFragment3 newInstance(ArrayList<ParagraphEntity> paragraphs, ArrayList<String> imgUrls) {
        ResultFragment3 fragment = new ResultFragment3();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("paragraphs", paragraphs);
        bundle.putStringArrayList("imgUrls", imgUrls);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * showMistake is passed on to ParagraphAdapter before its data is bound.
     */
    public static ResultFragment3 newInstance(ArrayList<ParagraphEntity> paragraphs, ArrayList<String> imgUrls, boolean showMistake) {
        ResultFragment3 fragment = new ResultFragment3();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("paragraphs", paragraphs);
        bundle.putStringArrayList("imgUrls", imgUrls);
        bundle.putBoolean("showMistake", showMistake);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_result3, null);
        bind = ButterKnife.bind(this, view);

        rcvParagraph.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The photo list scrolls horizontally in normal order, since reverseLayout is false.
        rcvPic.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Adds an 8 dp transparent divider in the horizontal direction, which spaces the photos
        // apart.
        rcvPic.addItemDecoration(ItemDecorationUtils.getCommonDivider(getActivity(), RecyclerView.HORIZONTAL, colorTransparent, Utils.dp2px(8), false));

        paragraphAdapter = new ParagraphAdapter(context);

        rcvParagraph.setAdapter(paragraphAdapter);
        picAdapter = new PhotoAdapter();
        // Registers this fragment so taps on child views inside photo items reach
        // onItemChildClick.
        picAdapter.setOnItemChildClickListener(this);
        rcvPic.setAdapter(picAdapter);

        Bundle arguments = getArguments();
        if (null != arguments) {
            ArrayList<ParagraphEntity> paragraphs = arguments.getParcelableArrayList("paragraphs");
            imgUrls = arguments.getStringArrayList("imgUrls");
            // Defaults to false when the first factory built the fragment.
            boolean showMistake = arguments.getBoolean("showMistake", false);
            if (null != paragraphs) {
                // The flag is set before bindData so that the rows are bound with it already in
                // place.
                paragraphAdapter.setShowMistake(showMistake);
                paragraphAdapter.bindData(true, paragraphs);
            }
            // Without URLs the strip stays empty and imgUrls stays null.
            if (null != imgUrls) {
                picAdapter.bindData(true, imgUrls);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != bind) {
            bind.unbind();
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Only taps on the iv_photo child react; position is the item's index, so tapping the
        // third photo opens the gallery at index 2 of the URL array.
        if (view.getId() == R.id.iv_photo) {
            ImageGalleryActivity.show(getActivity(), imgUrls.toArray(new String[0]), position, false);
        }
    }
}
