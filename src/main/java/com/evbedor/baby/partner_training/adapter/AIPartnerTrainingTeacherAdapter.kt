/*
 * Binds AITeacher items into cards, each with a SurfaceView that loops an idle clip and a play
 * button that switches to the teacher's intro clip. Each card's MediaPlayer is cached in the
 * SurfaceView's tag and also kept in mediaPlayerList. A bind reuses the tagged player, recycling
 * releases it and clears the tag, and detaching from the RecyclerView releases every player still
 * listed. Playback is driven by callbacks: surfaceCreated loads video_show_smile, the prepared
 * listener starts it, completion reloads the idle clip, and a click loads video_show instead.
 */
package com.evbedor.baby.partner_training.adapter

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.partner_training.entity.AITeacher
import com.evbedor.baby.utils.toPx
import com.evbedor.lib.utils.Images

class AIPartnerTrainingTeacherAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<AITeacher>() {
    /**
     * Holds every player created in onBindHolder and not yet released; onViewRecycled removes one,
     * and onDetachedFromRecyclerView releases them all and clears the list.
     */
    private val mediaPlayerList = arrayListOf<MediaPlayer>()
    /**
     * Keeps the last callback this adapter added to each SurfaceHolder, so a rebind can remove the
     * earlier item's callback before adding its own.
     */
    private val surfaceCallbacks = hashMapOf<SurfaceHolder, SurfaceHolder.Callback>()

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AITeacher, position: Int) {
        val rlUp: RelativeLayout = holder.obtainView(R.id.up)

        // The header colour follows the language: "美音" and "英音" each get their own colour, and any
        // other value, including an empty one, falls to the last branch.
        val upColor = when {
            t.language == "美音" -> -3104
            t.language == "英音" -> -2034454
            else -> -2035457
        }
        val gradientColors = GradientDrawable().apply {
            // The eight values are x/y radii for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top two corners are rounded, by 16 passed through
            // toPx.
            setCornerRadii(
                floatArrayOf(
                    16.toPx().toFloat(),
                    16.toPx().toFloat(),
                    16.toPx().toFloat(),
                    16.toPx().toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            // Both gradient stops are the same colour, which gives a solid fill.
            setColors(intArrayOf(upColor, upColor))
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
        }

        rlUp.background = gradientColors
        val linearLayout: ConstraintLayout = holder.obtainView(R.id.down)
        val linearLayoutDrawable = GradientDrawable().apply {
            // This mirrors the header: only the bottom two corners are rounded, so the two
            // sections join into one rounded card.
            setCornerRadii(
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    16.toPx().toFloat(),
                    16.toPx().toFloat(),
                    16.toPx().toFloat(),
                    16.toPx().toFloat()
                )
            )
            setColors(intArrayOf(-1, -1))
            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
        }
        linearLayout.background = linearLayoutDrawable

        val tvTitle: TextView = holder.obtainView(R.id.tvName)
        val tvTag: TextView = holder.obtainView(R.id.tvPronounce)
        val tvTime: TextView = holder.obtainView(R.id.tvCount)
        val ivCover: ImageView = holder.obtainView(R.id.ivAvatar)
        val playCover: SurfaceView = holder.obtainView(R.id.playerView)
        val playBtn: ImageView = holder.obtainView(R.id.ivPlay)

        // The avatar starts hidden and the prepared listener hides it again; only the error
        // listener makes it visible, as a fallback for a failed video.
        ivCover.visibility = View.GONE
        tvTitle.text = t.name
        tvTag.text = t.language
        // The tag's text colour and outlined rounded background follow the same three-way language
        // split as the header, with a new drawable built in each branch.
        if (t.language == "美音") {
            val color = ContextCompat.getColor(context, R.color.orange_neutral)
            tvTag.setTextColor(color)
            val drawable = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(16.toPx().toFloat())
                setStroke(1.toPx(), color)
            }
            tvTag.background = drawable
        } else if (t.language == "英音") {
            val color = ContextCompat.getColor(context, R.color.green_neutral)
            tvTag.setTextColor(color)
            val drawable = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(16.toPx().toFloat())
                setStroke(1.toPx(), color)
            }
            tvTag.background = drawable
        } else {
            val color = ContextCompat.getColor(context, R.color.blue_neutral)
            tvTag.setTextColor(color)
            val drawable = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(16.toPx().toFloat())
                setStroke(1.toPx(), color)
            }
            tvTag.background = drawable
        }
        tvTime.text = "${t.hits}次对话"
        Images.getInstance().display(t.avatar_tp, ivCover)

        // Reuses the player cached on this SurfaceView. A new one is created only when the tag is
        // empty, on the first bind or after onViewRecycled cleared it, and it is registered for
        // later release.
        val mediaPlayer: MediaPlayer = if (playCover.tag != null) {
            playCover.tag as MediaPlayer
        } else {
            MediaPlayer().apply {
                playCover.tag = this
                mediaPlayerList.add(this)
            }
        }

        // Puts the surface above the window and uses a transparent pixel format, so areas the
        // video does not cover stay see-through.
        playCover.setZOrderOnTop(true)
        playCover.holder.setFormat(PixelFormat.TRANSPARENT)
        playCover.isEnabled = false
        // The listeners are installed again on every bind and replace those of the item this view
        // showed before, because a MediaPlayer holds one listener of each kind.
        val listener = MediaPlayer.OnPreparedListener {
            ivCover.visibility = View.GONE
            mediaPlayer.start()
        }
        // When any clip ends, whether the idle clip or the intro, this stops the button animation
        // and reloads video_show_smile, so the idle clip loops. It prepares only while the surface
        // is valid; otherwise surfaceCreated prepares it later.
        val completionListener = MediaPlayer.OnCompletionListener {
            if (playBtn.drawable is AnimationDrawable) {
                val drawable = playBtn.drawable as AnimationDrawable
                drawable.stop()
            }
            playBtn.setImageResource(R.drawable.svg_teacher_voice1)
            mediaPlayer.reset()
            mediaPlayer.setDataSource(playBtn.context, Uri.parse(t.video_show_smile))
            if (playCover.holder.surface.isValid)
                mediaPlayer.prepareAsync()
        }

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; the avatar shows in place of the video.
        val error = MediaPlayer.OnErrorListener { _, _, _ ->
            ivCover.visibility = View.VISIBLE
            true
        }
        mediaPlayer.setOnPreparedListener(listener)
        mediaPlayer.setOnCompletionListener(completionListener)
        mediaPlayer.setOnErrorListener(error)
        val surfaceCallback = object : SurfaceHolder.Callback {
            // Each time the surface appears, this resets the button, attaches the display and
            // prepares the idle clip. The reset is needed because setDataSource is valid only on
            // an idle player.
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (playBtn.drawable is AnimationDrawable) {
                    val drawable = playBtn.drawable as AnimationDrawable
                    drawable.stop()
                }
                playBtn.setImageResource(R.drawable.svg_teacher_voice1)
                mediaPlayer.reset()
                mediaPlayer.setDataSource(playBtn.context, Uri.parse(t.video_show_smile))
                mediaPlayer.setDisplay(holder)
                mediaPlayer.prepareAsync()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            // This only stops playback; the player stays unreleased until it is recycled or
            // detached, and the next surfaceCreated resets it.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer.stop()
            }
        }
        // put returns the callback stored earlier for this holder, which is then removed so the
        // callback for a previously bound item does not also fire.
        surfaceCallbacks.put(playCover.holder, surfaceCallback)?.let { playCover.holder.removeCallback(it) }
        playCover.holder.addCallback(surfaceCallback)

        // Marks the item as playing, starts the button's frame animation and prepares video_show
        // on the same player; when that clip ends, the completion listener switches back to the
        // idle clip.
        playBtn.setOnClickListener {
            t.playing = true
            playBtn.setImageResource(R.drawable.anim_teacher_voice)
            (playBtn.drawable as AnimationDrawable).start()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(playBtn.context, Uri.parse(t.video_show))
            mediaPlayer.prepareAsync()
        }
    }

    override fun bindView(viewType: Int): Int = R.layout.item_ai_partner_training_teacher

    /**
     * Stops the holder's player if it is playing, releases it, drops it from the list and clears
     * the tag, so the next bind to this view creates a new player.
     */
    override fun onViewRecycled(holder: BaseRecyclerAdapter.ViewHolder) {
        super.onViewRecycled(holder)
        val playCover: SurfaceView = holder.obtainView(R.id.playerView)
        if (playCover.tag != null) {
            val mediaPlayer = playCover.tag as MediaPlayer
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
            mediaPlayerList.remove(mediaPlayer)
            playCover.tag = null
        }
    }

    /**
     * Final cleanup: stops and releases each player still listed, then empties the list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        for (player in mediaPlayerList) {
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
        }
        mediaPlayerList.clear()
    }
}
