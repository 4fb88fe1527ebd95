/*
 * Turns a course id or book id into the right detail screen, after asking the server which kind of
 * program it is. The setLaunchType methods store the caller's parameters in the shared singleton
 * and start a request. The subscriber's onNext reads those fields only when the response arrives
 * and picks ProgramT5ModuleListActivity or ProgramHomeActivity. bookId equal to -1 selects the
 * course-id route. Any other value selects the book route.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;

import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.ToastUtils;

public class ProgramDepositManager {

    /**
     * 点击节目大厅列表中的某个节目进来
     */
    public static final int PROGRAM_LAUNCH_FROM_PROGRAMMENU = 1;
    public static final int PROGRAM_LAUNCH_FROM_LAST_CONSTRUCTOR = 2;
    private static final int PROGRAM_NEW_MAP = 1;
    private static final int PROGRAM_OLD_MODE = 0;
    private static ProgramDepositManager mInstance;

    private ProgramDepositManager() {
    }

    /**
     * The instance is created lazily on first use and kept for the life of the process, so launch
     * parameters stay behind between calls.
     */
    public static ProgramDepositManager getInstance() {
        if (mInstance == null)
            mInstance = new ProgramDepositManager();

        return mInstance;
    }

    Context mContext;
    String catId;
    int catType;
    int dirType;
    boolean isReverse;
    int from_type;
    /**
     * -1 means "launched by course id"; onNext checks this value to choose which screen and extras
     * to use.
     */
    int bookId = -1;

    public void setLaunchType(Context context, String catId, int catType, int dirType, boolean isReverse, int from_type) {
        this.mContext = context;
        this.catId = catId;
        this.catType = catType;
        this.dirType = dirType;
        this.isReverse = isReverse;
        this.from_type = from_type;
        // bookId is reset here so that a previous book launch cannot send this course request down
        // the book route.
        this.bookId = -1;
        RetrofitMethods.getInstance().getProgramExamType(getSubscriber(), catId);
    }

    /**
     * Only mContext and bookId are updated; catId and the other course fields keep their old
     * values but are not read on the book route.
     */
    public void setLaunchTypeFromBookId(Context context, int bookId) {
        this.mContext = context;
        this.bookId = bookId;
        RetrofitMethods.getInstance().getProgramExamTypeByBookId(getSubscriber(), bookId);
    }

    private ProgressSubscriber<ProgramDetailCategory> getSubscriber() {
        return new ProgressSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory programDetailCategory) {
                // A null result ends the subscription through onCompleted without opening any
                // screen.
                if (programDetailCategory == null) {
                    onCompleted();
                    return;
                }
                // The click count is reported using the catid from the response with a null
                // subscriber, so its result is not handled.
                RetrofitMethods.getInstance().addMenuClickNum(null, programDetailCategory.catid);
                if (bookId == -1) {
                    // On the course route only exam_type 1 opens the module list; any other value
                    // opens ProgramHomeActivity, which receives all four launch fields as extras.
                    if (programDetailCategory.exam_type == 1) {
                        ProgramT5ModuleListActivity.launch(ProgramDepositManager.this.mContext, catId, catType, dirType, isReverse);
                    } else {
                        Intent itt = new Intent(ProgramDepositManager.this.mContext, ProgramHomeActivity.class);
                        itt.putExtra("catId", catId);
                        itt.putExtra("catType", catType);
                        itt.putExtra("dirType", dirType);
                        itt.putExtra("isReverse", isReverse);
                        ProgramDepositManager.this.mContext.startActivity(itt);
                    }
                } else {
                    // On the book route the module list needs both type 5 and a positive
                    // exam_type; otherwise ProgramHomeActivity is opened with only the bookId.
                    if (programDetailCategory.type == 5 && programDetailCategory.exam_type > 0) {
                        ProgramT5ModuleListActivity.launch(ProgramDepositManager.this.mContext, bookId);
                    } else {
                        Intent itt = new Intent(ProgramDepositManager.this.mContext, ProgramHomeActivity.class);
                        itt.putExtra("bookId", ProgramDepositManager.this.bookId);
                        ProgramDepositManager.this.mContext.startActivity(itt);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast("获取数据失败");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        };
    }
}
