/*
 * Provides one shared StudyPositionConfig through the static i(), backed by a holder object.
 */
package com.evbedor.baby.main.entity

class StudyPositionConfig{
    companion object {
        @JvmStatic
        fun i(): StudyPositionConfig {
            return Inner.instance
        }
    }

    /**
     * Initialised on first access, so the instance is created only when i() first runs.
     */
    private object Inner {
        val instance = StudyPositionConfig()
    }

     fun getCurrentName(id: Int,bookId: Int): String {
        return ""
    }

     fun setCurrentName(id: Int,bookId: Int,name: String) {

    }
}
