/*
 * Shows one dictionary lookup result. A header holds the word, its pronunciations, its meaning and
 * a button that adds the word to or removes it from the new-word store, and below it sits an
 * expandable list with one group per non-empty section of the WordSearchEntity. Control runs from
 * newInstance, which stores the entity, to onCreateView, which inflates and attaches the header,
 * and then to onActivityCreated, which builds the adapter, fills the header and wires the clicks,
 * in that order. ExpandableAdapter chooses a layout and a bind method for each section, and two
 * nested list adapters render multi-line sections inside a child row. Tapping a word in any
 * ExtractWordEditText opens a shared ExtractWordDialog.
 */
package com.evbedor.baby.ui.word;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.ui.word.dialog.WordDialogMsg;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.ui.word.entity.WordSentence;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WordInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Group titles shown in the list headers; the same constants are the keys of the data map and
     * the cases switched on in getChildType.
     */
    private static final String EN_MEANING = "英英释义";
    private static final String WEB_MEANING = "网络释义";
    private static final String COLLINS = "柯林斯英汉双解词典";
    private static final String PHRASE = "短语词组";
    private static final String CENTURY_WORD_CLASS = "21世纪大英汉词典";
    private static final String SENTENCE = "例句";
    private static final String TONG_YI = "同义词";
    private static final String FAN_YI = "反义词";
    private static final String ANALYSE = "词汇辨析";
    /**
     * Set only through newInstance and not stored in the fragment arguments, so a fragment created
     * any other way has a null entity.
     */
    WordSearchEntity entity;
    @BindView(R.id.expandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.content)
    LinearLayout mContent;
    private Unbinder mUnbinder;
    /**
     * Holder for the list header row; its fields are bound once in onCreateView and then read by
     * initData, setListener, updateWordExit and onClick.
     */
    private ViewHolder mHearderViewHolder;
    /**
     * Whether the current word is in the new-word database; it is read again from dbAdapter after
     * each add or delete.
     */
    private boolean wordExist;
    /**
     * updateWordExit shows add2del when the word is stored and del2add when it is not.
     */
    private AnimatedVectorDrawableCompat wordAdd2Del;
    private AnimatedVectorDrawableCompat wordDel2Add;
    private NewWordDbAdapter dbAdapter;
    private ExpandableAdapter expandableAdapter;
    /**
     * Tracks only the last expand-all toggle from the header menu; initAdapter resets it to false
     * because every group starts collapsed.
     */
    private boolean isOpen = false;

    public WordInfoFragment() {
    }

    public static WordInfoFragment newInstance(WordSearchEntity entity) {
        WordInfoFragment fragment = new WordInfoFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_word_info, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        // The header is inflated with the list as parent so it gets list layout params, but it is
        // not attached then. addHeaderView adds it here, before onActivityCreated sets the
        // adapter, which older ListView versions require for header views.
        View headView = inflater.inflate(R.layout.header_word_layout, mExpandableListView, false);
        mHearderViewHolder = new ViewHolder(headView);
        mExpandableListView.addHeaderView(headView);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no entity there is nothing to show, so the adapter, the header data and the
        // listeners are all skipped.
        if (entity == null) return;
        initAdapter();
        initData();
        setListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    private void setListener() {
        mHearderViewHolder.mWordAdd.setOnClickListener(this);
        mHearderViewHolder.mWordPlayEn.setOnClickListener(this);
        mHearderViewHolder.mWordPlayEn2.setOnClickListener(this);
        mHearderViewHolder.mExpandMenu.setOnClickListener(this);
    }

    /**
     * Builds the group titles and their lists in a fixed order and adds only sections whose list
     * is non-null and non-empty, so every group has at least one child. For example, an entity
     * with only phrase and example data gives keys [PHRASE, SENTENCE]: group 0 maps to the phrase
     * list and group 1 to the example list.
     */
    private void initAdapter() {
        ArrayList<String> keys = new ArrayList<>();
        HashMap<String, ArrayList> map = new HashMap<>();
        if (entity.phrase != null && entity.phrase.size() > 0) {
            keys.add(PHRASE);
            map.put(PHRASE, entity.phrase);
        }
        if (entity.collinsMeaning != null && entity.collinsMeaning.size() > 0) {
            keys.add(COLLINS);
            map.put(COLLINS, entity.collinsMeaning);
        }
        if (entity.centuryWordClass != null && entity.centuryWordClass.size() > 0) {
            keys.add(CENTURY_WORD_CLASS);
            map.put(CENTURY_WORD_CLASS, entity.centuryWordClass);
        }
        if (entity.example != null && entity.example.size() > 0) {
            keys.add(SENTENCE);
            map.put(SENTENCE, entity.example);
        }
        if (entity.tongyi != null && entity.tongyi.size() > 0) {
            keys.add(TONG_YI);
            map.put(TONG_YI, entity.tongyi);
        }
        if (entity.fanyi != null && entity.fanyi.size() > 0) {
            keys.add(FAN_YI);
            map.put(FAN_YI, entity.fanyi);
        }
        if (entity.analyse != null && entity.analyse.size() > 0) {
            keys.add(ANALYSE);
            map.put(ANALYSE, entity.analyse);
        }
        if (entity.en_meaning != null && entity.en_meaning.size() > 0) {
            keys.add(EN_MEANING);
            map.put(EN_MEANING, entity.en_meaning);
        }
        if (entity.web_meaning != null && entity.web_meaning.size() > 0) {
            keys.add(WEB_MEANING);
            map.put(WEB_MEANING, entity.web_meaning);
        }
        // Removes the default group arrow; getGroupView draws its own expand or close drawable
        // instead.
        mExpandableListView.setGroupIndicator(null);
        expandableAdapter = new ExpandableAdapter(getActivity(), keys, map);
        mExpandableListView.setAdapter(expandableAdapter);
        // Collapses each group so the list opens closed, matching isOpen = false below.
        for (int i = 0; i < keys.size(); i++) {
            mExpandableListView.collapseGroup(i);
        }
        isOpen = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this fragment's @BindView fields once its view is gone.
        mUnbinder.unbind();
    }

    /**
     * Fills the header from entity.word. When word is null, the content is hidden and the method
     * returns before dbAdapter and the icon drawables are created. onClick checks entity.word
     * before it uses them, so the add button never reaches those unset fields.
     */
    private void initData() {
        if (entity.word == null) {
            mContent.setVisibility(View.GONE);
            return;
        } else {
            mContent.setVisibility(View.VISIBLE);
        }
        // An empty word string hides only the word row; the rest of the header is still filled.
        if (TextUtils.isEmpty(entity.word.word)) {
            mHearderViewHolder.mLlWord.setVisibility(View.GONE);
        } else {
            mHearderViewHolder.mLlWord.setVisibility(View.VISIBLE);
        }
        mHearderViewHolder.mWordWord.setText(entity.word.word);
        // isGot records whether either pronunciation line was filled.
        boolean isGot = false;
        if (!TextUtils.isEmpty(entity.word.spell)) {
            isGot = true;
            mHearderViewHolder.mWordPron.setText("英" + entity.word.spell);
            mHearderViewHolder.mWordPron.setVisibility(View.VISIBLE);
            mHearderViewHolder.mWordPlayEn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(entity.word.americanSpell)) {
            isGot = true;
            mHearderViewHolder.mWordPron2.setText("美" + entity.word.americanSpell);
            mHearderViewHolder.mWordPron2.setVisibility(View.VISIBLE);
            mHearderViewHolder.mWordPlayEn2.setVisibility(View.VISIBLE);
        }
        // With neither pronunciation, the first play button is still made visible so the word can
        // be played without a phonetic line.
        if (!isGot) {
            mHearderViewHolder.mWordPlayEn.setVisibility(View.VISIBLE);
        }
        mHearderViewHolder.mWordMean.setText(entity.word.meaning);
        dbAdapter = NewWordDbAdapter.getInstance();
        // The stored state is read once here; onClick refreshes it after each change.
        wordExist = dbAdapter.wordExist(entity.word.word);
        wordAdd2Del = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.animation_word_add2del);
        wordDel2Add = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.animation_word_del2add);
        // Called only after both drawables exist, because updateWordExit dereferences them.
        updateWordExit();

    }

    /**
     * Swaps the icon only when the ImageView does not already hold the matching drawable, so
     * calling again with an unchanged wordExist does not restart the animation. For example, if
     * the word is stored and the icon is already add2del, nothing happens; after a delete,
     * wordExist becomes false, so del2add is set and started.
     */
    private void updateWordExit() {
        //更新单词图标
        if (wordExist) {
            if (!wordAdd2Del.equals(mHearderViewHolder.mWordAdd.getDrawable())) {
                mHearderViewHolder.mWordAdd.setImageDrawable(wordAdd2Del);
                wordAdd2Del.start();
            }
        } else {
            if (!wordDel2Add.equals(mHearderViewHolder.mWordAdd.getDrawable())) {
                mHearderViewHolder.mWordAdd.setImageDrawable(wordDel2Add);
                wordDel2Add.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the header fields. The second argument
        // to PlayWordManager.play is 1 for the first play button and 2 for the second.
        if (v == mHearderViewHolder.mWordPlayEn) {
            //词语发音
            if (entity == null || entity.word == null) return;
            PlayWordManager.play(entity.word.word, 1);
        } else if (v == mHearderViewHolder.mWordPlayEn2) {
            if (entity == null || entity.word == null) return;
            PlayWordManager.play(entity.word.word, 2);
        } else if (v == mHearderViewHolder.mWordAdd) {
            // A true result from loginIfNeed() drops the click, and the null checks keep the code
            // below from touching dbAdapter when initData left it unset.
            if (BaseApplication.getInstance().loginIfNeed() ||
                    entity == null || entity.word == null) return;
            //添加生词或者删除操作
            if (wordExist) {
                NewWordSyncUtils.getInstance().deleteWord(entity.word.word);
            } else {
                // Before an add, the word gets its update time and first character set, and then
                // the whole word object goes to NewWordSyncUtils; a delete needs only the word
                // string.
                entity.word.setUpdateTime();
                entity.word.setFirstChar();
                NewWordSyncUtils.getInstance().addWord(entity.word);
            }
            // The message is posted only when some subscriber is registered for WordDialogMsg.
            if (EventBus.getDefault().hasSubscriberForEvent(WordDialogMsg.class))
                EventBus.getDefault().post(new WordDialogMsg());
            // The flag is re-read from the database rather than flipped, so the icon shows what
            // the store reports after the add or delete.
            wordExist = dbAdapter.wordExist(entity.word.word);
            updateWordExit();
        } else if (mHearderViewHolder.mExpandMenu == v) {
            // Expand-all flips isOpen and applies it to every group, then sets the label text and
            // icon to match. Opening or closing a group on its own does not change isOpen, so the
            // next tap acts on all groups based on the last toggle.
            isOpen = !isOpen;
            for (int i = 0; i < expandableAdapter.getGroupKey().size(); i++) {
                if (isOpen)
                    mExpandableListView.expandGroup(i);
                else
                    mExpandableListView.collapseGroup(i);
            }
            if(isOpen){
                mHearderViewHolder.mExpandText.setText("折叠全部");
                mHearderViewHolder.mExpandIcon.setImageResource(R.drawable.all_group_expand);
            }else {
                mHearderViewHolder.mExpandText.setText("打开全部");
                mHearderViewHolder.mExpandIcon.setImageResource(R.drawable.all_group_close);
            }
        }

    }


    /**
     * Caches child views per row. A SparseArray keyed by view id is stored as the row view's tag,
     * so findViewById runs once per id per row; two calls with R.id.title on the same row return
     * the same cached view. The row's tag must be unset or already such an array, because any
     * other tag object fails the cast.
     */
    public static class BaseViewHolder {
        @SuppressWarnings("unchecked")
        public static <D extends View> D get(View view, int id) {
            SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
            if (viewSparseArray == null) {
                viewSparseArray = new SparseArray<>();
                view.setTag(viewSparseArray);
            }
            View childView = viewSparseArray.get(id);
            // A null result is stored too, but it counts as a miss, so the view is searched for
            // again on the next call.
            if (childView == null) {
                childView = view.findViewById(id);
                viewSparseArray.put(id, childView);
            }
            return (D) childView;
        }
    }

    /**
     * Header row views; ButterKnife.bind in the constructor sets each field from the view passed
     * in.
     */
    static class ViewHolder {
        @BindView(R.id.word_word)
        TextView mWordWord;
        @BindView(R.id.word_add)
        ImageView mWordAdd;
        @BindView(R.id.word_play_en)
        ImageView mWordPlayEn;
        @BindView(R.id.word_pron)
        TextView mWordPron;
        @BindView(R.id.word_play_en_2)
        ImageView mWordPlayEn2;
        @BindView(R.id.word_pron_2)
        TextView mWordPron2;
        @BindView(R.id.word_mean)
        TextView mWordMean;
        @BindView(R.id.ll_word)
        RelativeLayout mLlWord;
        @BindView(R.id.expand_icon)
        ImageView mExpandIcon;
        @BindView(R.id.expand_text)
        TextView mExpandText;
        @BindView(R.id.expand_menu)
        LinearLayout mExpandMenu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Backs the expandable list. The groups are the section titles in groupKey, and the children
     * are the elements of the matching list in dataMap. Each group's title decides its child type,
     * layout and bind method, and the adapter is also the word-click listener for every
     * ExtractWordEditText it binds.
     */
    public class ExpandableAdapter extends
            BaseExpandableListAdapter implements ExtractWordEditText.OnClickWordListener {
        private final LayoutInflater inflater;
        private ArrayList<String> groupKey;
        HashMap<String, ArrayList> dataMap;
        private ExtractWordDialog extractWordDialog;

        ArrayList<String> getGroupKey() {
            return groupKey;
        }

        /**
         * keys and map are kept as given, and getGroupKey hands the same list to the expand-all
         * loop in onClick.
         */
        ExpandableAdapter(Context context, ArrayList<String> keys, HashMap<String, ArrayList> map) {
            super();
            groupKey = keys;
            dataMap = map;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Looks up the group title first, then the element at childPosition in that section's
            // list; with keys [PHRASE, SENTENCE], getChild(1, 0) returns the first example.
            return dataMap.get(groupKey.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        /**
         * One view type per distinct layout-and-bind pair, with TONG_YI and FAN_YI sharing
         * CHILD_TYPE_TONGYI. getChildTypeCount returns 8 to cover the values 0 to 7, so the list
         * recycles a row only into a child of the same type.
         */
        static final int CHILD_TYPE_EXAMPLE = 0;
        static final int CHILD_TYPE_TONGYI = 1;
        static final int CHILD_TYPE_ANALYSE = 2;
        static final int CHILD_TYPE_WEB_MEANING = 3;
        static final int CHILD_TYPE_EN_MEANING = 4;
        static final int CHILD_TYPE_PHRASE = 5;
        static final int CHILD_TYPE_COLLINS = 6;
        static final int CHILD_TYPE_CENTURY = 7;

        @Override
        public int getChildTypeCount() {
            return 8;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            String key = groupKey.get(groupPosition);
            switch (key) {
                case SENTENCE:
                    return CHILD_TYPE_EXAMPLE;
                case TONG_YI:
                case FAN_YI:
                    return CHILD_TYPE_TONGYI;
                case ANALYSE:
                    return CHILD_TYPE_ANALYSE;
                case PHRASE:
                    return CHILD_TYPE_PHRASE;
                case WEB_MEANING:
                    return CHILD_TYPE_WEB_MEANING;
                case EN_MEANING:
                    return CHILD_TYPE_EN_MEANING;
                case COLLINS:
                    return CHILD_TYPE_COLLINS;
                case CENTURY_WORD_CLASS:
                    return CHILD_TYPE_CENTURY;
                default:
                    return groupPosition;
            }
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // Because convertView is reused only for a child of the same type, inflating on null
            // and then always rebinding is enough. PHRASE and WEB_MEANING share both a layout and
            // bindWebMeaning, while CENTURY and EN_MEANING share a layout but bind differently.
            int childType = getChildType(groupPosition, childPosition);

            if (convertView == null) {
                switch (childType) {
                    case CHILD_TYPE_EXAMPLE:
                        convertView = inflater.inflate(R.layout.item_word_example, parent, false);
                        break;
                    case CHILD_TYPE_TONGYI:
                        convertView = inflater.inflate(R.layout.item_word_tongyi, parent, false);
                        break;
                    case CHILD_TYPE_ANALYSE:
                        convertView = inflater.inflate(R.layout.item_word_analyse, parent, false);
                        break;
                    case CHILD_TYPE_WEB_MEANING:
                        convertView = inflater.inflate(R.layout.item_word_web_meaning, parent, false);
                        break;
                    case CHILD_TYPE_EN_MEANING:
                        convertView = inflater.inflate(R.layout.item_word_en_meaning, parent, false);
                        break;
                    case CHILD_TYPE_PHRASE:
                        convertView = inflater.inflate(R.layout.item_word_web_meaning, parent, false);
                        break;
                    case CHILD_TYPE_COLLINS:
                        convertView = inflater.inflate(R.layout.item_word_collins, parent, false);
                        break;
                    case CHILD_TYPE_CENTURY:
                        convertView = inflater.inflate(R.layout.item_word_en_meaning, parent, false);
                        break;
                    default:
                        convertView = inflater.inflate(R.layout.item_word_example, parent, false);
                        break;
                }
            }
            switch (childType) {
                case CHILD_TYPE_EXAMPLE:
                    bindExampleView(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_TONGYI:
                    bindTongYiView(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_ANALYSE:
                    bindTongAnalyse(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_PHRASE:
                    bindWebMeaning(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_WEB_MEANING:
                    bindWebMeaning(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_EN_MEANING:
                    bindEnMeaning(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_COLLINS:
                    bindCollins(convertView, groupPosition, childPosition);
                    break;
                case CHILD_TYPE_CENTURY:
                    bindCentury(convertView, groupPosition, childPosition);
                    break;
            }
            return convertView;
        }

        /**
         * Shows type, English and Chinese on one line and passes setTextBold the range from 0 to
         * item.type.length(); a type of "n." gives the range 0 to 2. Only the first example is
         * shown, and the example view is hidden when there is none.
         */
        private void bindCollins(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.CollinsMeaning item = (WordSearchEntity.CollinsMeaning) getChild(groupPosition, childPosition);
            ExtractWordEditText desc = BaseViewHolder.get(convertView, R.id.title);
            ExtractWordEditText desc_en = BaseViewHolder.get(convertView, R.id.example);
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.index);
            // childPosition starts at 0, so the first row reads "1. ".
            index.setText(String.format(Locale.getDefault(), "%d. ", childPosition + 1));
            desc.setText(SpannableUtils.setTextBold(item.type + " " + item.en + " " + item.cn, 0, item.type.length()));
            desc.setOnClickWordListener(this);
            if (item.example != null && item.example.size() > 0) {
                desc_en.setVisibility(View.VISIBLE);
                desc_en.setText("例:" + item.example.get(0).en + "\n" + item.example.get(0).cn);
                desc_en.setOnClickWordListener(this);
            } else desc_en.setVisibility(View.GONE);

        }

        private void bindCentury(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.CenturyWordClass item = (WordSearchEntity.CenturyWordClass) getChild(groupPosition, childPosition);
            TextView title = BaseViewHolder.get(convertView, R.id.type);
            ListView listView = BaseViewHolder.get(convertView, R.id.listView);
            title.setText(item._class);
            // A recycled row keeps its nested ListView and adapter, so an existing
            // CenturyWordAdapter is given the new meanings; a new adapter is created only when
            // none of that class is set.
            if (listView.getAdapter() != null && listView.getAdapter() instanceof CenturyWordAdapter) {
                ((CenturyWordAdapter) listView.getAdapter()).setDataNotify(item.meanings);
            } else {
                listView.setAdapter(new CenturyWordAdapter(getActivity(), item.meanings, this));
            }

        }

        private void bindEnMeaning(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.EnMeaning item = (WordSearchEntity.EnMeaning) getChild(groupPosition, childPosition);
            TextView title = BaseViewHolder.get(convertView, R.id.type);
            ListView listView = BaseViewHolder.get(convertView, R.id.listView);
            title.setText(item.type);
            // Uses the same reuse as bindCentury, with EnMeaningAdapter and item.titles.
            if (listView.getAdapter() != null && listView.getAdapter() instanceof EnMeaningAdapter) {
                ((EnMeaningAdapter) listView.getAdapter()).setDataNotify(item.titles);
            } else {
                listView.setAdapter(new EnMeaningAdapter(getActivity(), item.titles, this));
            }
        }

        private void bindWebMeaning(View convertView, int groupPosition, int childPosition) {
            WordSentence item = (WordSentence) getChild(groupPosition, childPosition);
            TextView desc_cn = BaseViewHolder.get(convertView, R.id.desc_cn);
            ExtractWordEditText desc_en = BaseViewHolder.get(convertView, R.id.desc_en);
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.index);
            index.setText(String.format(Locale.getDefault(), "%d. ", childPosition + 1));
            desc_en.setText(item.en);
            desc_cn.setText(item.cn);
            // The text finally shown comes from setWordColor, given the searched word and
            // Color.RED.
            desc_en.setText(SpannableUtils.setWordColor(item.en, entity.word.word, Color.RED));
            desc_en.setOnClickWordListener(this);
        }


        private void bindTongAnalyse(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.Analyse item = (WordSearchEntity.Analyse) getChild(groupPosition, childPosition);
            ExtractWordEditText desc_word = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_word);
            TextView desc = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_desc);
            // With no bianxi text, the word view is emptied so a recycled row shows none; the
            // click listener is attached only when there is text.
            if (TextUtils.isEmpty(item.bianxi)) {
                desc_word.setText("");
            } else {
                desc_word.setText(item.bianxi);
                desc_word.setOnClickWordListener(this);
            }
            desc.setText(item.analyse);
        }

        private void bindTongYiView(View convertView, int groupPosition, int childPosition) {
            WordSearchEntity.Tongyi item = (WordSearchEntity.Tongyi) getChild(groupPosition, childPosition);
            TextView type = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_type);
            ExtractWordEditText content = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.word_content);
            // Adds a trailing dot to the part of speech, so a cixing of "adj" shows as "adj.".
            type.setText(String.format("%s.", item.cixing));
            content.setText(item.danci);
            content.setOnClickWordListener(this);
        }

        private void bindExampleView(View convertView, int groupPosition, int childPosition) {
            final WordSentence item = (WordSentence) getChild(groupPosition, childPosition);
            TextView desc_cn = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc_cn);
            ExtractWordEditText desc_en = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc_en);
            ImageView play = (ImageView) MyBaseAdapter.ViewHolder.get(convertView, R.id.play);
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.index);
            index.setText(String.format(Locale.getDefault(), "%d. ", childPosition + 1));
            desc_en.setText(item.en);
            desc_cn.setText(item.cn);
            // A new listener is set on every bind so it captures this row's item, and a recycled
            // play button then plays the voice of the row now shown.
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.getInstance().player.playByUriIndie(item.voice);
                }
            });
            desc_en.setText(SpannableUtils.setWordColor(item.en, entity.word.word, Color.RED));
            desc_en.setOnClickWordListener(this);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group found here has at least one child, because initAdapter skips empty
            // lists.
            return dataMap.get(groupKey.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupKey.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            if (groupKey == null) return 0;
            return groupKey.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_expanda_group,
                        parent, false);
            }
            TextView text = convertView.findViewById(R.id.textView);
            View divide = convertView.findViewById(R.id.group_divide);
            text.setText(getGroup(groupPosition).toString());
            // The divider above a group is hidden only for the first group.
            if (groupPosition == 0) divide.setVisibility(View.GONE);
            else divide.setVisibility(View.VISIBLE);
            // With the default indicator removed in initAdapter, this right-hand drawable is the
            // only sign of whether a group is expanded or collapsed.
            if (isExpanded)
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_expand, 0);
            else
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.group_close, 0);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Opens the shared ExtractWordDialog for a tapped word and ignores an empty word. The
         * dialog is built on first use and then reused, but the dismiss listener is replaced on
         * every tap, so it acts on the ExtractWordEditText tapped last: it requests focus on that
         * view and then makes it non-focusable.
         */
        @Override
        public void onClickWord(String word, final ExtractWordEditText ewe, float x, float y) {
            if (TextUtils.isEmpty(word)) return;
            if (extractWordDialog == null)
                extractWordDialog = new ExtractWordDialog(getActivity()).builder();
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
            extractWordDialog.show(word);
        }
    }

    /**
     * Lists the English meaning strings inside one EN_MEANING child row, numbered from 1, and
     * passes word taps to the ExpandableAdapter.
     */
    public class EnMeaningAdapter extends MyBaseAdapter<String> {

        private ExpandableAdapter listener;

        EnMeaningAdapter(Context context, ArrayList<String> data, ExpandableAdapter listener) {
            super(context, data);
            this.listener = listener;
        }

        @Override
        protected void bindView(View convertView, String item, int position) {
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.position);
            ExtractWordEditText desc = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc);
            index.setText(String.format(Locale.getDefault(), "%d. ", position + 1));
            desc.setText(item);
            desc.setOnClickWordListener(listener);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_en_meaning_list;
        }
    }

    /**
     * Lists the meanings of one CENTURY_WORD_CLASS entry, each with an optional example, and
     * passes word taps to the listener it is given.
     */
    public class CenturyWordAdapter extends MyBaseAdapter<WordSearchEntity.Meaning> {
        private ExtractWordEditText.OnClickWordListener listener;

        CenturyWordAdapter(Context context, ArrayList<WordSearchEntity.Meaning> data, ExtractWordEditText.OnClickWordListener listener) {
            super(context, data);
            this.listener = listener;
        }

        @Override
        protected void bindView(View convertView, WordSearchEntity.Meaning item, int position) {
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.position);
            ExtractWordEditText desc = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc);
            ExtractWordEditText desc_en = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc_en);
            TextView desc_cn = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.desc_cn);
            index.setText(String.format(Locale.getDefault(), "%d. ", position + 1));
            desc.setText(item.meaning);
            desc.setOnClickWordListener(listener);
            // The example pair is shown when either side has text; with en empty and cn set, both
            // views are visible but only cn has content. With no example object, or with both
            // sides empty, both views are hidden so a recycled row shows no stale example.
            if (item.example != null && (!TextUtils.isEmpty(item.example.en) || !TextUtils.isEmpty(item.example.cn))) {
                desc_en.setVisibility(View.VISIBLE);
                desc_cn.setVisibility(View.VISIBLE);
                desc_en.setText(item.example.en);
                desc_cn.setText(item.example.cn);
                desc_en.setOnClickWordListener(listener);
            } else {
                desc_en.setVisibility(View.GONE);
                desc_cn.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_century_word;
        }
    }
}
