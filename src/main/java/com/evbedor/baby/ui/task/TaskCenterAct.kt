/*
 * Shows a gold-coin task center. One request in getData fills the coin balance, today's study
 * progress, the check-in timeline, reward goods, coin rules and beginner tasks into four
 * RecyclerViews. Actions that change server state, such as checking in, completing or claiming a
 * task, or opening a gift box, go through RetrofitMethods, and most of their success paths call
 * getData again so the screen is rebuilt from fresh data. getData runs on create, on every resume
 * and on pull-to-refresh. Its result also sets goldCoinNum and signInTotalDays, which the mall
 * button and the check-in adapter read later; the adapters are inner classes so they can use the
 * activity's colors and these fields.
 */
package com.evbedor.baby.ui.task

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.databinding.ActTaskCenterBinding
import com.evbedor.baby.dialog.ShareManager
import com.evbedor.baby.dialog.SharePicManager
import com.evbedor.baby.entity.AppShareEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.TeachingBookListDialog
import com.evbedor.baby.main.db.GradleConfigManager
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.boutique.ProgramHomeActivity
import com.evbedor.baby.ui.boutique.ProgramTopActivity
import com.evbedor.baby.ui.class_.ClassHomeActivity
import com.evbedor.baby.ui.keshi.KeshiHomeActivity
import com.evbedor.baby.ui.login.UserCenterActivity
import com.evbedor.baby.ui.mall.GoodsDetailActivity
import com.evbedor.baby.ui.mall.MallActivity
import com.evbedor.baby.ui.reward.AwardsAndCouponsActivity
import com.evbedor.baby.ui.reward.entity.AwardResultEntity
import com.evbedor.baby.ui.task.entity.GoldWay
import com.evbedor.baby.ui.task.entity.Goods
import com.evbedor.baby.ui.task.entity.SignDay
import com.evbedor.baby.ui.task.entity.Task
import com.evbedor.baby.ui.task.entity.TaskCenterEntity
import com.evbedor.baby.utils.AppMarket
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * description： 金币任务中心
 */
