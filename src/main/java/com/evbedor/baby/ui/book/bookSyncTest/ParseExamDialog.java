/*
 * Bottom sheet that shows a question's explanation. The constructor builds the view and the dialog
 * at once. It starts a server request that fills the content text by examId, and fills the
 * translation and explanation sections from the arguments, hiding each one that is empty. Callers
 * then use show, and isShowing reports whether the dialog is visible.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.LayoutParseExamDialogBinding;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ParseEntity;

public class ParseExamDialog {
    private final Context context;
    private final long examId;
    private final String translate;
    private final String parse;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private LayoutParseExamDialogBinding binding;

    public ParseExamDialog(Context context, long examId, String translate, String parse) {
        this.context = context;
        this.examId = examId;
        this.translate = translate;
        this.parse = parse;
        displayMetrics = context.getResources().getDisplayMetrics();
        builder();
    }

    private void builder() {
        binding = LayoutParseExamDialogBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setMinimumWidth(displayMetrics.widthPixels);
        // Integer arithmetic: a height of 1920 gives 1920/4*2 = 960, about half the screen.
        binding.getRoot().setMinimumHeight(displayMetrics.heightPixels/4*2);
        initView();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Without a window, gravity and position can't be set, and the method returns before the
        // close button gets its listener.
        if (window == null) {
            return;
        }
        // With x and y at 0, START|BOTTOM pins the dialog to the bottom-left corner. The
        // full-width minimum makes it span the screen.
        window.setGravity(Gravity.START|Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        binding.close.setOnClickListener((v)->dialog.dismiss());
    }

    private void initView() {
        // The request starts during construction, before show; the content text is set whenever
        // the response arrives.
        RetrofitMethods.getInstance().getSyncQuestionInfo(new RetrofitSubscriber<ParseEntity>() {
            @Override
            public void onNext(ParseEntity parseEntity) {
                binding.content.setText(parseEntity.info);
            }
        },examId);
        // TextUtils.isEmpty treats null and "" alike; each section's title and body are hidden
        // together.
        if(TextUtils.isEmpty(translate)){
            binding.translateTitle.setVisibility(View.GONE);
            binding.translate.setVisibility(View.GONE);
        }else{
            binding.translate.setText(translate);
        }
        if(TextUtils.isEmpty(parse)){
            binding.parseTitle.setVisibility(View.GONE);
            binding.parse.setVisibility(View.GONE);
        }else{
            binding.parse.setText(parse);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show(){
        dialog.show();
    }
}
