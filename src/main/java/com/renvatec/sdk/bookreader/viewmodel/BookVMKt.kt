/*
 * Exposes the reader activity's view model and data provider from any Context; each yields null
 * unless that Context is a BookReaderActivity.
 */
package com.renvatec.sdk.bookreader.viewmodel

import android.content.Context
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.provide.BookDataProvider

internal val Context.bookViewModel: BookVM? get() = (this as? BookReaderActivity)?.viewModel

internal val Context.bookDataProvider: BookDataProvider? get() = (this as? BookReaderActivity)?.bookDataProvider
