/*
 * Decides whether an audio or video item may play and shapes the unlock dialog around where the
 * request came from, on top of the inherited series video handling. A negative index from the free
 * check marks a request from the download screen, and a non-negative index clears that mark. When
 * a purchase result of 1 or 2 arrives while the mark is set, an underlined prompt that closes the
 * cost dialog is shown, the play cost is reset and the list is refreshed.
 */
package com.evbedor.baby.manager;

import android.view.View;
import android.view.Window;

import com.evbedor.baby.CipherKeys;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.resources.manager.SeriesT1VideoManage;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.dialog2.DecodeKeys;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.dialog2.TextDecoder;
import com.ly.model.CharDecoder;
import com.ly.model.ModelKeys;

/**
 * 音频视频管理类
 * 
 */
public class SeriesManage_Audio extends SeriesT1VideoManage {

	/** 标记是否从下载界面进入的 */
	private boolean isFromDownload;
	/**
	 * Shared table of encoded characters; each decoder call reads its own segment, starting at the
	 * offset it passes.
	 */
	private static final short[] ENCODED_CHARS=new short[]{-28949,19894,24598,31484,-29794,18627,25763,21548,1695,30218,22344,22464,-27810,24335,31794,-28720,19597,721,29252,21254,21390,-26864,-31723,18248,27368,28674,};

	@Override
	public void initView_CostDialog(Window window) {
		// 设置解锁窗口标题
		String title = TextDecoder.decode(ENCODED_CHARS, 22, DecodeKeys.TITLE_KEY ^ 0x30a, 2360);
		if (isFromDownload) {
			dialogCostTitleTv.setText(title);
		} else {
			dialogCostTitleTv.setText(title);
		}
	}

	@Override
	public boolean checkPlayWhetherFreeByDataIndex(int index) {
		String title = StringDecoder.decode(ENCODED_CHARS, 0, CharDecoder.CHAR_KEY ^ 0x2e9, 966);
		boolean isFree;
		// Any negative index takes the download path, but only -1 sets the flag; for -2 the flag
		// is left as it was, and the result still comes from playCost and subject.
		if (index < 0) {
			// 下载界面进入,标记
			if (dialogCostTitleTv != null && !isFromDownload) {

				dialogCostTitleTv.setText(title);
			}
			if (index == -1) {
				// 下载界面进入,标记
				isFromDownload = true;
			}
			isFree = PlayCostDialog.checkPlayWhetherFree(playCost, subject);
		} else {
			// 非下载界面进入时,恢复解锁窗口标题
			if (dialogCostTitleTv != null && isFromDownload) {
				dialogCostTitleTv.setText(title);
			}
			// Clearing the flag here means later purchase results get only the superclass
			// handling.
			isFromDownload = false;
			isFree = super.checkPlayWhetherFreeByDataIndex(index);
		}
		return isFree;
	}

	@Override
	public void disposeBuyCourseStatus(int state) {
		// The superclass handles every state first; the extra steps below run only after a
		// download-screen entry.
		super.disposeBuyCourseStatus(state);
		// 下载界面进入的
		if (isFromDownload && (state == 1 || state == 2)) {
			String result = "";
			switch (state) {
			case 1:
				result = TextDecoder.decode(ENCODED_CHARS,4,ModelKeys.MODEL_KEY ^ 0xffffff68,1715);
				break;
			case 2:
				result = CharDecoder.decode(ENCODED_CHARS,13,TextDecoder.TEXT_KEY ^ 0x175,765);
				break;
			}
			interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString(result),CipherKeys.CIPHER_KEY ^ 0xffffff7d,CharDecoder.CHAR_KEY ^ 0x2e4));
			// Tapping the prompt closes the cost dialog, if one has been created.
			interactionTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (courseCostDialog != null) {
						courseCostDialog.dismiss();
					}
				}
			});
			// 更新播放费用
			setPlayCost(CharDecoder.CHAR_KEY ^ 0xfffffd12);
			// 刷新列表状态
			adapterObservable.notifyDataSetChanged();
		}
	}

}
