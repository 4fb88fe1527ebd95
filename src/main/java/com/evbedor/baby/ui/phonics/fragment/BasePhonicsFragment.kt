/*
 * Base for the phonics exercise screens. newInstance picks a subclass from the entity's type code
 * and stores the entity in the arguments, and onCreate reads it back and binds the host activity
 * as the BaseEvent. Playback, recording, orientation and moving on are all handed to that
 * BaseEvent. The open hooks (onStateChanged, onResult, onVolume, setSpeeching, onCompletion) are
 * empty here for subclasses to fill. A main-thread Handler delays the move to the next item, and
 * removeMessage cancels it.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.ui.phonics.BaseEvent
import com.evbedor.baby.ui.phonics.entity.PhonicsEntity
import com.evbedor.baby.utils.RU
import java.util.ArrayList

open class BasePhonicsFragment : BaseFragment {
    protected var phonicsEntity: PhonicsEntity? = null

    var isFirstShow = true
    protected open var baseEvent: BaseEvent? = null
    /**
     * Message 200 calls baseEvent.onNext. Once removeMessage has set isNotEnter, the next message
     * to arrive is dropped (returns false) and the flag is cleared, so a message already in flight
     * cannot advance.
     */
    private val handler = Handler { msg: Message ->
        if (isNotEnter) {
            isNotEnter = false
            return@Handler false
        }
        when (msg.what) {
            100 -> {
            }
            200 -> baseEvent?.onNext()
            else -> return@Handler false
        }
        true
    }

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var isNotEnter = false

    open fun getFirstPlayUrl(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws a NullPointerException when the arguments lack the entity, so instances must be
        // created through newInstance.
        phonicsEntity = arguments?.getParcelable<PhonicsEntity>(KEY_PHONICS_ENTITY)!!
        val activity = activity
        // The host activity must implement BaseEvent; any other host makes onCreate throw.
        baseEvent = if (activity is BaseEvent) {
            activity
        } else {
            throw RuntimeException("实现类")
        }

        if (isResumed) {
            val firstPlayUrl = getFirstPlayUrl()
            if (!TextUtils.isEmpty(firstPlayUrl)) {
                playUrl(firstPlayUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val firstPlayUrl = getFirstPlayUrl()
        if (!TextUtils.isEmpty(firstPlayUrl)) {
            playUrl(firstPlayUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        baseEvent?.stop()
        stopAllAnimation()
    }

    private fun stopAllAnimation() {}

    open fun onStateChanged(playbackState: Int, isPlaying: Boolean) {}

    fun playUrl(url: String?) {
        if (baseEvent == null) return
        baseEvent!!.playUrl(url)
    }

    /**
     * While something is playing, this checks again every 500 ms through the handler and plays the
     * URL once playback has stopped. The retry goes through the overriding version when a subclass
     * overrides this method.
     */
    protected open fun playUrlDelayed(url: String?) {
        if (baseEvent == null) return
        if (baseEvent!!.isPlaying) {
            handler.postDelayed({ playUrlDelayed(url) }, 500)
        } else {
            baseEvent!!.playUrl(url)
        }
    }

    open fun onCompletion() {}
    fun playRecord() {
        if (baseEvent == null) return
        baseEvent!!.playRecord()
    }

    open fun onResult(
        resultEntities: ArrayList<WordEntity>,
        oralScore: OralScore,
        duration: Double
    ) {
    }

    fun startRecord(sentence: String?) {
        if (baseEvent == null) return
        baseEvent!!.stop()
        baseEvent!!.startRecord(sentence)
    }

    fun setPort(isPort: Boolean) {
        if (baseEvent == null) return
        baseEvent!!.setPort(isPort)
    }

    open fun onVolume(volume: Int) {}
    open fun setSpeeching(isSpeaking: Boolean) {}
    open val suffix: String
        get() = ""

    /**
     * Sets isNotEnter so that a message already being delivered is dropped by the handler, then
     * removes any pending 100 and 200 messages.
     */
    open fun removeMessage() {
        isNotEnter = true
        handler.removeMessages(100)
        handler.removeMessages(200)
    }

    /**
     * Advances one second later, but only when the entity's point is 60 or more; a point of 59
     * leaves the user on this item. isNotEnter is cleared so the new message is not dropped.
     */
    protected open fun nextDelayed() {
        if (phonicsEntity != null && phonicsEntity!!.point >= 60) {
            val message = handler.obtainMessage()
            message.what = 200
            isNotEnter = false
            handler.sendMessageDelayed(message, 1000)
        }
    }

    fun onViewClicked() {
        // onNext runs only when RU.allowClick(350) returns true; baseEvent must already have been
        // set by onCreate.
        if (RU.allowClick(350)) {
            baseEvent!!.onNext()
        }
    }

    companion object {
        private const val KEY_PHONICS_ENTITY = "phonics_entity"
        private const val FIRST_PLAY_ID = 1000
        fun newInstance(phonicsEntity: PhonicsEntity): BasePhonicsFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_PHONICS_ENTITY, phonicsEntity)
            // Types 1, 2 and 10 share one screen, 3 and 8 another, and 7 and 9 another. Any
            // unlisted type falls back to FlipCardFragment, the same as type 4.
            val basePhonicsFragment: BasePhonicsFragment = when (phonicsEntity.type) {
                1, 2, 10 -> {
                    PhonicsChooseFragment()
                }
                3, 8 -> {
                    PhonicsWriteFragment()
                }
                4 -> {
                    FlipCardFragment()
                }
                5 -> {
                    SentenceOralFragment()
                }
                6 -> {
                    PhonicsSortFragment()
                }
                7, 9 -> {
                    WordOralFragment()
                }
                else -> {
                    FlipCardFragment()
                }
            }
            basePhonicsFragment.arguments = bundle
            return basePhonicsFragment
        }
    }
}
