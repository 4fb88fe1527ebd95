package com.renvatec.sdk.bookreader.repository

import android.content.Intent
import com.fort.andJni.JniLib1737109722
import com.renvatec.sdk.bookreader.data.BookSubject
import com.renvatec.sdk.data.BookInitialize
import com.renvatec.sdk.data.EngineInfo
import com.renvatec.sdk.data.PdpInitConfig

internal class BookInitRepository {
    val engineInfo: EngineInfo? get() = JniLib1737109722.cL(this, 556) as EngineInfo?
    val engineType: String? get() = JniLib1737109722.cL(this, 557) as String?
    val jsonUrl: String? get() = JniLib1737109722.cL(this, 558) as String?
    val pdpConfig: PdpInitConfig? get() = JniLib1737109722.cL(this, 559) as PdpInitConfig?
    val subject: BookSubject? get() = JniLib1737109722.cL(this, 560) as BookSubject?
    fun refreshBookAuth(bookInitialize: BookInitialize) {
        JniLib1737109722.cV(this, bookInitialize, 567)
    }

    /**
     * Experience and unit lists hold Int values, while the init-finish page list holds Strings.
     */
    fun getSyncStudyExpPageList(): List<Int>? = JniLib1737109722.cL(this, 561) as List<Int>?
    fun getSyncStudyInitFinishPageList(): List<String>? =
        JniLib1737109722.cL(this, 562) as List<String>?

    fun getSyncStudyUnitList(): List<Int>? = JniLib1737109722.cL(this, 563) as List<Int>?

    var bookInitializeBean: BookInitialize? = null

    /**
     * 书籍id
     */
    var bookId: String? = null

    var page_id: String? = null
    var page_no: String? = null
    fun initData(intent: Intent) {
        JniLib1737109722.cV(this, intent, 564)
    }

    fun isBuy(): Boolean = JniLib1737109722.cZ(this, 565)
    fun isSyncStudy(): Boolean = JniLib1737109722.cZ(this, 566)
    var category: String? = null
    /**
     * Built once, on first access, by BookTrackBasePropertyInitializer; Kotlin's lazy is
     * synchronized by default.
     */
    private val bookTrackBaseProperty: HashMap<String, Any> by lazy(BookTrackBasePropertyInitializer(this))

    /**
     * Runs after every property above is initialised, so values set here are not reset by those
     * declarations.
     */
    init {
        JniLib1737109722.cV(this, 568)
    }
}
