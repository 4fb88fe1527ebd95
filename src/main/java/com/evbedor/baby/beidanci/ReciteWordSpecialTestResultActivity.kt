/*
 * Shows the result of a training test from the TestLog passed to launch: the score, a pass or fail
 * icon, the practice count and the words answered wrongly at least once. Tapping a row's child
 * view toggles that row's check. The add button hands the whole adapter to
 * ReciteWordTestResultActivity.addCheckedWords. Restart relaunches the special test with the same
 * extras and closes this screen.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.adapter.WordTestResultAdapter
import com.evbedor.baby.beidanci.entity.TestLog
import com.evbedor.baby.databinding.ActWordSpecialTestResultBinding

/**
 * Result of a special (training) test: the score, the practice count and the words answered
 * wrongly, which can be put into the new-word book; the same test can be taken again.
 */
class ReciteWordSpecialTestResultActivity : BaseActivity() {

    companion object {
        fun launch(c: Context, cid: Int, num: Int, trainType: Int, examType: IntArray, type: Int, testLog: TestLog) {
            c.startActivity(
                Intent(c, ReciteWordSpecialTestResultActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("num", num)
                    .putExtra("train_type", trainType)
                    .putExtra("exam_type", examType)
                    .putExtra("type", type)
                    .putExtra("testLog", testLog)
            )
        }
    }

    private lateinit var binding: ActWordSpecialTestResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordSpecialTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val cid = intent.getIntExtra("cid", 0)
        val num = intent.getIntExtra("num", 0)
        val trainType = intent.getIntExtra("train_type", 0)
        // A missing exam type array falls back to a single type 0, so restart still passes an
        // array.
        val examType = intent.getIntArrayExtra("exam_type") ?: intArrayOf(0)
        val type = intent.getIntExtra("type", 0)
        // The log is required, and a launch without it fails here with a null-pointer error.
        val testLog = intent.getParcelableExtra<TestLog>("testLog")!!

        binding.tvScore.text = "${testLog.point}"
        // 60 is the pass mark: a score of 59 shows the error icon and 60 shows the right icon.
        binding.ivTestResult.setImageResource(if (testLog.point >= 60) R.drawable.exam_right_icon else R.drawable.exam_error_icon)
        binding.tvCount.text = "第${testLog.testCount}次练习"

        val adapter = WordTestResultAdapter()
        binding.rcvWord.layoutManager = LinearLayoutManager(this)
        binding.rcvWord.adapter = adapter
        // Only words with an error count above zero are listed, and a null result list gives an
        // empty list.
        adapter.bindData(true, testLog.test_result?.filter { it.error_num > 0 } ?: emptyList())
        // With no missed words, the heading and the add button are both hidden.
        binding.tv1.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.tvAdd.visibility = binding.tv1.visibility
        adapter.setOnItemChildClickListener { _, _, _, position ->
            val item = adapter.getItem(position)
            // Toggling redraws only the tapped row.
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
        }
        binding.tvAdd.setOnClickListener { ReciteWordTestResultActivity.addCheckedWords(this, adapter) }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRestart.setOnClickListener {
            ReciteWordSpecialTestActivity.launch(this, cid, num, trainType, examType, type)
            finish()
        }
    }
}
