/*
 * Shows two CoursesFragment pages, created with arguments 0 and 1, in a ViewPager whose indicator
 * labels them with the two titles passed to setViewPager. onCreate fills the fragment list once,
 * and the inner pager adapter reads that list, so the titles must stay in the same order as the
 * list.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.databinding.ActivityMyCoursesBinding
import com.evbedor.baby.utils.StatusBarUtil

class MyCoursesActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCoursesBinding

    private val fragments = arrayListOf<CoursesFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityMyCoursesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleGoback.setOnClickListener { finish() }
        fragments.add(CoursesFragment.newInstance(0))
        fragments.add(CoursesFragment.newInstance(1))
        // With this behavior only the visible page is moved to the resumed state, and the other
        // page stays started.
        binding.vpPager.adapter = CoursePageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.indicator.setViewPager(binding.vpPager, arrayListOf("学习中", "已过期"))
    }

    /**
     * Declared inner so it can read the activity's fragments list, which supplies both the page
     * count and each page.
     */
    private inner class CoursePageAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyCoursesActivity::class.java))
        }
    }
}
