/*
 * Builds QR code bitmaps with ZXing and decorates them with Android canvas drawing. The two short
 * createQRCodeBitmap overloads encode at a fixed or given square size with UTF-8, level Q and zero
 * margin. They then pass the result to addLogo, using the launcher icon chosen by
 * BaseApplication.isXuesi at a quarter of the code's size. The full overload encodes, trims blank
 * border with deleteWhite and paints one pixel per matrix bit. getQRCodePic stands apart: it
 * places a finished code on a background picture.
 */
package com.evbedor.baby.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;

import java.util.Hashtable;

public class QRCodeUtils {

	/**
	 * 快速生成306x306、中心带LOGO的二维码
	 */
	public static Bitmap createQRCodeBitmap(String url) {
		// Thread CPU time, not wall time, is measured here and logged below as the cost of
		// encoding plus logo drawing.
		long one = SystemClock.currentThreadTimeMillis();
		// Margin "0" reaches ZXing as a string hint; any white border the encoder still pads is
		// removed by deleteWhite, so the bitmap can come out narrower than 306.
		Bitmap qrbitmap = createQRCodeBitmap(url, 306, 306, "UTF-8", "Q", "0",
				Color.BLACK, Color.WHITE);
		Bitmap addLogo = null;
		// Either branch decodes the icon afresh on every call; if decoding yields null, addLogo
		// returns the plain code.
		if(BaseApplication.isXuesi) {
			addLogo = addLogo(qrbitmap,
					BitmapFactory.decodeResource(BaseApplication.getInstance()
							.getResources(), R.drawable.xuesi_ic_launcher), 0.25f);
		}else{
			addLogo = addLogo(qrbitmap,
					BitmapFactory.decodeResource(BaseApplication.getInstance()
							.getResources(), R.mipmap.ic_launcher), 0.25f);
		}
		final long one2 = SystemClock.currentThreadTimeMillis();
		LogUtil.e("useTime == " + (one2 - one));
		return addLogo;
	}

	/**
	 * 快速生成指定大小、中心带LOGO的二维码
	 */
	public static Bitmap createQRCodeBitmap(String url, int dip) {
		long one = SystemClock.currentThreadTimeMillis();
		// dip is used directly as the pixel width and height; no density conversion happens here.
		Bitmap qrbitmap = createQRCodeBitmap(url, dip, dip, "UTF-8", "Q", "0",
				Color.BLACK, Color.WHITE);
		Bitmap addLogo = null;
		if(BaseApplication.isXuesi) {
			addLogo = addLogo(qrbitmap,
					BitmapFactory.decodeResource(BaseApplication.getInstance()
							.getResources(), R.drawable.xuesi_ic_launcher), 0.25f);
		}else{
			addLogo = addLogo(qrbitmap,
					BitmapFactory.decodeResource(BaseApplication.getInstance()
							.getResources(), R.mipmap.ic_launcher), 0.25f);
		}
		final long one2 = SystemClock.currentThreadTimeMillis();
		LogUtil.e("useTime == " + (one2 - one));
		return addLogo;
	}

