/*
 * A bottom-sheet dialog that edits four dictation preferences stored through SPUtil: mode, order,
 * speak count and play mode. builder() inflates the layout, binds the views, checks the radio
 * button matching each stored value (or its default), and only then attaches listeners that write
 * every change straight to storage. The confirm button just dismisses, since choices are already
 * saved. Callers must go through the constructor, then builder(), before setCancelable,
 * setCanceledOnTouchOutside, isShowing or show, all of which use the dialog that builder()
 * creates.
 */
package com.evbedor.baby.ui.dictation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.utils.SPUtil;

/**
 * Wraps a Dialog rather than extending one, and exposes chained setters that return this.
 */
public class DictationSettingDialog implements View.OnClickListener {
	private Context context;
	private Dialog dialog;
	/**
	 * Captured in the constructor and used only for the screen width in builder().
	 */
	private DisplayMetrics displayMetrics;
	/**
	 * Read at dismissal time by the wrapper installed in builder(), so it may be set before or
	 * after builder() runs.
	 */
	private DialogInterface.OnDismissListener dismissListener;
	@BindView(R.id.rg_mode)
    RadioGroup rgMode;
	@BindView(R.id.rb_english)
    RadioButton rbEnglish;
	@BindView(R.id.rb_chinese)
    RadioButton rbChinese;
	@BindView(R.id.rb_mixed)
    RadioButton rbMixed;
	@BindView(R.id.rg_order)
    RadioGroup rgOrder;
	@BindView(R.id.rb_order)
    RadioButton rbOrder;
	@BindView(R.id.rb_disorder)
    RadioButton rbDisorder;
    @BindView(R.id.rg_speak_count)
    RadioGroup rgSpeakCount;
    @BindView(R.id.rb_speak_1)
    RadioButton rbSpeak1;
    @BindView(R.id.rb_speak_2)
    RadioButton rbSpeak2;
    @BindView(R.id.rb_speak_3)
    RadioButton rbSpeak3;
    @BindView(R.id.rg_play_mode)
    RadioGroup rgPlayMode;
    @BindView(R.id.rb_play_auto)
    RadioButton rbPlayAuto;
    @BindView(R.id.rb_play_manual)
    RadioButton rbPlayManual;
	@BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public DictationSettingDialog(Context context) {
        super();
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public DictationSettingDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dictation_setting, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(displayMetrics.widthPixels);

        // Binding has to happen before the radio fields below are read.
        ButterKnife.bind(this, view);

        // Stored 0 checks Chinese, 1 checks English and 2 checks mixed, with 1 as the default. Any
        // other stored value leaves all three unchecked.
        int dictationMode = SPUtil.get("dictation_mode", 1);
        rbChinese.setChecked(dictationMode == 0);
        rbEnglish.setChecked(dictationMode == 1);
        rbMixed.setChecked(dictationMode == 2);

        // Stored 0 (the default) checks in order, and 1 checks out of order.
        int dictationOrder = SPUtil.get("dictation_order", 0);
        rbOrder.setChecked(dictationOrder == 0);
        rbDisorder.setChecked(dictationOrder == 1);


        // The stored number is the count itself, from 1 to 3, with a default of 2.
        int speakCount = SPUtil.get("dictation_speak_count", 2);
        rbSpeak1.setChecked(speakCount == 1);
        rbSpeak2.setChecked(speakCount == 2);
        rbSpeak3.setChecked(speakCount == 3);

        // Stored 0 checks auto and 1 (the default) checks manual.
        int playModel = SPUtil.get("dictation_play_mode", 1);
        rbPlayAuto.setChecked(playModel == 0);
        rbPlayManual.setChecked(playModel == 1);


        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // state never writes back to storage.
        setListener();

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Without a window, builder() returns early, so neither the bottom placement nor the
        // dismiss wrapper is applied.
        if (dialogWindow == null) {
            return this;
        }
        // Anchors the sheet to the bottom edge with zero offset, so the full-width view sits flush
        // at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // The wrapper forwards to whatever dismissListener holds at that moment and does nothing
        // when it is null.
        dialog.setOnDismissListener(dialog1 -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog1);
            }
        });

        return this;
    }

    private void setListener() {
        tvConfirm.setOnClickListener(this);
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each change is written as soon as it is selected, so closing the dialog without
                // confirming still keeps it. The stored numbers match the ones builder() reads
                // back.
                switch (checkedId) {
                    case R.id.rb_chinese:
                        SPUtil.put("dictation_mode", 0);
                        break;
                    case R.id.rb_english:
                        SPUtil.put("dictation_mode", 1);
                        break;
                    case R.id.rb_mixed:
                        SPUtil.put("dictation_mode", 2);
                        break;
                    default:
                        break;
                }
            }
        });

        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_order:
                        SPUtil.put("dictation_order", 0);
                        break;
                    case R.id.rb_disorder:
                        SPUtil.put("dictation_order", 1);
                        break;
                    default:
                        break;
                }
            }
        });

        rgSpeakCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_speak_1:
                        SPUtil.put("dictation_speak_count", 1);
                        break;
                    case R.id.rb_speak_2:
                        SPUtil.put("dictation_speak_count", 2);
                        break;
                    case R.id.rb_speak_3:
                        SPUtil.put("dictation_speak_count", 3);
                        break;
                    default:
                        break;
                }
            }
        });

        rgPlayMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_play_auto:
                        SPUtil.put("dictation_play_mode", 0);
                        break;
                    case R.id.rb_play_manual:
                        SPUtil.put("dictation_play_mode", 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * This throws if builder() has not run, because dialog is still null.
     */
    public DictationSettingDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public DictationSettingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Unlike the other methods, this is a no-op when builder() has not run or the dialog is
     * already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm only closes the sheet, because every selection has already been saved by the
        // group listeners.
        switch (v.getId()) {
            case R.id.tv_confirm:

                dismiss();
                break;
            default:
                break;
        }
    }


}
