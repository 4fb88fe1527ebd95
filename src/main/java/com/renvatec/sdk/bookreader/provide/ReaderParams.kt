package com.renvatec.sdk.bookreader.provide

/**
 * The layout of the open book: a book in single mode shows one page even where spreads could be shown.
 */
class ReaderParams(var bookConfig: BookConfig? = null)

class BookConfig(val isSingleMode: Boolean)