	/**
	 * 自定义样式QRCode
	 */
	public static Bitmap createQRCodeBitmap(String url, int width, int height,
			String character_set, String error_correction_level, String margin,
			int color_black, int color_white) {
		// 字符串内容判空
		if (TextUtils.isEmpty(url)) {
			// Empty or null content yields null, which addLogo in the callers passes on as null.
			return null;
		}
		// 宽和高>=0
		if (width < 0 || height < 0) {
			// Only negative sizes are rejected; zero goes through to the encoder.
			return null;
		}
		try {
			/** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// Each hint is set only when its string is non-empty, so empty arguments leave the
			// encoder's defaults in place.
			if (!TextUtils.isEmpty(character_set)) {
				// 字符转码格式设置
				hints.put(EncodeHintType.CHARACTER_SET, character_set);
			}
			if (!TextUtils.isEmpty(error_correction_level)) {
				// 容错级别设置指定纠错等级,纠错级别(L 7%、M 15%、Q 25%、H 30%)
				hints.put(EncodeHintType.ERROR_CORRECTION,
						error_correction_level);
			}
			if (!TextUtils.isEmpty(margin)) {
				// 空白边距设置
				hints.put(EncodeHintType.MARGIN, margin);
			}
			QRCodeWriter writer = new QRCodeWriter();
			// 要生成二维码的内容，采用QRCode格式，生成图像的宽高，图像相关配置参数
			BitMatrix source = writer.encode(url, BarcodeFormat.QR_CODE, width,
					height, hints);
			// 消除生成出来的白边
			BitMatrix result = deleteWhite(source);
			/** 2.设置好BitMatrix后就可以创建图像了 */
			int matrixWidth = result.getWidth();
			int matrixHeight = result.getHeight();
			// Row-major ARGB buffer: pixel (x, y) sits at y * matrixWidth + x, e.g. x 3, y 2 in a
			// 100-wide matrix is index 203.
			int[] pixels = new int[matrixWidth * matrixHeight];
			for (int y = 0; y < matrixHeight; y++) {
				for (int x = 0; x < matrixWidth; x++) {
					if (result.get(x, y)) {
						// 二维码前景色
						pixels[y * matrixWidth + x] = color_black;
					} else {
						// 背景色
						pixels[y * matrixWidth + x] = color_white;
					}
				}
			}
			// 创建二维码图
			Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
					Bitmap.Config.ARGB_8888);
			// 给创建好的bitmap设置像素
			bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth,
					matrixHeight);
			return bitmap;
		} catch (WriterException e) {
			// Encoding failures are only printed; the method falls through to return null.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除二维码多余白边
	 */
	private static BitMatrix deleteWhite(BitMatrix matrix) {
		// getEnclosingRectangle gives left, top, width and height of the set bits; every read
		// below is offset by left and top so the copy starts at the first dark module.
		int[] rec = matrix.getEnclosingRectangle();
		int resWidth = rec[2];
		int resHeight = rec[3];
		// 只拷贝包围矩形内的内容
		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
		resMatrix.clear();
		for (int i = 0; i < resWidth; i++) {
			for (int j = 0; j < resHeight; j++) {
				if (matrix.get(i + rec[0], j + rec[1])) {
					resMatrix.set(i, j);
				}
			}
		}
		return resMatrix;
	}

	/**
	 * 在生成二维码的中心加个小照片
	 */
	private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
		// A null code stays null; a missing logo returns the code itself rather than a copy.
		if (null == src) {
			return null;
		}
		if (null == logo) {
			return src;
		}
		// logo比例不在0到1之间时取默认值0.2
		if (logoPercent < 0 || logoPercent > 1) {
			// The callers' 0.25 lies inside the range, so this fallback only affects other values.
			logoPercent = 0.2f;
		}
		// 获取图片的宽高
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		int logoWidth = logo.getWidth();
		int logoHeight = logo.getHeight();
		// 创建一个bitmap
		Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
				Bitmap.Config.ARGB_8888);
		// 创建一个相同大小的画布
		Canvas canvas = new Canvas(bitmap);
		// 先画二维码
		canvas.drawBitmap(src, 0, 0, null);
		// 再把logo画到二维码中间
		final int ww = srcWidth >> 1;
		final int hh = srcHeight >> 1;
		// Scaling about the centre lets the logo be drawn at its own pixel size yet cover
		// logoPercent of the code: a 300-px code with a 144-px logo at 0.25 scales by 300*0.25/144
		// ≈ 0.52, so the logo spans about 75 px.
		canvas.scale(((srcWidth * logoPercent) / logoWidth),
				((srcHeight * logoPercent) / logoHeight), ww, hh);

		final RectF rect = new RectF();
		final int gap = 2;
		// The white backing is the logo's rectangle inset by gap on every side in pre-scale units,
		// with a corner radius that is scaled too; it is drawn before the logo, so it shows only
		// through transparent parts of the logo.
		rect.left = (ww - (logoWidth >> 1)) + gap;
		rect.top = hh - (logoHeight >> 1) + gap;
		rect.right = (ww + (logoWidth >> 1)) - gap;
		rect.bottom = (hh + (logoHeight >> 1)) - gap;
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);// 白色
		paint.setAntiAlias(true);
		canvas.drawRoundRect(rect, 15, 15, paint);
		canvas.drawBitmap(logo, ww - (logoWidth >> 1), hh
				- (logoHeight >> 1), null);
		return bitmap;
	}

	/**
	 * 在背景图上水平居中绘制带白色圆角底框的二维码
	 */
	public static Bitmap getQRCodePic(Bitmap src, Bitmap qrcode, float top,
			float gap) {
		// A missing background yields null, and a missing code returns the background as is.
		if (null == src) {
			return null;
		}
		if (null == qrcode) {
			return src;
		}
		// 获取图片的宽高
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		int logoWidth = qrcode.getWidth();
		int logoHeight = qrcode.getHeight();
		// Left edge that centres a box as wide as the code: a 750-px background and a 300-px code
		// give 225.
		float ledt = (srcWidth - logoWidth) >> 1;
		// 创建一个bitmap
		Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
				Bitmap.Config.ARGB_8888);
		// 创建一个相同大小的画布
		Canvas canvas = new Canvas(bitmap);
		// 先画背景图
		canvas.drawBitmap(src, 0, 0, null);
		//画背景色为白色的矩形区域，并设置圆角大小
		final RectF rect = new RectF();
		rect.left = ledt;
		rect.top = top;
		// The white box grows by gap on each side: with top 100 and gap 20 it spans 225 to 565
		// across and 100 to 440 down, and the code is drawn at (245, 120) inside it.
		rect.right = ledt + 2 * gap + logoWidth;
		rect.bottom = top + 2 * gap + logoHeight;
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);// 白色
		paint.setAntiAlias(true);
		final int conner = 24;
		canvas.drawRoundRect(rect, conner, conner, paint);
		//画二维码
		canvas.drawBitmap(qrcode, ledt + gap, top + gap, null);
		return bitmap;
	}
}
