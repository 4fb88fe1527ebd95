/*
 * Shows one article's content as a list and picks the list adapter from a show type passed in
 * through newInstance. onCreate reads the arguments and builds an ArticleT12Adapter over the
 * article content, and onViewCreated looks up the overlay views. onActivityCreated runs after the
 * base class has set mListView; it attaches a read adapter for either of the two literal show
 * types, or the ArticleT12Adapter for any other. The update methods later swap the data or show
 * type on that same adapter, or show the subtitle-closed overlay instead.
 */
package com.evbedor.baby.ui.resources;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

import java.util.ArrayList;

public class ArticleT12Fragment extends BaseListFragment {
	private ArticleT12Adapter adapter;
    private TextView tv_marked;
    private ArrayList<NewWordEntity> adContentKetWords;
    private ImageView mAddWord;
    private ExtractWordDialog adExtractWordPop;
    /**
     * Arguments go in a Bundle, so a fragment the system recreates gets them back in onCreate.
     */
    public static ArticleT12Fragment newInstance(ArticleDetailsT12 articleDetails,
                                                 String showType, String articleID) {
        ArticleT12Fragment af = new ArticleT12Fragment();
        Bundle args = new Bundle();
        args.putParcelable("articleDetails", articleDetails);
        args.putString("articleID", articleID);
        args.putString("showType", showType);
        af.setArguments(args);
        return af;
    }

    private ArticleDetailsT12 articleDetails;
    private View pb_loading;
    /**
     * 加载失败显示
     */
    private View no_network;
    private String articleID;
    private boolean mIsRead;
    private String type;
    private String showType;
    /**
     * Acts only while the list holds an ArticleWordAdapter, and position indexes
     * adContentKetWords, so that list must line up with the adapter's rows. In edit mode a tap
     * flips the row's checkbox and copies the new state into the entity. Otherwise it shows the
     * word in a dialog that is built once and reused, or dismisses the dialog when the word is
     * empty.
     */
    private AdapterView.OnItemClickListener wordItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ListAdapter adapter = mListView.getAdapter();
            if ((adapter != null) && (adapter instanceof ArticleWordAdapter)) {
                final NewWordEntity entity = adContentKetWords.get(position);
                ArticleWordAdapter wordAdapter = (ArticleWordAdapter) adapter;
                if (wordAdapter.isEditMode) {
                    try {
                        CheckBox checkBox = MyBaseAdapter.ViewHolder.get(view, R.id.checkbox);
                        checkBox.setChecked(!checkBox.isChecked());
                        entity.isCheck = checkBox.isChecked();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (adExtractWordPop == null)
                        adExtractWordPop = new ExtractWordDialog(context).builder();
                    if (!TextUtils.isEmpty(entity.word)) {
                        adExtractWordPop.show(entity.word);
                    } else {
                        adExtractWordPop.dismiss();

                    }
                }
            }
        }
    };
    private View subtitleCloseRl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment placed by its layout has no arguments and keeps its fields.
        if (getArguments() != null) {
            articleDetails = getArguments().getParcelable("articleDetails");
            articleID = getArguments().getString("articleID");
            showType = getArguments().getString("showType");
        }
        // A null article or null content still gets an adapter over an empty list, so update can
        // later call setData on it.
        if ((articleDetails != null) && (articleDetails.content != null))
            adapter = new ArticleT12Adapter(getActivity(), articleDetails.content, showType);
        else
            adapter = new ArticleT12Adapter(getActivity(), new ArrayList<>(), showType);
        mIsRead = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a fresh layout on every call instead of using the base class's kept view, and
        // stores it in rootView because onViewCreated looks views up from there.
        rootView = inflater.inflate(R.layout.ad_con_t1_2_list_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_marked = rootView.findViewById(R.id.tv_marked);
        mAddWord = rootView.findViewById(R.id.rivb_one);
        no_network = rootView.findViewById(R.id.no_network);
        pb_loading = rootView.findViewById(R.id.pb_loading);
        subtitleCloseRl = view.findViewById(R.id.rl_subtitle_close);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both literal show types use an ArticleReadAdapter over articleDetails.content, the
        // second one passing its type on. Both return before tv_marked is hidden and the
        // ArticleT12Adapter is attached.
        if ("阅读".equals(showType)) {
            mListView.setAdapter(new ArticleReadAdapter(getActivity(), articleDetails.content));
            mListView.setDividerHeight(0);
            return;
        }

        if ("中文".equals(showType)) {
            mListView.setAdapter(new ArticleReadAdapter(getActivity(), articleDetails.content, "中文"));
            mListView.setDividerHeight(0);
            return;
        }

        tv_marked.setVisibility(View.GONE);
        setListAdapter(adapter);
        mListView.setDividerHeight(0);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void update(ArticleDetailsT12 articleDetails, String showType, String articleID) {
        this.articleDetails = articleDetails;
        this.articleID = articleID;
        this.showType = showType;
        // The subtitle-off value only shows the close overlay and leaves the adapter's data and
        // type as they were. Any other value hides the overlay and rebinds the adapter, which is
        // skipped when articleDetails is null. onViewCreated must have run first, since
        // subtitleCloseRl is looked up there.
        if (getString(R.string.article_subtitle_no).equals(showType)) {
            subtitleCloseRl.setVisibility(View.VISIBLE);
        } else {
            subtitleCloseRl.setVisibility(View.GONE);
            if (articleDetails != null) adapter.setData(articleDetails.content, showType);
        }
    }

    /**
     * Unlike the three-argument form, this changes only the adapter's showType and redraws,
     * leaving the fragment's own showType field untouched.
     */
    public void update(String showType) {
        if (getString(R.string.article_subtitle_no).equals(showType)) {
            subtitleCloseRl.setVisibility(View.VISIBLE);
        } else {
            subtitleCloseRl.setVisibility(View.GONE);
            adapter.showType = showType;
            adapter.notifyDataSetChanged();
        }

    }
}
