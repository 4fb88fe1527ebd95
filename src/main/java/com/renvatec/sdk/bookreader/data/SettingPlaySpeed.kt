package com.renvatec.sdk.bookreader.data

/** A setting entry that picks the play speed. */
interface SettingPlaySpeed
