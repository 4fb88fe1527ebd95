/*
 * Stops reading when a component of type SETTING arrives paired with true; any other component
 * type, or a false flag, changes nothing.
 */
package com.renvatec.sdk.bookreader.helper

import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.data.ComponentType

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueReadingSettingCollector(private val helper: ContinueReadingHelper) : FlowCollector<Pair<IComponent, Boolean>> {
    override suspend fun emit(value: Pair<IComponent, Boolean>) {
        if (value.first.componentType == ComponentType.SETTING && value.second) {
            helper.stopReading()
        }
    }
}
