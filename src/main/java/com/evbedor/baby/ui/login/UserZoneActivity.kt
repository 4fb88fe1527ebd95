/*
 * Shows a user's personal space for the user id passed in the intent extra. The companion launch
 * functions put that extra, and each returns early without starting anything when loginIfNeed()
 * reports true. onCreate builds two fragments for the id, attaches them to the view pager with two
 * indicator titles, then requests the profile info, whose callback fills the header views. As a
 * MotionLayout listener, the activity swaps the status bar style and the close icon when a
 * transition completes. fragmentList must be filled before the adapter is set, because getItem
 * reads straight from it.
 */
package com.evbedor.baby.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityUserZoneBinding
import com.evbedor.baby.entity.UserEntity
import com.evbedor.baby.entity.UserZoneInfo
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.lib.utils.Images
import kotlin.math.ceil

/**
 * 个人空间
 */
class UserZoneActivity : BaseActivity(), MotionLayout.TransitionListener {
    /**
     * Set once in onCreate from the intent extra, then used by both fragments and by the profile
     * request.
     */
    private lateinit var userIdParams: String
    /**
     * Backing list for the pager adapter: position 0 is DynamicFragment and position 1 is
     * ProjectsFragment.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    private lateinit var binding: ActivityUserZoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity is started without the user_id extra; the companion launch
        // helpers always put it.
        userIdParams = intent.getStringExtra(KEY_user_id)!!

        binding.motionLayout.addTransitionListener(this)

        binding.ivClose.setOnClickListener { finish() }

        // Add order fixes the page order, and it must match the order of the two indicator titles
        // set below.
        fragmentList.add(DynamicFragment.newInstance(userIdParams))
        fragmentList.add(ProjectsFragment.newInstance(userIdParams))


        binding.viewPager.adapter = UserZonePageAdapter()

        binding.indicator.setViewPager(binding.viewPager, mutableListOf("学习动态", "作品展示"))

        if (BaseApplication.isXuesi) binding.tvSchool.visibility = View.GONE

        getUserInfo()

    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page's fragment is moved to the
     * resumed state.
     */
    inner class UserZonePageAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            // The fixed count has to stay equal to the size of fragmentList: a larger value makes
            // getItem index past the list, and extra fragments beyond 2 are never shown.
            return 2
        }
    }

    private fun getUserInfo() {
        val subscriber: RetrofitSubscriber<UserZoneInfo?> = object : ProgressSubscriber<UserZoneInfo?>() {
            override fun onNext(t: UserZoneInfo?) {
                // On a null response the header views keep whatever the layout inflated.
                if (t == null) return
                Images.getInstance().displayHeader(t.icon, binding.ivPhoto)
                // replace swaps every occurrence of the substring in the name, not only the first
                // one.
                binding.tvName.text = t.user_name.replace("keke", "xuesi")
                binding.tvSchool.text = if (TextUtils.isEmpty(t.school)) "暂未加入班级" else t.school

                binding.tvArea.text = t.area
                binding.ivVip.visibility = if (t.is_vip == 1) View.VISIBLE else View.GONE
                // The value is divided by 60 and rounded up, so 125 gives ceil(2.083) = 3, while
                // 120 gives exactly 2.
                binding.tvTime.text = ceil(t.max_time / 60f).toInt().toString()
                binding.tvDays.text = t.total_day.toString()
                binding.tvProject.text = t.peiyin_num.toString()

            }
        }
        RetrofitMethods.getInstance().getUserZoneInfo(subscriber, userIdParams)
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Only the collapsed state gets the light status bar and the black close icon; any other
        // completed state gets the transparent bar and the white icon.
        if (currentId == R.id.collapsed) {
            StatusBarUtil.StatusBarLightMode(this)
            binding.ivClose.setImageResource(R.drawable.ic_close_black)
        } else {
            StatusBarUtil.transparencyBar(getThis())
            binding.ivClose.setImageResource(R.drawable.ic_close_white)
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    companion object {
        private const val KEY_user_id = "user_id"

        fun launch(context: Context, userEntity: UserEntity) {
            if (BaseApplication.getInstance().loginIfNeed()) return
            launch(context, userEntity.userId.toString())
        }

        @JvmStatic
        fun launch(context: Context, userId: String) {
            if (BaseApplication.getInstance().loginIfNeed()) return
            context.startActivity(
                Intent(context, UserZoneActivity::class.java)
                    .putExtra(KEY_user_id, userId)
            )
        }

        /**
         * 进入我的个人空间
         */
        fun launchToMe(context: Context) {
            if (BaseApplication.getInstance().loginIfNeed()) return
            // Reuses the string overload with the user id that RetrofitMethods holds, so the same
            // login check runs a second time there.
            val userId = RetrofitMethods.getInstance().userId
            launch(context, userId)
        }
    }
}
