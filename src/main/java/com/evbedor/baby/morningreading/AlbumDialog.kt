/*
 * Shows the given media items as a full-width list of channels pinned to the bottom of the screen,
 * with the channel whose id matches the player's current music id marked as checked. The adapter
 * and the click handler both use the same channels list, so a clicked position always maps to the
 * channel shown there. A listener is registered on the shared player at the end of onCreate, and
 * dismiss removes it again. While the dialog is open, it marks the new current channel again each
 * time the player finishes preparing a track.
 */
package com.evbedor.baby.morningreading

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodeing.kmedia.PlayerListener
import com.jcodeing.kmedia.definition.IMediaItem
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.databinding.DialogAlbumBinding
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.manager.ArticleManager
import com.evbedor.baby.morningreading.adapter.DialogAlbumAdapter

/**
 * Every element of musicList must be a Channel, because onCreate casts each one.
 */
class AlbumDialog(val c: Context, private val musicList: List<IMediaItem>) :
    Dialog(c) {

    private lateinit var dialogAlbumAdapter: DialogAlbumAdapter
    private lateinit var channels: List<Channel>

    private lateinit var binding: DialogAlbumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)


        window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes.gravity = Gravity.BOTTOM
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        // This is created before the player registration at the end of onCreate, because dismiss
        // later removes this same instance.
        localPlayerListener = LocalPlayerListener()
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(c)
            ivClose.setOnClickListener { dismiss() }
            dialogAlbumAdapter = DialogAlbumAdapter()
            recyclerView.adapter = dialogAlbumAdapter
        }

        channels = musicList.map { it as Channel }
        // This runs before bindData, so the adapter receives the checked flags already set.
        playingChannel()
        dialogAlbumAdapter.bindData(true, channels)
        dialogAlbumAdapter.setOnItemClickListener { adapter, holder, view, position ->
            BaseApplication.getInstance().player.run {
                // Playback stops before the current reading screen closes and the chosen channel
                // opens.
                if (isPlaying) stop()
            }
            AppManager.getAppManager().finishActivity(MorningReadingT1T2Activity::class.java)

            ArticleManager.enterAD(c, channels[position])
            dismiss()
        }

        BaseApplication.getInstance().player.addListener(localPlayerListener)
    }

    override fun dismiss() {
        BaseApplication.getInstance().player.removeListener(localPlayerListener)
        super.dismiss()
    }

    private lateinit var localPlayerListener: LocalPlayerListener

    /**
     * Sets isChecked on every channel, so the previous selection is cleared. If no news_id
     * matches, nothing is checked, and if an id appears twice, both entries are checked.
     */
    private fun playingChannel() {
        val curMusicId = BaseApplication.getInstance().player.curMusicId
        channels.forEach {
            it.isChecked = curMusicId == it.news_id
        }
    }


    inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            // A newly prepared track may belong to a different channel. The flags are recomputed
            // and the whole list is redrawn.
            playingChannel()
            dialogAlbumAdapter.notifyDataSetChanged()

        }

    }

}
