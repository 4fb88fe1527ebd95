package com.renvatec.sdk.bookreader.widget.reader.translation

import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.nb_tools.media.ui.NBPlayerView

/**
 * The subtitles of a video while the reader's translation setting is on.
 */
class VideoTranslationProcessor(val viewModel: BookVM, val playerView: NBPlayerView)
