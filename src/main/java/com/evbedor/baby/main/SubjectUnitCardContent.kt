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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/** 科目详情卡片 — 封面 + 切换教材 + 标题 + 学习时长 + 学习/打卡操作 */
class SubjectUnitCardContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: AIHomeFragment,
    private val dayTime: Int,
    private val planTime: Int,
    private val vm: AIHomeViewModel,
    private val daySign: Int,
) {

    @Composable
    operator fun invoke() {
        // The caller owns this state and this content writes it on every composition, before any
        // layout work, so each pass of the card is tied to that shared value.
        contentTracker.value = Unit
        // The helper hash is read before reset() so that the check at the end of this method
        // compares against what the previous pass left behind.
        val helpersHashCode = scope.helpersHashCode
        // reset() has to come before createRefs(), so the references and helpers are rebuilt from
        // scratch on each composition rather than added to the last pass's set.
        scope.reset()
        // Subject 1 shows the book's cover and every other subject shows its ico. selectBook must
        // already be set, because the !! here and below throws on null.
        val cover = if (fragment.subject == 1) {
            fragment.selectBook!!.cover
        } else {
            fragment.selectBook!!.ico
        }

        // 创建 7 个引用，后两个未使用
        val (cardRef, titleRef, tagRef, actionRef, tipRef, spareRef1, spareRef2) = scope.createRefs()

        // Used as the Box content alignment, so the ring and the percentage text stack centered
        // over the cover image.
        val centerAlignment = Alignment.Center

        // 封面外层 Box
        val coverBoxModifier = Modifier
            .size(88.dp, 122.dp)
            .clip(RoundedCornerShape(10.dp))
        // remember with no keys keeps the same constraint lambda for as long as this call site
        // stays in composition.
        val coverBoxModifierConstrained = scope.constrainAs(
            coverBoxModifier, cardRef, remember { boxConstraints() }
        )
        Box(
            modifier = coverBoxModifierConstrained,
            contentAlignment = centerAlignment
        ) {
            // All four download flows are collected whatever the subject, and only the subject
            // picked below is used; collectAsStateWithLifecycle pauses collection while the
            // lifecycle is below its active state.
            val englishProgress = vm.englishDownloadProgressState.collectAsStateWithLifecycle()
                .value.toFloat()
            val englishIsDownloading = vm.showEnglishDownloadProgressState
                .collectAsStateWithLifecycle().value
            val chineseProgress = vm.chineseDownloadProgressState.collectAsStateWithLifecycle()
                .value.toFloat()
            val chineseIsDownloading = vm.showChineseDownloadProgressState
                .collectAsStateWithLifecycle().value

            AsyncImage(
                model = cover,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillBounds
            )
            // Subject 0 reads the English flags and subject 1 the Chinese ones; any other subject
            // never shows the download overlay.
            val isDownloading = when (fragment.subject) {
                0 -> englishIsDownloading
                1 -> chineseIsDownloading
                else -> false
            }
            // Progress is treated as a 0..1 fraction, for example 0.456 fills about 46% of the
            // ring and is labelled "45%" because the label truncates.
            val downloadProgress = when (fragment.subject) {
                0 -> englishProgress
                1 -> chineseProgress
                else -> 0f
            }
            // Only the downloading flag controls the overlay; a nonzero progress value shows
            // nothing while the flag is false.
            if (isDownloading) {
                val progressColor = colorResource(R.color.green_light)
                val progressBackgroundColor = colorResource(skin_background_outer)
                // The 180° rotation makes the arc begin at the bottom instead of the indicator's
                // default top. A 75.dp corner radius on a 75.dp box gives a full circle behind the
                // ring.
                val indicatorModifier = Modifier
                    .size(75.dp)
                    .rotate(180f)
                    .background(
                        color = colorResource(skin_background_inner),
                        shape = RoundedCornerShape(75.dp)
                    )
                // The progress lambda is re-created only when downloadProgress changes, so the
                // same lambda instance is reused across recompositions at an unchanged value.
                CircularProgressIndicator(
                    modifier = indicatorModifier,
                    progress = remember(downloadProgress) {
                        { downloadProgress }
                    },
                    color = progressColor,
                    strokeWidth = 8.dp,
                    trackColor = progressBackgroundColor,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
                // (downloadProgress * 100).toInt() truncates rather than rounds, for example 0.999
                // gives "99%".
                Text(
                    text = "${(downloadProgress * 100).toInt()}%",
                    color = colorResource(skin_text_color_1),
                    fontSize = 14.sp
                )
            }
        }

        // 切换教材标签
        val tag = Alignment.CenterVertically
        val startPadding = Arrangement.Center
        val tagColor = colorResource(R.color.translucent_60)
        // Only the bottom corners are rounded; the top edge stays square.
        val tagModifier = Modifier
            .height(24.dp)
            .background(
                color = tagColor,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 10.dp
                )
            )
        // The constraint lambda is keyed on cardRef and is rebuilt only if that reference changes.
        val tagModifierConstrained = scope.constrainAs(
            tagModifier, tagRef, remember(cardRef) { constrainRowTo(cardRef) }
        )
        // The click handler is remembered per fragment, so it is built once and not on every
        // recomposition.
        Row(
            modifier = tagModifierConstrained.clickable(
                onClick = remember(fragment) { switchTextbook(fragment) }),
            horizontalArrangement = startPadding,
            verticalAlignment = tag
        ) {
            Image(
                painter = painterResource(R.drawable.svg_switch_white),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = "切换教材",
                modifier = Modifier.padding(start = 5.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }

        // 标题（出版社 + 教材名）
        val grade = if (fragment.subject != 0) fragment.pressName else ""
        // The publisher prefix is added only when subject is not 0, for example pressName "P" with
        // course_name "C" gives "PC", while subject 0 gives just "C".
        val unitName = grade + fragment.selectBook!!.course_name
        val textColor = colorResource(R.color.skin_text_color_1)
        val titleModifier = Modifier
        // The start padding is chained after constrainAs, so it applies inside the constrained
        // bounds.
        val titleModifierConstrained = scope.constrainAs(
            titleModifier, titleRef, remember(cardRef) { constrainTitle(cardRef) }
        )
        Text(
            text = unitName,
            modifier = titleModifierConstrained.padding(start = 12.dp),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // 今日学习时长提示
        val progressText = "今日已学习${dayTime / 60}/${planTime}分钟"
        // The tip above uses integer division on dayTime while planTime is shown unchanged:
        // dayTime 150 with planTime 20 reads 2/20, and anything under 60 reads 0.
        val secondaryTextColor = colorResource(R.color.skin_text_color_common)
        val secondaryTextModifier = Modifier
            .padding(bottom = 6.dp)
        // The tip is constrained against actionRef rather than cardRef, so its position depends on
        // where the action row is laid out.
        val secondaryTextModifierConstrained = scope.constrainAs(
            secondaryTextModifier, tipRef, remember(actionRef) { constrainBelow(actionRef) }
        )
        Text(
            modifier = secondaryTextModifierConstrained,
            text = progressText,
            color = secondaryTextColor,
            fontSize = 12.sp
        )

        // 底部操作栏：学习按钮 + 打卡按钮
        val dictPrivate = if (fragment.subject == 1) {
            // Subject 1 always offers the read-along label.
            true
        } else if (fragment.subject == 0) {
            // Subject 0 needs both is_diandu equal to 1 and a non-null, non-empty sdk_newbookid,
            // since TextUtils.isEmpty is true for null and for "".
            fragment.selectBook!!.is_diandu == 1 && !TextUtils.isEmpty(fragment.selectBook!!.sdk_newbookid)
        } else {
            false
        }
        val actionModifier = Modifier
        // The action row is placed against cardRef, the same reference that the cover box is
        // constrained with.
        val actionModifierConstrained = scope.constrainAs(
            actionModifier, actionRef, remember(cardRef) { constrainActions(cardRef) }
        )
        Row(
            modifier = actionModifierConstrained,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 左侧：课本点读 / 学习动态
            val leftButtonText = if (dictPrivate) {
                "课本点读"
            } else {
                "学习动态"
            }
            val buttonTextColor = colorResource(R.color.orange_neutral)
            val buttonBackgroundColor = colorResource(R.color.orange_percent12)

            // background comes before the inner padding, so the 12.dp sits inside the pill.
            // wrapContentSize centers the text vertically within the fixed 40.dp height.
            val leftButtonModifier = Modifier
                .height(40.dp)
                .background(buttonBackgroundColor, RoundedCornerShape(48.dp))
                .run {
                    wrapContentSize(Alignment.Center).padding(horizontal = 12.dp)
                }
            Text(
                modifier = leftButtonModifier.clickable(
                    onClick = remember(dictPrivate, fragment, vm) {
                        // The remember keys match every argument captured by the handler, so a
                        // change in dictPrivate, fragment or vm yields a new handler instead of a
                        // stale one.
                        onLearnClick(dictPrivate, fragment, vm)
                    }),
                text = leftButtonText, color = buttonTextColor, fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // 右侧：今日打卡 / 已打卡
            val isCheckedIn = daySign == 1
            // Any daySign other than 1 counts as not yet checked in.
            val rightButtonText = if (isCheckedIn) "已打卡" else "今日打卡"
            // The start padding is applied before background, so it leaves a 10.dp uncoloured gap
            // after the left button. weight(1f) makes this button take the row width that the left
            // button leaves over.
            val editBoxModifier = Modifier
                .padding(start = 10.dp)
                .height(40.dp)
                .fillMaxWidth()
                .weight(1f)
                .background(colorResource(R.color.orange_neutral), RoundedCornerShape(48.dp))
                .run {
                    wrapContentSize(Alignment.Center)
                }
            Text(
                modifier = editBoxModifier.clickable(
                    onClick = remember(daySign, fragment, dayTime, planTime, vm) {
                        // All five captured values are keys, so a change in any of them, such as
                        // dayTime or planTime, rebuilds the check-in handler.
                        onCheckInClick(daySign, fragment, dayTime, planTime, vm)
                    }),
                text = rightButtonText, color = Color.White, fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        // If building this pass changed the scope's helpers, the caller is notified through
        // SideEffect, which runs only after the composition has been applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}

// The constraint and click lambdas of the card, by the names the content uses.
private fun ConstraintLayoutScope.constrainAs(
    modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit
): Modifier = with(this) { modifier.constrainAs(ref, constrainBlock) }

/**
 * Each factory here returns a lambda built by a type defined elsewhere. The remember calls in
 * invoke() decide how often these factories run.
 */
private fun boxConstraints(): (ConstrainScope) -> Unit = ConstrainTopStartToParent
private fun constrainRowTo(cardRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = ThumbFillConstraints(cardRef)
private fun constrainTitle(cardRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = TitleBesideThumb(cardRef)
private fun constrainBelow(actionRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = RowActionsConstraint(actionRef)
private fun constrainActions(cardRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit = ThumbInsetConstraint(cardRef)
/**
 * Only the fragment is captured, which matches the single remember key on the tag's click.
 */
private fun switchTextbook(fragment: AIHomeFragment): () -> Unit = UpdateBookAction(fragment)
/**
 * The three arguments are fixed when the handler is created, which is why the call site lists them
 * all as remember keys.
 */
private fun onLearnClick(dictPrivate: Boolean, fragment: AIHomeFragment, vm: AIHomeViewModel): () -> Unit =
    SubjectAction(dictPrivate, fragment, vm)
/**
 * All five values are captured when the handler is created, so they match the keys used at the
 * check-in button.
 */
private fun onCheckInClick(daySign: Int, fragment: AIHomeFragment, dayTime: Int, planTime: Int, vm: AIHomeViewModel): () -> Unit =
    SignInAction(daySign, fragment, dayTime, planTime, vm)
