/*
 * A property delegate that runs after every assignment of a photo index and sets the next and
 * previous arrows of the result screen from the new index and the length of photoList.
 */
package com.evbedor.baby.photo.diandu

import android.view.View

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SpecialObservable(initialValue: Int,private var act: DianduRecognizeResultAct) :
    ObservableProperty<Int>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int,
        newValue: Int
    ) {
        // With one photo, index 0 also equals size - 1, but this branch is tested first, so the
        // next arrow stays visible. photoList!! throws when the list is null and the index is not
        // 0.
        if (newValue == 0) {
            act.binding.ivNext.visibility = View.VISIBLE
            act.binding.ivPrevious.visibility = View.GONE
        } else if (newValue == act.photoList!!.size - 1) {
            act.binding.ivNext.visibility = View.GONE
            act.binding.ivPrevious.visibility = View.VISIBLE
        } else {
            act.binding.ivNext.visibility = View.VISIBLE
            act.binding.ivPrevious.visibility = View.VISIBLE
        }

    }
}
