package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome.ExamItem
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.RandomUtil
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class WordSpeedRememberTestAct : BaseActivity() {

    companion object {
        fun launch(context: Context, paramJson: String) {
            // The extra key must match the one read in onCreate, which fails with a
            // NullPointerException when the extra is absent.
            context.startActivity(Intent(context, WordSpeedRememberTestAct::class.java).putExtra("paramJson", paramJson))
        }
    }

    lateinit var localPlayer: LocalPlayer
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>
    internal val errorWordList = ArrayList<WordSpeedRememberHome>()
    private var startTime = RetrofitMethods.currentTimeMillis()
    private val mediaPlayer = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paramJson = intent.getStringExtra("paramJson")!!
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // WordSpeedRememberHome items.
        wordList = JsonFactory.fromJson<ArrayList<WordSpeedRememberHome>>(paramJson, object : TypeToken<ArrayList<WordSpeedRememberHome>>() {}.type)
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        setContent {
            Keke_babyTheme {
                PagerScreen()
            }
        }
    }

    /**
     * Outside review each word yields exactly two questions, so three words give six. Kotlin's
     * random() throws on an empty list.
     */
    fun generatedQuestions(wordList: ArrayList<WordSpeedRememberHome>, review: Boolean): ArrayList<ExamItem> {
        val array = ArrayList<ExamItem>()
        wordList.forEach {
            if (!review) {
                if (it.exam_one_list.isNotEmpty()) {
                    array.add(it.exam_one_list.random())
                } else {
                    // Used only when exam_one_list is empty.
                    array.add(it.exam_two_list.random())
                }
                array.add(it.exam_three_list.random())
            } else {
                // Review mode: one question of each available type, in random order
                if (it.exam_one_list.isNotEmpty()) {
                    // Draws outside 0..2 add nothing.
                    RandomUtil.randomSet(1, 3, -1).forEach { rand ->
                        when (rand) {
                            0 -> array.add(it.exam_one_list.random())
                            1 -> array.add(it.exam_two_list.random())
                            2 -> array.add(it.exam_three_list.random())
                        }
                    }
                } else {
                    RandomUtil.randomSet(1, 2, -1).forEach { rand ->
                        when (rand) {
                            0 -> array.add(it.exam_two_list.random())
                            1 -> array.add(it.exam_three_list.random())
                        }
                    }
                }
            }

        }
        // Mixes questions across words so one word's items need not sit together.
        array.shuffle()
        return array
    }
}
