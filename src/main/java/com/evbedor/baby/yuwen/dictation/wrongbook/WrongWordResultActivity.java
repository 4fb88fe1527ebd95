/*
 * Shows the result of a wrong-word review session. It receives the practised words and the elapsed
 * time through the launching Intent and splits the words by score into mastered and not mastered.
 * Each group is shown in its own four-column grid of handwritten characters with their pinyin. The
 * layout must be bound before the grids get their adapters, and the adapters must exist before
 * data is bound to them.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.widget.stroke.TouchView;
import com.evbedor.lib.entity.PathEntity;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;

import java.util.ArrayList;
import java.util.List;

public class WrongWordResultActivity extends BaseActivity {

    @BindView(R.id.top_status)
    View topStatus;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.haiquan)
    View haiquan;
    @BindView(R.id.rl_top_part)
    RelativeLayout rlTopPart;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.iv_right_head)
    ImageView ivRightHead;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rv_error)
    RecyclerView rvError;
    @BindView(R.id.iv_error_head)
    ImageView ivErrorHead;
    @BindView(R.id.tv_error_text)
    TextView tvErrorText;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private Unbinder bind;
    /**
     * Filled from the Intent in initData. rightPracties and errorPracties are filled only by
     * influteData, which onCreate runs once, so they start empty.
     */
    List<YuWenErrorWordEntity.WordsListBean> practies;
    List<YuWenErrorWordEntity.WordsListBean> rightPracties = new ArrayList<>();
    List<YuWenErrorWordEntity.WordsListBean> errorPracties = new ArrayList<>();
    int used_time;
    ImageAdapter rightAdapter,errorAdapter;

    /**
     * The list is sent as a Parcelable array list, so the caller must pass an ArrayList whose
     * elements are Parcelable or the cast fails.
     */
    public static void launch(Context context,List<YuWenErrorWordEntity.WordsListBean> practies,int used_time){
        Intent intent = new Intent(context,WrongWordResultActivity.class);
        intent.putParcelableArrayListExtra("practies", (ArrayList) practies);
        intent.putExtra("used_time",used_time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_yunwen_error_word_result);
        // Must come before initRecyclerView, which reads the RecyclerView fields this call
        // assigns.
        bind = ButterKnife.bind(this);
        initRecyclerView();
        // Runs after the adapters exist, because influteData hands data to them.
        initData();
    }

    private void initRecyclerView() {
        rvRight.setLayoutManager(new GridLayoutManager(this,4));
        rvError.setLayoutManager(new GridLayoutManager(this,4));
        rightAdapter = new ImageAdapter();
        errorAdapter = new ImageAdapter();
        rvRight.setAdapter(rightAdapter);
        rvError.setAdapter(errorAdapter);
    }

    private void initData() {
        practies = getIntent().getParcelableArrayListExtra("practies");
        used_time = getIntent().getIntExtra("used_time",0);
        // With no words the sections and the description keep the visibility and text they have in
        // the layout.
        if (practies == null || practies.size() == 0) return;
        influteData(practies);
    }

    /**
     * 根据分数将用户实践题分开
     * @param practies
     */
    private void influteData(List<YuWenErrorWordEntity.WordsListBean> practies) {
        for (YuWenErrorWordEntity.WordsListBean bean : practies){
            // Only an exact score of 100 counts as mastered. A bean with point 99 goes into the
            // error list.
            if (bean.point == 100){
                rightPracties.add(bean);
            }else {
                errorPracties.add(bean);
            }
        }

        if (rightPracties.size() == 0){
            rlRight.setVisibility(View.GONE);
        }else {
            rlRight.setVisibility(View.VISIBLE);
            rightAdapter.bindData(true,rightPracties);
        }

        // With 3 words scoring 100, the text reports 3 mastered characters followed by used_time
        // formatted by TimeUtils.
        tvDes.setText(String.format("本次复习掌握了%d个字，耗时%s",rightPracties.size(), TimeUtils.getFormatRecordM(used_time)));

        // Each section is hidden when its list is empty, so a fully correct session shows only the
        // mastered grid.
        if (errorPracties.size() == 0){
            rlError.setVisibility(View.GONE);
        }else {
            rlError.setVisibility(View.VISIBLE);
            errorAdapter.bindData(true,errorPracties);
        }
    }

    @OnClick(R.id.iv_back)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    /**
     * Shared by both grids, each holding its own instance and list. Each cell shows one word's
     * pinyin and redraws its handwriting from stored stroke data.
     */
    class ImageAdapter extends BaseArrayRecyclerAdapter<YuWenErrorWordEntity.WordsListBean>{

        @Override
        public int bindView(int viewType) {
            return R.layout.item_error_image_hanzi;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenErrorWordEntity.WordsListBean item, int position) {
            TextView tvYinpin = holder.obtainView(R.id.tv_yinpin);
            TouchView tt = holder.obtainView(R.id.tv_text);
            tvYinpin.setText(item.pinyin);
            // pathStr holds the strokes as JSON, which is parsed into a list of PathEntity and
            // replayed on the cell's TouchView. The thinner paint width set next fits the small
            // grid cell.
            tt.setCurrentPath((List) JsonFactory.fromJson(item.pathStr,new TypeToken<List<PathEntity>>(){}.getType()));
            tt.setSmallPaintWidth();
        }
    }
}
