package com.renvatec.sdk.bookreader.data

/** A setting entry that opens the feedback page (shown with the "more" icon). */
interface SettingFeedback
