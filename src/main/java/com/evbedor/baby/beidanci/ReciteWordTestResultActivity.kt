package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.WordTestResultAdapter
import com.evbedor.baby.beidanci.entity.TestLog
import com.evbedor.baby.beidanci.entity.TestResult
import com.evbedor.baby.databinding.ActWordTestResultBinding
import com.evbedor.baby.observa.RxStation
import com.evbedor.baby.ui.word.DictManager
import com.evbedor.baby.ui.word.entity.NewWordEntity
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import rx.Subscriber

/**
 * Result of a chapter test: the score and its flowers, how many have passed the chapter, and the
 * words answered wrongly, which can be put into the new-word book. From here the chapter is tested
 * again or the next chapter starts.
 */
class ReciteWordTestResultActivity : BaseActivity() {

    companion object {
        fun launch(c: Context, cid: Int, partId: Int, unitId: Int, type: Int, testLog: TestLog) {
            c.startActivity(
                Intent(c, ReciteWordTestResultActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("testLog", testLog)
            )
        }

        /**
         * Puts the checked words that are not in the book yet into the new-word book, each looked
         * up first; the adapter then marks the added ones.
         */
        fun addCheckedWords(activity: BaseActivity, adapter: WordTestResultAdapter) {
            val checked = adapter.data.filter { it.checked && !it.added }.toMutableList()
            if (checked.isEmpty()) {
                activity.showToast("请选择要加入生词本的单词")
                return
            }
            val added = ArrayList<TestResult>()
            checked.forEach { item ->
                DictManager.getInstance().getWordBasic(item.word, object : Subscriber<NewWordEntity>() {
                    override fun onNext(t: NewWordEntity?) {
                        if (t != null) {
                            NewWordSyncUtils.getInstance().addWord(t)
                            added.add(item)
                        }
                    }

                    override fun onCompleted() {
                        adapter.markAsAdded(added)
                    }

                    override fun onError(e: Throwable?) {
                        activity.showToast(e?.message)
                    }
                })
            }
        }
    }

    private lateinit var binding: ActWordTestResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val cid = intent.getIntExtra("cid", 0)
        val partId = intent.getIntExtra("partId", 0)
        val unitId = intent.getIntExtra("unitId", 0)
        val type = intent.getIntExtra("type", 0)
        val testLog = intent.getParcelableExtra<TestLog>("testLog")!!

        binding.tvScore.text = "${testLog.point}"
        binding.ivTestResult.setImageResource(if (testLog.point >= 60) R.drawable.exam_right_icon else R.drawable.exam_error_icon)
        arrayOf<ImageView>(binding.ivStar1, binding.ivStar2, binding.ivStar3).forEachIndexed { index, star ->
            star.setImageResource(if (index < testLog.flowers) R.drawable.img_star_sel else R.drawable.img_star_unsel)
        }
        binding.tvCount.text = "第${testLog.testCount}次闯关"
        binding.tvPassedCount.text = "已有${testLog.passed_people}人闯关"

        val adapter = WordTestResultAdapter()
        binding.rcvWord.layoutManager = LinearLayoutManager(this)
        binding.rcvWord.adapter = adapter
        adapter.bindData(true, testLog.test_result?.filter { it.error_num > 0 } ?: emptyList())
        binding.tv1.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.tvAdd.visibility = binding.tv1.visibility
        adapter.setOnItemChildClickListener { _, _, _, position ->
            val item = adapter.getItem(position)
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
        }
        binding.tvAdd.setOnClickListener { addCheckedWords(this, adapter) }

        binding.ivBack.setOnClickListener { finish() }
        binding.tvRestart.setOnClickListener {
            ReciteWordTestActivity.launch(this, cid, partId, unitId, type)
            finish()
        }
        binding.tvNext.setOnClickListener {
            // The home screen reloads the book and opens the preview of the chapter that is next.
            RxStation.bus<Int>("recite_word_next_chapter").send(cid)
            finish()
        }
        // The home screen shows the new progress of the book.
        RxStation.bus<Int>("recite_word_change_book").send(cid)
    }
}
