package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonClass

/**
 * A video region of a page; the tracks inside its rect are its related tracks.
 */
@JsonClass(generateAdapter = true)
class VideoInfo(
    val video_id: Int = 0,
    val video_name: String? = null,
    val video_url: String? = null,
    val video_right: Float = 0f,
    val video_bottom: Float = 0f,
    val video_top: Float = 0f,
    val video_left: Float = 0f,
    val video_left_px: Int = 0,
    val video_top_px: Int = 0,
    val video_height_px: Int = 0,
    val video_width_px: Int = 0,
    val video_duration: Double = 0.0,
    val relatedTracks: MutableList<TrackInfo> = mutableListOf()
) : BaseElementInfo(video_id, video_left, video_top, video_right, video_bottom) {

    /** The data of a two-language (bilingual) video, when the video is one. */
    @Transient
    var twoLanguageVideo: Any? = null

    val relatedFirstTrack: TrackInfo?
        get() = relatedTracks.firstOrNull()

    /** The id a track refers to this video by. */
    val bindBookVideoId: Int
        get() = video_id

    /** True when the track lies inside the video's rect. */
    fun containsTrackInfo(track: TrackInfo): Boolean = getSrcRect().contains(track.getSrcRect())
}
