/*
 * Lets the user review and edit recognized composition text, then submit it for checking. The text
 * arrives in a ParamsEntity extra as two lists: page texts and photo URLs. Each page becomes an
 * EditText in a ViewPager, and each photo becomes an item in a horizontal RecyclerView; dragging
 * or deleting a photo changes both lists. Grade and topic come from params, the user level config,
 * a topic request or the two selection dialogs, and -1 means not chosen yet. Submit validates
 * everything and sends it, while back returns RESULT_OK, carrying the edited params only from a
 * photo-strip tap past the photos.
 */
package com.evbedor.baby.yuwen.position;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.GradleLevelEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.media.ImageGalleryActivity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.yuwen.position.adapter.PhotoAdapter;
import com.evbedor.baby.yuwen.position.dialog.SelectGradeDialog;
import com.evbedor.baby.yuwen.position.dialog.SelectTopicDialog;
import com.evbedor.baby.yuwen.position.dialog.TipPopwindow;
import com.evbedor.baby.yuwen.position.entity.CnCompositionCheckResultEntity;
import com.evbedor.baby.yuwen.position.entity.ParamsEntity;
import com.evbedor.baby.yuwen.position.entity.TopicTypeEntities;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listens to page changes to move the indicator dot, to both selection dialogs to record grade and
 * topic, and to photo item clicks for delete and preview.
 */
