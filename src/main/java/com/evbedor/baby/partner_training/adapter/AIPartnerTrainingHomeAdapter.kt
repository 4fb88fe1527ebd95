/*
 * Drives a training home list whose first row is a header and whose other rows are
 * AITrainingSceneItem scenes. The header gets a list holding a teacher list and a category list.
 * It picks a teacher, shows three teacher avatars, and fills a horizontal category strip through
 * InnerCateAdapter. Picking a category updates the shared checkedPosition and asks the host
 * activity for that category's data. The header also runs a MediaPlayer on a SurfaceView that
 * returns to a looping smile video after any clip ends. Players are kept in mediaPlayerList and
 * released when the adapter is detached.
 */
package com.evbedor.baby.partner_training.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.partner_training.AIPartnerTrainingHomeAct
import com.evbedor.baby.partner_training.entity.AITeacher
import com.evbedor.baby.partner_training.entity.AITrainingCategory
import com.evbedor.baby.partner_training.entity.AITrainingSceneItem
import com.evbedor.baby.partner_training.manager.AITrainingLevelSettingManager
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Holds a mixed list: position 0 must be the header's two-list payload and every later item an
 * AITrainingSceneItem.
 */
class AIPartnerTrainingHomeAdapter(private val context: Context) : BaseArrayRecyclerAdapter<Any>() {
    /**
     * Index of the selected category in the inner strip. InnerCateAdapter reads it to highlight a
     * chip, and the strip's click listener changes it.
     */
    var checkedPosition = 0
    /**
     * This and aiTeacherAvatar and teacherName are overwritten on each header bind with the chosen
     * teacher's details.
     */
    var tid = 0
    private var smileUrl = ""
    private var sayHiUrl = ""
    var aiTeacherAvatar = ""
    var teacherName = ""
    /**
     * The view type equals the position, so RecyclerView never shares holders between positions;
     * bindView maps type 0 to the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun bindView(viewType: Int): Int {
        if (viewType == 0) return R.layout.view_ai_partner_training_home_head
        return R.layout.item_ai_partner_training_scene
    }


    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any, position: Int) {
        if (position == 0) { // 头部
            //容器背景
            val up = holder.obtainView(R.id.up) as ConstraintLayout
            // The header card has two parts. The upper one rounds only its top corners and the
            // lower one only its bottom corners, so together they form one rounded card.
            val upDrawable = GradientDrawable()
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right, then bottom-left.
            upDrawable.cornerRadii = floatArrayOf(16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 0.0f, 0.0f, 0.0f, 0.0f)
            upDrawable.colors = intArrayOf(0xFFE0F4EA.toInt(), 0xFFE0F4EA.toInt())
            upDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            up.background = upDrawable
            val down = holder.obtainView(R.id.down) as ConstraintLayout
            val downDrawable = GradientDrawable()
            downDrawable.cornerRadii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat())
            downDrawable.colors = intArrayOf(0xFFFDFBD0.toInt(), 0xFFC0F1D1.toInt())
            downDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            downDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            down.background = downDrawable

            val ivSayHi = holder.obtainView(R.id.ivSayHi) as ImageView
            val tvSayHi = holder.obtainView(R.id.tvSayHi) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvPronounce = holder.obtainView(R.id.tvPronounce) as TextView
            val rcvScene = holder.obtainView(R.id.rcvScene) as RecyclerView
            val sayHiLayout = holder.obtainView(R.id.linSayHi) as LinearLayout
            val iv1 = holder.obtainView(R.id.iv1) as RoundedImageView
            val iv2 = holder.obtainView(R.id.iv2) as RoundedImageView
            val iv3 = holder.obtainView(R.id.iv3) as RoundedImageView


            // These clicks are only registered here; the base adapter's child-click handling
            // passes them on to whoever listens.
            holder.bindChildClick(R.id.tvCustom)
            holder.bindChildClick(R.id.tvHistory)
            holder.bindChildClick(R.id.more)
            holder.bindChildClick(R.id.iv1)
            holder.bindChildClick(R.id.iv2)
            holder.bindChildClick(R.id.iv3)


            val sayHiDrawable = GradientDrawable()
            // Rounds the top-left corner by 4 and the other corners by 16, giving the say-hi box
            // its bubble shape.
            sayHiDrawable.cornerRadii = floatArrayOf(4.toPx().toFloat(), 4.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat())
            sayHiDrawable.colors = intArrayOf(Color.WHITE, Color.WHITE)
            sayHiDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            sayHiLayout.background = sayHiDrawable
            rcvScene.layoutManager = LinearLayoutManager(rcvScene.context, LinearLayoutManager.HORIZONTAL, false)
            // A new inner adapter is made on every header bind and reads checkedPosition from this
            // outer adapter.
            val innerCateAdapter = InnerCateAdapter()
            rcvScene.adapter = innerCateAdapter
            // The header payload is a list: index 0 holds the teachers and index 1 the categories.
            val aiTeacherList: MutableList<AITeacher> = (t as ArrayList<*>)[0] as MutableList<AITeacher>
            val innerCateList: MutableList<AITrainingCategory> = t[1] as MutableList<AITrainingCategory>
            //从缓存中取老师
            val aiTeacher = aiTeacherList.firstOrNull { aiTeacher:AITeacher ->
                aiTeacher.tid == AITrainingLevelSettingManager.getCurrentTeacherId()
            } ?: aiTeacherList[0]
            // The teacher is the one whose tid matches AITrainingLevelSettingManager's current
            // teacher id, or the first teacher if none does.
            aiTeacherAvatar = aiTeacher.avatar
            tid = aiTeacher.tid
            teacherName = aiTeacher.name
            // The three avatar slots always show the first three teachers, whoever is selected.
            Images.getInstance().display(aiTeacherList[0].avatar, iv1)
            Images.getInstance().display(aiTeacherList[1].avatar, iv2)
            Images.getInstance().display(aiTeacherList[2].avatar, iv3)
            val playerView = holder.obtainView(R.id.playerView) as SurfaceView
            smileUrl = aiTeacher.video_smile
            sayHiUrl = aiTeacher.video
            tvName.text = aiTeacher.name
            tvPronounce.text = aiTeacher.language
            //标签颜色
            when (aiTeacher.language) {
                "美音" -> {
                    // One of the two named language labels is drawn orange, the other green, and
                    // any other label blue. Each branch sets both the text colour and a stroked
                    // rounded outline.
                    val orangeNeutral = ContextCompat.getColor(context, R.color.orange_neutral)
                    tvPronounce.setTextColor(orangeNeutral)
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.cornerRadius = 16.toPx().toFloat()
                    drawable.setStroke(1.toPx(), orangeNeutral)
                    tvPronounce.background = drawable
                }
                "英音" -> {
                    val greenNeutral = ContextCompat.getColor(context, R.color.green_neutral)
                    tvPronounce.setTextColor(greenNeutral)
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.cornerRadius = 16.toPx().toFloat()
                    drawable.setStroke(1.toPx(), greenNeutral)
                    tvPronounce.background = drawable
                }
                else -> {
                    val blueNeutral = ContextCompat.getColor(context, R.color.blue_neutral)
                    tvPronounce.setTextColor(blueNeutral)
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.cornerRadius = 16.toPx().toFloat()
                    drawable.setStroke(1.toPx(), blueNeutral)
                    tvPronounce.background = drawable
                }
            }

            innerCateAdapter.bindData(true, innerCateList)

            // Clicking a chip stores its index and redraws the whole strip so the old highlight
            // clears.
            innerCateAdapter.setOnItemClickListener { _, _, _, p ->
                checkedPosition = p
                innerCateAdapter.notifyDataSetChanged()
                // The host must be an AIPartnerTrainingHomeAct. Its pageIndex is reset to 1 before
                // it loads data for the chosen category's catid.
                if (tvName.context is AIPartnerTrainingHomeAct) {
                    (tvName.context as AIPartnerTrainingHomeAct).pageIndex = 1
                    (tvName.context as AIPartnerTrainingHomeAct).getHomeData(innerCateAdapter.getItem(p)!!.catid, true)
                }
            }


            // The player is kept in the SurfaceView's tag, so binding the same view again reuses
            // one player.
            val mediaPlayer: MediaPlayer
            if (playerView.tag != null) mediaPlayer = playerView.tag as MediaPlayer
            else {
                mediaPlayer = MediaPlayer()
                playerView.tag = mediaPlayer
            }
            // Each player is added to mediaPlayerList only once, so onDetachedFromRecyclerView can
            // release it.
            if (!mediaPlayerList.contains(mediaPlayer)) mediaPlayerList.add(mediaPlayer)
            // Drawing the surface above the window with transparent pixels lets the video frames
            // lie over the header.
            playerView.setZOrderOnTop(true) //置顶
            playerView.holder.setFormat(PixelFormat.TRANSPARENT) //透明显示
            playerView.isEnabled = false
            // Playback starts only after prepareAsync finishes, from the prepared callback.
            val preparedListener = MediaPlayer.OnPreparedListener {
                mediaPlayer.start()
            }
            // Whenever a clip ends, the icon changes to the say-hi animation resource and the
            // smile video is loaded again. Since the smile clip also ends here, it keeps looping.
            // It is prepared only while the surface is valid.
            val completionListener = MediaPlayer.OnCompletionListener {
                if (ivSayHi.drawable is AnimationDrawable) (ivSayHi.drawable as AnimationDrawable).stop()
                ivSayHi.setImageResource(R.drawable.anim_say_hi)
                mediaPlayer.reset()
                mediaPlayer.setDataSource(ivSayHi.context, Uri.parse(aiTeacher.video_smile))
                if (playerView.holder.surface.isValid)
                    mediaPlayer.prepareAsync()
            }
            // Returning true also stops a failed clip from starting the smile reload in the
            // completion listener.
            val onErrorListener = MediaPlayer.OnErrorListener { _, _, _ ->
                // 返回true表示错误已处理，不再回调完成监听
                true
            }
            mediaPlayer.setOnPreparedListener(preparedListener)
            mediaPlayer.setOnCompletionListener(completionListener)
            mediaPlayer.setOnErrorListener(onErrorListener)
            playerView.holder.addCallback(object : SurfaceHolder.Callback {
                // setDisplay is called only here, so video appears once the surface exists. reset
                // comes first because MediaPlayer accepts setDataSource only in the idle state.
                override fun surfaceCreated(holder: SurfaceHolder) {
                    if (ivSayHi.drawable is AnimationDrawable) (ivSayHi.drawable as AnimationDrawable).stop()
                    ivSayHi.setImageResource(R.drawable.svg_ic_say_hi1)
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(ivSayHi.context, Uri.parse(aiTeacher.video_smile))
                    mediaPlayer.setDisplay(holder)
                    mediaPlayer.prepareAsync()
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                }

                // Playback stops with the surface. The next surfaceCreated resets the player and
                // prepares the smile video again.
                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    mediaPlayer.stop()
                }
            })
            // Tapping the say-hi box plays the teacher's greeting video. When it ends, the
            // completion listener goes back to the smile video.
            sayHiLayout.setOnClickListener {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(ivSayHi.context, Uri.parse(aiTeacher.video))
                mediaPlayer.prepareAsync()
            }
        } else {
            // Scene rows show the scene's Chinese title, intro and image.
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView
            val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
            val scene = t as AITrainingSceneItem
            tvName.text = scene.title_cn
            tvName2.text = scene.intro
            Images.getInstance().display(scene.img, ivIcon);
        }
    }

    /**
     * 适配场景分类
     */
    inner class InnerCateAdapter : BaseArrayRecyclerAdapter<AITrainingCategory>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AITrainingCategory, position: Int) {
            val tv = holder.obtainView(R.id.tvCategory) as TextView
            tv.text = t.catname
            // Both branches set the background and text colour, so a recycled chip never keeps a
            // stale highlight.
            if (checkedPosition == position) {
                val drawable = GradientDrawable()
                drawable.cornerRadii = floatArrayOf(8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat())
                drawable.colors = intArrayOf(0xFF00CC66.toInt(), 0xFF00CC66.toInt())
                drawable.gradientRadius = 180f
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                tv.background = drawable
                tv.setTextColor(Color.WHITE)
            } else {
                val drawable = GradientDrawable()
                drawable.cornerRadii = floatArrayOf(8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat())
                drawable.colors = intArrayOf(0xFFE0F4EA.toInt(), 0xFFE0F4EA.toInt())
                drawable.gradientRadius = 180f
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                tv.background = drawable
                tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_common))
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene_category
        }
    }

    /**
     * Filled during header binds with each player made for a header view.
     */
    private val mediaPlayerList = arrayListOf<MediaPlayer>()
    /**
     * Stops any player still playing, then releases every tracked player.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mediaPlayerList.forEach {
            if (it.isPlaying) it.stop()
            it.release()
        }
    }

}
