/*
 * Hosts four subject tabs (English, Chinese, Math and topic courses) in a ViewPager2 whose swipe
 * input is turned off. Each page change tells MainActivity to update its top background. For the
 * first three tabs it also refreshes the textbook name that MainActivity shows, read from
 * SelectBookConfig. updateBook opens a textbook picker for the current tab. After a book is
 * picked, it refreshes that name and asks the matching tab fragment to reload. Positions index
 * both tabFragments and tableTitles, so the two must stay in the same order and length.
 */
package com.evbedor.baby.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.databinding.FragmentHomeBinding
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.shuxue.main.MathHomeFragment
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.yuwen.main.YuWenMainHomeFragment

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding

    /**
     * Filled in onViewCreated. updateBook casts indices 0 to 2 to concrete fragment types, so the
     * order of adds must not change.
     */
    private val tabFragments: ArrayList<Fragment> = ArrayList()
    private val tableTitles = listOf("英语", "语文", "数学", "专题课")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // User swipes cannot change the page.
        binding.viewPager.setUserInputEnabled(false)
        tabFragments.add(EnglishHomeFragment2())
        tabFragments.add(YuWenMainHomeFragment())
        tabFragments.add(MathHomeFragment())
        tabFragments.add(TopicCourseFragment())
        binding.viewPager.adapter = TabAdapter()
        binding.indicator.setViewPager(binding.viewPager, tableTitles)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (activity as MainActivity).changeTopBg(position)
                // Position 3 (topic courses) has no textbook, so the label last shown is left
                // unchanged.
                if (position < 3) {
                    initCurrentBook()
                }
            }
        })
        initCurrentBook()
    }

    private fun initCurrentBook() {
        // When logged out, MainActivity shows a login prompt instead of a book name. Nothing
        // happens if MainActivity is not found.
        if (!BaseApplication.getInstance().isLogin()) {
            val activity =
                AppManager.getActivity(MainActivity::class.java)
            if (activity != null) {
                activity.changeBookName("登录设置教材")
                return
            }
        } else {
            // The guard also covers the initial call, so tab 3 never changes the label.
            if (binding.viewPager.getCurrentItem() <= 2) {
                val currentItem = binding.viewPager.getCurrentItem()
                var book: CourseBook? = null
                book = when (currentItem) {
                    0 -> SelectBookConfig.getEnglishBook()
                    1 -> SelectBookConfig.getChineseBook()
                    2 -> SelectBookConfig.getMathBook()
                    else -> SelectBookConfig.getEnglishBook()
                }
                // No book has been saved for this subject yet, so the user is prompted to choose
                // one.
                if (book == null) {
                    val aty =
                        AppManager.getActivity(MainActivity::class.java)
                    if (aty != null) {
                        aty.changeBookName("请选择教材")
                        return
                    }
                } else {
                    val activity =
                        AppManager.getActivity(MainActivity::class.java)
                    if (activity != null) {
                        activity.changeBookName(book.course_short_name)
                    }
                }
            }
        }
    }

    fun updateBook() {
        // The chosen book is ignored here. initCurrentBook reads it back from SelectBookConfig,
        // and the current tab's fragment is told to refresh.
        TeachingBookListDialog(context!!,
            binding.viewPager.getCurrentItem()
        ) { _: CourseBook ->
            initCurrentBook()
            when (binding.viewPager.getCurrentItem()) {
                0 -> (tabFragments[0] as EnglishHomeFragment2).updateBook()
                1 -> (tabFragments[1] as YuWenMainHomeFragment).initTopTitle()
                2 -> (tabFragments[2] as MathHomeFragment).refreshBookInfo()
                else -> (tabFragments[0] as EnglishHomeFragment2).updateBook()
            }
        }.show()
    }

    /**
     * createFragment returns the stored instances instead of new ones. The count comes from
     * tableTitles, so it must match tabFragments.
     */
    private inner class TabAdapter :
        FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return tabFragments[position]
        }

        override fun getItemCount(): Int {
            return tableTitles.size
        }
    }
}
