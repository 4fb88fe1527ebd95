/*
 * Offers a list of levels in a two-column grid inside a Dialog and saves the tapped one through a
 * network call. build() must run before show(), because the Dialog and views are created there.
 * show(), dis() and showing() tolerate a missing Dialog. On success the adapter marks only the
 * tapped item checked, the Dialog closes and the listener gets the item's name and level. On
 * failure the Dialog closes and the listener is told it failed.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.GradleLevelEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GradleChooseDialog {
    Context context;
    Dialog dialog;
    ViewHolder holder;
    List<GradleLevelEntity.LevelListBean> levelList;
    GradleAdapter mAdapter;
    LevelListener mLevelListener;

    public GradleChooseDialog(Context context, List<GradleLevelEntity.LevelListBean> levelList) {
        this.context = context;
        this.levelList = levelList;
    }

    public void setLevelListener(LevelListener mLevelListener) {
        this.mLevelListener = mLevelListener;
    }

    public GradleChooseDialog build() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_gradle, null,false);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        if (holder == null) {
            holder = new ViewHolder(view);
        }
        // The container width is 80% of screen width, so 1080 px gives 864 px.
        holder.mLlGradle.setLayoutParams(new FrameLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        initRecyclerView();
        return this;
    }

    private void initRecyclerView() {
        if (holder == null) {
            return;
        }
        holder.mRcvGradle.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter is created once and reused across build() calls.
        if (mAdapter == null) {
            mAdapter = new GradleAdapter();
        }

        holder.mRcvGradle.setAdapter(mAdapter);

        // A null or empty list is not bound to the adapter.
        if (levelList != null && levelList.size() > 0) {
            mAdapter.bindData(true, levelList);
        }

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, final int position) {
                // Only the item's level and position are passed on. The check state changes only
                // after the request succeeds.
                setLevelData(mAdapter.getData().get(position).level,position);
            }
        });

    }

    private void setLevelData(final int level, final int position) {
        // mLevelListener must be set before a request finishes, because both callbacks call it
        // without a null check.
        RetrofitMethods.getInstance().setUserGradleLevel(new ProgressSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // The adapter's list is updated in place and redrawn before dismissing and
                // reporting the name read from that same position.
                setAllStateFalse(mAdapter.getData(),position);
                mAdapter.notifyDataSetChanged();
                dis();
                mLevelListener.setLevelSuccess(mAdapter.getData().get(position).name, level);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the Dialog closes and the failure is reported.
                super.onError(e);
                dis();
                mLevelListener.setLevelFail();
            }
        }, level);
    }

    private void setAllStateFalse(ArrayList<GradleLevelEntity.LevelListBean> levelList, int position) {
        // A null or empty list is left untouched. A position outside 0 to size-1 clears every
        // check without setting a new one.
        if (levelList == null || levelList.size() <= 0) {
            return;
        }

        for (GradleLevelEntity.LevelListBean listBean : levelList) {
            listBean.check = false;
        }

        if (position >= 0 && position < levelList.size()) {
            levelList.get(position).check = true;
        }
    }

    // Alternates items between the left and right grid columns
    private ArrayList<GradleLevelEntity.LevelListBean> fluteData(GradleLevelEntity entity) {
        if (entity == null || entity.levelList == null || entity.levelList.size() == 0) {
            return null;
        }

        // Even indices go left and odd indices go right, so indices 0 and 2 are left and 1 is
        // right.
        for (int i = 0; i < entity.levelList.size(); i++) {
            entity.levelList.get(i).left = i % 2 == 0;
        }
        // The cast assumes the entity's list is an ArrayList at runtime; any other List type
        // throws ClassCastException.
        return (ArrayList<GradleLevelEntity.LevelListBean>) entity.levelList;
    }

    class GradleAdapter extends BaseArrayRecyclerAdapter<GradleLevelEntity.LevelListBean> {

        /**
         * Both tints are loaded once per adapter and reused for every bind.
         */
        private final ColorStateList greenColor = context.getColorStateList(R.color.green_neutral);
        private final ColorStateList outerColor = context.getColorStateList(R.color.skin_background_outer);

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GradleLevelEntity.LevelListBean bean, int position) {
            TextView view = holder.obtainView(R.id.tv_name);
            view.setText(bean.name);
            // The cast assumes tv_name has margin-capable params. Left items get a 5 dp right
            // margin and right items a 5 dp left margin, leaving a 10 dp gap between columns.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.rightMargin = bean.left ? DensityUtil.dip2px(context, 5) : 0;
            layoutParams.leftMargin = bean.left ? 0 : DensityUtil.dip2px(context, 5);
            view.setLayoutParams(layoutParams);
            // Checked items get white text on the green tint. Others use the skin text color on
            // the outer tint.
            if (bean.check) {
                view.setTextColor(Color.parseColor("#ffffff"));
                ViewCompat.setBackgroundTintList(view, greenColor);
            } else {
                view.setTextColor(context.getResources().getColor(R.color.skin_text_color_2));
                ViewCompat.setBackgroundTintList(view, outerColor);
            }
        }

        @Override
        public int bindView(final int viewType) {
            return R.layout.item_main_choose_gradle;
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dis() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean showing() {
        // Reports false before build() has run.
        return dialog == null ? false : dialog.isShowing();
    }

    public interface LevelListener {
        void setLevelFail();

        void setLevelSuccess(String levelName, int level);
    }

    class ViewHolder {
        @BindView(R.id.rcv_gradle)
        RecyclerView mRcvGradle;
        @BindView(R.id.ll_gradle)
        LinearLayout mLlGradle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
