// The content reads the layout scope's own bookkeeping (helpersHashCode, CompositionSource), which the
// library keeps internal to its inline ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.evbedor.baby.main

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_background_outer
import com.evbedor.baby.ui.theme.skin_text_color_1
import kotlinx.coroutines.channels.Channel

/**
 * Holds the layout scope, the shared state cells and the screen data that one composition of the
 * subject card needs; an instance is called like a composable lambda as the content of a
 * constraint layout.
 */
class SubjectUnitConstraintContent(
        private val contentTracker: MutableState<Unit>,
        private val compositionSource: Ref<CompositionSource>,
        private val scope: ConstraintLayoutScope,
        private val channel: Channel<Unit>,
        private val start: MutableState<Any?>,
        private val end: MutableState<Any?>,
        private val fragment: AIHomeFragment,
        private val dayTime: Int,
        private val planTime: Int,
        private val vm: AIHomeViewModel,
        private val daySign: Int,
        ) {

    /**
     * Being an operator invoke, the object itself can be passed where composable content is
     * expected and is run again on each recomposition with the values captured at construction.
     */
    @Composable operator fun invoke() {
        contentTracker.value= Unit
        // Only a source still marked Unknown is switched to Content; a source already set to
        // another value is left unchanged.
        if (compositionSource.value== CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first drops the references and constraints recorded by the previous
        // composition, so this pass records them anew instead of adding to the old set.
        scope.reset()
        with(scope) {
        // the last two references are created but not constrained
        val (coverRef, titleRef, switchRef, rowRef, studyRef, extraRef1, extraRef2) = scope.createRefs()
        // The subject 1 card shows the book's cover, while every other subject shows its ico;
        // selectBook must be non-null before this runs, or the !! throws.
        val cover=if(fragment.subject==1) fragment.selectBook!!.cover else fragment.selectBook!!.ico

        Box(modifier = Modifier.size(88.dp, 122.dp)
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(coverRef,coverConstraint())
               ,
            contentAlignment = Alignment.Center) {
            // 英语下载进度
            var downloadProgressE = vm.englishDownloadProgressState.collectAsStateWithLifecycle().value
            // Each collectAsStateWithLifecycle call subscribes to a view model flow only while the
            // lifecycle is active, and a new value recomposes this box.
            val showDownloadDialogE = vm.showEnglishDownloadProgressState.collectAsStateWithLifecycle().value
            //中文下载进度
            var downloadProgress = vm.chineseDownloadProgressState.collectAsStateWithLifecycle().value.toFloat()
            // The Chinese progress is converted to Float so that it can replace the English value
            // below.
            val showDownloadDialog= vm.showChineseDownloadProgressState.collectAsStateWithLifecycle().value
            AsyncImage(model = cover, contentDescription = "",modifier = Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp)), contentScale = ContentScale.FillBounds)
            // Subject 0 follows the English flag and subject 1 the Chinese one; any other subject
            // never shows the ring.
            val isShowDialog=
                if(fragment.subject==0) showDownloadDialogE
                else if (fragment.subject == 1) showDownloadDialog
                else false
            // The English variable is reused to hold the progress of the current subject, so it
            // must already be a Float for these assignments to compile; other subjects get 0f.
            downloadProgressE=
                if(fragment.subject==0) downloadProgressE
                else if (fragment.subject == 1) downloadProgress
                else 0f
            // The ring and its percentage appear only while the chosen flag is true, and the Box
            // centres them over the cover image.
            if(isShowDialog){
                // The progress indicator draws its arc from the top by default, so rotating it 180
                // degrees makes the arc start from the bottom of the ring.
                CircularProgressIndicator(
                    progress = { downloadProgressE }, // 进度值 0~1
                    modifier = Modifier.size(75.dp).rotate(180F)
                        .background(
                            color = colorResource(skin_background_inner),
                            shape = RoundedCornerShape(75.dp)
                        ),
                    color = colorResource(R.color.green_light),
                    strokeWidth = 8.dp,
                    trackColor = colorResource(skin_background_outer),
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                )
                // The percentage is truncated rather than rounded, so a progress of 0.456 shows as
                // 45%.
                Text("${(downloadProgressE * 100).toInt()}%",
                    color = colorResource(skin_text_color_1),
                    fontSize = 14.sp
                )
            }
        }
        // Only the bottom corners are rounded, by 10dp, which matches the 10dp clip on the cover
        // this bar is constrained to.
        Row(
            modifier = Modifier
                .height(24.dp)
                .background(
                    color = colorResource(R.color.translucent_60),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 10.dp
                    )
                )
                .constrainAs(switchRef, switchConstraint(coverRef))
                .clickable(onClick = switchClick(fragment)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.svg_switch_white),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp),
            )
            Text(
                "切换教材",
                modifier = Modifier.padding(start = 5.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
        // Every subject except 0 gets the press name put before the course name, so press "A" and
        // course "B" give the title "AB"; for subject 0 only the course name appears.
        val unionName=if(fragment.subject!=0) fragment.pressName else ""
        val titleText=unionName+fragment.selectBook!!.course_name
        // 书名
        Text(
            text =titleText ,
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 18 .sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.constrainAs(titleRef,titleConstraint(coverRef))
                .padding(start = 12.dp)
        )
        //已学习
        Text(
            text = "今日已学习${dayTime/60}/${planTime}分钟",
            modifier = Modifier.padding(bottom = 6.dp)
                .constrainAs(studyRef, countConstraint(rowRef)),
            color = colorResource(R.color.skin_text_color_common),
            fontSize = 12.sp,
        )
        //评测 &打卡
        val useEvaluate=
            if(fragment.subject==1){
                // Subject 1 always uses the evaluate entry.
                true
            }else{
                // Subject 0 qualifies only when is_diandu is 1 and sdk_newbookid is not empty;
                // TextUtils.isEmpty counts null as empty as well. A dayTime of 150 with a planTime
                // of 20 is shown above as 2/20, because dayTime is cut down by integer division by
                // 60 while planTime is printed unchanged.
                if(fragment.subject==0 ){
                    if(fragment.selectBook!!.is_diandu==1){
                        !TextUtils.isEmpty(fragment.selectBook!!.sdk_newbookid)
                    }else{
                        false
                    }
                }else{
                    // Any subject value other than 0 or 1 falls back to the study feed entry.
                    false
                }
            }
        // The study-time text is placed relative to this row, and the row is placed relative to
        // the cover, so moving the row also moves that text.
        Row(
            modifier = Modifier.constrainAs(rowRef, rowConstraint(coverRef)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The same flag picks both the label and the action passed to reviewClick, so the text
            // and the click stay in step.
            val evaluateText=if(useEvaluate){
                "课本点读"
            }else{
                "学习动态"
            }
            Text(
                evaluateText,
                modifier = Modifier
                    .height(40.dp)
                    .background(
                        colorResource(id = R.color.orange_percent12),
                        RoundedCornerShape(48.dp)
                    )
                    .wrapContentSize(Alignment.Center)
                    .padding(horizontal = 12.dp)
                    .clickable(onClick = reviewClick(useEvaluate,fragment,vm)),
                color = colorResource(R.color.orange_neutral),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            // Only a daySign of exactly 1 counts as already signed; any other value shows the
            // sign-in prompt.
            val punchText= if (daySign==1) "已打卡" else "今日打卡"
            // The weight makes this button take the row width left over after the evaluate button
            // and the 10dp gap.
            Text(
                text = punchText,
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .height(40.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        color = colorResource(id = R.color.orange_neutral),
                        shape = RoundedCornerShape(48.dp)
                    )
                    .wrapContentSize(Alignment.Center)
                    .clickable(
                        onClick = checkInClick(
                            daySign,fragment,dayTime,planTime,vm
                        )
                    )
            )
        }
        }
        // SideEffect runs the callback after every composition that succeeds, and the callback is
        // rebuilt each time with the current scope and state cells.
        SideEffect(sideEffectCallback(scope,start,end,channel))
    }
}

// The constraint and click lambdas of the content, by the names it uses.
private fun coverConstraint(): (ConstrainScope) -> Unit = ConstrainTopStartToParent
/**
 * Each helper only forwards its arguments to the named constraint or action and types the result
 * as the lambda shape that constrainAs or clickable expects.
 */
private fun switchConstraint(coverRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = ThumbFillConstraints(coverRef)
private fun titleConstraint(coverRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = TitleBesideThumb(coverRef)
private fun countConstraint(rowRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = RowActionsConstraint(rowRef)
private fun rowConstraint(coverRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = ThumbInsetConstraint(coverRef)
private fun switchClick(fragment: AIHomeFragment): () -> Unit = UpdateBookAction(fragment)
private fun reviewClick(useEvaluate: Boolean, fragment: AIHomeFragment, vm: AIHomeViewModel): () -> Unit =
    SubjectAction(useEvaluate, fragment, vm)
private fun checkInClick(daySign: Int, fragment: AIHomeFragment, dayTime: Int, planTime: Int, vm: AIHomeViewModel): () -> Unit =
    SignInAction(daySign, fragment, dayTime, planTime, vm)

/**
 * After a composition: the first one sets both the start and the end to the scope's constraints;
 * later ones tell the channel that the constraints changed.
 */
private fun sideEffectCallback(
    scope: ConstraintLayoutScope, start: MutableState<Any?>, end: MutableState<Any?>, channel: Channel<Unit>
): () -> Unit = {
    if (start.value == null || end.value == null) {
        // The first pass, or any pass that finds either cell null, stores the same scope in both
        // cells instead of signalling.
        start.value = scope
        end.value = scope
    } else {
        // trySend does not suspend, so it can be called from this non-suspending callback, and its
        // result is not checked.
        channel.trySend(Unit)
    }
}
