/*
 * Turns every component lifecycle emission into a padding update for that component's type,
 * ignoring the Boolean and always notifying items.
 */
package com.renvatec.sdk.bookreader.adapter

import com.renvatec.sdk.bookreader.component.IComponent
import kotlinx.coroutines.flow.FlowCollector

internal class ReadingPaddingCollector(private val adapter: BookReaderAdapter) :
    FlowCollector<Pair<IComponent, Boolean>> {

    override suspend fun emit(value: Pair<IComponent, Boolean>) {
        adapter.updateReadingPadding(value.first.componentType, true)
    }
}
