/*
 * Builds and shows a dialog offering to buy a whole course or to open the VIP page, and decides
 * whether playback is free. setArguments stores the course data and fills in the dialog texts;
 * both buttons later read that stored state when they launch the next screen. The static
 * checkPlayWhetherFree methods treat a playCost of -1 or 0 as free, and also grant free play to
 * members. Depending on BaseApplication.isXuesi, the checkPlayWhetherFreeDialog methods either
 * show a PayVipDialog or, after a login check, show this dialog and return false whenever playback
 * is not allowed.
 */
package com.evbedor.baby.ui.boutique;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.vip.VipHomeActivity;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Locale;

public class PlayCostDialog {

  /**
   * -6 marks "not yet set"; the dialog checks only replace playCost while it still holds this
   * value, so a cost given to setArguments is kept.
   */
  public int playCost = -6;
  private Dialog dialog;
  private TextView mDialogTitle;
  private TextView mProgramTitle;
  private TextView mProgramPrice;
  private TextView mProgramPriceDesc;
  private TextView mProgramCount;
  private TextView mLeftBtn;
  private TextView mRightBtn;
  private final DisplayMetrics displayMetrics;
  private float price;
  public String catId;
  public String catTitle;
  public int catListCount;
  public int subjectType;
  public int total;
  private int isFinish;
  private Context context;

  public PlayCostDialog(Context context) {
    this.context = context;
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    this.displayMetrics = displayMetrics;
    builder();
  }

  private void builder() {
    View view = LayoutInflater.from(context).inflate(R.layout.view_playcost_dialog, null, false);
    View v = view.findViewById(R.id.lLayout_bg);
    mDialogTitle = view.findViewById(R.id.dialog_title);
    mProgramTitle = view.findViewById(R.id.program_title);
    mProgramPrice = view.findViewById(R.id.program_price);
    mProgramPriceDesc = view.findViewById(R.id.program_price_desc);
    mProgramCount = view.findViewById(R.id.program_count);
    mLeftBtn = view.findViewById(R.id.left_btn);
    mRightBtn = view.findViewById(R.id.right_btn);
    Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
    dialog.setContentView(view);
    this.dialog = dialog;
    // The background panel takes 80% of the screen width, for example 864 px on a 1080 px wide
    // display, and wraps its content in height.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(params);
    mLeftBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        // The purchase screen receives whatever fields setArguments stored last, so setArguments
        // must run before the user can tap this button.
        ProgramPayActivity.launch(context, playCost, price, catId, catTitle, total, catListCount, isFinish);
      }
    });
    mRightBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        VipHomeActivity.launch(context);
      }
    });
  }

  public void setSubjectType(int subjectType) {
    this.subjectType = subjectType;
  }

  /*设置好全部参数*/
  public void setArguments(int playCost, float price, String catId, String catTitle, int total, int catListCount, int isFinish) {
    this.playCost = playCost;
    this.price = price;
    this.catId = catId;
    this.catTitle = catTitle;
    this.total = total;
    this.catListCount = catListCount;
    this.isFinish = isFinish;
    mDialogTitle.setText("开通全套课程");
    mProgramTitle.setText(MessageFormat.format("课程名称：{0}", catTitle));
    mProgramPrice.setText(String.format(Locale.getDefault(), "¥%.2f", price));
    // When total is 0 or less, the number of episodes already released is used instead.
    int count = 0 >= total ? catListCount : total;
    // Example: a price of 99 with total 0 and catListCount 30 gives count 30 and 99 / 30 = 3.30
    // after rounding half up. The division is done in float before the BigDecimal rounding. With
    // count 0 the full price is shown per episode.
    float temp = count > 0 ? new BigDecimal(price / count).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() : price;
    // Any per-episode price under one cent, including 0 for a free course, is shown as 0.01.
    float averPrice = temp < 0.01 ? 0.01f : temp;
    mProgramPriceDesc.setText(String.format(Locale.getDefault(), " (每期仅需%.2f元)", averPrice));
    String countS = "";
    // There are three texts: ongoing with no planned total, finished when isFinish is positive, or
    // a planned total together with the number released so far.
    if (0 >= total) {
      countS = String.format(Locale.getDefault(), "总期数：课程持续更新中(已更新%d期)", catListCount);
    } else if (0 < isFinish) {
      countS = String.format(Locale.getDefault(), "总期数：共%d期(课程已更新完毕)", total);
    } else {
      countS = String.format(Locale.getDefault(), "总期数：预计更新%d期(已更新%d期)", total, catListCount);
    }
    mProgramCount.setText(countS);
  }

  public void show() {
    // The guard keeps repeated checks from calling show on a dialog that is already showing.
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private void setPlayCost(int playCost) {
    this.playCost = playCost;
  }

  public int getPlayCost() {
    return playCost;
  }

  public float getPrice() {
    return price;
  }

  public static boolean checkPlayWhetherFree(int playCost) {
    if (BaseApplication.isXuesi) {
      return MembershipManager.getInstance().isMembership() || playCost == -1 || playCost == 0;
    } else {
      return playCost == -1 || playCost == 0 || MembershipManager.getInstance().isMembership(1);
    }
  }

  public static boolean checkPlayWhetherFree(int playCost, int type) {
    if (BaseApplication.isXuesi) {
      return MembershipManager.getInstance().isMembership() || playCost == -1 || playCost == 0;
    } else {
      // Outside the isXuesi build, subject type 0 is checked as membership type 1 and type 3 as
      // type 4; any other type is passed through unchanged.
      if (type == 0) type = 1;
      if (type == 3) type = 4;
      return playCost == -1 || playCost == 0 || MembershipManager.getInstance().isMembership(type);
    }
  }


  public boolean checkPlayWhetherFreeDialog(int playCost, int playPosition, int free) {
    if (BaseApplication.isXuesi) {
      // In the isXuesi build, the price is not used here: members play anything, and other users
      // play only positions up to the free count, so a playPosition equal to free is still
      // allowed.
      if (MembershipManager.getInstance().isMembership() || playPosition <= free) {
        return true;
      } else {
        new PayVipDialog(context).setPositiveButton(view -> VipHomeActivity.launch(context)).show();
        return false;
      }
    } else {
      if (checkPlayWhetherFree(playCost, subjectType)) {
        return true;
      } else {
        // When loginIfNeed returns true, the method returns false without showing the purchase
        // dialog.
        if (BaseApplication.getInstance().loginIfNeed()) return false;
        if (this.playCost == -6) {
          setPlayCost(playCost);
        }
        show();
        return false;
      }
    }
  }

  /*没付费的+没登录的*/
  public boolean checkPlayWhetherFreeDialog(int playCost) {
    if (BaseApplication.isXuesi) {
      if (MembershipManager.getInstance().isMembership()
          || playCost == -1
          || playCost == 0) {
        return true;
      } else {
        new PayVipDialog(context).setPositiveButton(view -> VipHomeActivity.launch(context)).show();
        return false;
      }

    } else {
      if (checkPlayWhetherFree(playCost, subjectType)) {
        return true;
      } else {
        if (BaseApplication.getInstance().loginIfNeed()) return false;
        if (this.playCost == -6) {
          setPlayCost(playCost);
        }
        show();
        return false;
      }
    }

  }


  public boolean checkPlayWhetherFree() {
    // Uses the cost stored on this instance, which is still -6 unless setArguments or an earlier
    // dialog check set it.
    return checkPlayWhetherFreeDialog(this.playCost);
  }

  public void goBuy() {
    ProgramPayActivity.launch(context, playCost, price, catId, catTitle, total, catListCount, isFinish);
  }

}
