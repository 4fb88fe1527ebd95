/*
 * Replaces the spanned characters with an answer drawn in rounded boxes filled with drawColor. In
 * mode 2 the answer is split on '|', and the two parts are stacked in separate boxes with a line
 * between them. Any other mode draws the whole string in one box. getSize sets answerWidth and the
 * line metrics, and draw reuses that stored width, so draw depends on getSize having run first.
 */
package com.evbedor.baby.ui.mathpk.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

/**
 * 小测手动输入答案span
 **/
public class MathResultSpan extends ReplacementSpan {

	private final int mode;
	private final String answer;
	private final String[] answerSplit;
	private final Paint backgroundPaint;

	private final int dp3;
	private final int dp2;
	private final int dp28;
	/**
	 * Set on each getSize call and read by draw for box width. It is not final because it depends
	 * on the paint passed in at measure time.
	 */
	private float answerWidth;
	private final Paint strokePaint;


	public MathResultSpan(Context context, int mode, String answer, int drawColor) {
		this.mode = mode;
		this.answer = answer;
		// split takes a regex, so the bar is escaped. The answer must be non-null. Mode 2 reads
		// answerSplit[1], so in that mode the answer must contain at least two parts.
		this.answerSplit = answer.split("\\|");
		dp28 = DensityUtil.dip2px(context, 28f);
		dp2 = DensityUtil.dip2px(context, 2f);
		dp3 = DensityUtil.dip2px(context, 3f);
		backgroundPaint = new Paint();
		backgroundPaint.setColor(drawColor);
		// The divider paint is created only when the split does not yield exactly one part.
		// Otherwise it stays null, and mode 2 draws its divider with it.
		if (answerSplit.length != 1) {
			strokePaint = new Paint();
			strokePaint.setColor(ContextCompat.getColor(context , R.color.skin_text_color_1));
			strokePaint.setStrokeWidth(dp2);
		} else {
			strokePaint = null;
		}
	}


	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		int height;
		if (mode == 2) {
			// Mode 2 reserves two boxes, a divider and spacing. For example, with dp28=56, dp2=4
			// and dp3=6, the height is 112+4+12=128 px.
			height = dp28 * 2 + dp2 + dp3 * 2;
			// Width comes only from the second part, plus six times dp2 of padding. draw insets
			// each side by dp2.
			answerWidth = paint.measureText(answerSplit[1]) + dp2 * 6;
		} else {
			height = dp28;
			answerWidth = paint.measureText(this.answer) + dp2 * 6;
		}

		if (fm != null) {
			Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
			int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
			// Centres the reserved height around a point a quarter of the text height above the
			// baseline. For example, height 56 and textHeight 40 give top -38 and bottom 18, so
			// the line is 56 px tall.
			int preTop = -(height / 2 + textHeight / 4);
			int preBottom = height / 2 - textHeight / 4;
			fm.top = preTop;
			fm.bottom = preBottom;
			fm.ascent = preTop;
			fm.descent = preBottom;
		}

		// Keeps each box at least dp28 wide, so a short answer such as one digit is still shown as
		// a square-ish box.
		if (answerWidth < dp28) {
			answerWidth = dp28;
		}

		return (int) answerWidth;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		// Takes the colour of the first ForegroundColorSpan over this range, so the answer follows
		// the text's colour. This check applies only to SpannedString; other text types keep the
		// paint's current colour.
		if(text instanceof SpannedString){
			ForegroundColorSpan[] spans = ((SpannedString) text).getSpans(start, end, ForegroundColorSpan.class);
			if(spans!=null&&spans.length>0){
				paint.setColor(spans[0].getForegroundColor());
			}
		}
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float textTop = fontMetrics.top;
		float textBottom = fontMetrics.bottom;

		if (this.mode == 2) {
			RectF rect1 = new RectF(x + dp2, top , x + answerWidth - dp2, top + dp28);
			canvas.drawRoundRect(rect1, dp2 * 2, dp2 * 2, backgroundPaint);
			paint.setTextAlign(Paint.Align.CENTER);
			// Subtracting the average of the font's top and bottom from the box centre puts the
			// glyphs in the vertical middle of the box.
			float rect1TextY = rect1.centerY() - textTop / 2 - textBottom / 2;
			canvas.drawText(answerSplit[0], rect1.centerX(), (int) rect1TextY, paint);
			// The divider runs across the box width at the midpoint between top and bottom. The >>
			// 1 halves the sum.
			canvas.drawLine(x + dp2, (top + bottom) >> 1 , x + answerWidth - dp2, (top + bottom) >> 1, strokePaint);
			// The second box is anchored to the line bottom, while the first box starts at the
			// top.
			RectF rect2 = new RectF(x + dp2, bottom - dp28, x + answerWidth - dp2, bottom);
			canvas.drawRoundRect(rect2, dp2 * 2, dp2 * 2, backgroundPaint);
			float rect2TextY = rect2.centerY() - textTop / 2 - textBottom / 2;
			canvas.drawText(answerSplit[1], rect2.centerX(), (int) rect2TextY, paint);
		} else {
			RectF rect = new RectF(x + dp2, top, x + answerWidth - dp2, bottom);
			canvas.drawRoundRect(rect, dp2 * 2, dp2 * 2, backgroundPaint);
			paint.setTextAlign(Paint.Align.CENTER);
			float rectTextY = rect.centerY() - textTop / 2 - textBottom / 2;
			canvas.drawText(this.answer, rect.centerX(), (int)rectTextY, paint);
		}
		// draw changes the caller's paint to centre-aligned, so alignment is set back to LEFT for
		// any later text drawn with that paint.
		paint.setTextAlign(Paint.Align.LEFT);
	}


}
