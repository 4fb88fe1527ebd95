/*
 * Lays out and animates the track views of one book page and keeps them in step with the reader's
 * view model. Mode changes from the view model rebuild the children as follow or recite track
 * views. These are added one at a time on a timer while a separate job plays an appearance sound,
 * and the shared addTrackJob lets later events stop that adding. flowStatusCollect starts one
 * collector per view-model flow in the activity's lifecycle scope. Each collector acts only on
 * this container's children, and most act only when the page is the current one.
 */
package com.renvatec.sdk.bookreader.widget.reader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.renvatec.sdk.bookreader.activity.printerType
import com.renvatec.sdk.bookreader.component.IComponent
import com.renvatec.sdk.bookreader.constant.ReciteState
import com.renvatec.sdk.bookreader.constant.TrackMode
import com.renvatec.sdk.bookreader.constant.isFollow
import com.renvatec.sdk.bookreader.constant.isRecite
import com.renvatec.sdk.bookreader.data.BaseElementInfo
import com.renvatec.sdk.bookreader.data.ComponentType
import com.renvatec.sdk.bookreader.data.trackInfoList
import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.delegate.track.FollowTrackClickDelegate
import com.renvatec.sdk.bookreader.delegate.track.IFollowTrackClick
import com.renvatec.sdk.bookreader.delegate.track.IReciteTrackTips
import com.renvatec.sdk.bookreader.delegate.track.IRepeatReadingTrackClick
import com.renvatec.sdk.bookreader.delegate.track.ITrackFollowAndReciteTag
import com.renvatec.sdk.bookreader.delegate.track.ReciteTrackTipsDelegate
import com.renvatec.sdk.bookreader.delegate.track.RepeatReadingTrackClickDelegate
import com.renvatec.sdk.bookreader.delegate.track.TrackFollowAndReciteTagDelegate
import com.renvatec.sdk.bookreader.widget.BaseComponent
import com.renvatec.sdk.nb_tools.animation.AnimationHelper
import com.renvatec.sdk.nb_tools.log.NBLog
import com.renvatec.sdk.nb_tools.media.core.PlayerListener
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TrackInfoContainer(context: Context, attributeSet: AttributeSet) :
    BaseElementContainer<TrackInfo>(context, attributeSet),
    IFollowTrackClick by FollowTrackClickDelegate(),
    IRepeatReadingTrackClick by RepeatReadingTrackClickDelegate(),IReciteTrackTips by ReciteTrackTipsDelegate(),
    ITrackFollowAndReciteTag by TrackFollowAndReciteTagDelegate(){

    /**
     * Drives the staggered adding of follow or recite views; cancelling it stops further adds and,
     * through its completion handler, the appearance sound. It is replaced on each enter call and
     * cancelled by mode changes, follow clicks and the SelectAll and Recitation recite states.
     */
    var addTrackJob: CompletableJob? = null
    /**
     * Last recite state received while this page was current; reset to null on every mode change.
     */
    var reciteState: ReciteState? = null

    init {
        clipChildren = false
        initRepeatReadingTrackClick(this)
        initTag(this)
        setFollowContainer(this)
        activity.player.addListener(object : PlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }

        })
    }

    /**
     * The page's tracks in reading order.
     */
    override fun getElementInfoList(): MutableList<TrackInfo> = bookPage?.trackInfoList?.toMutableList() ?: mutableListOf()

    /**
     * A tapped track of this page: on a page that needs the book bought the host app is told;
     * otherwise the track sets an end of the repeat range (repeat reading) or plays.
     */
    override fun onElementClick(elementInfo: BaseElementInfo): Boolean {
        // Elements that are not tracks return false, leaving them unhandled; every track tap is
        // consumed.
        val track = elementInfo as? TrackInfo ?: return false
        // The track's own page is used when it has one; the container's page is only the fallback.
        val page = track.bookPage ?: bookPage
        if (viewModel.isPageLocked(page)) {
            activity.handlerBookNotBuyEvent(page)
            return true
        }
        // In repeat reading a tap marks a range end instead of playing the track.
        if (viewModel.currentTrackMode == TrackMode.REPEAT_READING) {
            viewModel.setRepeatStartOrEndTrack(track)
        } else {
            viewModel.setCurrentPlayTrack(track)
        }
        return true
    }

    override fun initContainerData() {
        // Existing children are replaced by one track view per track of the page.
        getElementInfoList().also {
            // Clearing first means a repeated call does not duplicate track views.
            removeAllViews()
            it.forEach { info ->
                TrackElementView(context).addElementToPage(this, info)
            }
        }
    }

    /**
     * 进入跟读模式
     */
    internal fun enterFollowMode() {
        removeAllViews()
        val list = getElementInfoList()
        // The sound job starts before the adding job and runs on its own, one sound per track
        // every 100 ms; it is tied to addTrackJob only through the completion handler below.
        var playAddTrackSoundJob = getPlayAddTrackSoundJob(list)
        // Cancelling the previous job stops an unfinished add loop from an earlier call putting
        // stale views into the cleared container.
        addTrackJob?.cancel()
        addTrackJob = SupervisorJob()
        // Runs on cancellation or completion, so sounds stop either when adding is interrupted or
        // once the last view is added, even if some sounds remain.
        addTrackJob?.invokeOnCompletion { cause ->
            playAddTrackSoundJob.cancel()
        }
        // Passing addTrackJob as the context makes this coroutine its child, so cancelling
        // addTrackJob stops the loop at its next delay.
        activity.lifecycleScope.launch(addTrackJob ?: EmptyCoroutineContext) {
            // Example: with 15 tracks the interval is a quarter of the animation duration, so the
            // last view appears 14 such intervals after the first.
            val interval = getAddViewInterval(list.size)
            list.forEach { info ->
                TrackFollowElementView(context).addElementToPage(this@TrackInfoContainer, info)
                delay(interval)
            }
            // complete() lets the SupervisorJob finish once this child returns, which runs the
            // completion handler and cancels any sounds still pending.
            addTrackJob?.complete()
        }
    }
    /**
     * 进入背诵模式
     */
    internal fun enterReciteMode(){
        // Same sequence as enterFollowMode, but builds recite track views.
        removeAllViews()
        val list = getElementInfoList()
        var playAddTrackSoundJob = getPlayAddTrackSoundJob(list)
        addTrackJob?.cancel()
        addTrackJob = SupervisorJob()
        addTrackJob?.invokeOnCompletion { cause ->
            playAddTrackSoundJob.cancel()
        }
        activity.lifecycleScope.launch(addTrackJob ?: EmptyCoroutineContext) {
            val interval = getAddViewInterval(list.size)
            list.forEach { info ->
                TrackReciteElementView(context).addElementToPage(this@TrackInfoContainer, info)
                delay(interval)
            }
            addTrackJob?.complete()
        }
    }

    /**
     * 依次加载track的动画时间
     */
    private fun getAddViewInterval(size:Int) : Long{
        val duration = AnimationHelper.getAnimationDuration()
        // The first matching branch wins: 20 tracks take the 10..20 branch (duration / 4), 30 take
        // duration / 8, and 31 or more add every view with no pause. If the duration were 400 ms,
        // 5 tracks would be 200 ms apart, 15 tracks 100 ms and 25 tracks 50 ms.
        return when {
            size < 10 -> duration / 2
            size in 10..20 -> duration / 4
            size in 20..30 -> duration / 8
            else -> 0L
        }
    }

    /**
     * 播放追加Track的的音效
     */
    private fun getPlayAddTrackSoundJob(list: List<TrackInfo>) : Job{
        // Launched in the lifecycle scope rather than under addTrackJob, so only the caller's
        // completion handler or the end of that scope cancels it.
        return activity.lifecycleScope.launch{
            list.forEach {_->
                activity.playBookSound("sounds/跟读框出现.mp3")
                delay(100)
            }
        }
    }

    /**
     *  播放Track文件
     */
    internal fun playTrackInfo(trackInfo: TrackInfo) {
        // The seek, source add and flag refresh run only inside these callbacks, after runMediaRes
        // supplies the media resource and setCurrentTimeToPlayer calls back.
        trackInfo.runMediaRes(activity) { mediaRes ->
            activity.setCurrentTimeToPlayer(trackInfo.timeOffset) {
                activity.addPlayMediaSource(mediaRes)
                updateTrackFlagState()
                // The mode is read from GlobalParams, not the view model; in follow reading the
                // track views are cleared once playback is set up.
                if (GlobalParams.trackMode == TrackMode.FOLLOW_READING) {
                    removeTrackElementView()
                }
            }
        }
    }
    /**
     * 移除 Track View
     */
    private fun removeTrackElementView() {
        // Once every child is removed, the recite tips and tag delegates are initialised again on
        // this container.
        removeAllViews()
        initReciteTips(this)
        initTag(this)
    }

    /**
     * Each call launches eight more collectors in the activity's lifecycle scope, which run until
     * that scope ends; a second call would handle every event twice.
     */
    override fun flowStatusCollect() {
        trackModeStatus()
        trackPlayStatus()
        trackFlagStatus()
        componentStatus()
        followClickStatus()
        scoreClickStatus()
        scoreUpdateStatus()
        reciteStatus()
    }

    private fun trackModeStatus() {
        activity.lifecycleScope.launch {
            viewModel.currentTrackModeFlow.collect(ModeCollector())
        }
    }
    private fun trackPlayStatus() {
        activity.lifecycleScope.launch {
            viewModel.currentPlayTrackFlow.filterNotNull().collect(TrackPlayCollector())
        }
    }
    private fun trackFlagStatus() {
        activity.lifecycleScope.launch {
            viewModel.repeatReadScopeTrackFlow.filterNotNull().collect(FlagCollector())
        }
    }
    private fun componentStatus() {
        activity.lifecycleScope.launch {
            viewModel.componentLifecycleFlow.collect(ComponentCollector())
        }
    }
    private fun followClickStatus() {
        activity.lifecycleScope.launch {
            viewModel.followTrackClickFlow.collect(FollowClickCollector())
        }
    }
    private fun scoreClickStatus() {
        activity.lifecycleScope.launch {
            viewModel.scoreTrackClickFlow.collect(ScoreClickCollector())
        }
    }

    private fun scoreUpdateStatus() {
        activity.lifecycleScope.launch {
            viewModel.updateEvaluationTrackFlow.collect(ScoreUpdateCollector())
        }
    }
    private fun reciteStatus() {
        activity.lifecycleScope.launch {
            viewModel.reciteStateFlow.collect(ReciteCollector())
        }
    }
    private inner class ModeCollector : FlowCollector<TrackMode> {
        override suspend fun emit(value: TrackMode) {
            // Clearing depends on the previous mode: leaving follow or recite empties every page,
            // while other changes keep existing views unless a follow or recite mode rebuilds them
            // below.
            if ((viewModel.lastTrackMode == TrackMode.FOLLOW_READING) || (viewModel.lastTrackMode == TrackMode.RECITE)){
                removeAllViews()
            }
            reciteState = null
            // Stops any adding still running from the previous mode before a new one can start.
            addTrackJob?.cancel()
            // Only the current page builds follow or recite views.
            if (isCurrentPage()){
                if (value.isFollow()){
                    enterFollowMode()
                }else if (value.isRecite()){
                    enterReciteMode()
                }
            }
        }

    }

    private inner class TrackPlayCollector : FlowCollector<TrackInfo> {
        override suspend fun emit(value: TrackInfo) {
            playTrackInfo(value)
        }
    }


    private inner class FlagCollector : FlowCollector<Pair<TrackInfo, TrackInfo>> {
        override suspend fun emit(value: Pair<TrackInfo, TrackInfo>) {
            // The pair of range tracks is not read here; it only triggers a flag refresh.
            updateTrackFlagState()
        }
    }


    private inner class ComponentCollector : FlowCollector<Pair<IComponent, Boolean>> {
        override suspend fun emit(value: Pair<IComponent, Boolean>) {
            val (component, visible) = value
            // Component changes are ignored on pages that are not current.
            if (!isCurrentPage()){
                return
            }
            when (component.componentType) {
                // Both the follow evaluation closing and the result opening bring back all follow
                // tracks and the score tag.
                ComponentType.EVALUATION_FOLLOW -> {
                    if (!visible) {
                        showAllFollowTrack()
                        showScoreTag()
                    }
                }
                ComponentType.EVALUATION_RESULT -> {
                    if (visible) {
                        showAllFollowTrack()
                        showScoreTag()
                    }
                }

                // Shadows track the scores component's visibility on follow and recite views;
                // plain track views are left alone.
                ComponentType.EVALUATION_SCORES -> {
                    children.forEach {
                        if (it is TrackFollowElementView) {
                            it.showTrackShadow(visible)
                        } else if (it is TrackReciteElementView){
                            it.showTrackShadow(visible)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private inner class FollowClickCollector : FlowCollector<TrackInfo?> {
        override suspend fun emit(value: TrackInfo?) {
            // Null is ignored; a follow click stops views still being added and hides the score
            // tag.
            value?.also {
                addTrackJob?.cancel()
                hideScoreTag()
            }
        }
    }
    private inner class ScoreClickCollector : FlowCollector<TrackInfo?> {
        override suspend fun emit(value: TrackInfo?) {
            value?.also {
                // On a score click, the score tag is hidden only for tracks split into
                // long-sentence parts.
                if (it.hasLongSentenceSplit()){
                    hideScoreTag()
                }
            }

        }
    }

    private inner class ScoreUpdateCollector : FlowCollector<TrackInfo> {
        override suspend fun emit(value: TrackInfo) {
            updateScoreTag(value)
        }
    }
    private inner class ReciteCollector : FlowCollector<ReciteState> {
        override suspend fun emit(value: ReciteState) {
            if (!isCurrentPage()){
                return
            }

            // Stored before the branch, so reciteState holds the latest state even for states with
            // no handling.
            reciteState = value
            when(value){
                is ReciteState.SelectAll->{
                    // Cancelling first stops recite views still being added, so select-all applies
                    // to a fixed set of children.
                    addTrackJob?.cancel()
                    children.forEach {view->
                        if (view is TrackReciteElementView){
                            view.checkTrack(value.isSelect)
                        }
                    }
                }
                is ReciteState.Recitation->{
                    addTrackJob?.cancel()
                    NBLog.d(context.printerType(),TAG,"开始背诵：${value.data}")
                    // value.data is a list of track ids: listed tracks stay visible and start
                    // reciting at their list position, while the rest are hidden. For data [t3,
                    // t1], t3 gets index 0 and t1 gets index 1. All recite views stay unclickable
                    // until Finish.
                    children.forEach {view->
                        if (view is TrackReciteElementView){
                            // Views without element info are skipped.
                            val info = view.elementInfo ?: return@forEach
                            if (value.data.contains(info.track_id)){
                                view.visibility = View.VISIBLE
                                view.isClickable=false
                                view.startRecite(value.data.indexOf(info.track_id),info)
                            }else{
                                view.visibility = View.GONE
                                view.isClickable=false
                            }
                        }
                    }
                    hideScoreTag()
                }
                is ReciteState.Reciting->{
                    children.forEach {view->
                        if (view is TrackReciteElementView){
                            if (view.elementInfo?.track_id == value.data){
                                view.recitingTrack()
                            }
                        }
                    }
                }
                is ReciteState.ReciteTips->{
                    // return@forEach only moves on to the next view, so every child is checked;
                    // the flag records whether any recite view on this page shows the tip's track.
                    var indexOf = false
                    children.forEach {view->
                        if (view is TrackReciteElementView){
                            if(view.elementInfo?.track_id==value.data?.track_id){
                                indexOf=true
                                return@forEach
                            }
                        }
                    }
                    // Tips are shown only for a non-null track present on this page; otherwise
                    // they are hidden.
                    if (value.data!=null && indexOf){
                        showReciteTips(value.data)
                    }else{
                        hideReciteTips()
                    }

                }
                is ReciteState.Evaluated->{
                    children.forEach {view->
                        if (view is TrackReciteElementView){
                            if(view.elementInfo?.track_id==value.track?.track_id){
                                view.recitedTrack()
                            }
                        }
                    }
                    updateScoreTag(value.track)
                    hideReciteSuccessLottie()
                }
                is ReciteState.EvaluatedAnimation->{
                    // find returns only the first matching recite view.
                    var view = children.find {view->
                        view is TrackReciteElementView && view.elementInfo?.track_id == value.data
                    }
                    if (view!=null && view is TrackReciteElementView){
                        // Returns from emit when the view has no element info, so no shake
                        // happens.
                        val elementInfo = view.elementInfo ?: return
                        view.shakeSelf()
                        // The matching view shakes whether or not the evaluation succeeded; the
                        // success animation is added only when value.success is true.
                        if (value.success){
                            showReciteSuccessLottie(elementInfo)
                        }
                    }
                }
                is ReciteState.Finish->{
                    // Undoes Recitation on every recite view: hidden ones reappear, clicks are
                    // allowed again and each view fades in.
                    children.forEach {view->
                        if (view is TrackReciteElementView){
                            view.visibility  = View.VISIBLE
                            view.reciteFinish()
                            view.isClickable=true
                            AnimationHelper.alphaIn(view, BaseComponent.animationDuration)
                        }
                    }
                    showScoreTag()
                    hideReciteSuccessLottie()
                    // Brings the select layer back in front of the restored views.
                    bringSelectLayerToFront()
                }

                else -> {}
            }
        }
    }

}
