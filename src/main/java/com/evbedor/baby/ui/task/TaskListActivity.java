/*
 * Runs the task center screen: a list with a header that shows the user's gold coin balance and
 * shortcuts, followed by task groups loaded from the server. Each resume re-reads notification
 * permission and reloads the tasks, flattening each group into a group row followed by its task
 * rows. The header reads the shared goldCoinNum field, which is set by the first server fetch,
 * lowered by bus events and raised by claimed rewards. Each change is then shown by rebinding the
 * header, at adapter position 0. A task button either claims a reward (res 0) or opens the screen
 * where the task can be done (res -1).
 */
package com.evbedor.baby.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityTaskListBinding;
import com.evbedor.baby.databinding.TaskTopLayoutBinding;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.HomeAllEntity;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramTopActivity;
import com.evbedor.baby.ui.class_.ClassHomeActivity;
import com.evbedor.baby.ui.keshi.KeshiHomeActivity;
import com.evbedor.baby.ui.login.UserCenterActivity;
import com.evbedor.baby.ui.mall.MallActivity;
import com.evbedor.baby.ui.reward.AwardsAndCouponsActivity;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.ui.task.adapter.TaskListAdapter;
import com.evbedor.baby.ui.task.entity.ITask;
import com.evbedor.baby.ui.task.entity.TaskEntity;
import com.evbedor.baby.ui.task.entity.TaskType;
import com.evbedor.baby.utils.AppMarket;
import com.evbedor.baby.utils.StatusBarUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class TaskListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {

    private TaskListAdapter taskListAdapter;
    private ActivityTaskListBinding binding;
    /**
     * Balance shown in the header, starting at 0 until initGoldNum's response arrives.
     */
    private int goldCoinNum;
    private GoldAnimationManager goldAnimationManager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, TaskListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The adapter calls this to create and bind its header row, and binding just copies
     * goldCoinNum into the text view.
     */
    BaseRecyclerAdapter.OnLoadingHeaderCallBack onLoadingHeaderCallBack = new BaseRecyclerAdapter.OnLoadingHeaderCallBack() {
        @Override
        public BaseRecyclerAdapter.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
            TaskTopLayoutBinding layoutBinding = TaskTopLayoutBinding.inflate(LayoutInflater.from(getThis()));
            return new HeaderHolder(taskListAdapter, layoutBinding);
        }

        @Override
        public void onBindHeaderHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                refreshData((HeaderHolder) holder);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.backBtn.setOnClickListener(view -> finish());
        binding.layoutTitle.titleContent.setText("任务中心");
        // The header callback is passed in at construction, before the adapter is attached to the
        // list.
        taskListAdapter = new TaskListAdapter(this, onLoadingHeaderCallBack);
        binding.refreshLayout.recyclerView.setAdapter(taskListAdapter);
        taskListAdapter.setOnItemChildClickListener(this);
        goldAnimationManager = new GoldAnimationManager(this);
        initGoldNum();
        // Each amount received is subtracted from the balance, e.g. a balance of 50 receiving 20
        // becomes 30, and the header row is then rebound.
        RxStation.bus("gold_coin_change").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer o) {
                goldCoinNum -= o;
                taskListAdapter.notifyItemChanged(0);
            }
        });
    }

    /**
     * Set in onResume before getData() is called, so the task-list response and task type 17
     * clicks see the current permission state.
     */
    private boolean areNotificationsEnabled;

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so returning from the system settings screen picks up a permission
        // the user just granted.
        areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (areNotificationsEnabled) {
            // Task type 17 is reported done to the server whenever notifications are enabled, even
            // if it was already reported.
            setTaskSuccess(17);
        }
        getData();
    }

    private void setTaskSuccess(int type) {
        // The server response is ignored; only the request matters here.
        RetrofitMethods.getInstance().setTaskSuccess(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {

            }
        }, type);
    }

    private void initGoldNum() {
        // Called once from onCreate; later balance changes are applied locally rather than fetched
        // again.
        RetrofitMethods.getInstance().getVoucherNum(new RetrofitSubscriber<HomeAllEntity>() {
            @Override
            public void onNext(HomeAllEntity data) {
                goldCoinNum = data.goldcoin_num;
                taskListAdapter.notifyItemChanged(0);
            }
        });
    }

    /**
     * Declared as an inner class so its click handler can read goldCoinNum and call the activity's
     * helpers.
     */
    public class HeaderHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView mGoldCount;

        HeaderHolder(TaskListAdapter taskListAdapter, TaskTopLayoutBinding binding) {
            // BaseRecyclerAdapter.ViewHolder is an inner class of the adapter, so its constructor
            // needs the adapter instance as the enclosing object.
            taskListAdapter.super(binding.getRoot());
            mGoldCount = binding.goldCount;
            binding.goldLayout.setOnClickListener(this);
            binding.shareLayout.setOnClickListener(this);
            binding.shopLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.gold_layout) {
                AwardsAndCouponsActivity.launch(view.getContext(), 0);
            } else if (id == R.id.share_layout) {
                // When this flag is set, sharing is replaced by a toast and nothing is shared.
                if (BaseApplication.isXuesi) {
                    showToast("即将开放");
                    return;
                }
                share((Activity) view.getContext());
            } else if (id == R.id.shop_layout) {
                MallActivity.launch(getThis(),goldCoinNum);
            } else {
                // Any other clicked view falls back to the base holder's handling.
                super.onClick(view);
            }
        }
    }

    private void refreshData(HeaderHolder holder) {
        holder.mGoldCount.setText(String.valueOf(goldCoinNum));
    }

    /**
     * The row is looked up again by its clicked position when the response arrives. If that
     * position then holds a TaskEntity, it is marked claimed (res 1) and the reward is added, e.g.
     * a balance of 30 with get_num 5 becomes 35, with a "+5" animation.
     */
    private void getTaskReward(int type, int position) {
        RetrofitMethods.getInstance().getAwardsResult(new RetrofitSubscriber<AwardResultEntity>() {
            @Override
            public void onNext(AwardResultEntity data) {
                ITask iTask = taskListAdapter.getItem(position);
                if (iTask instanceof TaskEntity) {
                    TaskEntity taskEntity = (TaskEntity) iTask;
                    taskEntity.res = 1;
                    showToast("领取成功");
                    goldCoinNum += data.get_num;
                    // A full refresh updates both the claimed row's button and the header balance.
                    taskListAdapter.notifyDataSetChanged();
                    goldAnimationManager.showAnimation("+" + data.get_num);
                }
            }
        }, type);
    }

    private void getData() {
        // The swipe-refresh layout is handed to the subscriber alongside the request.
        RetrofitMethods.getInstance().getTaskList(new RefreshSubscriber<ArrayList<TaskType>>(binding.refreshLayout.srLayout) {
            @Override
            public void onNext(ArrayList<TaskType> tasks) {
                // Only builds whose UMENG_CHANNEL metadata equals "HuaWei" drop the type 16 task.
                if ("HuaWei".equals(AppMarket.getMetaValue(getThis(), "UMENG_CHANNEL"))) {
                    // only the first rating task found is removed
                    outer:
                    for (TaskType taskType : tasks) {
                        // Removing and then leaving both loops right away means the removal never
                        // disturbs an ongoing iteration.
                        for (int i = taskType.list.size() - 1; i >= 0; i--) {
                            TaskEntity taskEntity = taskType.list.get(i);
                            if (taskEntity.type == 16) {
                                taskType.list.remove(taskEntity);
                                break outer;
                            }
                        }
                    }
                }

                // Flattening example: groups A with 2 tasks and B with 3 tasks become 7 rows,
                // namely A, A1, A2, B, B1, B2, B3.
                ArrayList<ITask> list = new ArrayList<>();
                for (TaskType taskType : tasks) {
                    for (TaskEntity taskEntity : taskType.list) {
                        // An unclaimed type 17 task is made claimable and reported done when
                        // notifications are on; otherwise it is set to the "go complete" state.
                        if (taskEntity.type == 17 && taskEntity.res != 1) {
                            if (areNotificationsEnabled) {
                                taskEntity.res = 0;
                                setTaskSuccess(17);
                            } else {
                                taskEntity.res = -1;
                            }
                        }
                    }
                    list.add(taskType);
                    list.addAll(taskType.list);
                }

                taskListAdapter.bindData(true, list);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Only the row's action button is handled; other child views are ignored.
        if (view.getId() == R.id.btn_get) {
            ITask item = taskListAdapter.getItem(position);
            if (item instanceof TaskEntity) {
                TaskEntity taskEntity = (TaskEntity) item;
                if (taskEntity.res == 0) {
                    //领取奖励
                    getTaskReward(taskEntity.type, position);
                } else if (taskEntity.res == -1) {
                    //去完成任务
                    switch (taskEntity.type) {
                        // Task types 14 and 15 both open the user center.
                        case 14:
                        case 15:
                            UserCenterActivity.launch(getThis());
                            break;
                        case 16:
                            //给好评
                            setTaskSuccess(16);
                            AppMarket.start(getThis());
                            break;
                        case 17:
                            // With notifications already enabled there is nothing to open, so only
                            // a toast is shown.
                            if (areNotificationsEnabled) {
                                showToast("有权限");
                                return;
                            }
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);


                                // From API 26 the platform's package and channel extras are used;
                                // older versions get the "app_package" and "app_uid" extras
                                // instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                                } else {
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                }
                                startActivity(intent);

                            } catch (Exception ex) {
                                // If the notification settings screen cannot be started, the app's
                                // details settings page is opened instead.
                                ex.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                            break;
                        case 18:
                            ClassHomeActivity.launch(getThis());
                            break;
                        case 19:
                            share(this);
                            break;
                        case 20:
                            CourseBook englishBook = SelectBookConfig.Companion.getEnglishBook();
                            // With no English book selected, the book selection screen is opened
                            // (with argument 13); otherwise the course home opens.
                            if (englishBook == null) {
                                EnglishBookSelectActivity.launch(getThis(), 13);
                            } else {
                                KeshiHomeActivity.launch(getThis());
                            }
                            break;
                        case 21:
                            CourseBook thisBook = SelectBookConfig.Companion.getEnglishBook();
                            // A selected book with a positive class_id opens its program home by
                            // course_id. Otherwise the program top page opens at the book's level,
                            // or at the configured user level when no book is selected.
                            if (thisBook != null && thisBook.class_id > 0) {
                                ProgramHomeActivity.launch(getThis(), thisBook.course_id);
                            } else {
                                if (thisBook == null) {
                                    ProgramTopActivity.launch(getThis(), GradleConfigManager.getInstance().getUserLevel());
                                } else {
                                    ProgramTopActivity.launch(getThis(), thisBook.level);
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Static, so it uses only the activity passed in; it always shares the same share entity to
     * WeChat.
     */
    private static void share(Activity activity) {
        AppShareEntity shareEntity = AppShareEntity.getKeshiShareEntity();
        ShareManager.shareSingle(activity, SHARE_MEDIA.WEIXIN, shareEntity, 1);
    }

}
