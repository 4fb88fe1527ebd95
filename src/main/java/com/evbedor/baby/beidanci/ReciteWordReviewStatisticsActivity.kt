/*
 * Shows the result of a finished word-review test. It receives the test's ids and a parcelable
 * TestLog through the intent from launch. It prints the score and the time taken, then fills a
 * two-page ViewPager2 whose tabs come from the indicator. The first page holds the words that had
 * errors, and the second holds the review count. The review button closes any open
 * WordReviewTestActivity and this screen, then starts a new test with the same four ids.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.beidanci.adapter.ReciteWordReviewStatisticsAdapter
import com.evbedor.baby.beidanci.entity.ReciteWordStatistics
import com.evbedor.baby.beidanci.entity.TestLog
import com.evbedor.baby.databinding.ActReciteWordReviewStatisticsBinding
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.utils.StatusBarUtil

class ReciteWordReviewStatisticsActivity : BaseActivity() {

    /**
     * These four ids are kept only so the review button can restart the test with the same
     * arguments.
     */
    private var cid: Int = 0
    private var partId: Int = 0
    private var unitId: Int = 0
    private var type: Int = 0
    private lateinit var reciteWordStatisticsAdapter: ReciteWordReviewStatisticsAdapter
    private lateinit var testLog: TestLog
    private lateinit var binding: ActReciteWordReviewStatisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordReviewStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        // launch always puts "testLog". If the screen is started without it, the !! throws and
        // onCreate fails.
        testLog = intent.getParcelableExtra<TestLog>("testLog")!!

        val point = testLog!!.point
        // Splits used_time into minutes and leftover seconds. For an integer value of 135, time is
        // 2, and the text shows 2 minutes and 135 - 120 = 15 seconds.
        val time = testLog!!.used_time / 60
        binding.tvPoint.text = "得分 " + point + " 分，耗时 " + time + "分" + (testLog!!.used_time - time * 60) + "秒"

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvReview.setOnClickListener {
            // Any earlier test screen is closed before the new one starts, so only the fresh test
            // stays on the back stack. This screen also finishes, so going back from the new test
            // skips these results.
            AppManager.getAppManager().finishActivity(WordReviewTestActivity::class.java)
            finish()
            WordReviewTestActivity.launch(this, cid, partId, unitId, type)
        }
        reciteWordStatisticsAdapter = ReciteWordReviewStatisticsAdapter(this)
        binding.viewPager2.adapter = reciteWordStatisticsAdapter
        binding.indicator.setViewPager(binding.viewPager2, arrayListOf("详情", "复习统计"))
        // First page lists only the words answered wrongly
        val reciteWordStatistics = ReciteWordStatistics(
            errorList = testLog.test_result?.filter { t ->
                t.error_num > 0
            },
            cid = cid
        )
        // The second page carries only the cid and the review count from testLog.testCount, with
        // no word list.
        val reciteWordStatistics1 = ReciteWordStatistics(
            cid = cid,
            reviewCount = testLog.testCount,
        )
        // The array order sets the page order, which must match the order of the indicator titles
        // given above.
        val arrayOf = arrayOf(reciteWordStatistics, reciteWordStatistics1)
        reciteWordStatisticsAdapter.bindData(true, arrayOf.toList())

    }

    companion object {
        fun launch(
            c: Context,
            cid: Int,
            partId: Int,
            unitId: Int,
            type: Int,
            testLog: TestLog,
        ) {
            c.startActivity(
                Intent(c, ReciteWordReviewStatisticsActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("testLog", testLog)
            )
        }
    }
}
