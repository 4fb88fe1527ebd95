package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {

    companion object {

        fun inAIStudying() = AppManager.getActivity(AIStudyPartHomeAct::class.java) != null

        fun launch(context: Context, subject: Int, paramJson: String) {
            // The extra keys "subject" and "paramJson" must match whatever reads this intent.
            context.startActivity(Intent(context, AIStudyPartHomeAct::class.java).putExtra("subject", subject).putExtra("paramJson", paramJson))
        }

    }

    lateinit var part: AIStudyHomeUnit.Part

    @Composable
    fun ProgressIndicator(progress: Int, total: Int, model: AIPartHomeViewModel = viewModel()) {
        val showGiftShake = model.showGiftShakeAnimState.collectAsStateWithLifecycle().value
        val homeData = model.homeDataState.collectAsStateWithLifecycle()
        // Nothing is drawn until home data is non-null.
        homeData.value?.let {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 40.dp)
                    .width(234.dp)
                    .height(46.dp), contentAlignment = Alignment.Center
            ) {
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(46.dp))
                )

                // Converted to Float so the division is not integer. For example, 3 of 4 gives
                // 0.75 rather than 0. A total of 0 gives a non-finite value.
                val pro = progress.toFloat() / total
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .padding(end = 46.dp)
                        .fillMaxWidth(pro)
                        .align(Alignment.CenterStart)
                        .background(
                            colorResource(R.color.orange_neutral),
                            RoundedCornerShape(46.dp)
                        )
                )

                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .align(Alignment.CenterEnd)
                        .paint(
                            painterResource(R.drawable.ic_number_bg),
                            contentScale = ContentScale.FillBounds
                        )
                        .clickable {
                            // it.finish comes from homeData, not from the progress argument. Part
                            // must be assigned before the first tap, or the lateinit read throws.
                            if (it.finish < part.total) {
                                showToast("本章节所有环节都闯关完成后，方可领取宝箱奖励。")
                            } else {
                                // Any gold value above -1 counts as already claimed. Only -1 or
                                // less opens the reward dialog.
                                if (it.gold > -1) {
                                    showToast("奖励已领取")
                                } else {
                                    // The shake is stopped before the dialog flag is set.
                                    model.stopGiftShakeAnim()
                                    model.updateShowGiftDialogState(true)
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val infiniteTransition = rememberInfiniteTransition(label = "infinite")
                    val rotationState = infiniteTransition.animateFloat(
                        initialValue = -30f,
                        targetValue = 30f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                300,
                                easing = FastOutSlowInEasing
                            ),
                            repeatMode = RepeatMode.Reverse
                        ), label = "rotation"
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = "",
                        modifier = Modifier
                            .size(34.dp)
                            .graphicsLayer {
                                // The transition runs all the time; the flag only decides whether
                                // its angle is applied. The angle swings between -30° and 30°
                                // every 300ms and reverses each time.
                                rotationZ = if (showGiftShake) rotationState.value else 0f
                            })
                }

                // When progress is complete the number badge is hidden and only the gift box marks
                // the end.
                if (progress != total) {
                    Box(
                        modifier = Modifier
                            .padding(start = Math.max(0f, 234 * pro - 16 - 46).dp)
                            .size(32.dp)
                            .align(Alignment.CenterStart)
                            .paint(
                                painterResource(R.drawable.ic_number_bg)
                            ), contentAlignment = Alignment.Center
                    ) {

                        Image(
                            painter = painterResource(getNumberResId(progress)),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }
    }
}