class TaskCenterAct : BaseActivity() {
    companion object {
        /**
         * Only needs a Context to start the screen; no extras are passed, because everything shown
         * is loaded from the server in getData.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, TaskCenterAct::class.java))
        }
    }

    /**
     * View binding inflated in onCreate; every adapter and network callback touches it, so it must
     * be set before getData is first called.
     */
    private lateinit var binding: ActTaskCenterBinding
    private lateinit var rewardAdapter: RewardAdapter
    private lateinit var signAdapter: SignAdapter
    private lateinit var coinTaskAdapter: CoinTaskAdapter
    private lateinit var greenHandTaskAdapter: GreenHandTaskAdapter
    /**
     * Tint lists for the beginner-task button: colorGreen marks a task still to be done and
     * colorOrange one whose reward can be claimed.
     */
    private lateinit var colorGreen: ColorStateList
    private lateinit var colorOrange: ColorStateList
    /**
     * Last balance reported by the server, handed to the mall so it can show what the user can
     * afford; it stays 0 until the first getData result arrives.
     */
    private var goldCoinNum: Int = 0
    /**
     * Total check-in days from the last getData result. SignAdapter compares each gift day against
     * it to decide whether the box swings as claimable, so it is assigned before the sign list is
     * bound.
     */
    private var signInTotalDays: Int = 0
    /**
     * Refreshed in onResume from the system setting; the notification task uses it to report
     * completion directly instead of opening settings again.
     */
    private var areNotificationsEnabled = false // 是否开启通知

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActTaskCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        colorGreen = getColorStateList(R.color.green_neutral)
        colorOrange = getColorStateList(R.color.orange_neutral)
        // The reward goods and the check-in days scroll sideways, and the coin rules and beginner
        // tasks scroll vertically.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView1.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView2.layoutManager = LinearLayoutManager(this)
        binding.recyclerView3.layoutManager = LinearLayoutManager(this)
        rewardAdapter = RewardAdapter()
        signAdapter = SignAdapter()
        coinTaskAdapter = CoinTaskAdapter()
        greenHandTaskAdapter = GreenHandTaskAdapter()
        binding.recyclerView.adapter = rewardAdapter
        binding.recyclerView1.adapter = signAdapter
        binding.recyclerView2.adapter = coinTaskAdapter
        binding.recyclerView3.adapter = greenHandTaskAdapter
        // Tapping a reward opens that goods item's detail page by its id.
        rewardAdapter.setOnItemClickListener { _, _, _, position ->
            GoodsDetailActivity.launch(this, rewardAdapter.getItem(position).id)
        }
        binding.apply {
            backBtn.setOnClickListener { finish() }
            tvSignIn.setOnClickListener { signIn() }
            goldLayout.setOnClickListener {
                AwardsAndCouponsActivity.launch(
                    this@TaskCenterAct,
                    0
                )
            }
            // The current balance travels with the mall intent, so the mall shows the value from
            // the last refresh rather than fetching it.
            tvExchange.setOnClickListener { MallActivity.launch(this@TaskCenterAct, goldCoinNum) }
            // Pull-to-refresh reloads everything; getData's onCompleted turns the spinner off.
            srLayout.setOnRefreshListener { getData() }
        }
        // Only btn_get is registered as a child-click view in GreenHandTaskAdapter, so this
        // handler runs for taps on that button.
        greenHandTaskAdapter.setOnItemChildClickListener { _, _, view, position ->
            val taskEntity = greenHandTaskAdapter.getItem(position)
            // A task in state 0 has its reward waiting, so any tap claims it by type and the
            // server call then refreshes the list. Other states route by task type to the screen
            // where the task is done.
            if (taskEntity.res == 0) {
                getTaskReward(taskEntity.type) // 领取新手任务奖励
            } else if (view.id == R.id.btn_get) {
                when (taskEntity.type) {
                    14, 15 -> // 去填写资料
                        UserCenterActivity.launch(getThis())
                    // The task is reported complete before the app market opens, so it counts
                    // whether or not the user actually rates.
                    16 -> { // 去评分
                        setTaskSuccess(16)
                        AppMarket.start(getThis())
                    }
                    17 -> { // 开启通知
                        // If notifications are already on there is nothing to open, so the task is
                        // only reported. After the settings screen closes, onResume checks the
                        // setting again and reports task 17 itself.
                        if (areNotificationsEnabled) {
                            setTaskSuccess(17)
                            return@setOnItemChildClickListener
                        }
                        try {
                            val intent = Intent()
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            // API 26 and above reads the APP_PACKAGE extra, and older releases
                            // read app_package and app_uid, so both sets are supplied by version.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // 8.0及以上可以跳转到指定页面
                                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                                intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                            } else {
                                // 8.0以下
                                intent.putExtra("app_package", packageName)
                                intent.putExtra("app_uid", applicationInfo.uid)
                            }
                            startActivity(intent)
                        } catch (e: Exception) {
                            // If the notification settings intent cannot be started, the app's
                            // general details page is opened instead.
                            e.printStackTrace()
                            // 出现异常则跳转到应用设置界面
                            val intent = Intent()
                            //跳转至应用详情
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        }
                    }
                    18 -> // 进入班级主页
                        ClassHomeActivity.launch(getThis())

                    20 -> { // 去课程
                        // Without a selected English book the course page has nothing to show, so
                        // the book picker dialog opens first; its selection callback does nothing
                        // here.
                        if (SelectBookConfig.getEnglishBook() == null) {
                            val bookListDialog =
                                TeachingBookListDialog(
                                    this,
                                    0,
                                    false
                                ) {
                                }
                            bookListDialog.show()
                        } else {
                            KeshiHomeActivity.launch(getThis())
                        }
                    }

                    21 -> { // 去学习闯关
                        val myBook = SelectBookConfig.getEnglishBook()
                        // Example: a book with class_id 5 opens the program home for its
                        // course_id. With no book, the program list opens at the user's stored
                        // level. A book with class_id 0 opens the list at that book's level.
                        if (myBook != null && myBook.class_id > 0) {
                            ProgramHomeActivity.launch(getThis(), myBook.course_id)
                        } else if (myBook == null) {
                            ProgramTopActivity.launch(
                                getThis(),
                                GradleConfigManager.getInstance().getUserLevel()
                            )
                        } else {
                            ProgramTopActivity.launch(getThis(), myBook.level)
                        }
                    }
                    60 -> { // 去分享
                        val shareEntity = AppShareEntity.getKeshiShareEntity()
                        ShareManager.shareSingle(
                            this@TaskCenterAct,
                            SHARE_MEDIA.WEIXIN,
                            shareEntity,
                            1
                        )
                        // Completion is reported right after the WeChat share is started, without
                        // waiting for the share result.
                        setTaskSuccess(60) // 任务完成
                    }
                }
            }
        }
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so that a return from the system settings screen is picked up.
        // While notifications stay on, task 17 is reported again on each resume.
        val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        areNotificationsEnabled = isEnabled
        if (isEnabled) { // 已经是开启状态
            setTaskSuccess(17) // 通知服务器该任务已完成
        }
        // Also reloads after returning from any screen opened from here, such as the mall, course
        // or profile pages.
        getData()
    }

    // 完成任务
    private fun setTaskSuccess(taskId: Int) {
        RetrofitMethods.getInstance()
            .setTaskSuccess(object : RetrofitSubscriber<JsonElement>() {
                override fun onNext(jsonElement: JsonElement) {
                    getData()
                }
            }, taskId)
    }

    /**
     * Claims the reward of a finished beginner task by its type; on success getData refreshes the
     * balance and task states.
     */
    private fun getTaskReward(taskId: Int) {
        RetrofitMethods.getInstance()
            .getAwardsResult(object : RetrofitSubscriber<AwardResultEntity>() {
                override fun onNext(t: AwardResultEntity) {
                    getData()
                }
            }, taskId)
    }


    /**
     * Fetches the full task-center state and redraws every section from it. Each action on the
     * screen ends here, so this is the single place where server data reaches the views.
     */
    private fun getData() {
        RetrofitMethods.getInstance()
            .getTaskCenterList(object : RetrofitSubscriber<TaskCenterEntity>() {
                override fun onNext(t: TaskCenterEntity) {
                    // Set before the sign list is bound, because SignAdapter's binding reads it to
                    // decide which gift boxes swing.
                    signInTotalDays = t.sign_list.total_day
                    // day_time is divided by 60 while plan_time is shown as minutes as it is. For
                    // example day_time 900 with plan_time 20 shows 15/20.
                    binding.subtitle.text =
                        "今日已学习${t.sign_list.day_time / 60}/${t.sign_list.plan_time}分钟"
                    binding.goldCount.text = t.goldcoin_num.toString()
                    goldCoinNum = t.goldcoin_num
                    rewardAdapter.bindData(true, t.goods_list)
                    signAdapter.bindData(true, t.sign_list.list)
                    (t.gold_way as MutableList<GoldWay>).add(0, GoldWay())
                    coinTaskAdapter.bindData(true, t.gold_way)
                    greenHandTaskAdapter.bindData(true, t.task_list)
                    // Check-in is allowed only when today's study reaches the plan and today is
                    // not yet signed. For example plan_time 20 needs day_time of at least 1200
                    // with day_sign 0.
                    val isFinished =
                        (t.sign_list.day_time >= t.sign_list.plan_time * 60) && (t.sign_list.day_sign == 0)
                    binding.tvSignIn.isEnabled = isFinished
                    binding.tvSignIn.alpha = if (isFinished) 1f else 0.5f
                    // An unsigned day that has not met the goal still reads "打卡领奖", but the button
                    // is disabled at half opacity; "今日已领" appears only once day_sign is non-zero.
                    binding.tvSignIn.text =
                        if (isFinished || (t.sign_list.day_sign == 0)) "打卡领奖" else "今日已领"
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    // Stops the pull-to-refresh spinner once the request finishes, whether or not
                    // the refresh was started by a pull.
                    binding.srLayout.isRefreshing = false
                }
            })
    }


    /**
     * Binds the horizontal list of goods that can be bought with coins; taps are handled in
     * onCreate through the item-click listener.
     */
    private inner class RewardAdapter : BaseArrayRecyclerAdapter<Goods>() {

        override fun onBindHolder(holder: ViewHolder, t: Goods, position: Int) {
            val imageIV = holder.obtainView(R.id.ivPic) as RoundedImageView
            val remainTV = holder.obtainView(R.id.tvRemain) as TextView
            val nameTV = holder.obtainView(R.id.tvName) as TextView
            val priceTV = holder.obtainView(R.id.tvPrice) as TextView
            Images.getInstance().display(t.bre_thumb, imageIV)
            // A valid_num of 0 or more shows the remaining stock, for example "仅剩3个". A negative
            // value hides the label.
            if (t.valid_num >= 0) {
                remainTV.visibility = View.VISIBLE
                remainTV.text = "仅剩" + t.valid_num + "个"
            } else {
                remainTV.visibility = View.GONE
            }
            nameTV.text = t.title
            priceTV.text = t.price.toString() + "金币"
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_task_reward
        }
    }


    /**
     * Binds the coin-rules table. Row 0 is the placeholder inserted by getData and becomes the
     * header, and each later row shows a title, its award and its description.
     */
    private inner class CoinTaskAdapter : BaseArrayRecyclerAdapter<GoldWay>() {

        override fun onBindHolder(holder: ViewHolder, t: GoldWay, position: Int) {
            val tv1 = holder.obtainView(R.id.tv1) as TextView
            val tv2 = holder.obtainView(R.id.tv2) as TextView
            val tv3 = holder.obtainView(R.id.tv3) as TextView
            val colorText1 = getColor(R.color.skin_text_color_1)
            val colorTitle = getColor(R.color.skin_text_color_common)
            val colorOrange = getColor(R.color.orange_neutral)
            val colorBg5 = getColor(R.color.skin_background_outer)
            val colorBg6 = getColor(R.color.skin_background_inner)
            // Rows alternate backgrounds: even positions, the header included, use the outer color
            // and odd positions the inner one.
            holder.itemView.setBackgroundColor(if (position % 2 != 0) colorBg6 else colorBg5)
            // The header row has fixed labels and ignores its GoldWay item, then returns before
            // the data colors and texts are applied.
            if (position == 0) {
                tv1.setTextColor(colorTitle)
                tv2.setTextColor(colorTitle)
                tv3.setTextColor(colorTitle)
                tv1.text = "操作"
                tv2.text = "奖励"
                tv3.text = "说明"
                return
            }
            tv1.setTextColor(colorText1)
            tv2.setTextColor(colorOrange)
            tv3.setTextColor(colorText1)
            tv1.text = t.title
            tv2.text = t.award
            tv3.text = t.intro
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_gold_task_list
        }
    }

    /**
     * Binds beginner tasks. Each row's icon is loaded with Glide, and its button and finished mark
     * depend on the task state in res.
     */
    private inner class GreenHandTaskAdapter : BaseArrayRecyclerAdapter<Task>() {

        override fun onBindHolder(holder: ViewHolder, taskEntity: Task, position: Int) {
            val title = holder.obtainView(R.id.title) as TextView
            val subtitle = holder.obtainView(R.id.subtitle) as TextView
            val goldCount = holder.obtainView(R.id.gold_count) as TextView
            val finished = holder.obtainView(R.id.finished) as ImageView
            val icon = holder.obtainView(R.id.icon) as RoundedImageView
            val iconGold = holder.obtainView(R.id.icon_gold) as ImageView
            val iconVip = holder.obtainView(R.id.icon_vip) as ImageView
            val btnGet = holder.obtainView(R.id.btn_get) as AppCompatTextView
            Glide.with(this@TaskCenterAct).load(taskEntity.ico)
                .apply(BaseApplication.getGlideDefault()).into(icon)
            // Registers the button for the child-click listener set in onCreate, which decides
            // whether to claim or to open the task's screen.
            holder.bindChildClick(btnGet)
            goldCount.text = "+" + taskEntity.get_num
            iconGold.visibility = View.VISIBLE
            iconVip.visibility = View.GONE
            subtitle.text = taskEntity.summary
            // res 0 shows an orange "领取" button, res 1 hides the button and shows the finished
            // mark, and res -1 shows a green "去完成" button.
            when (taskEntity.res) {
                0 -> { // 可领取
                    btnGet.visibility = View.VISIBLE
                    finished.visibility = View.GONE
                    btnGet.text = "领取"
                    ViewCompat.setBackgroundTintList(btnGet, colorOrange)
                }
                1 -> { // 已领取
                    btnGet.visibility = View.GONE
                    finished.visibility = View.VISIBLE
                }
                -1 -> { // 未完成
                    btnGet.visibility = View.VISIBLE
                    finished.visibility = View.GONE
                    btnGet.text = "去完成"
                    ViewCompat.setBackgroundTintList(btnGet, colorGreen)
                }
            }
            title.text = taskEntity.title
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_task_list
        }
    }

    /**
     * Builds a new share callback on each call. It shows a progress dialog while sharing and
     * closes it on every outcome.
     */
    private fun getShareListener() = object : UMShareListener {
        override fun onStart(shareMedia: SHARE_MEDIA) {
            showProgressDialog()
        }

        // A finished share claims award 11; the result is not used and the screen is not reloaded.
        override fun onResult(shareMedia: SHARE_MEDIA) {
            closeProgressDialog()
            RetrofitMethods.getInstance()
                .getAwardsResult(object : RetrofitSubscriber<AwardResultEntity>() {
                    override fun onNext(awardResultEntity: AwardResultEntity) {
                    }
                }, 11)
        }

        override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
            closeProgressDialog()
        }

        override fun onCancel(shareMedia: SHARE_MEDIA) {
            closeProgressDialog()
        }
    }

    /**
     * Asks the server to open the gift box of the check-in day at this position. The success
     * callback is empty; the opened look is set locally by SignAdapter's click handler.
     */
    private fun getBoxReward(position: Int) {
        RetrofitMethods.getInstance().getBoxaward(object : ProgressSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
            }
        }, signAdapter.getItem(position).box.box_id)
    }

    /**
     * Signs in for today. On success the screen is reloaded and the share-picture dialog opens
     * with a listener that claims the share award.
     */
    private fun signIn() {
        RetrofitMethods.getInstance().taskCenterSignIn(object : ProgressSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
                getData()
                SharePicManager.launch(this@TaskCenterAct, getShareListener())
            }
        }, 0)
    }

    /**
     * Draws the check-in timeline: a line and dot per day, plus either a coin or a gift box. Gift
     * boxes that can be opened swing until tapped. The colors are read once, when the adapter is
     * built in onCreate.
     */
    inner class SignAdapter : BaseArrayRecyclerAdapter<SignDay>() {
        private val colorOrange = getColor(R.color.orange_neutral)
        private val colorGray = getColor(R.color.skin_background_outer)
        private val textColor1 = getColor(R.color.skin_text_color_1)
        private val textColor2 = getColor(R.color.skin_text_color_2)

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val holder = super.onCreateViewHolder(viewGroup, viewType)
            return holder
        }

        override fun onBindHolder(holder: ViewHolder, t: SignDay, position: Int) {
            val getPoint = holder.obtainView(R.id.tvGetPoint) as TextView
            val icon = holder.obtainView(R.id.ivIcon) as ImageView
            val point = holder.obtainView(R.id.tvPoint) as TextView
            val lineLeft = holder.obtainView(R.id.lineLeft) as View
            val linePoint = holder.obtainView(R.id.linePoint) as View
            val lineRight = holder.obtainView(R.id.lineRight) as View
            val day = holder.obtainView(R.id.tvDay) as TextView

            (icon.tag as? ObjectAnimator)?.cancel()
            icon.tag = null
            icon.rotation = 0f
            icon.alpha = 0.5f
            // The first day has no left line and the last day no right line, so the segments join
            // into one timeline across the row.
            lineLeft.visibility =
                if (position == 0) View.INVISIBLE else View.VISIBLE
            lineRight.visibility =
                if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
            // The number of days with res 1 decides how far the timeline is colored orange.
            val receives = dataList.filter {
                it.res == 1
            }
            // Example with 3 received days: days 0 to 2 are fully orange, day 3 gets an orange
            // left line and dot with a gray right line, and day 4 onward is gray.
            if (t.day < receives.size) { // 已领取
                lineLeft.setBackgroundColor(colorOrange)
                linePoint.setBackgroundResource(R.drawable.round_orange_full)
                lineRight.setBackgroundColor(colorOrange)
                day.setTextColor(textColor1)
            } else if (t.day == receives.size) { // 下一个可领取
                lineLeft.setBackgroundColor(colorOrange)
                linePoint.setBackgroundResource(R.drawable.round_orange_full)
                lineRight.setBackgroundColor(colorGray)
                day.setTextColor(textColor1)
            } else {
                lineLeft.setBackgroundColor(colorGray)
                linePoint.setBackgroundResource(R.drawable.bg_round_4_outter)
                lineRight.setBackgroundColor(colorGray)
                day.setTextColor(textColor2)
            }
            getPoint.visibility = if (t.showGetPoint) View.VISIBLE else View.INVISIBLE
            point.text = "+${t.get_num}"
            day.text = "${t.day}天"
            // A non-zero box_id makes the day's reward a gift box. Its coin amount then appears in
            // getPoint, and the per-day point text is hidden.
            if (t.box.box_id != 0) { // 奖励是礼盒
                icon.visibility = View.VISIBLE
                if (t.box.res == 1) { // 礼盒已打开
                    icon.setImageResource(R.drawable.ic_gift_opened)
                } else {
                    icon.setImageResource(R.drawable.ic_gift)
                    // An unopened box swings only when its day is within signInTotalDays, for
                    // example day 5 with 7 total days. Later boxes stay still at half opacity.
                    if (t.day <= signInTotalDays) { // 可领取的礼盒
                        icon.alpha = 1f
                        // The icon swings between -45 and 45 degrees, 650 ms each way, reversing
                        // forever until it is cancelled.
                        val valueAnimator = ObjectAnimator.ofFloat(icon, "rotation", -45f, 45f)
                        valueAnimator.duration = 650
                        valueAnimator.repeatCount = ValueAnimator.INFINITE
                        valueAnimator.repeatMode = ValueAnimator.REVERSE
                        valueAnimator.interpolator = LinearInterpolator()
                        valueAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            // All of these callbacks put the icon back upright, so a cancelled or
                            // ended swing never leaves it tilted.
                            override fun onAnimationEnd(animation: Animator) {
                                icon.rotation = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                icon.rotation = 0f
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                icon.rotation = 0f
                            }

                        })
                        // The animator is kept in the view's tag so later bindings, recycling and
                        // the tap handler can find it and cancel it.
                        icon.tag = valueAnimator
                        if (!valueAnimator.isRunning) {
                            valueAnimator.start()
                        }
                    } else {
                        icon.alpha = 0.5f
                    }
                }
                point.visibility = View.GONE
                getPoint.text = "+${t.box.get_num}"
            } else {
                // A coin day shows the coin icon only once claimed (res 1) and the point text only
                // while res is 0; any other res hides both.
                icon.alpha = 1f
                icon.setImageResource(R.drawable.ic_task_gold_coin)
                icon.visibility =
                    if (t.res == 1) View.VISIBLE else View.GONE
                point.visibility =
                    if (t.res == 0) View.VISIBLE else View.GONE
            }
            // The tap is checked against the received-days count, not signInTotalDays: a box with
            // no coins, one already opened, or one whose day is past the count does nothing.
            icon.setOnClickListener {
                if (t.box.get_num == 0 || t.box.res != 0) {
                    // 没有礼盒奖励或者已经领取则不执行任何操作
                } else if (t.day > receives.size) {
                    // 还不可以领取
                } else {
                    (icon.tag as? ObjectAnimator)?.cancel()
                    // The swing is stopped and replaced by a frame animation. After 780 ms the
                    // item is marked opened and showing its points, and the row is rebound. The
                    // server request is sent at once, not after the delay.
                    icon.tag = null
                    icon.rotation = 0f
                    icon.setImageResource(R.drawable.anim_list_gift)
                    (icon.drawable as AnimationDrawable).start()
                    icon.postDelayed({
                        t.box.res = 1
                        t.showGetPoint = true
                        notifyItemChanged(position)
                    }, 780)
                    getBoxReward(position)
                }
            }
        }

        /**
         * A recycled row may still hold a running swing or frame animation; both are stopped and
         * the icon reset so it does not carry over to another day.
         */
        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)
            val icon = holder.obtainView(R.id.ivIcon) as ImageView
            (icon.tag as? ObjectAnimator)?.cancel()
            icon.tag = null
            icon.rotation = 0f
            icon.alpha = 0.5f
            (icon.drawable as? AnimationDrawable)?.stop()
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_sign_in_task_list
        }
    }
}
