package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.beidanci.ArticleFollowReadingAct
import com.evbedor.baby.beidanci.WordSpeedRememberAct
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.UnitEntity
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestDetailActivity
import com.evbedor.baby.ui.book.entity.UnitWordInfo
import com.evbedor.baby.ui.book.sentence.SentenceListActivity
import com.evbedor.baby.ui.boutique.ExamLandVideoPlayerActivity
import com.evbedor.baby.ui.dubbing.DubbingDetailActivity
import com.evbedor.baby.ui.dubbing.MyDubbingRecordActivity
import com.evbedor.baby.ui.hearing.HearingExamActivity
import com.evbedor.baby.ui.math.MathTrainingActivity
import com.evbedor.baby.ui.mathCalculate.MathLandCalcDetailActivity
import com.evbedor.baby.ui.mathsync.MathSyncDetailActivity
import com.evbedor.baby.ui.readaloud.ReadAloudPreviewActivity
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.yuwen.boutique.CnBoutiqueSyncDetailActivity
import com.evbedor.baby.yuwen.dictation.activity.YuWenWordDictationActivity
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity
import com.evbedor.baby.yuwen.sync.CnSyncDetailActivity

class AIStudyPartHomeAct : BaseActivity() {
    /**
     * This must be assigned before the mode 4 branch reads it; otherwise access throws.
     */
    private lateinit var part: AIStudyHomeUnit.Part
    internal var subject = 0
    /**
     * This is read once when the activity is created, so a book selected later is not seen here.
     */
    private val englishBook: CourseBook? = SelectBookConfig.getEnglishBook()

