/*
 * Pages through a list of words one card at a time, then hands off to a test screen. launch packs
 * the list and four ids into the Intent, and onCreate reads them back under the same keys. A
 * horizontal RecyclerView with a PagerSnapHelper shows one word per page. The scroll listener
 * keeps currentPosition, the progress bar and the next-button label in step with the visible page.
 * The next button either advances a page or, on the last word, starts ReciteWordTestActivity with
 * the same ids.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.adapter.WordStudyAdapter
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.databinding.ActivityReciteWordStudyBinding
import com.evbedor.baby.utils.StatusBarUtil

class ReciteWordStudyActivity : BaseActivity(), BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Index of the page shown; it is set from the first visible item on each scroll and moved
     * ahead by the next button.
     */
    private var currentPosition: Int = 0
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var wordStudyAdapter: WordStudyAdapter
    private lateinit var binding: ActivityReciteWordStudyBinding
    private lateinit var wordList: ArrayList<ReciteWord>
    private var cid: Int = 0
    private var unitId: Int = 0
    private var partId: Int = 0
    private var type: Int = 0


    companion object {
        /**
         * These extra keys must match the ones read in onCreate; each missing int falls back to 0.
         */
        fun launch(context: Context, wordList: ArrayList<ReciteWord>, cid: Int, partId: Int, unitId: Int, type: Int) {
            context.startActivity(Intent(context, ReciteWordStudyActivity::class.java).apply {
                putExtra("cid", cid)
                putExtra("partId", partId)
                putExtra("unitId", unitId)
                putExtra("type", type)
                putExtra("wordList", wordList)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReciteWordStudyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        // The !! throws if the activity is started without a word list.
        wordList = intent.getParcelableArrayListExtra("wordList")!!
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        // The bar's max is the word count, and progress is set to position + 1, so the bar fills
        // on the last word.
        binding.progressBar.max = wordList.size

        snapHelper = PagerSnapHelper()
        wordStudyAdapter = WordStudyAdapter(cid)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = wordStudyAdapter
        // The snap helper settles each scroll on a single item, so one word fills the view.
        snapHelper.attachToRecyclerView(binding.recyclerView)
        wordStudyAdapter.bindData(true, wordList)
        wordStudyAdapter.setOnItemChildClickListener(this)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // stopAll runs on every scroll callback, so it fires whenever the list moves, not
                // only once per page.
                wordStudyAdapter.stopAll()
                currentPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                binding.progressBar.progress = currentPosition + 1
                // The last index is size - 1, and there the label switches to the start-the-test
                // text.
                if (currentPosition == wordList.size - 1) {
                    binding.tvNext.text = "立即闯关"
                } else {
                    binding.tvNext.text = "下一词"
                }
            }
        })
        binding.ivBack.setOnClickListener { finish() }
        binding.tvStudy.setOnClickListener {
            ReciteWordTestActivity.launch(this, cid, partId, unitId, type)
        }
        binding.tvNext.setOnClickListener {
            if (currentPosition == wordList.size - 1) {
                // On the last word, the next button reuses the study button's handler, so both
                // open ReciteWordTestActivity with the same ids.
                binding.tvStudy.performClick()
            } else {
                // The pre-increment sets the target before scrolling; onScrolled later overwrites
                // currentPosition from the first visible item.
                binding.recyclerView.smoothScrollToPosition(++currentPosition)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is released after the activity's own teardown.
        wordStudyAdapter.release()
    }

    override fun onItemChildClick(adapter: BaseRecyclerAdapter, holder: BaseRecyclerAdapter.ViewHolder, view: View, position: Int) {
        when (view.id) {
            // The full list and tapped position go to WordDetailActivity, along with that word's
            // sid, the ids from the Intent and false.
            R.id.tvSee -> WordDetailActivity.launch(this, wordList, position, cid, wordList[position].sid, partId, unitId, type, false)
        }
    }
}
