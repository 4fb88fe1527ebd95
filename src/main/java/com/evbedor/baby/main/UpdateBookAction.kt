package com.evbedor.baby.main

/**
 * Wraps a call to the fragment's updateBook as a no-argument action.
 */
internal class UpdateBookAction(private val fragment: AIHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateBook()
    }
}
