/*
 * Holds a ranking position and the award tied to that position.
 */
package com.evbedor.baby.ui.mathpk.entity

class MathAward {
    /**
     * 名次
     */
    var ranking: Int = 0

    /**
     * 奖励
     */
    var award: Int = 0

}
