package com.evbedor.baby.beidanci.entity

/**
 * A key of the spelling keyboard: type 0 a letter (option_cn), 1 delete, 2 confirm.
 */
data class SpellOption(val option_cn: String = "", val type: Int = 0)