    companion object {
        // The extras are stored under the keys "subject" and "paramJson".
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(
                    context,
                    AIStudyPartHomeAct::class.java
                ).putExtra("subject", subject)
                    .putExtra("paramJson", paramJson)
            )
        }

        // This is true while AppManager still holds an instance of this activity.
        fun inAIStudying(): Boolean {
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
    }

    /**
     * The listener is invoked only from onNext. If the request fails, the caller gets no callback.
     */
    private fun fetchUnitEntityList(bookId: Int, onDataListener: (UnitWordInfo) -> Unit) {
        RetrofitMethods.getInstance().getBookSentenceUnitList(
            object : RetrofitSubscriber<UnitWordInfo>() {
                override fun onNext(t: UnitWordInfo) {
                    onDataListener(t)
                }
            }, bookId
        )
    }

    private fun itemClick(
        item: AIStudyPartHome.Item,
        child: AIStudyPartHome.ItemChild,
        vm: AIPartHomeViewModel,
        practice: Boolean = false
    ) {
        // The subject values 0, 1 and 2 select which study id is saved. Any other value saves
        // none.
        when (subject) {
            0 -> vm.saveEnglishStudyId(item.learn_id)
            1 -> vm.saveChineseStudyId(item.learn_id)
            2 -> vm.saveMathStudyId(item.learn_id)
        }
        // item.mode selects the screen to open. Modes without a branch open nothing, but the study
        // id has already been saved and child is still recorded below.
        when (item.mode) {
            0 /* VOCAB_SPEED */ -> WordSpeedRememberAct.launch(this,JsonFactory.toJson(child))
            1 /* HEARING_EXAM */ -> HearingExamActivity.launch(
                this,
                UnitEntity().apply {
                    id = child.unit_id
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                },
                englishBook
            )
            2 /* ARTICLE_FOLLOW_READ */ -> ArticleFollowReadingAct.launch(
                this,
                englishBook,
                UnitEntity().apply {
                    title = child.title
                    point = child.point
                    is_kouyu = child.is_kouyu
                    id = child.unit_id
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                    three_unit_id = child.three_unit_id
                    three_unit_name = child.three_unit_name
                    fourUnitId = child.four_unit_id
                    is_unit = child.is_unit
                }
            )
            // Mode 3 leaves the unit id unset and passes the child's own is_unit.
            3 -> SyncTestDetailActivity.launch(
                this,
                englishBook,
                UnitEntity().apply {
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                    three_unit_id = child.three_unit_id
                    three_unit_name = child.three_unit_name
                    fourUnitId = child.four_unit_id
                    is_unit = child.is_unit
                },
                child.is_unit
            )
            4 -> {
                // Mode 4 flattens the book's unit tree into one list. Each top unit is added with
                // isTop = 1, followed directly by its children. With two top units holding 3 and 2
                // children, the list has 7 entries: a header at 0, children at 1-3, a header at 4
                // and children at 5-6. englishBook must be non-null here or this throws.
                fetchUnitEntityList(englishBook!!.course_id) {
                    val list = ArrayList<UnitEntity>()
                    it.unitEntities.forEach {
                        // Every top unit must carry a non-null child_list; a null one throws. The
                        // children are kept in a local before the field is cleared below.
                        val items = it.child_list!!
                        items.forEach {
                            // Entries are marked free exactly when the part's is_vip is 0. This
                            // reads the lateinit part, so part must be set before the response
                            // arrives.
                            it.isFree = part.is_vip == 0
                        }
                        // The header is cleared of its nested list, so each child appears only
                        // once in the flat list, right after its header.
                        it.child_list = null
                        it.isTop = 1
                        it.isFree = part.is_vip == 0
                        list.add(it)
                        list.addAll(items)
                    }

                    // 获取position
                    val position = list.indexOfFirst { it.isTop == 0 && it.id == child.unit_id && it.partid == child.partid }
                    // If no non-header entry matches unit_id and partid, nothing is opened and the
                    // click has no visible effect.
                    if (position > -1) {
                        // The flag is true only when is_bjz equals 2.
                        SentenceListActivity.launch(
                            this,
                            englishBook,
                            list,
                            child.is_bjz == 2,
                            position
                        )
                    }
                }
            }
            7 /* DUBBING */ -> {
                // The practice flag only matters for modes 7, 8, 15, 16, 19 and 21. Other modes
                // ignore it.
                if (practice) {
                    MyDubbingRecordActivity.launch(this)
                } else {
                    DubbingDetailActivity.launch(this, child.vid, child.book_id, child.unit_id)
                }
            }
            8 -> {
                if (practice) {
                    // This is the exam package's SyncTestDetailActivity, written fully qualified
                    // because the book-sync class of the same name is imported. Both ids are
                    // passed as strings.
                    com.evbedor.baby.exam.SyncTestDetailActivity.launch(this, child.catid.toString(), child.news_id.toString())
                } else {
                    // lmpic and thumb both take child.thumb.
                    ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                        catid = child.catid.toString()
                        news_id = child.news_id.toString()
                        title = child.title
                        type = child.type
                        lmpic = child.thumb
                        thumb = child.thumb
                        playurl = child.playurl
                        download = child.download
                        playcost = child.playcost
                        catname = child.catname
                        price = child.price
                    }, null, 1, child.is_exam)
                }
            }
            // Unlike mode 3, this uses top_unit_id as the unit id, adds point, and always passes
            // 1.
            9 -> SyncTestDetailActivity.launch(
                this,
                englishBook,
                UnitEntity().apply {
                    id = child.top_unit_id
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                    three_unit_id = child.three_unit_id
                    three_unit_name = child.three_unit_name
                    fourUnitId = child.four_unit_id
                    is_unit = child.is_unit
                    point = child.point
                }, 1
            )
            // Mode 10 always opens the video player, whatever the practice flag.
            10 -> ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                catid = child.catid.toString()
                news_id = child.news_id.toString()
                title = child.title
                type = child.type
                lmpic = child.thumb
                thumb = child.thumb
                playurl = child.playurl
                download = child.download
                playcost = child.playcost
                catname = child.catname
                price = child.price
            }, null, 1, child.is_exam)
            12 -> {
                // Only the fields listed here are copied into the dictation bean.
                val bean = YuWenUnityEntity.ChildBean().also {
                    it.book_id = child.book_id
                    it.unit_id = child.unit_id
                    it.two_unit_id = child.two_unit_id
                    it.two_unit_name = child.two_unit_name
                    it.point = child.point
                }
                YuWenWordDictationActivity.launch(this, bean)
            }
            13 -> {
                ReadAloudPreviewActivity.launch(
                    this,
                    TextChildUnit().apply {
                        bookId = child.book_id
                        unitId = child.unit_id
                        twoUnitId = child.two_unit_id
                        twoUnitName = child.two_unit_name
                        pinyinType = child.pinyin_type
                        point = child.point
                    }
                )
            }
            14 -> {
                CnSyncDetailActivity.launch(
                    this,
                    TextChildUnit().apply {
                        bookId = child.book_id
                        unitId = child.unit_id
                        twoUnitId = child.two_unit_id
                        twoUnitName = child.two_unit_name
                        pinyinType = child.pinyin_type
                        point = child.point
                    }
                )
            }
            15 -> {
                if (practice) {
                    CnBoutiqueSyncDetailActivity.launch(
                        this,
                        ProgramDetailItem().apply {
                            id = child.news_id.toString()
                            catId = child.catid.toString()
                            title = child.title
                        }
                    )
                } else {
                    ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                        catid = child.catid.toString()
                        news_id = child.news_id.toString()
                        title = child.title
                        type = child.type
                        lmpic = child.thumb
                        thumb = child.thumb
                        playurl = child.playurl
                        download = child.download
                        playcost = child.playcost
                        catname = child.catname
                        price = child.price
                        // Subject 2 on the Channel goes with argument 2 below. Modes 16 and 19 use
                        // subject 3 with argument 0.
                        this.subject=2
                    }, null, 2, child.is_exam)
                }
            }
            16 -> {
                if (practice) {
                    MathTrainingActivity.launch(this,child.title, child.catid.toString(), child.news_id.toString(), -1)
                } else {
                    ExamLandVideoPlayerActivity.launch(
                        this,
                        Channel().apply {
                            catid = child.catid.toString()
                            news_id = child.news_id.toString()
                            title = child.title
                            type = child.type
                            lmpic = child.thumb
                            thumb = child.thumb
                            playurl = child.playurl
                            download = child.download
                            playcost = child.playcost
                            catname = child.catname
                            price = child.price
                            this.subject=3
                        },
                        null,
                        0,
                        child.is_exam
                    )
                }
            }
            17 -> {
                val bean = YuWenUnityEntity.ChildBean().also {
                    it.mode = child.mode
                    it.level = child.level
                    it.fromid = child.fromid
                    title = child.title
                    it.book_id = child.book_id
                    it.unit_id = child.unit_id
                    it.two_unit_id = child.two_unit_id
                    it.two_unit_name = child.two_unit_name
                    it.point = child.point
                }
                // Modes 17 and 18 build the same bean, including mode, level and fromid. Mode 17
                // passes an extra 0.
                MathLandCalcDetailActivity.launch(this, bean, child.level, 0)
            }
            18 -> {
                val bean = YuWenUnityEntity.ChildBean().also {
                    it.mode = child.mode
                    it.level = child.level
                    it.fromid = child.fromid
                    title = child.title
                    it.book_id = child.book_id
                    it.unit_id = child.unit_id
                    it.two_unit_id = child.two_unit_id
                    it.two_unit_name = child.two_unit_name
                    it.point = child.point
                }
                MathSyncDetailActivity.launch(this, bean, child.level)
            }
            19->{
                if (practice) {
                    MathTrainingActivity.launch(this,child.title, child.catid.toString(), child.news_id.toString(), -1)
                } else {
                    ExamLandVideoPlayerActivity.launch(
                        this,
                        Channel().apply {
                            catid = child.catid.toString()
                            news_id = child.news_id.toString()
                            title = child.title
                            type = child.type
                            lmpic = child.thumb
                            thumb = child.thumb
                            playurl = child.playurl
                            download = child.download
                            playcost = child.playcost
                            catname = child.catname
                            price = child.price
                            this.subject=3
                        },
                        null,
                        0,
                        child.is_exam
                    )
                }
            }
            21->{
                if (practice) {
                    CnBoutiqueSyncDetailActivity.launch(
                        this,
                        ProgramDetailItem().apply {
                            id = child.news_id.toString()
                            catId = child.catid.toString()
                            title = child.title
                        }
                    )
                } else {
                    ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                        catid = child.catid.toString()
                        news_id = child.news_id.toString()
                        title = child.title
                        type = child.type
                        lmpic = child.thumb
                        thumb = child.thumb
                        playurl = child.playurl
                        download = child.download
                        playcost = child.playcost
                        catname = child.catname
                        price = child.price
                        this.subject=2
                    }, null, 2, child.is_exam)
                }
            }
        }
        // This runs for every mode, including unlisted ones. For mode 4 it runs before the unit
        // list has been fetched.
        BaseApplication.getInstance().onTestingAIItem=child
    }

}
