/*
 * Listens for reader setting events from BookVM for the lifetime of a BookReaderActivity and
 * applies them to that activity's views. registerReaderSettingEvent must be called first, because
 * it sets the activity that both the lazy view model and the view changes depend on. For the eye
 * protection event, the stored setting decides whether a full-size overlay tagged ProtectEyesight
 * is added to the content view or removed from it.
 */
package com.renvatec.sdk.bookreader.delegate

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.bookreader.data.ReaderSettingEvent
import com.renvatec.sdk.bookreader.viewmodel.BookVM
import com.renvatec.sdk.bookreader.widget.ProtectEyesightView
import kotlinx.coroutines.launch

class ReaderSettingEventDelegate : IReaderSettingEvent{

    private lateinit var activity: BookReaderActivity

    private val viewModel: BookVM by lazy {
        ViewModelProvider(activity)[BookVM::class.java]
    }

    override fun registerReaderSettingEvent(activity: BookReaderActivity) {
        this.activity = activity
        // Collection runs in the activity's lifecycleScope, so it stops when that scope is
        // cancelled.
        activity.lifecycleScope.launch {
            viewModel.readerSettingEventFlow
                .collect {
                    readerSettingEvent(it)
                }
        }
    }

    private fun readerSettingEvent(event: ReaderSettingEvent) {
        when(event){
            is ReaderSettingEvent.FollowPlayTrack -> {
                updateFollowPlayTrack()
            }
            is ReaderSettingEvent.PlayerSpeed -> {
                updatePlayerSpeed()
            }
            is ReaderSettingEvent.ProtectEyesight -> {
                updateProtectEyesightSetting()
            }
            is ReaderSettingEvent.ShowTranslate -> {
                updateShowTranslate()
            }
        }
    }

    private fun updateShowTranslate() {
    }

    private fun updatePlayerSpeed() {

    }

    private fun updateProtectEyesightSetting() {
        // The on or off decision comes from the stored preference read through viewModel.sp, not
        // from the event object.
        if(viewModel.sp.getProtectEyesight()) {
            // This full-size overlay sits on top of the content view. Each enabled event replaces
            // any existing overlay.
            removeProtectEyesightView()
            val view = ProtectEyesightView(activity)
            view.setBackgroundColor(Color.TRANSPARENT)
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.tag = "ProtectEyesight"
            // Adding the overlay last places it above the existing children of the content view.
            activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
        }else{
            removeProtectEyesightView()
        }
    }

    private fun removeProtectEyesightView() {
        val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Returning right after the first removal stops the loop from indexing past the reduced
        // child count; one removal is enough because each add is preceded by a removal.
        for (i in 0..<viewGroup.childCount) {
            val view = viewGroup[i]
            if (view.tag == "ProtectEyesight") {
                viewGroup.removeView(view)
                return
            }
        }
    }

    private fun updateFollowPlayTrack() {
    }
}
