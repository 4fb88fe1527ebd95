package com.evbedor.baby.beidanci.entity

/**
 * The server's answer to a submitted test log: how often this test was practised and how many
 * people passed it.
 */
data class TestResultSubmit(
    val practice_num: Int = 0,
    val people_num: Int = 0
)
