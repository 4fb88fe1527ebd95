/*
 * Shows one training scene's list of high-frequency sentences and plays each sentence's audio when
 * its row is tapped. The confirm button opens follow-reading practice, but only when membership or
 * the server-side status allows it. onCreate reads the scene from the intent, builds the player,
 * styling and click handlers, then starts two requests keyed by the scene's topic_id. One request
 * fills the adapter and `sentences`; the other sets `status`, the try-count text and the lock
 * overlay. The confirm handler depends on both results. The player listener and the adapter share
 * `playingPosition` so that only one row shows the playing animation, and onDestroy releases the
 * player.
 */
package com.evbedor.baby.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.ActAiPartnerTrainingHighFryquenceSentenceBinding
import com.evbedor.baby.dialog.PayVipDialog
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.partner_training.entity.AITrainingHighFrequencySentence
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.manager.AITrainingDetailSettingManager
import com.evbedor.baby.ui.theme.DarkModeManager
import com.evbedor.baby.ui.vip.VipHomeActivity
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.StatusBarUtil
import com.evbedor.baby.utils.toPx
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

class AIPartnerTrainingHighFrequencySentenceAct : BaseActivity() {

    private lateinit var binding: ActAiPartnerTrainingHighFryquenceSentenceBinding
    private lateinit var localPlayer: LocalPlayer
    private lateinit var scene: AITrainingSceneDetail
    private lateinit var innerSceneAdapter: InnerSceneAdapter

    /**
     * Stays null until getSentence's response arrives, and while it is null a confirm tap does not
     * open follow-reading.
     */
    private var sentences: ArrayList<AITrainingHighFrequencySentence>? = null

    /**
     * Filled from the "status" field of getUseInfo's response. Until that response arrives it
     * stays 0, so a non-member on a VIP scene is sent to the pay dialog.
     */
    private var status = 0

