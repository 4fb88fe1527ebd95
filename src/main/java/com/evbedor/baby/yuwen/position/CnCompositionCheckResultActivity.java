/*
 * Shows the graded result of a Chinese composition. The screen opens with either a full check
 * result under the "result" extra or an id under "id"; for an id, the result is fetched first.
 * setData fills the header, splits the image URLs and pulls the highlight and mistake groups into
 * fields. parseEssay then groups the essay sentences into paragraphs, tagging each sentence
 * through addHighLights. Four fragments are placed in a ViewPager with a tab strip. The collapsing
 * app bar fades the title bar to white and switches the status bar mode as it scrolls.
 */
package com.evbedor.baby.yuwen.position;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.baby.yuwen.position.entity.CnCompositionCheckResultEntity;
import com.evbedor.baby.yuwen.position.entity.CnCompositionResultEntity;
import com.evbedor.baby.yuwen.position.entity.ParagraphEntity;
import com.evbedor.baby.yuwen.position.fragment.ResultFragment1;
import com.evbedor.baby.yuwen.position.fragment.ResultFragment2;
import com.evbedor.baby.yuwen.position.fragment.ResultFragment3;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CnCompositionCheckResultActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.text_color_1)
    int colorBlack;
    @BindColor(R.color.transparent)
    int colorTrans;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.title_content)
    TextView tvTitleContent;
    @BindView(R.id.no_data)
    View mNoData;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_character)
    TextView tvCharacter;

    /**
     * Page order here matches the titles array by index.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ResultPageAdapter pageAdapter;
    /**
     * Keeps the value StatusBarLightMode returns when the bar collapses. It is handed back to
     * StatusBarDarkMode when the bar leaves that state.
     */
    private int result;
    private CnCompositionResultEntity resultEntity;
    private CnCompositionCheckResultEntity checkResultEntity;
    /**
     * The highlight and mistake fields from here on are set only by setData. They stay null when
     * the result has no writing_highlight, and addHighLights skips any group that is null.
     */
    private CnCompositionResultEntity.WritingHighlightBean.RhetoricalBean.RhetoricalInfoBean rhetorical;
    private CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean description;
    private CnCompositionResultEntity.GecResultBean.GrammarMistakeInfoBean mistakeInfo;
    private List<CnCompositionResultEntity.InfoBean> idioms;
    private List<CnCompositionResultEntity.InfoBean> allegoricals;
    private List<CnCompositionResultEntity.InfoBean> quotes;
    /**
     * The same list instance is passed to both ResultFragment3 pages.
     */
    private ArrayList<ParagraphEntity> paragraphEntityList = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();


    public static void launch(Context context, CnCompositionCheckResultEntity entity) {
        context.startActivity(new Intent(context, CnCompositionCheckResultActivity.class).putExtra("result", entity));
    }


    /**
     * Opening by id leaves the "result" extra absent, so onCreate goes down the network path.
     */
    public static void launch(Context context, String id) {
        context.startActivity(new Intent(context, CnCompositionCheckResultActivity.class).putExtra("id", id));
    }

    /**
     * Indexed by page position in getPageTitle, so it needs at least as many entries as
     * mFragmentList holds (four).
     */
    String[] titles = new String[]{"智能点评", "分项评分", "逐句纠错", "段落点评"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cn_position_check_result);
        ButterKnife.bind(this);
        initTopLayout();
        checkResultEntity = getIntent().getParcelableExtra("result");
        String id = getIntent().getStringExtra("id");
        // The edit button is shown only when no id was passed, which is the case when the screen
        // opens with a fresh result.
        tvEdit.setVisibility(TextUtils.isEmpty(id) ? View.VISIBLE : View.INVISIBLE);

        // When both extras are present, the passed entity is used and the id is ignored.
        if (checkResultEntity != null)
            setData();
        else
            historyResult(id);

    }

    private void historyResult(String id) {
        RetrofitMethods.getInstance().cnCompositionHistoryResult(new ProgressSubscriber<CnCompositionCheckResultEntity>() {
            @Override
            public void onNext(CnCompositionCheckResultEntity result) {
                // A null response leaves the pager with no adapter, so no tabs appear.
                if (result != null) {
                    checkResultEntity = result;
                    setData();
                }
            }
        }, id);

    }

    private void setData() {
        // If detail is null, only the adapter setup below runs. mFragmentList is then empty and
        // the pager shows no pages.
        resultEntity = checkResultEntity.detail;
        if (resultEntity != null) {
            tvAuthor.setText("作者：" + UserConfig.getInstance().getUserName());
            resultEntity = checkResultEntity.detail;
            tvTitle.setText(checkResultEntity.title);
            tvGrade.setText("年级：" + checkResultEntity.grade_name);
            // The regex "[|]" is a character class matching a literal pipe. A bare "|" would be an
            // empty alternation and would split between every character. For example,
            // "a.jpg|b.jpg" becomes ["a.jpg", "b.jpg"].
            String[] split = checkResultEntity.imgs.split("[|]");
            imgUrls.addAll(Arrays.asList(split));

            //解析亮词好句
            CnCompositionResultEntity.WritingHighlightBean writingHighlightBean = resultEntity.writing_highlight;
            if (writingHighlightBean != null) {
                idioms = writingHighlightBean.idiom.info;
                allegoricals = writingHighlightBean.allegorical.info;
                quotes = writingHighlightBean.quote.info;
                rhetorical = writingHighlightBean.rhetorical.info;
                description = writingHighlightBean.description.info;
            }

            mistakeInfo = resultEntity.gec_result.grammar_mistake_info;

            // Concatenating with "" turns the score into text. Passing an int to setText would
            // instead look it up as a string resource id.
            tvScore.setText(checkResultEntity.score + "");
            tvCharacter.setText("字数：" + resultEntity.features_result.total_char_num + "个字");

            // This must run after the highlight and mistake fields are assigned above, because
            // addHighLights reads them for every sentence.
            paragraphEntityList.addAll(parseEssay());
            mFragmentList.add(ResultFragment1.newInstance(resultEntity.overall_result));
            mFragmentList.add(ResultFragment2.newInstance(resultEntity.theme_name, resultEntity.organization_name
                    , resultEntity.content_name, resultEntity.expression_name, resultEntity.overall_result.category_score));
            // Both paragraph tabs get the same paragraphs and images. Only the extra true argument
            // sets the third tab apart from the fourth.
            mFragmentList.add(ResultFragment3.newInstance(paragraphEntityList, imgUrls, true));
            mFragmentList.add(ResultFragment3.newInstance(paragraphEntityList, imgUrls));
        }

        // The adapter is created after mFragmentList is filled, because getCount and getItem read
        // that list directly.
        pageAdapter = new ResultPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pageAdapter);

        mIndicator.setViewPager(mViewPager);
    }


    private void initTopLayout() {

        // The collapsed toolbar keeps room for both the title bar and the status bar. For example,
        // a 132 px title_height plus a 72 px status bar gives a 204 px minimum height.
        int scrimHeight = getResources().getDimensionPixelSize(R.dimen.title_height) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(scrimHeight);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so scale goes from 0 to 1. For example, offset -200 over a 400 px
                // range gives 0.5, which becomes a white background with alpha (int)(0.5*255) =
                // 127.
                float scale = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                // Below 0.99 the bar counts as still collapsing: white text on a partly
                // see-through white. At 0.99 or more the background turns solid white and the text
                // turns dark so it stays readable.
                if (scale < 0.99f) {
                    mTitleLayout.setBackgroundColor(Utils.argb((int) (scale * 255), 255, 255, 255));
                    tvTitleContent.setTextColor(colorWhite);
                    tvEdit.setTextColor(colorWhite);
                } else {
                    mTitleLayout.setBackgroundColor(colorWhite);
                    tvTitleContent.setTextColor(colorBlack);
                    tvEdit.setTextColor(colorBlack);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED does nothing. COLLAPSED switches to a light status bar and stores the
                // result. Any other state restores dark mode with that stored result and makes the
                // status bar transparent again.
                switch (state) {
                    case EXPANDED:
                        break;
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(getThis());
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(getThis(), result);
                        StatusBarUtil.transparencyBar(getThis());

                }
            }
        });
    }


    /**
     * The third entry is a raw resource number with no matching case, so its clicks fall to
     * default and do nothing.
     */
    @OnClick({R.id.back_btn, R.id.tv_edit, 2131363881})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Back also finishes the CnCompositionResultActivity held by AppManager, then this
                // screen. The edit button finishes only this screen and leaves that activity in
                // place.
                AppManager.getAppManager().finishActivity(CnCompositionResultActivity.class);
                finish();
                break;
            case R.id.tv_edit:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves the pre-built fragments from mFragmentList rather than creating new ones. Tab titles
     * come from titles by position.
     */
    class ResultPageAdapter extends FragmentPagerAdapter {

        public ResultPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Both counters are fields starting at 1, so the numbering runs on across paragraphs rather
     * than restarting in each one. They are never reset, which assumes parseEssay runs once per
     * screen.
     */
    private int correctIndex = 1;
    private int errorIndex = 1;

    /**
     * Walks the sentences in order and starts a new paragraph each time paragraph_id differs from
     * the previous sentence's. Only adjacent changes count: ids 1, 1, 2, 1 give three paragraphs,
     * [s1, s2], [s3] and [s4]. Sentences with at least one highLights label get consecutive
     * correctIndex values, and sentences with mistakes get consecutive errorIndex values. For
     * example, labels on s1 and s4 only give those two sentences 1 and 2.
     */
    private ArrayList<ParagraphEntity> parseEssay() {
        ArrayList<ParagraphEntity> paragraphEntities = new ArrayList<>();
        ParagraphEntity paragraphEntity = null;
        // -1 makes the first sentence open a paragraph. If a sentence's paragraph_id is itself -1
        // before any change, paragraphEntity is still null, and the null check below drops that
        // sentence.
        int paragraphId = -1;
        for (CnCompositionResultEntity.OriginalEssayInfoBean.OriginalSentenceListBean sentenceListBean : resultEntity.original_essay_info.original_sentence_list) {
            if (paragraphId != sentenceListBean.paragraph_id) {
                paragraphId = sentenceListBean.paragraph_id;
                paragraphEntity = new ParagraphEntity();
                paragraphEntities.add(paragraphEntity);
            }
            // This must come before the two isEmpty checks, because those checks read the lists
            // that addHighLights fills.
            addHighLights(sentenceListBean);
            if (!sentenceListBean.highLights.isEmpty()) {
                sentenceListBean.correctIndex = correctIndex;
                correctIndex++;
            }
            if (!sentenceListBean.mistakeBeans.isEmpty()) {
                sentenceListBean.errorIndex = errorIndex;
                errorIndex++;
            }
            if (null != paragraphEntity)
                paragraphEntity.sentenceList.add(sentenceListBean);
        }


        return paragraphEntities;
    }

    /**
     * For one sentence, scans every highlight group and the mistake info, and copies whatever has
     * a matching sentence_id. Idiom, quote and allegorical details go into detail lists that do
     * not affect correctIndex. Rhetoric and description matches add Chinese labels to highLights.
     * A sentence matched by two entries of the same kind gets that label twice.
     */
    private void addHighLights(CnCompositionResultEntity.OriginalEssayInfoBean.OriginalSentenceListBean sentenceListBean) {
        if (idioms != null) {
            for (CnCompositionResultEntity.InfoBean infoBean : idioms) {
                if (sentenceListBean.sentence_id == infoBean.sentence_id)
                    sentenceListBean.idiomBeans.addAll(infoBean.details);
            }
        }
        if (quotes != null)
            for (CnCompositionResultEntity.InfoBean infoBean : quotes) {
                if (sentenceListBean.sentence_id == infoBean.sentence_id)
                    sentenceListBean.quotes.addAll(infoBean.details);
            }
        // Allegorical details are appended to idiomBeans, the same list that idioms fill, not to a
        // list of their own.
        if (allegoricals != null)
            for (CnCompositionResultEntity.InfoBean infoBean : allegoricals) {
                if (sentenceListBean.sentence_id == infoBean.sentence_id)
                    sentenceListBean.idiomBeans.addAll(infoBean.details);
            }
        //修辞手法
        if (rhetorical != null) {
            //比喻
            for (CnCompositionResultEntity.WritingHighlightBean.RhetoricalBean.RhetoricalInfoBean.AnalogyBean bean : rhetorical.analogy) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("比喻");
            }
            //反问
            for (CnCompositionResultEntity.WritingHighlightBean.RhetoricalBean.RhetoricalInfoBean.FanwenBean bean : rhetorical.fanwen) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("反问");
            }
            //排比
            for (CnCompositionResultEntity.WritingHighlightBean.RhetoricalBean.RhetoricalInfoBean.ParallelismBean bean : rhetorical.parallelism) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("排比");
            }
            //设问
            for (CnCompositionResultEntity.WritingHighlightBean.RhetoricalBean.RhetoricalInfoBean.ShewenBean bean : rhetorical.shewen) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("设问");
            }
            //拟人
            for (CnCompositionResultEntity.WritingHighlightBean.RhetoricalBean.RhetoricalInfoBean.PersonificationBean bean : rhetorical.personification) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("拟人");
            }
        }
        //描写类型
        if (description != null) {
            //动作描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.ActionBean bean : description.action) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("动作描写");
            }
            //外貌描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.AppearanceBean bean : description.appearance) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("外貌描写");
            }
            //环境描写
            List<CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.EnviromentBean> enviroment = description.enviroment;
            if (enviroment != null)
                for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.EnviromentBean bean : enviroment) {
                    if (sentenceListBean.sentence_id == bean.sentence_id)
                        sentenceListBean.highLights.add("环境描写");
                }
            //听觉描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.HearingBean bean : description.hearing) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("听觉描写");
            }
            //语言描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.LanguageBean bean : description.language) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("语言描写");
            }
            //心理描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.PsychologyBean bean : description.psychology) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("心理描写");
            }
            //神态描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.ShentaiBean bean : description.shentai) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("神态描写");
            }
            //嗅觉描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.SmellBean bean : description.smell) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("嗅觉描写");
            }
            //味觉描写
            for (CnCompositionResultEntity.WritingHighlightBean.DescriptionBean.DescriptionInfoBean.TasteBean bean : description.taste) {
                if (sentenceListBean.sentence_id == bean.sentence_id)
                    sentenceListBean.highLights.add("味觉描写");
            }
        }

        if (mistakeInfo != null) {
            for (CnCompositionResultEntity.InfoBean infoBean : mistakeInfo.info) {
                if (sentenceListBean.sentence_id == infoBean.sentence_id) {
                    for (CnCompositionResultEntity.DetailsBean detailsBean : infoBean.details) {
                        // Only details with a non-empty origin are recorded. Each one adds a label
                        // to mistakes and its bean to mistakeBeans together, so the two lists stay
                        // the same length. A non-empty mistakeBeans is what earns the sentence an
                        // errorIndex.
                        if (!TextUtils.isEmpty(detailsBean.origin)) {
                            sentenceListBean.mistakes.add("拼写错误");
                            sentenceListBean.mistakeBeans.add(detailsBean);
                        }
                    }
                }
            }
        }
    }

}
