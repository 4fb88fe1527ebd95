/*
 * Binds the option list of a choice exercise, where the constructor's type picks both the item
 * layout and the binding path, and every item shares that one view type. Two positions drive
 * rendering. Once the selected position is set, the correct option is revealed and a wrong pick is
 * marked as an error. The playing position decides which item's AnimationImageView runs. A
 * selection change fully rebinds every item, while a play change sends a payload so that only the
 * old and new playing items are rebound; correctness comes from comparing the first character of
 * answer with each position's letter.
 */
package com.evbedor.baby.ui.phonics.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.lib.widget.AnimationImageView
import com.makeramen.roundedimageview.RoundedImageView

class PhonicsChooseAdapter(
    private val context: Context,
    val type: Int,
    val answer: String, val itemWidth: Int
) :
    BaseArrayRecyclerAdapter<String>() {
    /**
     * A value of -1 means nothing is chosen yet; any other value switches all binding paths into
     * reveal mode.
     */
    private var currentSelectPosition = -1

    fun setCurrentSelectPosition(currentSelectPosition: Int) {
        this.currentSelectPosition = currentSelectPosition
        // This is a full rebind with no payload, because choosing one item also changes how the
        // correct item looks.
        notifyItemRangeChanged(0, count)
    }

    /**
     * Both tints are resolved once in init and are applied to the stroke background behind each
     * item.
     */
    private val errorBackground: ColorStateList
    private val greenBackground: ColorStateList

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseRecyclerAdapter.ViewHolder {
        val holder = super.onCreateViewHolder(viewGroup, viewType)
        // Because getItemViewType returns type, this only runs when the adapter was built with
        // type 10. The casts require the root and stroke backgrounds to be GradientDrawable
        // instances, and the half-width radius rounds them fully: itemWidth 200 gives a radius of
        // 100.
        if (viewType == 10) {
            val rootView = holder.obtainView<View>(R.id.root_view) as ConstraintLayout
            val backgroundStroke = holder.obtainView<View>(R.id.background_stroke) as AppCompatImageView
            rootView.layoutParams.width = itemWidth
            val drawable = rootView.background as GradientDrawable
            drawable.cornerRadius = (itemWidth / 2).toFloat()
            val strokeBackground = backgroundStroke.background as GradientDrawable
            strokeBackground.cornerRadius = (itemWidth / 2).toFloat()
            rootView.requestLayout()
        }
        return holder
    }

    /**
     * A value of -1 means no item is playing; it is read by both the full bind and the payload
     * bind.
     */
    var currentPlayPosition = -1

    // Refreshes only the previously and newly playing items, via a partial payload
    fun setCurrentPlayPosition1(currentPlayPosition: Int) {
        // Nothing happens for an unchanged position. Negative positions are never notified, so
        // passing -1 only stops the item that was playing.
        val lastPlayPosition = this.currentPlayPosition
        if (lastPlayPosition != currentPlayPosition) {
            this.currentPlayPosition = currentPlayPosition
            if (lastPlayPosition >= 0) {
                notifyItemChanged(lastPlayPosition, 1)
            }
            if (currentPlayPosition >= 0) {
                notifyItemChanged(currentPlayPosition, 1)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload binds restart or stop the animation only for view type 10; for other types a
        // payload bind leaves the view as it was.
        if (payloads.isNotEmpty()) {
            when (getItemViewType(position)) {
                10 -> {
                    val playImageView = holder.obtainView<View>(R.id.iv_play) as AnimationImageView
                    if (currentPlayPosition != position) {
                        playImageView.stop()
                    } else {
                        playImageView.start()
                    }

                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: String, position: Int) {
        // type 2 shows pictures and type 10 shows lettered sound buttons; every other type, 1
        // included, shows phonetic text.
        when (type) {
            2 -> {
                bindPictureView(holder, item, position)
            }
            10 -> {
                bindSoundView(holder, position)
            }
            else -> {
                val backgroundStroke = holder.obtainView<View>(R.id.background_stroke) as ImageView
                val isRight = holder.obtainView<View>(R.id.isRight) as ImageView
                val soundText = holder.obtainView<View>(R.id.item_content) as TextView
                val playImageView = holder.obtainView<View>(R.id.iv_play) as AnimationImageView

                soundText.text = SpannableUtils.getPhoneticHtmlText(item)
                // In this layout the play icon is also hidden unless its item is playing, not just
                // stopped.
                if (currentPlayPosition != position) {
                    playImageView.stop()
                    playImageView.visibility = View.GONE
                } else {
                    playImageView.visibility = View.VISIBLE
                    playImageView.start()
                }
                // With a selection made, the selected item shows right or wrong, any other correct
                // item is still shown in green, and the remaining items stay hidden.
                if (currentSelectPosition != -1) {
                    if (currentSelectPosition == position) {
                        isRight.visibility = View.VISIBLE
                        backgroundStroke.visibility = View.VISIBLE
                        if (isRight(position)) {
                            isRight.setImageResource(R.drawable.ic_hearing_working_right)
                            ViewCompat.setBackgroundTintList(backgroundStroke, greenBackground)
                        } else {
                            isRight.setImageResource(R.drawable.ic_hearing_working_error)
                            ViewCompat.setBackgroundTintList(backgroundStroke, errorBackground)
                        }
                    } else {
                        if (isRight(position)) {
                            isRight.visibility = View.VISIBLE
                            backgroundStroke.visibility = View.VISIBLE
                            isRight.setImageResource(R.drawable.ic_hearing_working_right)
                            ViewCompat.setBackgroundTintList(backgroundStroke, greenBackground)
                        } else {
                            isRight.visibility = View.INVISIBLE
                            backgroundStroke.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    isRight.visibility = View.INVISIBLE
                    backgroundStroke.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun bindSoundView(holder: BaseRecyclerAdapter.ViewHolder, position: Int) {
        val backgroundStroke = holder.obtainView<View>(R.id.background_stroke) as ImageView
        val isRight = holder.obtainView<View>(R.id.isRight) as ImageView
        val number = holder.obtainView<View>(R.id.position) as TextView
        val playImageView = holder.obtainView<View>(R.id.iv_play) as AnimationImageView
        // The label is the letter for the index, so position 2 shows 'C', matching the letter that
        // isRight compares against.
        number.text = 'A'.plus(position).toString()
        val right = isRight(position)
        // The correct check comes first, so once anything is selected the correct item turns green
        // even when it was not picked; the second branch then only catches the selected wrong
        // item.
        if (currentSelectPosition != -1 && right) {
            number.visibility = View.INVISIBLE
            isRight.visibility = View.VISIBLE
            isRight.setImageResource(R.drawable.ic_hearing_working_right)
            backgroundStroke.visibility = View.VISIBLE
            ViewCompat.setBackgroundTintList(backgroundStroke, greenBackground)
        } else if (currentSelectPosition == position && !right) {
            number.visibility = View.INVISIBLE
            isRight.visibility = View.VISIBLE
            isRight.setImageResource(R.drawable.ic_hearing_working_error)
            backgroundStroke.visibility = View.VISIBLE
            ViewCompat.setBackgroundTintList(backgroundStroke, errorBackground)
        } else {
            number.visibility = View.VISIBLE
            isRight.visibility = View.GONE
            backgroundStroke.visibility = View.INVISIBLE
        }
        // The play icon is bound on every full bind, so its click goes through the holder's
        // child-click handling rather than the whole item.
        holder.bindChildClick(playImageView)
        if (currentPlayPosition != position) {
            playImageView.stop()
        } else {
            playImageView.start()
        }
    }

    private fun bindPictureView(holder: BaseRecyclerAdapter.ViewHolder, imageUrl: String, position: Int) {
        val imageView = holder.obtainView<View>(R.id.word_pic) as RoundedImageView
        val isRight = holder.obtainView<View>(R.id.isRight) as ImageView
        val currentIsRight = isRight(position)
        // These are the same three reveal cases as the sound view, but marked only with picture
        // overlays and no tinted stroke.
        if (currentSelectPosition != -1 && currentIsRight) {
            isRight.visibility = View.VISIBLE
            isRight.setImageResource(R.drawable.svg_pic_right)
        } else if (currentSelectPosition == position && !currentIsRight) {
            isRight.visibility = View.VISIBLE
            isRight.setImageResource(R.drawable.svg_pic_error)
        } else {
            isRight.visibility = View.GONE
        }
        // Each item's string is used as an image URL and loaded as a bitmap.
        Glide.with(imageView.context)
            .asBitmap()
            .load(imageUrl)
            .into(imageView)
    }

    // The answer's first letter ('A', 'B', ...) names the correct option index
    fun isRight(position: Int) = answer[0].toInt() == 'A'.plus(position).toInt()


    /**
     * The layout depends only on type. Type 10 falls through to the default layout, which
     * onCreateViewHolder and bindSoundView expect to contain root_view, background_stroke,
     * position and iv_play.
     */
    override fun bindView(viewType: Int): Int {
        return when (type) {
            1 -> R.layout.item_sound_choose
            2 -> R.layout.item_pic_choose
            else -> R.layout.item_sound_word_choose
        }
    }

    /**
     * Returning the constant type makes every holder interchangeable and gives the viewType==10
     * checks their meaning.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    init {
        // The !! makes construction throw if the colour resource cannot be resolved.
        errorBackground = ContextCompat.getColorStateList(context, R.color.red_neutral)!!
        greenBackground = ContextCompat.getColorStateList(context, R.color.green_neutral)!!
    }
}
