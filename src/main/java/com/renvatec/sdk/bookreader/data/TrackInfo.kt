package com.renvatec.sdk.bookreader.data

import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.delegate.track.BusinessTypeDefine
import com.renvatec.sdk.bookreader.delegate.track.RepeatReadingPositionDefine
import com.renvatec.sdk.bookreader.widget.reader.GlobalParams

/**
 * One readable region of a page (a sentence or a word) with its audio. The rect is in the pixels
 * of the page image; the audio is track_url, or the part of the page audio from timeOffset.
 */
class TrackInfo(
    val track_id: Int = 0,
    val track_name: String? = null,
    val track_url: String? = null,
    val track_left: Float = 0f,
    val track_top: Float = 0f,
    val track_right: Float = 0f,
    val track_bottom: Float = 0f,
    /** The sentence's text and its translation. */
    val track_text: String? = null,
    val track_trans: String? = null,
    /** Start of the track in its audio, in milliseconds. */
    val timeOffset: Long = 0L,
    /** The parts of a long sentence, evaluated one by one. */
    val evaluation: List<Evaluation>? = null,
    val support: Support? = null
) : BaseElementInfo(track_id, track_left, track_top, track_right, track_bottom) {

    var showShadow: Boolean = false
    var showFollowTrack: Boolean = false
    var isSelect: Boolean = false
    var followScore: Float? = null
    var reciteScore: Float? = null

    /** Progress of the follow reading of this track. */
    @Transient
    var followRead: FollowRead = FollowRead()

    @Transient
    var relatedVideoInfo: VideoInfo? = null

    /** The video of an RJ book bound to this track through the book's resources. */
    @Transient
    var rjRelateVideoInfo: VideoInfo? = null

    /** Kind of the element for the repeat-reading flags, and which end of the range it is. */
    @Transient
    var elementType: Int = BusinessTypeDefine.TRACK_TYPE_NORMAL

    @Transient
    var repeatPosition: Int = RepeatReadingPositionDefine.POSITION_NONE

    /** The pages this track is read on; the first is its own page. */
    val bindBookPages: List<BookPage>
        get() = listOfNotNull(bookPage)

    /** The mode the reader plays tracks in now. */
    fun getTrackMode(): TrackMode = GlobalParams.trackMode

    fun hasLongSentenceSplit(): Boolean = (evaluation?.size ?: 0) > 1

    fun hasBoundVideo(): Boolean = getBindBookVideos().isNotEmpty()

    fun getBindBookVideos(): List<VideoInfo> = listOfNotNull(relatedVideoInfo ?: rjRelateVideoInfo)

    fun isSupportFollowRead(): Boolean = support?.supportEvaluation() ?: true

    /** Recite needs the sentence's text to compare with. */
    fun isSupportRecite(): Boolean = isSupportFollowRead() && !track_text.isNullOrBlank()

    fun isSupportVideo(): Boolean = relatedVideoInfo != null || rjRelateVideoInfo != null

    /**
     * Hands the playable source of the track to [block]: the book's downloaded file of it when
     * there is one, else its URL. Nothing runs for a track without audio.
     */
    fun runMediaRes(activity: BookReaderActivity, block: (String) -> Unit) {
        val url = track_url
        if (url.isNullOrEmpty()) return
        block(activity.player.resolve(url))
    }

    override fun toString(): String = "TrackInfo(track_id=$track_id, track_name=$track_name)"

    /**
     * A long sentence is complete when each of its parts was read after the model.
     */
    class FollowRead(var finishedCount: Int = 0, var total: Int = 0) {
        fun isSentenceComplete(): Boolean = total > 0 && finishedCount >= total
    }
}
