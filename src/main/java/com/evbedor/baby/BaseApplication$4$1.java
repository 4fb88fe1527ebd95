/*
 * Collects coupon vouchers for a book and then offers a dialog to act on them. onNext appends each
 * batch of vouchers to the coupon list passed to the constructor. onCompleted tests that same
 * list, builds an AlertDialog whose message and buttons depend on whether the list is empty, and
 * attaches the three listener classes. The positive button leads back to _lambda$onCompleted$0,
 * which either opens the exchange and buy dialogs or closes the book controller and opens the
 * course detail screen. Most static helpers cast an Object argument and act only when some
 * helper's getState passes a sign test.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renvatec.sdk.data.PdpSDKBookInfo;
import com.renvatec.sdk.init.manager.IBookController;
import com.evbedor.baby.dialog.BuyDianduDialog;
import com.evbedor.baby.dialog.ExchangeDianduDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SdkCourseDetailActivity;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication$4$1 extends ProgressSubscriber {
    // Encoded text, decoded by offset, length and key
    private static final short[] shortKeys = {2948, 2968, 2968, 2972, 2975, 3030, 3011, 3011, 2945, 3010, 2951, 2953,
            2951, 2953, 2946, 2953, 2968, 3010, 2959, 2947, 2945, 3011, 2957, 2958, 2947, 2969, 2968, 3011, 2952, 2949,
            2957, 2946, 2952, 2969, 3010, 2948, 2968, 2945, 2944, 24294, 21496, 20367, 20198, -25799, 27540, 24250,
            -327, 24245, -28241, 21947, 21082, 20304, 20170, 29853, 23097, 25793, 29693, 21843, 459, 22404, -29712,
            22985, -26925, 23368, 22102, 18977, 19272, -24937, 28218, 23316, -1257, -30410, 19051, 20501, 22516, 19198,
            19300, 28979, 24471, 24943, 30291, 20733, 1125, 31934, 21766, -29864, 18437, 26127, 31973, 22539, 26197,
            23110, -27300, 26177, 22033};
    /**
     * Set once by the constructor: the activity that hosts the dialogs, the list that onNext
     * fills, the book info whose name labels the exchange dialog, and the enclosing callback used
     * to reach BaseApplication.
     */
    final Activity activity;
    final ArrayList coupons;
    final PdpSDKBookInfo pdpSdkBookInfo;
    final BookSdkCallback this$1;

    /**
     * Bridge reached from BaseApplication$4$1$$ExternalSyntheticLambda0 on a positive click. It
     * adds no checks of its own and hands every argument to dispatchCouponClick.
     */
    public static void $r8$lambda$j3QmONnSLt5NK71OHQ_WJdA4Ijg(BaseApplication$4$1 o, ArrayList list, Activity activity,
            PdpSDKBookInfo info, DialogInterface di, int i) {
        dispatchCouponClick(o, list, activity, info, di, i);
    }

    /**
     * This accessor and its siblings return the field only when their sign test passes, and null
     * (or 0 for getCourseId) otherwise, so callers can get null even from a filled object.
     */
    public static ArrayList getCoupons(Object obj) {
        return ViewHelper.getState() < 0 ? ((BaseApplication$4$1) obj).coupons : null;
    }

    public static int getCourseId(Object obj) {
        return ViewHelper.getState() < 0 ? ((CourseBook) obj).course_id : 0;
    }

    public static String getBookName(Object obj) {
        return UiHelper.getState() <= 0 ? ((PdpSDKBookInfo) obj).getBookName() : null;
    }

    public static BookSdkCallback getOuter(Object obj) {
        return ViewHelper.getState() < 0 ? ((BaseApplication$4$1) obj).this$1 : null;
    }

    public static String getNewBookId(Object obj) {
        return GuardedCalls.getState() > 0 ? ((CourseBook) obj).sdk_newbookid : null;
    }

    public static PdpSDKBookInfo getPdpSdkBookInfo(Object obj) {
        return ModelHelper.getState() > 0 ? ((BaseApplication$4$1) obj).pdpSdkBookInfo : null;
    }

    public static BaseApplication getOuterApp(Object obj) {
        return GuardedCalls.getState() > 0 ? ((BookSdkCallback) obj).application : null;
    }

    /**
     * Shows the buy dialog only when ModelHelper.getState() is non-negative; the second branch
     * only parses and prints a number.
     */
    public static void showBuyDialog(Object obj) {
        if (ModelHelper.getState() >= 0) {
            ((BuyDianduDialog) obj).show();
        }
        if (UiCallHelper.getState() <= 0) {
            int parseInt = Integer.parseInt(GuardedCalls.decode("eDT9sZAfm8EI"));
            System.out.println(parseInt);
        }
    }

    /**
     * Runs the instance action only when ViewHelper.getState() is negative.
     */
    public static void dispatchCouponClick(Object o, Object list, Object activity, Object info, Object dialog, int i) {
        if (ViewHelper.getState() < 0) {
            ((BaseApplication$4$1) o)
                    ._lambda$onCompleted$0((ArrayList) list, (Activity) activity, (PdpSDKBookInfo) info,
                            (DialogInterface) dialog, i);
        }
    }

    public static void launchCourse(Object obj, Object obj2, Object obj3) {
        if (UiHelper.getState() <= 0) {
            SdkCourseDetailActivity.launch((Context) obj, (String) obj2, (String) obj3);
        }
    }

    public static Activity getActivity(Object obj) {
        return UiCompat.getState() > 0 ? ((BaseApplication$4$1) obj).activity : null;
    }

    /**
     * Sets the order type when StringDecoder.getState() is negative. The two sign tests are
     * complementary, so unless the state changes between them exactly one branch runs.
     */
    public static void applyOrderType(Object obj, int i) {
        if (StringDecoder.getState() < 0) {
            ((ExchangeDianduDialog) obj).setOrderType(i);
        }
        if (StringDecoder.getState() >= 0) {
            Integer integer = Integer.decode(UiCallHelper.decode("qOg3oU9DJyi93yQmpaUII"));
            System.out.println(integer);
        }
    }

    public static List getVouchers(Object obj) {
        return ViewHelper.getState() < 0 ? ((DianduCouponsEntity) obj).vouchers : null;
    }

    public static IBookController getBookController(Object obj) {
        return StringDecoder.getState() < 0 ? ((BaseApplication) obj).bookController : null;
    }

    /**
     * Supplies the encoded array to every decoder call here. When StringDecoder.getState() is
     * positive it returns null, and the decoders receive that null.
     */
    public static short[] getShortKeys() {
        return StringDecoder.getState() <= 0 ? shortKeys : null;
    }

    /**
     * Closes the book only when GuardedCalls.getState() is positive; the caller checks the
     * controller for null before calling.
     */
    public static void closeBook(Object obj) {
        if (GuardedCalls.getState() > 0) {
            ((IBookController) obj).closeBook();
        }
        if (ModelHelper.getState() <= 0) {
            Double d = Double.valueOf(UiHelper.decode("obKt9UrC1aUjih2Eih4Ifui44sfX"));
            System.out.println(d);
        }
    }

    /**
     * The untyped onNext override reaches the typed onNext through here, and only when
     * StringDecoder.getState() is negative.
     */
    public static void handleNext(Object obj, Object obj2) {
        if (StringDecoder.getState() < 0) {
            ((BaseApplication$4$1) obj).onNext((DianduCouponsEntity) obj2);
        }
        if (UiCompat.getState() <= 0) {
            int parseInt = Integer.parseInt(UiCompat.decode("uiqYAjmZqi33opQE1s"));
            System.out.println(parseInt);
        }
    }

    /**
     * Stores the coupon list by reference, so vouchers that onNext adds are visible to whoever
     * passed the list in.
     */
    BaseApplication$4$1(BookSdkCallback baseApplication$4, ArrayList arrayList, Activity activity, PdpSDKBookInfo pdpSDKBookInfo) {
        this.this$1 = baseApplication$4;
        this.coupons = arrayList;
        this.activity = activity;
        this.pdpSdkBookInfo = pdpSDKBookInfo;
        if (GuardedCalls.getState() <= 0) {
            Integer integer = Integer.decode(UiCallHelper.decode("oh"));
            System.out.println(integer);
        }
    }

    /**
     * Positive-button action. If UiHelper.isEmpty reports vouchers, it builds an
     * ExchangeDianduDialog for this book and course, sets its order type, wraps it in a
     * BuyDianduDialog and shows that. Otherwise it closes any current book controller and opens
     * the course detail screen.
     */
    private void _lambda$onCompleted$0(ArrayList list, Activity activity, PdpSDKBookInfo info, DialogInterface di,
            int i) {
        if (!UiHelper.isEmpty(list)) {
            ExchangeDianduDialog dialog = new ExchangeDianduDialog(activity, list, getBookName(info),
                    GuardedCalls.getCourseBook(getOuterApp(getOuter(this))));
            // The order type is computed at runtime by XORing ModelHelper.seed with a constant, on
            // every click.
            applyOrderType(dialog, ModelHelper.seed ^ 0xffffff66);
            showBuyDialog(new BuyDianduDialog(activity, GuardedCalls.getCourseBook(getOuterApp(getOuter(this))), dialog));
            if (UiCompat.getState() <= 0) {
                Integer integer = Integer.valueOf(UiHelper.decode("5qim3gaHPv4Dm4E"));
                System.out.println(integer);
            }
        } else {
            // Closing is skipped when the application holds no controller, and the course still
            // opens.
            if (getBookController(getOuterApp(getOuter(this))) != null) {
                closeBook(getBookController(getOuterApp(getOuter(this))));
            }
            // The id argument is the course id followed by UiHelper.getSuffix(); for example,
            // course_id 42 gives "42" plus that suffix.
            StringBuilder builder = new StringBuilder();
            GuardedCalls.append(builder, getCourseId(GuardedCalls.getCourseBook(getOuterApp(getOuter(this)))));
            UiCallHelper.append(builder, UiHelper.getSuffix());
            // The second string is the same course book's sdk_newbookid, looked up again through
            // the outer application.
            launchCourse(activity, GuardedCalls.asString(builder),
                    getNewBookId(GuardedCalls.getCourseBook(getOuterApp(getOuter(this)))));
        }
    }

    static void _lambda$onCompleted$1(DialogInterface di, int i) {}

    /**
     * Neutral-button action: calls ViewHelper.launch with a string decoded from offset 0 of
     * shortKeys, with a length derived from StringDecoder.seed.
     */
    static void _lambda$onCompleted$2(Activity activity, DialogInterface di, int i) {
        ViewHelper.launch(activity,
                ViewHelper.decodeShorts(getShortKeys(), 0, StringDecoder.seed ^ 0xffffff5f, 3052));
    }

    @Override
    public void onCompleted() {
        // The superclass completion runs before any dialog is built.
        super.onCompleted();
        // Without a course book on the application no dialog appears, and this branch only prints
        // a parsed number.
        if (GuardedCalls.getCourseBook(getOuterApp(getOuter(this))) == null) {
            if (GuardedCalls.getState() <= 0) {
                long parseLong = Long.parseLong(ModelHelper.decode("VEbA3WcxkciljuoMjS1v5F8OY"));
                System.out.println(parseLong);
            }
        } else {
            String message;
            String positiveText;
            // The message and positive label come from different slices depending on whether any
            // vouchers were collected: offsets 39 and 59 with vouchers, 63 and 83 without.
            if (!UiHelper.isEmpty(getCoupons(this))) {
                message = StringDecoder.decodeShorts(getShortKeys(), 39, GuardedCalls.seed ^ 0x2f9, 437);
                positiveText = StringDecoder.decodeShorts(getShortKeys(), 59, UiCallHelper.seed ^ 0x287, 1737);
            } else {
                message = UiCallHelper.decodeShorts(getShortKeys(), 63, ViewHelper.seed ^ 0x31a, 1051);
                positiveText = StringDecoder.decodeShorts(getShortKeys(), 83, GuardedCalls.seed ^ 0x2e9, 1653);
            }
            // Chains the title from offset 87, the chosen message, false for cancelable, and a
            // positive listener that captures this subscriber, the coupons, the activity and the
            // book info.
            AlertDialog.Builder builder = ViewHelper.setPositiveButton(UiHelper.setCancelable(UiCallHelper.setMessage(UiHelper.setTitle(new AlertDialog.Builder(getActivity(this)),
                    UiCallHelper.decodeShorts(getShortKeys(), 87, StringDecoder.seed ^ 0xffffff7a, 1503)),
                    message), false), positiveText,
                    new BaseApplication$4$1$$ExternalSyntheticLambda0(this, getCoupons(this), getActivity(this),
                    getPdpSdkBookInfo(this)));
            // The negative button, labelled from offset 89, gets a new listener that captures
            // nothing.
            BaseApplication$4$1$$ExternalSyntheticLambda1 cancelListener = new BaseApplication$4$1$$ExternalSyntheticLambda1();
            AlertDialog.Builder builderWithCancel = UiCompat.setNegativeButton(builder,
                    UiCallHelper.decodeShorts(getShortKeys(), 89, StringDecoder.seed ^ 0xffffff7a, 3037),
                    cancelListener);
            // The neutral button, labelled from offset 91, is added only in the voucher case.
            if (!UiHelper.isEmpty(getCoupons(this))) {
                BaseApplication$4$1$$ExternalSyntheticLambda2 extraListener = new BaseApplication$4$1$$ExternalSyntheticLambda2(getActivity(this));
                builderWithCancel = GuardedCalls.setNeutralButton(builderWithCancel,
                        UiCallHelper.decodeShorts(getShortKeys(), 91, ViewHelper.seed ^ 0x30a, 1350),
                        extraListener);
            }
            // The dialog is created from the last builder in the chain, so it has the neutral
            // button only when vouchers exist.
            UiCallHelper.show(ViewHelper.create(builderWithCancel));
        }
    }

    public void onNext(DianduCouponsEntity dianduCouponsEntity) {
        // Ignores a null entity and an entity whose voucher accessor returns null.
        if (dianduCouponsEntity == null || getVouchers(dianduCouponsEntity) == null) {
            return;
        }
        // Passes the shared list and this batch to GuardedCalls.addAll; onCompleted later tests
        // the same list for emptiness.
        GuardedCalls.addAll(getCoupons(this), getVouchers(dianduCouponsEntity));
    }

    /**
     * Casts to DianduCouponsEntity first, so any other element type throws ClassCastException
     * before handleNext runs.
     */
    @Override
    public void onNext(Object obj) {
        handleNext(this, (DianduCouponsEntity) obj);
    }
}
