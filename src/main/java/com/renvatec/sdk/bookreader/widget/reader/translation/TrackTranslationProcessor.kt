package com.renvatec.sdk.bookreader.widget.reader.translation

import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.reader.TrackElementView

/**
 * The translation shown with a track while the reader's translation setting is on.
 */
class TrackTranslationProcessor(val viewModel: BookVM, val view: TrackElementView)
