package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {

    companion object{

        fun launch(context: Context,subject:Int,paramJson:String){
            context.startActivity(Intent(context, AIStudyPartHomeAct::class.java)
                .putExtra("subject",subject)
                .putExtra("paramJson",paramJson))
        }

        /**
         * True whenever AppManager returns a live instance of this screen, so callers can tell
         * whether it is already open.
         */
        fun inAIStudying():Boolean{
            val act = AppManager.getActivity(AIStudyPartHomeAct::class.java)
            return act!=null
        }
    }

    /**
     * Must be assigned before PageTitle is composed, because it reads learn_top_title; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var part:AIStudyHomeUnit.Part
    /**
     * Stays 0 until set, so the title bar shows the green colour by default.
     */
    private var subject:Int = 0

    @Composable
    fun PageTitle(model: AIPartHomeViewModel = viewModel()){
        val stateFlow =
            model.titleAlphaState.collectAsStateWithLifecycle()
        Column(
            Modifier
                .background(
                    // Subject colour, faded in by the title alpha
                    (when (subject) {
                        // Subject 0 maps to green, 1 to orange, and any other value, including
                        // negatives, to blue.
                        0-> Color(0xFF34B474)
                        1-> Color(0xFFF58200)
                        else-> Color(0xFF1487FA)
                    }).copy(alpha = stateFlow.value),
                )
        ) {
            // Pushes the title row below the status bar while the faded background still fills the
            // area behind it.
            Spacer(
                Modifier
                    .height(dimensionResource(R.dimen.top_status_size)),
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.drawable.ic_btn_cartoon),
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp
                        )
                        .size(44.dp)
                        .clickable {
                            finish()
                        },
                    contentDescription = ""
                )
                // Long titles stay on one line and are cut with an ellipsis instead of wrapping.
                Text(
                    text = part.learn_top_title,
                    modifier = Modifier
                        .padding(end = 16.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

        }
    }
}
