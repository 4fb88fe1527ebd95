/*
 * Shows the result of one submitted follow-reading. launch sends the first score and the server
 * record as a JSON string. onCreate shows the score and the learner's name and avatar, and passes
 * the score to the home screen. It then parses the record for the time used and the word list.
 * "Next" closes the detail and word-list screens through AppManager, then tells the home screen to
 * move on, so this screen and the home screen must be on the activity stack for that hand-off.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.FollowReadingWord
import com.evbedor.baby.databinding.ActWordFollowReadingResultBinding
import com.evbedor.baby.manager.AppManager
import com.evbedor.lib.utils.Images
import com.evbedor.lib.utils.JsonFactory

/**
 * The report of one submitted follow-reading: the average score the detail screen worked out, and
 * the record the server keeps of it (words read with their scores, time used). "Next" goes on to the
 * next section of the home list; "read again" goes back to the detail screen, which has returned
 * to its first word.
 */
class WordFollowReadingReportAct : BaseActivity() {
    private lateinit var binding: ActWordFollowReadingResultBinding

    companion object {
        /**
         * Only points[0] is sent, so points must hold at least one element. A null data value is
         * sent as an empty string, which onCreate skips.
         */
        fun launch(context: Context, points: Array<Int>, data: JsonElement?) {
            context.startActivity(Intent(context, WordFollowReadingReportAct::class.java)
                    .putExtra("point", points[0])
                    .putExtra("data", data?.toString() ?: ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWordFollowReadingResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives 0.
        val point = intent.getIntExtra("point", 0)
        binding.tvPoint.text = point.toString()
        val userInfo = BaseApplication.getInstance().userInfo
        // With no logged-in user, the name and avatar keep what the layout shows.
        if (userInfo != null) {
            binding.tvName.text = userInfo.username
            Images.getInstance().displayHeader(userInfo.icon, binding.ivAvatar)
        }
        // The section on the home list takes the new score.
        AppManager.getActivity(WordFollowReadingHomeAct::class.java)?.updatePoint(point)

        val adapter = ResultAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        val data = intent.getStringExtra("data")
        // An empty record leaves the list empty and the time and word-count texts unchanged.
        if (!TextUtils.isEmpty(data)) {
            val record = JsonParser.parseString(data)
            // A record that is a JSON array or a primitive is ignored.
            if (record.isJsonObject) {
                val obj = record.asJsonObject
                if (obj.has("used_time")) {
                    // used_time is read as whole seconds: 45 gives "用时45秒".
                    binding.tvTime.text = "用时${obj["used_time"].asInt}秒"
                }
                if (obj.has("test_result")) {
                    // The anonymous TypeToken subclass keeps the element type FollowReadingWord,
                    // so Gson builds real entities and not maps.
                    val words: ArrayList<FollowReadingWord> = JsonFactory.fromJson(obj["test_result"], object : TypeToken<ArrayList<FollowReadingWord>>() {}.type)
                    binding.tvWordNum.text = "${words.size}个单词"
                    adapter.bindData(true, words)
                }
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        // Reading again only closes this screen, which uncovers the screen below it on the stack.
        binding.tvReRead.setOnClickListener { finish() }
        binding.tvNext.setOnClickListener {
            // These screens are closed first, so when this screen finishes the home screen is on
            // top; if the home screen is not found, nextChapter is skipped.
            AppManager.getAppManager().finishActivity(WordFollowReadingDetailAct::class.java)
            AppManager.getAppManager().finishActivity(WordFollowReadingWordListAct::class.java)
            AppManager.getActivity(WordFollowReadingHomeAct::class.java)?.nextChapter()
            finish()
        }
    }

    /**
     * One row per word read, holding the word and its score.
     */
    private inner class ResultAdapter : BaseArrayRecyclerAdapter<FollowReadingWord>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: FollowReadingWord, position: Int) {
            holder.obtainView<TextView>(R.id.tvWord).text = t.word
            holder.obtainView<TextView>(R.id.tvPoint).text = t.point.toString()
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_follow_reading_result
        }
    }
}
