/*
 * Shows the English level-guide screen: today's study time against a planned number of minutes,
 * the monthly check-in reward boxes, and the current textbook unit, with entry points to study,
 * ranking, check-in and sharing. getData reads the chosen English book and requests the guide
 * index for its course id, or -1 when no book is chosen. It stores the reply and calls setData to
 * fill the views. The seconds studied today are shared through UseTimeUtils: setData seeds that
 * counter from the server, and onResume compares it with the stored value to refresh locally or to
 * refetch after the date changes. Book-change and level-update events and the book-list dialog
 * callbacks lead back into getData, and the selected unit index is kept per course in SPUtil.
 */
package com.evbedor.baby.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.ChangeBookMsg;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.baby.main.entity.UpdateLevel;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.keshi.KeShiRankActivity;
import com.evbedor.baby.ui.keshi.ModuleHomeActivity;
import com.evbedor.baby.ui.keshi.SelectUnitDialog;
import com.evbedor.baby.ui.keshi.UseTimeUtils;
import com.evbedor.baby.ui.signin.SignAwardDialog;
import com.evbedor.baby.ui.signin.SignInActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.widget.TotalSignAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives taps on child views of the reward-box list through onItemChildClick, registered on
 * the adapter in onActivityCreated.
 */
public class EnglishLevelFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * 进度条
     */
    @BindView(R.id.progress_bar)
    RoundProgressBar mProgressBar;
    /**
     * 已签到时间
     */
    @BindView(R.id.sign_day_count)
    TextView mSignDayCount;
    /**
     * 签到详情数据
     */
    @BindView(R.id.sign_day_text)
    TextView mSignDayText;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * 选择教材
     */
    @BindView(R.id.choose_book)
    View mChooseBook;
    /**
     * 数据为空提示文字
     */
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * 开始按钮
     */
    @BindView(R.id.start_btn)
    TextView mStartBtn;
    /**
     * 切换单元
     */
    @BindView(R.id.switch_unit)
    TextView mSwitchUnit;
    /**
     * recycleview
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * 课程名称
     */
    @BindView(R.id.course_press)
    TextView mCoursePress;
    /**
     * 单元名称
     */
    @BindView(R.id.unit_title)
    TextView mUnitTitle;
    /**
     * 动画
     */
    @BindView(R.id.move)
    AnimationImageView mMove;
    /**
     * 数据条目展示界面
     */
    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;
    /**
     * Last guide-index reply, null until the first request succeeds; onResume and several click
     * paths return early while it is null. Its currentDay is filled in on the client with the day
     * of month at receipt.
     */
    private GuideIndexEntity guideIndexEntity;
    /**
     * Created on the first unit click and reused; its item listener reads selectBook and
     * guideIndexEntity at click time, not at creation.
     */
    private SelectUnitDialog selectUnitDialog;
    private TotalSignAdapter totalSignAdapter;
    /**
     * Created on the first box tap and reused for every reward box.
     */
    private SignAwardDialog signAwardDialog;
    /**
     * Handed to getBoxAward so that the matching adapter row is marked as claimed.
     */
    private int signAwardPosition;
    /**
     * Reread from SelectBookConfig on each getData; null means no book is chosen, which setData
     * shows as the choose-a-book state.
     */
    private CourseBook selectBook;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_english_level, container,
                false);

        // Registration here pairs with the unregister in onDestroyView, so change-book and
        // update-level events only arrive while bound views exist.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Width handed to TotalSignAdapter is the screen width in pixels minus
        // DensityUtil.dip2px's result for 92; for example, if that result is 276 on a 1080-pixel
        // screen, each item gets 804.
        int itemWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 92);

        totalSignAdapter = new TotalSignAdapter(context, itemWidth);
        mRecyclerView.setAdapter(totalSignAdapter);
        totalSignAdapter.setOnItemChildClickListener(this);
        // First load runs only after the adapter is attached, because setData feeds box data into
        // it.
        getData();
    }

    private void getData() {
        // Reread on every load so that a book chosen elsewhere takes effect; the choose-book view
        // is toggled at once, before the reply arrives.
        selectBook = SelectBookConfig.Companion.getEnglishBook();
        mChooseBook.setVisibility(selectBook == null ? View.VISIBLE : View.GONE);
        // Sign info is still requested when no book is chosen (course id -1), because setData
        // fills the minutes views in both branches.
        RetrofitMethods.getInstance().getGuideIndex(new RetrofitSubscriber<GuideIndexEntity>() {
            @Override
            public void onNext(GuideIndexEntity guideIndexEntity) {
                EnglishLevelFragment.this.guideIndexEntity = guideIndexEntity;
                // Stamps the day of month the data belongs to; onResume compares it with today to
                // decide whether the cached minutes still apply.
                EnglishLevelFragment.this.guideIndexEntity.currentDay = Calendar.getInstance().get(Calendar.DATE);
                // The reply can arrive after onDestroyView has unbound the views; the data is
                // still kept, but there is nothing to fill.
                if (mSignDayCount == null) return;
                setData();
            }
        }, selectBook == null ? -1 : selectBook.course_id);
    }

    /**
     * Assumes guideIndexEntity and its signInfo are non-null and the views are bound; it is called
     * from the reply and after a unit is picked.
     */
    private void setData() {
        // planTime is in minutes (it is multiplied by 60 for the progress maximum), so this
        // counter is in seconds; 754 seconds shows as 12 whole minutes.
        UseTimeUtils.getInstance().currentTodayTime = guideIndexEntity.signInfo.dayTime;
        mSignDayCount.setText(String.valueOf(UseTimeUtils.getInstance().currentTodayTime / 60));
        mSignDayText.setText(String.format(Locale.CHINA, "/%d  分钟", guideIndexEntity.signInfo.planTime));
        if (null != selectBook) {
            mCoursePress.setText(selectBook.shortname);
            // Saved unit index for this book, default 0, stored under a key that includes
            // course_id so each book keeps its own choice.
            int selectPosition = SPUtil.get("select_position" + selectBook.course_id, 0);
            // A book without units gets the same hidden data layout as having no book, and the
            // start button is relabelled so onViewClicked opens the book list instead of a unit.
            if (guideIndexEntity.unitList == null || guideIndexEntity.unitList.size() == 0) {
                mDataLayout.setVisibility(View.GONE);
                mChooseBook.setVisibility(View.VISIBLE);
                mTvNoData.setText("该教材暂不支持闯关，请更换课本！");
                mStartBtn.setText("切换教材");
                mSwitchUnit.setVisibility(View.GONE);
                mUnitTitle.setText("");
                return;
            }
            mDataLayout.setVisibility(View.VISIBLE);
            mChooseBook.setVisibility(View.GONE);
            // Clamps a stale index: a saved 7 when the book now has 5 units falls back to 0.
            if (selectPosition >= guideIndexEntity.unitList.size()) selectPosition = 0;
            mUnitTitle.setText(guideIndexEntity.unitList.get(selectPosition).title);
            mStartBtn.setText("开始学习");
            mSwitchUnit.setVisibility(View.VISIBLE);
            // The total check-in days set here is what onItemChildClick later compares against
            // each box's required day.
            totalSignAdapter.setTotalSign(guideIndexEntity.signInfo.totalDay);
            totalSignAdapter.bindData(true, guideIndexEntity.signInfo.boxInfos);
            // Progress maximum is the plan in seconds: a 30-minute plan gives 1800, so 900 seconds
            // studied fills half the ring.
            mProgressBar.setMax(guideIndexEntity.signInfo.planTime * 60);
            mProgressBar.setProgress(UseTimeUtils.getInstance().currentTodayTime);
        } else {
            mTvNoData.setText("您还没选择教材！");
            mDataLayout.setVisibility(View.GONE);
            mChooseBook.setVisibility(View.VISIBLE);
            mStartBtn.setText("选择教材");
            mUnitTitle.setText("");
            mSwitchUnit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing to compare before the first reply.
        if (null == guideIndexEntity) return;
        // Acts only when the shared counter has grown past the stored value, that is, after time
        // was studied on another screen.
        if (UseTimeUtils.getInstance().currentTodayTime > guideIndexEntity.signInfo.dayTime) {
            // Same day: copies the new total into the entity and updates the views without a
            // network call.
            if (guideIndexEntity.currentDay == Calendar.getInstance().get(Calendar.DATE)) {
                guideIndexEntity.signInfo.dayTime = UseTimeUtils.getInstance().currentTodayTime;
                mProgressBar.setMax(guideIndexEntity.signInfo.planTime * 60);
                mProgressBar.setProgress(UseTimeUtils.getInstance().currentTodayTime);
                mSignDayCount.setText(String.valueOf(UseTimeUtils.getInstance().currentTodayTime / 60));
            } else {
                // Day changed: refetches and shows zero in the meantime; the reply later
                // overwrites the counter in setData.
                getData();
                UseTimeUtils.getInstance().currentTodayTime = 0;
                mSignDayCount.setText("0");
                mProgressBar.setProgress(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the null check in getData's reply relies
        // on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because getData changes view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBookEvent(ChangeBookMsg entity) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLevelEvent(UpdateLevel entity) {
        getData();
    }

    /**
     * sign_layout, rank_layout and share_layout have no bound field; they are wired only to this
     * handler.
     */
    @OnClick({R.id.start_btn, R.id.switch_unit, R.id.rank_layout, R.id.sign_layout, R.id.data_layout,R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_book:
                new TeachingBookListDialog(context, 0, true, it -> {
                    getData();
                    return null;
                }).show();
                break;
            case R.id.switch_unit:
            case R.id.data_layout:
                // Unit selection needs an activity for the dialog and loaded units to list.
                if (null == getActivity() || null == guideIndexEntity) {
                    return;
                }
                if (selectUnitDialog == null) {
                    selectUnitDialog = new SelectUnitDialog(getActivity());
                    selectUnitDialog.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
                            // Position 0 is open to everyone; any later unit requires
                            // isMembership(1), otherwise a pay dialog offers the VIP home screen
                            // and the choice is not saved.
                            if (position > 0 && !MembershipManager.getInstance().isMembership(1)) {
                                new PayVipDialog(getActivity()).setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VipHomeActivity.launch(getActivity());
                                    }
                                }).show();
                                return;
                            }
                            // Saves the index before setData, so the unit title shows the new
                            // choice, then opens that unit's module screen.
                            SPUtil.put("select_position" + selectBook.course_id, position);
                            selectUnitDialog.dismiss();
                            setData();
                            GuideIndexEntity.UnitListBean unitListBean = guideIndexEntity.unitList.get(position);
                            ModuleHomeActivity.launch(getActivity(), selectBook, unitListBean);
                        }
                    });
                }
                // Rebinds on every open so the dialog lists the latest unitList after a reload.
                selectUnitDialog.bindData(guideIndexEntity.unitList);
                selectUnitDialog.show();
                break;
            case R.id.sign_layout:
                if (null != guideIndexEntity) {
                    // Passes the plan minutes, falling back to 30 before any data has loaded.
                    SignInActivity.launch(getActivity(), guideIndexEntity.signInfo.planTime);
                } else {
                    SignInActivity.launch(getActivity(), 30);
                }

                break;
            case R.id.rank_layout:
                KeShiRankActivity.launch(getActivity());
                break;
            case R.id.start_btn:
                // The button does nothing until data has loaded.
                if (guideIndexEntity == null) return;
                if (null != selectBook) {
                    // An empty unit list matches the "switch book" state that setData shows, so
                    // the book-list dialog opens and reloads after a choice.
                    if (guideIndexEntity.unitList == null || guideIndexEntity.unitList.isEmpty()) {
                        new TeachingBookListDialog(context, 0, true, it -> {
                            getData();
                            return null;
                        }).show();
                    } else {
                        mCoursePress.setText(selectBook.shortname);
                        // Same saved-index lookup and clamp as setData, so the button opens the
                        // unit named in the title.
                        int selectPosition = SPUtil.get("select_position" + selectBook.course_id, 0);
                        if (selectPosition >= guideIndexEntity.unitList.size()) selectPosition = 0;
                        GuideIndexEntity.UnitListBean unitListBean = guideIndexEntity.unitList.get(selectPosition);
                        ModuleHomeActivity.launch(getActivity(), selectBook, unitListBean);
                    }
                } else {
                    new TeachingBookListDialog(context, 0, true, it -> {
                        getData();
                        return null;
                    }).show();
                }
                break;
            case R.id.share_layout:
                AppShareEntity shareEntity = AppShareEntity.getKeshiShareEntity();
                ShareManager.shareSingle(getActivity(), SHARE_MEDIA.WEIXIN, shareEntity, 1);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // the dialog is reused, so the listener reads the position of the item shown last
        signAwardPosition = position;
        if (signAwardDialog == null) {
            signAwardDialog = new SignAwardDialog(getActivity());
            signAwardDialog.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // res == 1 marks a box as already claimed; getBoxAward sets it after a
                    // successful request.
                    if (signAwardDialog.boxInfo.res == 1) {
                        showToast("奖励已领取");
                        return;
                    }
                    // Claiming needs the total check-in count to reach the box's required day: a
                    // 7-day box opens with a count of 7 or more.
                    if (totalSignAdapter.totalSignCount >= signAwardDialog.boxInfo.day) {
                        getBoxAward(signAwardPosition, signAwardDialog.boxInfo.box_id);
                        signAwardDialog.dismiss();
                    } else {
                        showToast("本月累计打卡天数不够");
                    }
                }
            });
        }
        // The reused dialog is refilled with the tapped box and the current total on each tap.
        GuideIndexEntity.BoxInfo boxInfo = totalSignAdapter.getItem(position);
        signAwardDialog.setBoxInfo(position, totalSignAdapter.totalSignCount, boxInfo).show();
    }

    /**
     * 领取打卡奖励
     */
    private void getBoxAward(int position, int boxId) {
        // Only onNext is handled: on success the local item is marked claimed and just that row is
        // redrawn, with no full reload.
        RetrofitMethods.getInstance().getBoxaward(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                totalSignAdapter.getItem(position).res = 1;
                totalSignAdapter.notifyItemChanged(position);
            }
        }, boxId);
    }
}
