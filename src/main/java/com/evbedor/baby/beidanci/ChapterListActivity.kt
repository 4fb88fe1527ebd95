/*
 * Shows a three-column grid of chapters for the book id passed as the "cid" extra, loading it from
 * the server when the screen is created and again on each pull-to-refresh. The server returns
 * units, and onNext flattens them into one list of Child rows: a header row for each unit with a
 * nonzero unitid, followed by that unit's chapters. The adapter records the current study position
 * from that flat list before it binds it. A tap opens the word preview for that chapter only if
 * the row has a positive cid and its position is not past the current study position.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.adapter.ChapterListAdapter
import com.evbedor.baby.beidanci.entity.ChapterEntity
import com.evbedor.baby.beidanci.entity.Child
import com.evbedor.baby.databinding.ActivityChapterListBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.utils.StatusBarUtil

class ChapterListActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Falls back to 0 when the launching intent has no "cid" extra. It is sent with every
     * chapter-list request, including refreshes.
     */
    private var cid: Int = 0

    lateinit var chapterAdapter: ChapterListAdapter
    lateinit var binding: ActivityChapterListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChapterListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid", 0)
        binding.rcvChapter.layoutManager = GridLayoutManager(this, 3)
        chapterAdapter = ChapterListAdapter()
        binding.rcvChapter.adapter = chapterAdapter
        chapterAdapter.setOnItemClickListener(this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            getChapterList()
        }

        getChapterList()


    }

    /**
     * The refresh spinner is cleared in both onCompleted and onError, so it stops after a failed
     * request as well as after a successful one.
     */
    private fun getChapterList() {
        RetrofitMethods.getInstance().getWordBookChapterList(object :
            ProgressSubscriber<List<ChapterEntity>>(this) {

            override fun onNext(t: List<ChapterEntity>?) {
                if (t != null) {
                    // Example: one unit with unitid 1 and three chapters, then one entry with
                    // unitid 0 and two chapters, gives 1 + 3 + 2 = 6 rows, with no header for the
                    // second entry.
                    val list = mutableListOf<Child>()
                    for (chapterEntity in t) {
                        // Unit header row placed before the unit's chapters
                        if (chapterEntity.unitid != 0) {
                            list.add(
                                Child(
                                    unit_name = chapterEntity.unit_name,
                                    unitid = chapterEntity.unitid
                                )
                            )
                        }
                        list.addAll(chapterEntity.child)
                    }
                    // This receives the same flattened list that is bound next, so currentStudy
                    // counts header rows too, just as the click position does.
                    chapterAdapter.currentStudyPosition(list)
                    chapterAdapter.bindData(true, list)

                }
            }

            override fun onCompleted() {
                super.onCompleted()
                binding.refreshLayout.isRefreshing = false
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                binding.refreshLayout.isRefreshing = false
            }
        }, cid)
    }


    override fun onItemClick(
        adapter: BaseRecyclerAdapter?,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int
    ) {
        val child = chapterAdapter.getItem(position)
        // Only rows with a positive cid react to taps, and all other rows are ignored.
        if (child.cid > 0) {
            // Position is the flat adapter index. With currentStudy at 4, taps on positions 0 to 4
            // go through, and taps on 5 or later only show the toast.
            if (position > chapterAdapter.currentStudy){
                showToast("请完成之前关卡再挑战此关")
                return
            }
            ReciteWordPreviewActivity.launch(
                this,
                child.cid,
                child.unitid,
                child.partid,
                child.type
            )
        }
    }

    companion object {
        /**
         * Only the cid is passed, and onCreate reads it back under the same key.
         */
        fun launch(context: Context, cid: Int) {
            context.startActivity(Intent(context, ChapterListActivity::class.java).putExtra("cid", cid))
        }
    }
}
