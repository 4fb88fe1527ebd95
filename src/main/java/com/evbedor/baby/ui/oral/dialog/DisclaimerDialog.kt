/*
 * Shows a modal dialog that renders a caller-supplied HTML string as scrollable text between a
 * fixed title and a confirm button. onCreate sizes the window and then hands its whole content to
 * a ComposeView whose UI comes from DialogContentView. The confirm button or a tap outside the
 * card closes the dialog.
 */
package com.evbedor.baby.ui.oral.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.content.res.Resources
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.evbedor.baby.R
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_text_color_1

/**
 * content is parsed as HTML, not shown raw; c is used both as the dialog's context and to build
 * the ComposeView.
 */
class DisclaimerDialog(val c: Context, val content: String) :
    AppCompatDialog(c) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the user close the dialog by tapping outside the card as well as through the
        // button.
        setCanceledOnTouchOutside(true)
        window?.let {
            // A transparent window background means only the rounded Compose card is visible, with
            // no rectangular frame behind it.
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Width comes from the whole device display, not this window's configuration, so on a
            // 1080 px wide screen the dialog is 864 px wide.
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 80% of the screen width
            it.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        }
        // The window attributes above are set first, and the Compose tree becomes the dialog's
        // only content view.
        val view = ComposeView(c)
        view.setContent{
                DialogContentView()
            }
        setContentView(view)
    }

    @Composable
    fun DialogContentView() {
        // The card's height is fixed at 450dp whatever the text length. The background is applied
        // before padding, so the 16dp inset falls inside the rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp)
                .background(
                    color = colorResource(id = skin_background_inner),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier,
                text = "晨星课堂免责声明",
                color = colorResource(id = skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )

            // weight(1f) gives the body all the height left over after the title and button,
            // keeping the button at the bottom. Text longer than that space scrolls inside it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(top = 20.dp)
                    .verticalScroll(ScrollState(0)),
                text = AnnotatedString.Builder().apply {
                    // Compact mode turns the HTML into text, with block elements separated by
                    // single line breaks.
                    append(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT))
                }.toAnnotatedString(),
                color = colorResource(id = skin_text_color_1),
                fontSize = 14.sp
            )

            // The whole 44dp green bar is the tap target. wrapContentHeight centres the label
            // vertically inside that height.
            Text(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .height(44.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.green_light), shape = RoundedCornerShape(12.dp))
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .clickable {
                        dismiss()
                    },
                text = "我知道了",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

        }
    }

}
