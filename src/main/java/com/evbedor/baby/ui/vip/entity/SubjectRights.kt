/*
 * Immutable holder pairing a title with a list of Subject entries.
 */
package com.evbedor.baby.ui.vip.entity

data class SubjectRights(
    val list: List<Subject>,
    val title: String
)