    companion object {
        /**
         * The scene travels as the "scene" extra, and onCreate reads it with !!, so starting this
         * screen without that extra throws.
         */
        fun launch(context: Context, scene: AITrainingSceneDetail) {
            context.startActivity(
                    Intent(context, AIPartnerTrainingHighFrequencySentenceAct::class.java)
                            .putExtra("scene", scene)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingHighFryquenceSentenceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val darkMode = DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK

        scene = intent.getParcelableExtra<AITrainingSceneDetail>("scene")!!

        // The listener is registered here so that a finished clip resets its row's icon through
        // onCompletion.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)

        val window = this.window
        if (window != null) {
            val gradientDrawable = GradientDrawable().apply {
                // Android reads these eight values as x/y radius pairs for top-left, top-right,
                // bottom-right and bottom-left, so only the top two corners are rounded.
                cornerRadii = floatArrayOf(
                        12.toPx().toFloat(),
                        12.toPx().toFloat(),
                        12.toPx().toFloat(),
                        12.toPx().toFloat(),
                        0f,
                        0f,
                        0f,
                        0f
                )
                // In dark mode both stops get the same color, so the gradient renders as a flat
                // fill.
                colors = intArrayOf(
                        if (darkMode) 0xff111111.toInt() else 0xfff0fbf6.toInt(),
                        if (darkMode) 0xff111111.toInt() else 0xffe6f2ff.toInt()
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            window.setBackgroundDrawable(gradientDrawable)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvBuyVip.setOnClickListener {
            VipHomeActivity.launch(this)
            finish()
        }

        val tvConfirmBackgroundDrawable = GradientDrawable().apply {
            // All eight radii are equal, so every corner of the confirm button gets the same
            // rounding.
            cornerRadii = floatArrayOf(
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat()
            )
            setColor(getColor(R.color.green_neutral))
        }
        binding.tvConfirm.background = tvConfirmBackgroundDrawable
        binding.tvConfirm.text = "跟读练习"
        binding.tvConfirm.setOnClickListener {
            // finish() only marks the activity to close, and the checks and launches below still
            // run in this same click.
            finish()
            // The pay dialog is shown only when all three hold: the scene is VIP-only, the user
            // lacks level-1 membership, and the server status is 0.
            if (scene.vip == 1 && !MembershipManager.getInstance().isMembership(1) && status == 0) {
                PayVipDialog(this)
                        .setPositiveButton {
                            VipHomeActivity.launch(getThis())
                        }.show()
                return@setOnClickListener
            }

            sentences?.let {
                AIPartnerTrainingFollowReadingAct.launch(this,scene,it)
            }

            // Logs usage for this topic even when `sentences` was still null and nothing was
            // launched.
            use()
        }
        binding.tvSentence.visibility = View.GONE

        binding.tvTitle.text = scene.title_cn
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        innerSceneAdapter = InnerSceneAdapter()
        binding.recyclerView.adapter = innerSceneAdapter
        // Example: row 2 is playing and row 5 is tapped. onCompletion clears row 2's flag and
        // redraws it, row 5 is flagged and redrawn, playingPosition becomes 5, and row 5's voice
        // starts.
        innerSceneAdapter.setOnItemClickListener { _, _, _, position ->
            localListener.onCompletion()
            innerSceneAdapter.getItem(position).apply {
                playing = true
            }
            innerSceneAdapter.notifyItemChanged(position)
            innerSceneAdapter.playingPosition = position
            playAiVoice(innerSceneAdapter.getItem(position), position)
        }


        binding.btn1.setOnClickListener {
            VipHomeActivity.launch(this)
            finish()
        }

        binding.btn2.setOnClickListener {
            // Hides only the overlay, while `status` is left unchanged, so the confirm check still
            // applies.
            binding.lock1.visibility = View.GONE
        }

        // The empty handler consumes taps so that rows beneath the visible lock cannot be clicked.
        binding.lock1.setOnClickListener {
            //拦截
        }

        // Members do not see the buy link or the duration text, and non-members get the buy link
        // with its text.
        if (MembershipManager.getInstance().isMembership(1)) {
            binding.tvBuyVip.visibility = View.GONE
            binding.tvTimeDuration.visibility = View.GONE
        } else {
            binding.tvBuyVip.visibility = View.VISIBLE
            binding.tvBuyVip.text = " 开通VIP 畅读高频句型 >"
        }

        getSentence()
        getUseInfo()
    }

    /**
     * Any clip still playing is stopped first. The speed is reread on every play, so a changed
     * setting applies to the next clip.
     */
    private fun playAiVoice(item: AITrainingHighFrequencySentence, position: Int) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        updatePlaySpeed()
        localPlayer.play(Uri.parse(item.voice))
    }

    inner class InnerSceneAdapter: BaseArrayRecyclerAdapter<AITrainingHighFrequencySentence>(){

        /**
         * A value of -1 means no row has been played yet, and onCompletion then skips the reset.
         */
        var playingPosition = -1

        override fun onBindHolder(
                holder: BaseRecyclerAdapter.ViewHolder,
                t: AITrainingHighFrequencySentence,
                position: Int
        ) {
            val tvEn = holder.obtainView<TextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val ivVoice = holder.obtainView<ImageView>(R.id.ivVoice)
            tvEn.text = SpannableUtils.keywordsHighlight(
                    this@AIPartnerTrainingHighFrequencySentenceAct,
                    t.en,
                    t.words)
            tvCn.text =
                    t.cn
            // Rows are recycled, so the unflagged branch stops any running animation before the
            // static icon replaces it. The flagged branch relies on anim_list_voice_ai inflating
            // to an AnimationDrawable for the cast.
            if (t.playing) {
                ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivVoice.drawable as AnimationDrawable).start()
            } else {
                if (ivVoice.drawable is AnimationDrawable) {
                    (ivVoice.drawable as AnimationDrawable).stop()
                }
                ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_high_frequency_sentence
        }
    }

    /**
     * onCompletion runs both when the player finishes and by direct call before a new row plays.
     * It clears the flag but keeps playingPosition, so a second call only resets the same row
     * again.
     */
    private val localListener =object :PlayerListener(){

        override fun onCompletion(): Int {
            if (innerSceneAdapter.playingPosition!=-1) {
                innerSceneAdapter.getItem(innerSceneAdapter.playingPosition).apply {
                    playing = false
                }
                innerSceneAdapter.notifyItemChanged(innerSceneAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }

    private fun updatePlaySpeed() {
        // The speed comes from AITrainingDetailSettingManager at play time rather than being
        // cached in this screen.
        localPlayer.setPlaybackSpeed(AITrainingDetailSettingManager.getSpeed())
    }


    private fun getUseInfo() {
        RetrofitMethods.getInstance().kekeAiGetTrainUserSentenceInfo(object : ProgressSubscriber<JsonElement>(){
            override fun onNext(s: JsonElement) {
                // For example, try_num 3 shows the count 3 in the text and reveals btn2. A try_num
                // of 0 or less shows only the VIP text and hides btn2.
                val try_num = s.asJsonObject.get("try_num").asInt
                status = s.asJsonObject.get("status").asInt
                if (try_num>0) {
                    binding.tvTitle1.setText(
                            "可试用${try_num}次跟读练习  开通VIP无限跟读")
                    binding.btn2.visibility = View.VISIBLE
                }else{
                    binding.tvTitle1.setText(
                            "开通VIP无限跟读")
                    binding.btn2.visibility = View.GONE
                }

                // The same status and membership pair used by the confirm check decides whether
                // the lock overlay covers the list.
                if (status == 0 && !MembershipManager.getInstance().isMembership(1)) {
                    binding.lock1.visibility =  View.VISIBLE
                }else{
                    binding.lock1.visibility = View.GONE
                }

            }
        }, scene.topic_id)
    }

    /**
     * Sends a usage log for this topic_id, and the response body is ignored.
     */
    private fun use() {
        val json = JsonObject()
        json.addProperty("topic_id", scene.topic_id);
        RetrofitMethods.getInstance().kekeAiSetTrainUserSentenceLog(object : RetrofitSubscriber<JsonElement>() {
            override fun onNext(t: JsonElement?) {
            }
        }, scene.topic_id)
    }

    //获取高频句子
    private fun getSentence() {
        RetrofitMethods.getInstance().kekeAiGetTrainSentenceList(object: ProgressSubscriber<List<AITrainingHighFrequencySentence>>(){
            override fun onNext(list: List<AITrainingHighFrequencySentence>) {
                // The list is kept so the confirm handler can pass it to follow-reading, and it is
                // also bound to the adapter.
                sentences = list as ArrayList<AITrainingHighFrequencySentence>

                innerSceneAdapter.bindData(true,sentences)
            }
        }, scene.topic_id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before release, so no completion callback reaches the adapter
        // after the player is torn down.
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }

}
