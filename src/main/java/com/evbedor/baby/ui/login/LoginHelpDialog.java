/*
 * Shows a help dialog for login trouble, optionally with a given error message. The dialog cannot
 * be cancelled by the user except through its close icon; code can also close it with
 * dismissDialog.
 */
package com.evbedor.baby.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.LayoutLoginHelpBinding;

public class LoginHelpDialog implements View.OnClickListener {
    private Dialog alertDialog;

    public void showDialog(Context context) {
        showDialog(context, null);
    }

    public void showDialog(Context context, String errStr) {
        LayoutLoginHelpBinding binding = LayoutLoginHelpBinding.inflate(LayoutInflater.from(context));

        if (!TextUtils.isEmpty(errStr)) {
            binding.tvMessage.setText(errStr);
        }
        binding.ivClose.setOnClickListener(this);

        // Built once and reused. Making it non-cancelable means the back key and outside touches
        // do not close it.
        if (alertDialog == null) {
            alertDialog = new Dialog(context, R.style.AlertDialogStyle);
            alertDialog.setCancelable(false);
            alertDialog.setContentView(binding.getRoot());
        }
        // When the isXuesi flag is set, one hotline number in the help string is swapped for
        // another. This text replaces any errStr set above.
        if (BaseApplication.isXuesi) {
            String xuesiPhone = context.getString(R.string.one_key_login_help)
                    .replace("400–555–0100", "0555-0100100");
            binding.tvMessage.setText(xuesiPhone);
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
