/*
 * Holds one option's content, its answer index and a mutable display status.
 */
package com.evbedor.baby.pk.entity

data class EnPkOption(val option : String , val answerIndex : Int , var status : Int )
