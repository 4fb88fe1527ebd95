/*
 * Wraps a fixed progress value as a lambda that returns it.
 */
package com.evbedor.baby.main

internal class ProgressValue(private val progress: Float) : () -> Float {
    override fun invoke(): Float = progress
}
