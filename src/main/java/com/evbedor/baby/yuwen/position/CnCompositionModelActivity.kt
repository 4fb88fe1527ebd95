/*
 * Shows the composition guide for one unit: the book and unit ids come from the launching intent
 * and are sent to a Retrofit request, and the response fills the title, guide and famous-sentence
 * text, a two-column grid of text and image items, and a tabbed pager of model essays. The network
 * callback reuses `essayPageAdapter`, so `onCreate` must build it before starting the request. The
 * pager adapter reads the same `fragmentList` and `fragmentTitles` that the callback rebuilds, so
 * both lists are filled before the adapter is attached. Tapping an image opens a gallery of every
 * image in the grid, and the submit button opens the photo home screen.
 */
package com.evbedor.baby.yuwen.position

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityCnModelCompositionBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.media.ImageGalleryActivity
import com.evbedor.baby.utils.Utils
import com.evbedor.baby.yuwen.position.adapter.CnModelEssayDetailAdapter
import com.evbedor.baby.yuwen.position.entity.CnModelComposition
import com.evbedor.baby.yuwen.position.entity.ModelEssay

class CnCompositionModelActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays 0 when the intent lacks the extra; it is sent as the last argument of the request.
     */
    private var book_id: Int = 0
    /**
     * Read from the "two_unit_id" extra and sent to the request ahead of `book_id`.
     */
    private var twoUnitId: Int = 0

    private lateinit var binding: ActivityCnModelCompositionBinding
    private val fragmentList = ArrayList<ModelEssayFragment>()
    private val fragmentTitles = ArrayList<String>()
    private lateinit var essayPageAdapter: EssayPageAdapter
    private val detailAdapter = CnModelEssayDetailAdapter()

    companion object {
        // The extra keys written here must match the keys `onCreate` reads back.
        fun launch(context: Context, book_id: Int, twoUnitId: Int) {
            context.startActivity(
                Intent(context, CnCompositionModelActivity::class.java).putExtra("book_id", book_id)
                    .putExtra("two_unit_id", twoUnitId)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCnModelCompositionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        book_id = intent.getIntExtra("book_id", 0)
        twoUnitId = intent.getIntExtra("two_unit_id", 0)

        binding.backBtn.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)

        // Created before the request starts because the response callback assigns this adapter to
        // the pager.
        essayPageAdapter = EssayPageAdapter(supportFragmentManager)
        getModelComposition()
    }


    /**
     * The request arguments go in the order unit id, then book id, and only a non-null response
     * updates the screen.
     */
    private fun getModelComposition() {
        RetrofitMethods.getInstance()
            .cnModelComposition(object : ProgressSubscriber<CnModelComposition>() {
                override fun onNext(t: CnModelComposition?) {
                    t?.also {
                        with(binding) {
                            tvTitle.text = it.two_unit_name
                            tvGuideContent.text = it.guide
                            tvFamousSentence.text = it.sentence

                            // The item data is bound before the layout manager is set, so the span
                            // lookup below reads the filled `dataList`.
                            rcvDetail.adapter = detailAdapter
                            detailAdapter.bindData(true, it.topic_detail)
                            rcvDetail.layoutManager = GridLayoutManager(
                                this@CnCompositionModelActivity,
                                2
                            ).apply {
                                // Text items always take the full row of two spans. An image takes
                                // one span when its neighbour is also an image, and otherwise the
                                // full row. For example, with [text, img, img] the spans are 2, 1
                                // and 1, so the two images share a row. The last image looks at
                                // the item before it, and the size check keeps a single-item list
                                // from reading index -1.
                                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    override fun getSpanSize(position: Int): Int {
                                        val dataList = detailAdapter.dataList
                                        return if (dataList.size > 1) {
                                            if (dataList[position].img == null) {//文字
                                                2
                                            } else {//图片
                                                if (position + 1 < dataList.size) {
                                                    if (dataList[position + 1].img != null) {
                                                        1
                                                    } else {
                                                        2
                                                    }
                                                } else {
                                                    if (dataList[position - 1].img != null) {
                                                        1
                                                    } else {
                                                        2
                                                    }

                                                }
                                            }
                                        } else {
                                            if (dataList[position].img == null) {//文字
                                                2
                                            } else {//图片
                                                1
                                            }
                                        }
                                    }
                                }

                            }

                            // Holds the URLs of all images with a non-empty URL, in grid order. A
                            // tap looks up its own URL in this list to pick the gallery's start
                            // index, so a repeated URL starts at its first occurrence.
                            val showImageLinks =
                                (it.topic_detail?.filter {
                                    it.img != null && !TextUtils.isEmpty(it.img?.url)
                                })?.mapNotNull {
                                    it.img?.url
                                }
                            // The click position indexes `detailAdapter.dataList`, the same list
                            // the span lookup reads, so text items and images without a URL do
                            // nothing.
                            detailAdapter.setOnItemClickListener { _, _, _, position ->
                                detailAdapter.dataList[position].img?.let {
                                    if (!TextUtils.isEmpty(it.url)) {
                                        showImageLinks?.let { links ->
                                            ImageGalleryActivity.show(
                                                this@CnCompositionModelActivity,
                                                links.toTypedArray(),
                                                links.indexOf(it.url)
                                            )
                                        }
                                    }
                                }
                            }
                            // Each label is hidden together with its content whenever that text is
                            // null or empty.
                            tvFamous.visibility =
                                if (TextUtils.isEmpty(it.sentence)) View.GONE else View.VISIBLE
                            tvFamousSentence.visibility =
                                if (TextUtils.isEmpty(it.sentence)) View.GONE else View.VISIBLE
                            tvGuide.visibility =
                                if (TextUtils.isEmpty(it.guide)) View.GONE else View.VISIBLE
                            tvGuideContent.visibility =
                                if (TextUtils.isEmpty(it.guide)) View.GONE else View.VISIBLE



                            // The lists are cleared so that a repeated response replaces the tabs
                            // instead of adding to them.
                            fragmentList.clear()
                            fragmentTitles.clear()
                            it.model_essay?.forEachIndexed { index, essay ->
                                fragmentTitles.add("范文${index + 1}")
                                fragmentList.add(ModelEssayFragment.newInstance(essay))
                            }
                            // `TextUtils.isEmpty` is true for null, so passing this check makes
                            // the `!!` on both fields below non-null.
                            if (!TextUtils.isEmpty(it.famous_title) && !TextUtils.isEmpty(it.famous_content)) {
                                fragmentTitles.add("名家名作")
                                fragmentList.add(
                                    ModelEssayFragment.newInstance(
                                        ModelEssay(
                                            it.famous_title!!,
                                            it.famous_content!!
                                        )
                                    )
                                )

                            }
                            // The adapter is attached only after the lists are filled, and the
                            // indicator is bound after that so it can read the page titles.
                            viewPager.adapter = essayPageAdapter
                            indicator.setViewPager(viewPager)
                            // Only the last tab can be the famous-work tab, and the emptiness
                            // guard keeps the index from becoming -1.
                            if (fragmentTitles.isNotEmpty()) {
                                val tv =
                                    indicator.getTitleView(fragmentTitles.size - 1) as TextView
                                if ("名家名作" == tv.text.toString()) {
                                    // The fire icon is drawn to the left of the title, with 5dp of
                                    // padding between icon and text.
                                    tv.compoundDrawablePadding = Utils.dp2px(5)
                                    ContextCompat.getDrawable(
                                        this@CnCompositionModelActivity,
                                        R.drawable.ic_fire
                                    )
                                        .apply {
                                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                                this,
                                                null,
                                                null,
                                                null
                                            )
                                        }
                                }
                            }

                        }
                    }

                }

            }, twoUnitId, book_id)
    }

    /**
     * Declared `inner` so it reads the activity's lists directly, which means its count changes
     * whenever the callback rebuilds them.
     */
    inner class EssayPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getPageTitle(position: Int): CharSequence = fragmentTitles[position]
    }

    /**
     * A null view or an unknown id is ignored.
     */
    override fun onClick(v: View?) {
        v?.also {
            when (it.id) {
                R.id.back_btn -> finish()
                // Submit opens the photo home screen and leaves this activity on the back stack.
                R.id.tv_submit -> CnCompositionPhotoHomeActivity.launch(this)
                else -> {
                }
            }
        }
    }
}