public class CnCompositionResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        SelectGradeDialog.OnGradeSelectListener, SelectTopicDialog.OnTopicSelectListener, BaseRecyclerAdapter.OnItemChildClickListener {
    @BindView(R.id.view_pager) BookViewPager viewPager;
    /**
     * Applied as the text color of every page EditText created in instantiateItem.
     */
    @BindColor(R.color.skin_text_color_1) int colorTextColor;
    @BindView(R.id.et_position_title) EditText etPositionTitle;
    @BindView(R.id.rv_photo) RecyclerView rvPhoto;
    @BindView(R.id.tv_grade) TextView tvGrade;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.iv_notice) ImageView ivNotice;
    @BindView(R.id.layout_indicator) LinearLayout layoutIndicator;
    /**
     * -1 means no grade chosen, and submitResult refuses to send while it stays -1. getGrades
     * overwrites it in onCreate with the stored user level, even when params carried a grade.
     */
    private int gradeLevel = -1;
    /**
     * Stays -1 until params, the first fetched topic or the topic dialog sets it; submit is
     * blocked while it is -1.
     */
    private int topicType = -1;
    /**
     * Page EditTexts currently held by the pager, added in instantiateItem and removed in
     * destroyItem. Their order is creation order, which is the order paragraphs() and backWithData
     * read them in.
     */
    private ArrayList<EditText> editTexts = new ArrayList<>();
    private ResultPageAdapter pagerAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * articles and imgUrls are index-aligned. Deleting or dragging a photo changes the same index
     * in both lists, so both must always be edited together. They are handed back, with the typed
     * page text, in backWithData(true).
     */
    private ArrayList<String> articles;
    private ArrayList<String> imgUrls;
    private SelectGradeDialog selectGradeDialog;
    private SelectTopicDialog selectTopicDialog;

    /**
     * The entity travels under the "params" key, which onCreate reads and backWithData writes
     * back.
     */
    public static void launchForResult(Activity activity, ParamsEntity entity, int request) {
        activity.startActivityForResult(new Intent(activity, CnCompositionResultActivity.class)
                .putExtra("params", entity), request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_cn_position_result);
        ButterKnife.bind(this);
        // Fields missing from params keep their -1 defaults and empty labels; if params itself is
        // null, articles and imgUrls stay null.
        ParamsEntity params = getIntent().getParcelableExtra("params");
        if (params != null) {
            if (!TextUtils.isEmpty(params.gradeName)) {
                tvGrade.setText(params.gradeName);
                gradeLevel = params.grade;
            }
            if (!TextUtils.isEmpty(params.topic)) {
                tvType.setText(params.topic);
                topicType = params.topic_type;
            }
            if (!TextUtils.isEmpty(params.answer_title))
                etPositionTitle.setText(params.answer_title);
            imgUrls = params.imgUrls;
            articles = params.articles;
        }
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter();
        photoAdapter.setEditable(true);
        photoAdapter.setOnItemChildClickListener(this);
        rvPhoto.setAdapter(photoAdapter);

        // 注册拖拽排序
        ItemTouchCallBack itemTouchCallBack = new ItemTouchCallBack();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        itemTouchHelper.attachToRecyclerView(rvPhoto);

        pagerAdapter = new ResultPageAdapter();
        // Keeps up to three pages on each side of the current one alive, so more EditTexts stay in
        // editTexts at once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        selectGradeDialog = new SelectGradeDialog(this);
        selectGradeDialog.setOnGradeSelectListener(this);
        selectTopicDialog = new SelectTopicDialog(this);
        selectTopicDialog.setOnTopicSelectListener(this);
        // The photo strip is filled only when photos exist; otherwise the adapter keeps its
        // initial state.
        if (imgUrls != null && !imgUrls.isEmpty()) {
            photoAdapter.setImgUrls(imgUrls);
            photoAdapter.bindData(true, imgUrls);
        }
        // getGrades runs after params are read, so the stored user level replaces a grade from
        // params. getTopics keeps a topic from params because it only fills one in while topicType
        // is still -1.
        getGrades();
        getTopics();
        setBannerData();
    }

    /**
     * Splits each live page's text on newlines into paragraphs, with tabs removed and blank lines
     * kept as empty strings. Example: "ab\n\n\tc" gives ["ab", "", "c"]. Trailing newlines produce
     * nothing because split drops trailing empty parts, and an empty page gives one "".
     */
    private ArrayList<String> paragraphs() {
        ArrayList<String> paragraphs = new ArrayList<>();
        for (EditText editText : editTexts) {
            String content = editText.getText().toString();
            String[] lines = content.split("\n");
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    paragraphs.add(line.replace("\t", "").replace("\n", ""));
                } else {
                    paragraphs.add("");
                }
            }
        }
        return paragraphs;
    }

    /**
     * 设置Banner数据
     */
    private void setBannerData() {
        // Draws one 8dp dot per page, spaced 8dp apart with no margin after the last one; the
        // first dot starts selected to match page 0.
        if (articles != null) {
            int padding = Utils.dp2px(8);
            // Clearing first lets this run again after a photo is deleted without duplicating
            // dots.
            layoutIndicator.removeAllViews();
            for (int i = 0; i < articles.size(); i++) {
                View view = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(padding, padding);
                int rightPadding = i < articles.size() - 1 ? padding : 0;
                layoutParams.setMargins(0, 0, rightPadding, 0);
                view.setBackgroundResource(i == 0 ? R.drawable.indicator_enable : R.drawable.indicator_disable);
                view.setLayoutParams(layoutParams);
                layoutIndicator.addView(view);
            }
        }

        // Because getItemPosition returns POSITION_NONE, this recreates every page view from the
        // current articles.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Both dialogs open only once their lists are non-null, so taps before the data is ready do
     * nothing.
     */
    @OnClick({R.id.back_btn, R.id.tv_grade, R.id.lin_grade, R.id.lin_topic, R.id.tv_type, R.id.iv_notice, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                backWithData(false);
                break;
            case R.id.iv_notice:
                TipPopwindow tipPopwindow = new TipPopwindow(this);
                tipPopwindow.showAsDropDown(ivNotice);
                break;
            case R.id.tv_grade:
            case R.id.lin_grade:
                if (selectGradeDialog.grades != null) selectGradeDialog.show();
                break;
            case R.id.tv_type:
            case R.id.lin_topic:
                if (selectTopicDialog.topics != null) selectTopicDialog.show();
                break;
            case R.id.tv_submit:
                submitResult();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backWithData(false);
    }

    /**
     * Counts characters across all paragraphs, not counting line breaks between them. Example:
     * paragraphs of 1000 and 201 characters total 1201, which is over the 1200 limit.
     */
    private boolean lengthOverLimit(ArrayList<String> contents) {
        int length = 0;
        for (String content : contents) {
            length += content.length();
        }
        return length > 1200;
    }

    /**
     * Id from the last successful check, passed along with the next submit; null before the first
     * one.
     */
    private String id;

    /**
     * Checks run in this order: non-empty text, length, grade, topic, title. The first failure
     * shows a toast and nothing is sent.
     */
    private void submitResult() {
        ArrayList<String> contents = paragraphs();
        // Joining with no separator means pages made only of blank lines count as empty.
        if (TextUtils.isEmpty(TextUtils.join("", contents))) {
            showToast("作文内容不能为空");
            return;
        }
        if (lengthOverLimit(contents)) {
            showToast("字数超长");
            return;
        }
        if (gradeLevel == -1) {
            showToast("请选择年级");
            return;
        }
        if (topicType == -1) {
            showToast("请选择类型");
            return;
        }
        String title = etPositionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        RetrofitMethods.getInstance().paasCnPosition(new ProgressSubscriber<CnCompositionCheckResultEntity>() {
            @Override
            public void onNext(CnCompositionCheckResultEntity checkResultEntity) {
                if (checkResultEntity != null) {
                    id = checkResultEntity.id;
                    // When isMembership(2) is false, a per-user counter in shared preferences goes
                    // up by one for each successful check.
                    if (!MembershipManager.getInstance().isMembership(2)) {
                        int count = (int) SPUtil.get("cn_composition_free_count" + RetrofitMethods.getInstance().userId, 0);
                        SPUtil.put("cn_composition_free_count" + RetrofitMethods.getInstance().userId, count + 1);
                    }
                    // Closes the photo screen before opening the check result; this screen itself
                    // stays open.
                    AppManager.getAppManager().finishActivity(CnCompositionPhotoActivity.class);
                    CnCompositionCheckResultActivity.launch(CnCompositionResultActivity.this, checkResultEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, gradeLevel, topicType, title, contents, imgUrls, id);
    }

    /**
     * With hasData false the Intent has no extras, yet the result is still RESULT_OK. With true,
     * each live page's text is written into articles at the index stored in its tag, so pages
     * never instantiated keep their earlier text.
     */
    private void backWithData(boolean hasData) {
        Intent intent = new Intent();
        if (hasData) {
            ParamsEntity params = new ParamsEntity();
            params.grade = gradeLevel;
            params.gradeName = tvGrade.getText().toString();
            params.topic_type = topicType;
            params.topic = tvType.getText().toString();
            params.answer_title = etPositionTitle.getText().toString().trim();
            for (EditText editText : editTexts) {
                articles.set((Integer) editText.getTag(), editText.getText().toString());
            }
            params.articles = articles;
            params.imgUrls = imgUrls;
            intent.putExtra("params", params);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the dot at the selected index and dims the rest, which relies on the
        // indicator having exactly one child per page.
        for (int i = 0; i < layoutIndicator.getChildCount(); i++) {
            ImageView child = (ImageView) layoutIndicator.getChildAt(i);
            child.setBackgroundResource(position == i ? R.drawable.indicator_enable : R.drawable.indicator_disable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Builds one full-size, borderless EditText per article and tracks it in editTexts. It also
     * routes touches so that vertical drags scroll the text and horizontal drags turn the page.
     */
    class ResultPageAdapter extends PagerAdapter implements View.OnTouchListener {
        /**
         * Touch-down coordinates, compared on each move to decide the drag direction.
         */
        private float sX;
        private float sY;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EditText editText = new EditText(getThis());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            editText.setBackground(null);
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setTextColor(colorTextColor);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            editText.setLayoutParams(params);
            editText.setText(articles.get(position));
            editText.setOnTouchListener(this);
            // The tag lets backWithData write this page's edits into the right articles slot.
            editText.setTag(position);
            container.addView(editText);
            editTexts.add(editText);
            return editText;
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Keeps editTexts limited to pages that are still attached.
            editTexts.remove(object);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    sX = motionEvent.getX();
                    sY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    //上下滑动
                    if (Math.abs(sX - x) < Math.abs(sY - y)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }//左右滑动
                    else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            // Returning false leaves the touch to the EditText for cursor placement and scrolling.
            return false;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, which
            // picks up deletes and swaps in articles.
            return POSITION_NONE;
        }
    }

    /**
     * When no topic came in params, this shows the first topic's name and sets topicType to its id.
     * That requires topic_type to be non-empty.
     */
    private void getTopics() {
        RetrofitMethods.getInstance().getCnPositionTopics(new SimpleSubscriber<TopicTypeEntities>() {
            @Override
            public void onNext(TopicTypeEntities typeEntities) {
                super.onNext(typeEntities);
                if (typeEntities != null) {
                    if (topicType == -1) {
                        tvType.setText(typeEntities.topic_type.get(0).name);
                        topicType = typeEntities.topic_type.get(0).id;
                    }
                    selectTopicDialog.builder(typeEntities.topic_type);
                }
            }
        });
    }

    /**
     * Reads the grade from the local user level config, replacing any earlier value, and passes it
     * with the level list to the grade dialog.
     */
    private void getGrades() {
        gradeLevel = GradleConfigManager.getInstance().getUserLevel();
        tvGrade.setText(GradleConfigManager.getInstance().getUserLevelName());


        selectGradeDialog.builder(gradeLevel, GradleConfigManager.getInstance().getUserLevelList());
    }

    @Override
    public void GradeSelect(GradleLevelEntity.LevelListBean levelListBean) {
        // The picked level becomes the grade that submitResult sends.
        gradeLevel = levelListBean.level;
        tvGrade.setText(levelListBean.name);
    }

    @Override
    public void topicSelect(TopicTypeEntities.Topic topic) {
        // The picked topic id becomes the type that submitResult sends.
        topicType = topic.id;
        tvType.setText(topic.name);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Removes the photo and the page text at the same index, then rebuilds the dots and pages
        // to match.
        if (view.getId() == R.id.iv_delete) {
            imgUrls.remove(position);
            photoAdapter.setImgUrls(imgUrls);
            photoAdapter.bindData(true, imgUrls);

            articles.remove(position);
            setBannerData();
        } else if (view.getId() == R.id.iv_photo) {
            // A position at or past dataList's size is an item beyond the photos; tapping it
            // returns the edited params to the caller.
            if (position >= photoAdapter.dataList.size()) {
                backWithData(true);
            } else {
                // Opens the gallery over all photo URLs, starting at the tapped one.
                ImageGalleryActivity.show(this, imgUrls.toArray(new String[0]), position, false);
            }
        }
    }

    /**
     * @ClassName: ItemTouchCallBack
     * @Description: 拖拽排序
     */
    public class ItemTouchCallBack extends ItemTouchHelper.Callback {
        private static final String TAG = "drag";

        /**
         * 设置支持的方向：Flag，即同时返回【拖拽】【侧滑删除】的flag<br/>
         * <p>
         *
         * @param recyclerView ：RecyclerView
         * @param viewHolder   ：ViewHolder
         * @return return：flag
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Log.i(TAG, "getMovementFlags");
            // Drag is allowed only sideways, matching the horizontal strip. Swipe flags are 0, so
            // nothing can be swiped away.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        /**
         * 拖拽触发的回调<br/>
         * <p>
         *
         * @param recyclerView ：RecyclerView
         * @param viewHolder   ：ViewHolder
         * @param target       ：viewHolder
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            Log.i(TAG, "onMove");
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Both positions must fall inside imgUrls, so a drag onto an item beyond the photos is
            // refused and returns false.
            if (fromPosition >= 0 && fromPosition < imgUrls.size() && toPosition >= 0 && toPosition < imgUrls.size()) {
                // Swapping articles as well keeps each photo's page text beside it.
                // notifyDataSetChanged then rebuilds the pages in the new order.
                Collections.swap(imgUrls, fromPosition, toPosition);
                Collections.swap(articles, fromPosition, toPosition);
                photoAdapter.notifyItemMoved(fromPosition, toPosition);
                pagerAdapter.notifyDataSetChanged();
                return true;
            }
            return false;
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            int fromPosition = current.getAdapterPosition();
            // A dragged row outside the photo range is never allowed to drop onto another row.
            if (fromPosition >= 0 && fromPosition < imgUrls.size()) {
                return super.canDropOver(recyclerView, current, target);
            } else {
                return false;
            }
        }

        /**
         * 侧滑的回调<br/>
         * <p>
         *
         * @param viewHolder ：ViewHolder
         * @param direction  ：滑动方向
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            Log.i(TAG, "onSelectedChanged");
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Log.i(TAG, "clearView");
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            /*是否支持侧滑*/
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            /*长按是否触发拖拽*/
            return true;
        }
    }
}
