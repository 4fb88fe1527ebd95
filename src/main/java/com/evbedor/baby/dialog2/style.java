/*
 * Builds and shows a dialog that cannot be cancelled. It has a gradient title bar with a round
 * icon, a message panel, a switch with a label, and two buttons; clicks lead to opening a URL or
 * writing a boolean value. showStyleDialog checks a value it queries through UiHelper before
 * adding a new instance through the activity's fragment manager. onCreateDialog then builds the
 * whole view tree in code and attaches listeners once the AlertDialog exists. Most helpers come in
 * pairs: a public static wrapper takes the instance as Object, casts it to style and calls a
 * private builder only when a helper flag test passes, otherwise returning null, false or 0.
 */
package com.evbedor.baby.dialog2;

import android.annotation.NonNull;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.manager.UiCallHelper;
import com.ly.model.UiHelper;
import com.ly.model.GuardedCalls;

/**
 * A DialogFragment subclass; the framework calls onCreateDialog and onCreateView on the instance
 * that showStyleDialog adds.
 */
public class style extends DialogFragment {
    /**
     * A shared table read only through getEncodedTable. Each decodeTable call below passes it with
     * its own position argument (0, 13, 24, 37, 54, 71, 87, 100, 111, 137, 153, 154), so shifting
     * entries would change what every one of those calls receives.
     */
    private static final short[] encodedTable={(short)2302,(short)2250,(short)2275,(short)2241,(short)2262,(short)2261,(short)2262,(short)2241,(short)2262,(short)2269,(short)2256,(short)2262,(short)2240,(short)3077,(short)3102,(short)3097,(short)3073,(short)3113,(short)3090,(short)3103,(short)3095,(short)3098,(short)3097,(short)3089,(short)2043,(short)2029,(short)2027,(short)2028,(short)2039,(short)2037,(short)1991,(short)2044,(short)2033,(short)2041,(short)2036,(short)2039,(short)2047,(short)2073,(short)2059,(short)2052,(short)2073,(short)2119,(short)2073,(short)2063,(short)2072,(short)2051,(short)2060,(short)2119,(short)2055,(short)2063,(short)2062,(short)2051,(short)2079,(short)2055,(short)1424,(short)1410,(short)1421,(short)1424,(short)1486,(short)1424,(short)1414,(short)1425,(short)1418,(short)1413,(short)1486,(short)1422,(short)1414,(short)1415,(short)1418,(short)1430,(short)1422,(short)776,(short)794,(short)789,(short)776,(short)854,(short)776,(short)798,(short)777,(short)786,(short)797,(short)854,(short)791,(short)786,(short)796,(short)787,(short)783,(short)995,(short)983,(short)1022,(short)988,(short)971,(short)968,(short)971,(short)988,(short)971,(short)960,(short)973,(short)971,(short)989,(short)1503,(short)1476,(short)1475,(short)1499,(short)1523,(short)1480,(short)1477,(short)1485,(short)1472,(short)1475,(short)1483,(short)537,(short)534,(short)540,(short)522,(short)535,(short)529,(short)540,(short)598,(short)529,(short)534,(short)524,(short)541,(short)534,(short)524,(short)598,(short)537,(short)539,(short)524,(short)529,(short)535,(short)534,(short)598,(short)558,(short)561,(short)573,(short)559,(short)684,(short)702,(short)689,(short)684,(short)754,(short)684,(short)698,(short)685,(short)694,(short)697,(short)754,(short)691,(short)694,(short)696,(short)695,(short)683,(short)982,(short)2695,(short)2709,(short)2714,(short)2695,(short)2777,(short)2695,(short)2705,(short)2694,(short)2717,(short)2706,(short)2777,(short)2712,(short)2717,(short)2707,(short)2716,(short)2688};

    /**
     * Starts false and is package-private, so other code in this package can change it;
     * handleSwitchPreference writes its value only when isDontShowAgainChecked reads this as true.
     */
    boolean dontShowAgainChecked=false;

    /**
     * Takes no arguments, as a DialogFragment must for the framework to recreate it. The body only
     * prints a parsed number when uiFlag() is zero or more, and Long.valueOf throws
     * NumberFormatException if the helper's text is not a decimal long.
     */
    public style(){
        if (UiSupport.uiFlag() >= 0) {
            Long l = Long.valueOf(ViewHelper.decodeText("juf6b3lC1xC2mTvr"));
            System.out.println(l);
        }
    }

    /**
     * Shows the dialog only when UiHelper.shouldShowPermission accepts the value queried from the
     * activity, a second table string and true; otherwise nothing happens. Each accepted call
     * creates a fresh style instance and passes a tag taken from the table to
     * GuardedCalls.showFragment.
     */
    public static void showStyleDialog(final Activity  activity ){
                if(UiHelper.shouldShowPermission(
                        UiHelper.queryValue(activity,ViewHelper.decodeTable(getEncodedTable(),0,ViewHelper.keyA ^ 0x303,2227),0),
                        ViewHelper.decodeTable(getEncodedTable(),13,GuardedCalls.keyF ^ 0x2e6,3190),true
                )){

                    GuardedCalls.showFragment(new style(),UiCallHelper.fragmentManagerOf(activity), UiCompat.decodeTable(getEncodedTable(),24,GuardedCalls.keyF ^ 0x2e0,1944));
                }

                   }

    /**
     * Opens the URL first, so the print that follows cannot stop it; if Double.valueOf throws
     * NumberFormatException, the URL step has already run.
     */
    static void callOpenUrl(style owner, String url) {
        openUrlOf(owner, url);
        if (StringDecoder.guardLevel() >= 0) {
            Double d = Double.valueOf(GuardedCalls.decodeText("66IomSRF73"));
            System.out.println(d);
        }
    }

    /**
     * Restyles the switch for its new state, then prints only when callFlag() is zero or below.
     */
    static void callStyleSwitch(style owner, Switch switchView, boolean isChecked) {
        styleSwitchOf(owner, switchView, isChecked);
        if (UiCallHelper.callFlag() <= 0) {
            Long l = Long.valueOf(UiCallHelper.decodeText("nNCTnHdwOZtg9I3vCbF0MZl"));
            System.out.println(l);
        }
    }

    /**
     * Goes through the flag-tested wrapper, so it returns false whenever viewFlag() is positive,
     * even if the field is true.
     */
    static boolean readDontShowAgainChecked(style owner) {
        return isDontShowAgainChecked(owner);
    }

    /**
     * The forwarders under the names the listeners call: the text button opens the url it is
     * given, the switch restyles itself, and the other button stores the switch preference.
     */
    static void setTextValue(style owner, String url) {
        callOpenUrl(owner, url);
    }

    static void updateSwitch(style owner, Switch switchView, boolean isChecked) {
        callStyleSwitch(owner, switchView, isChecked);
    }

    static void handleClick(style owner) {
        handleSwitch(owner);
    }

/**
 * Stacks four blocks inside one vertical LinearLayout: the title, the message row, the switch row
 * and the button row. The order of the addView calls fixes their top-to-bottom order. In
 * LinearLayout.LayoutParams, -1 means MATCH_PARENT and -2 means WRAP_CONTENT.
 */
@NonNull
@Override
public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 创建AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewHelper.contextOf(this));
        // Passes false to the builder's cancelable setting; onCreateView passes false again for
        // the dialog once it exists.
        GuardedCalls.setCancelable(builder,false );

        // 设置弹窗布局
        LinearLayout dialogLayout = new LinearLayout(ViewHelper.contextOf(this));
        GuardedCalls.setOrientation(dialogLayout,LinearLayout.VERTICAL );
        UiCallHelper.setBackgroundDrawable(dialogLayout,gradientBackgroundOf(this));

        // Converted to pixels once and reused for the outer padding and for the side margins of
        // every block, so all blocks share the same inset.
        int dpdefaultPadding = dpToPx(this,GuardedCalls.defaultPadding());
        UiHelper.setPadding(dialogLayout,dpdefaultPadding, dpdefaultPadding, dpdefaultPadding, dpToPx(this,UiCallHelper.keyC ^ 0x287));

        // 自定义标题栏
        View customTitle = customTitleOf(this);
        // Full width and wrapped height; the zero bottom margin leaves the gap to be set by the
        // next block's top margin.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                -1, -2);
        UiHelper.setMargins(titleParams, dpdefaultPadding, dpdefaultPadding, dpdefaultPadding, 0);
        UiCompat.setLayoutParams(customTitle, titleParams);
        ViewHelper.addView(dialogLayout,customTitle);

        // 创建内容区域
        LinearLayout contentLayout = new LinearLayout(ViewHelper.contextOf(this));
        GuardedCalls.setOrientation(contentLayout,LinearLayout.HORIZONTAL );

        GuardedCalls.setBackgroundColor(contentLayout,UiHelper.keyD ^ 0xffffff70);
        UiCallHelper.setBackgroundDrawable(contentLayout,messageBackgroundOf(this));

        // The same dp value is used on all four sides, each converted separately.
        UiHelper.setPadding(contentLayout,dpToPx(this,UiCallHelper.contentPadding()), dpToPx(this,UiCallHelper.contentPadding()), dpToPx(this,UiCallHelper.contentPadding()), dpToPx(this,UiCallHelper.contentPadding()));

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                -1, -2);
        // The top margin of 8 dp separates the message panel from the title.
        UiHelper.setMargins(contentParams, dpdefaultPadding, dpToPx(this, 8), dpdefaultPadding, 0);
        ViewHelper.setLayoutParams(contentLayout,contentParams);

        // 添加文本内容
        TextView dialogContent = new TextView(ViewHelper.contextOf(this));
        ViewHelper.setTextValue(dialogContent,ViewHelper.dialogTitle());
        GuardedCalls.setTextSizeUnit(dialogContent,StringDecoder.keyE ^ 0xffffff7a,ViewHelper.textSizeMain());
        UiCallHelper.applyTextStyle(dialogContent,UiCallHelper.resolve(ViewHelper.dialogTextColor()));
        ViewHelper.setTextColor( dialogContent,ViewHelper.keyA ^ 0x31f);
        // This is the last color-related call on this view; it comes after applyTextStyle and
        // setTextColor.
        UiSupport.setTextColorValue(dialogContent,UiCallHelper.resolveColor(GuardedCalls.decodeTable(getEncodedTable(),137,GuardedCalls.keyF ^ 0x2fd,735),1));

        ViewHelper.addView(contentLayout,dialogContent);

        ViewHelper.addView(dialogLayout,contentLayout);

        // 创建开关容器
        LinearLayout switchContainer = new LinearLayout(ViewHelper.contextOf(this));
        GuardedCalls.setOrientation(switchContainer,LinearLayout.HORIZONTAL );
        GuardedCalls.setBackgroundColor(switchContainer,UiSupport.keyG ^ 0xfffffe4e);
        UiHelper.setPadding(switchContainer,dpToPx(this,ViewHelper.smallPadding()), dpToPx(this,ViewHelper.smallPadding()), dpToPx(this,ViewHelper.smallPadding()), dpToPx(this,ViewHelper.smallPadding()));

        LinearLayout.LayoutParams switchContainerParams = new LinearLayout.LayoutParams(
                -1, -2);
        UiHelper.setMargins(switchContainerParams, dpdefaultPadding, dpToPx(this, UiCallHelper.keyC ^ 0x293), dpdefaultPadding, 0);
        ViewHelper.setLayoutParams(switchContainer,switchContainerParams);

        // 应用开关背景样式
        UiCallHelper.setBackgroundDrawable(switchContainer,roundedCornerOf(this,UiCallHelper.switchContainerColor()));

        // Styled as unchecked at creation to match the switch's initial state; its change listener
        // is attached only after the dialog has been built.
        Switch dontShowSwitch = new Switch(ViewHelper.contextOf(this));
        GuardedCalls.setLayoutParams(dontShowSwitch,new LinearLayout.LayoutParams(
                -2, -2));
        // The switch's own text comes from the single table position 153.
        UiSupport.setSwitchText(dontShowSwitch,StringDecoder.decodeTable(getEncodedTable(),153,1,1014));

        // 应用开关样式
        styleSwitchOf(this,dontShowSwitch,false);

        ViewHelper.addView(switchContainer,dontShowSwitch);

        TextView switchLabel = new TextView(ViewHelper.contextOf(this));
        ViewHelper.setTextValue(switchLabel,UiHelper.dontShowText());
        UiCallHelper.applyTextStyle(switchLabel,UiCallHelper.resolve(UiCallHelper.switchTextColor()));
        GuardedCalls.setTextSizeUnit(switchLabel,UiCompat.keyB ^ 0x17e,UiCallHelper.textSizeSwitch());
        UiSupport.setTextColorValue(switchLabel,UiCallHelper.resolveColor(StringDecoder.decodeTable(getEncodedTable(),154,UiCallHelper.keyC ^ 0x293,2804),0));
        LinearLayout.LayoutParams switchLabelParams = new LinearLayout.LayoutParams(
                -2, -2);
        // An 8 dp start margin puts space between the label and the switch.
        UiHelper.setMargins(switchLabelParams, dpToPx(this, 8), 0, 0, 0);
        UiHelper.setLayoutParams(switchLabel,switchLabelParams);
        ViewHelper.addView(switchContainer,switchLabel);

        ViewHelper.addView(dialogLayout,switchContainer);

        // 创建按钮容器
        LinearLayout buttonContainer = new LinearLayout(ViewHelper.contextOf(this));
        GuardedCalls.setOrientation(buttonContainer,LinearLayout.HORIZONTAL );
        GuardedCalls.setBackgroundColor(buttonContainer,StringDecoder.keyE ^ 0xffffff69);
        UiHelper.setPadding(buttonContainer,0, dpToPx(this, 8), 0, dpToPx(this, 0));

        LinearLayout.LayoutParams buttonContainerParams = new LinearLayout.LayoutParams(
                -1, -2);
        UiHelper.setMargins(buttonContainerParams, dpdefaultPadding, UiHelper.keyD ^ 0xffffff71, dpdefaultPadding, dpdefaultPadding);
        ViewHelper.setLayoutParams(buttonContainer,buttonContainerParams);

        // 第一个按钮
        Button btnLocalSetting = createButtonOf(this,UiSupport.firstButtonLabel(),new StyleClickListener(this));
        // Zero width with weight 1, on both buttons, splits the row's leftover width equally
        // between them.
        LinearLayout.LayoutParams localBtnParams = new LinearLayout.LayoutParams(
                0, -2, 1);
        UiHelper.setMargins(localBtnParams, UiCompat.keyB ^ 0x170, 8, dpToPx(this, 8), dpToPx(this, 8));
        ViewHelper.setButtonLayoutParams(btnLocalSetting,localBtnParams);
        ViewHelper.addView(buttonContainer,btnLocalSetting);

        // 第二个按钮
        Button btnSubmitCallback = createButtonOf(this,UiCallHelper.secondButtonLabel(),new StyleTextClickListener(this));
        LinearLayout.LayoutParams callbackBtnParams = new LinearLayout.LayoutParams(
                0, -2, 1);
        // Its margins mirror the first button's so that the pair stays symmetric.
        UiHelper.setMargins(callbackBtnParams, dpToPx(this, 8), 8, StringDecoder.keyE ^ 0xffffff74, dpToPx(this, 8));
        ViewHelper.setButtonLayoutParams(btnSubmitCallback,callbackBtnParams);
        ViewHelper.addView(buttonContainer,btnSubmitCallback);

        ViewHelper.addView(dialogLayout,buttonContainer);

        UiCallHelper.setView(builder,dialogLayout);

        // 创建弹窗
        AlertDialog dialog = UiCallHelper.createDialog(builder);

        // The cancel listener, show listener and switch listener are attached after createDialog;
        // the show listener receives the built dialog, and the switch listener receives the switch
        // it watches.
        UiHelper.setOnCancelListener(dialog,new DialogCancelListener(this));

        UiCallHelper.setOnShowListener(dialog,new DialogShowListener(this,dialog) );

        // 设置开关监听
        UiCallHelper.setOnCheckedChangeListener(dontShowSwitch,new DontShowAgainListener(this,dontShowSwitch));

        return dialog;
    }

    /**
     * Calls super first and returns its view unchanged; in between, it passes false to the
     * dialog's cancelable setting each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = super.onCreateView(inflater, group, bundle);
        UiSupport.setCancelable(UiHelper.dialogOf(this), false);
        return view;
    }

    /**
     * Casts o to style, so any other object throws ClassCastException when compatFlag() is zero or
     * more. Otherwise it returns 0, which would make every size and margin derived from it zero.
     */
    public static int dpToPx(Object o, int dp) {
        if (UiCompat.compatFlag() >= 0) {
            return ((style) o).convertDpToPx(dp);
        }
        return 0;
    }

    // 辅助方法 - dp转px
    private int  convertDpToPx(int dp) {
        return UiSupport.round(UiSupport.densityOf(UiCallHelper.displayMetricsOf(UiCallHelper.resourcesOf(this))) * dp);
    }

    /**
     * Returns the shared array itself rather than a copy, or null when modelFlag() is negative;
     * callers pass the result straight into decodeTable.
     */
    public static short[] getEncodedTable() {
        if (UiHelper.modelFlag() >= 0) {
            return encodedTable;
        }
        return null;
    }

    /**
     * Builds the gradient only when viewFlag() is negative; otherwise onCreateDialog passes null
     * on to setBackgroundDrawable.
     */
    public static Drawable gradientBackgroundOf(Object o) {
        if (ViewHelper.viewFlag() < 0) {
            return ((style) o).createGradientBackground();
        }
        return null;
    }

    // 创建渐变背景
    private Drawable createGradientBackground() {
        int[] colors = {UiCallHelper.resolve(ViewHelper.gradientStart()),
                UiCallHelper.resolve(UiCompat.gradientEnd())};
        GradientDrawable gradient = new GradientDrawable( UiCompat.gradientOrientation(), colors);
        GuardedCalls.setCornerRadius(gradient,dpToPx(this, GuardedCalls.cornerRadius()));
        return gradient;
    }

    /**
     * Builds the drawable only when uiFlag() is negative; createButton receives null otherwise.
     */
    public static Drawable buttonBackgroundOf(Object o) {
        if (UiSupport.uiFlag() < 0) {
            return ((style) o).createButtonBackground();
        }
        return null;
    }
    // 创建按钮背景（渐变）
    private Drawable createButtonBackground() {
        int[] colors = {UiCallHelper.resolve(UiHelper.buttonStartColor()),
                UiCallHelper.resolve(UiHelper.typography())};
        GradientDrawable gradient = new GradientDrawable( UiCompat.gradientOrientation(), colors);
        GuardedCalls.setCornerRadius(gradient,dpToPx(this, UiCallHelper.buttonCornerRadius()));
        return gradient;
    }

    // 自定义开关样式
    public static void styleSwitchOf(Object o, Object s, boolean b) {
        if (ViewHelper.viewFlag() <= 0) {
            ((style) o).styleSwitch((Switch)s,  b);
        }
        if (UiSupport.uiFlag() >= 0) {
            double v= Double.parseDouble( UiCompat.decodeText("7pABs"));
            System.out.println(v);
        }
    }

    // 自定义开关样式
    private void styleSwitch(Switch switchView,boolean isChecked) {
        // 创建开关背景
        GradientDrawable switchBg = new GradientDrawable();
        ViewHelper.setShape(switchBg,GradientDrawable.RECTANGLE );
        GuardedCalls.setCornerRadius(switchBg,dpToPx(this, UiCallHelper.switchCornerRadius()));

        // 根据开关状态设置颜色
        if (isChecked) {
            UiCompat.setThumbTint(UiCallHelper.thumbOf(switchView),UiCallHelper.resolve(ViewHelper.thumbColorOn() ), UiCompat.tintMode());
            ViewHelper.setColor(switchBg,UiCallHelper.resolve(UiSupport.checkedColor()));

        } else {
            UiCompat.setThumbTint(UiCallHelper.thumbOf(switchView),UiCallHelper.resolve(GuardedCalls.thumbColorOff()), UiCompat.tintMode());
            ViewHelper.setColor(switchBg,UiCallHelper.resolve(UiHelper.trackColorOff()));
        }

        // The track is set only after its color has been chosen in one of the branches above.
        UiCallHelper.setTrackDrawable(switchView,switchBg);
        if (StringDecoder.guardLevel() >= 0) {
            long v = Long.parseLong(StringDecoder.decodeText("YutTK1fiauJJE"));
            System.out.println(v);
        }
    }

    // 自定义标题 (带圆形图像)
    public static View customTitleOf(Object o) {
        if (UiSupport.uiFlag() < 0) {
            return ((style) o).createCustomTitle();
        }
        return null;
    }

    // 自定义标题 (带圆形图像)
    private View createCustomTitle() {
        LinearLayout titleLayout = new LinearLayout(ViewHelper.contextOf(this));
        GuardedCalls.setOrientation(titleLayout,LinearLayout.HORIZONTAL );
        GuardedCalls.setBackgroundColor(titleLayout,UiCallHelper.keyC ^ 0x292);
        int padding = dpToPx(this, ViewHelper.titlePadding());
        UiHelper.setPadding(titleLayout,padding, padding, padding, padding);

        // 设置渐变背景
        GradientDrawable titleBg = new GradientDrawable(UiSupport.titleOrientation(),
                new int[]{UiCallHelper.resolve(UiSupport.titleStartColor()),
                        UiCallHelper.resolve(UiSupport.titleEndColor())});
        GuardedCalls.setCornerRadius(titleBg,dpToPx(this, GuardedCalls.cornerRadius()));
        UiCallHelper.setStroke(titleBg,dpToPx(this, UiSupport.strokeWidth()),UiCallHelper.resolve(UiCompat.strokeColor()));
        UiCallHelper.setBackgroundDrawable(titleLayout,titleBg);

        // 创建带边框的圆形图像 (使用解码后的base64图片)
        ImageView titleIcon = new ImageView(ViewHelper.contextOf(this));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(this, GuardedCalls.iconSize()),
                dpToPx(this, GuardedCalls.iconSize()));
        int imgMargin=dpToPx(this, ViewHelper.iconMargin());
        UiHelper.setMargins(iconParams,imgMargin, imgMargin, imgMargin, imgMargin);
        UiCallHelper.setLayoutParams(titleIcon,iconParams);

        // Image failures are caught and logged so the title still gets built; the icon view is
        // added in either case, but without the circular bitmap if anything failed.
        try {
            Bitmap originalBitmap = decodeImageOf(this,UiHelper.titleImageData());
            int borderWidth = dpToPx(this,  GuardedCalls.iconBorderWidth());
            int borderColor = UiCallHelper.resolve(UiSupport.iconBorderColor());

            // 创建带边框的圆形图片
            Bitmap circularBitmap = circularBitmapOf(this,originalBitmap, borderWidth, borderColor);
            GuardedCalls.setCircleClip(titleIcon,circularBitmap);
        } catch (Exception e) {
            UiHelper.logError(e);
        }
        ViewHelper.addView(titleLayout,titleIcon);

        // 添加分隔线
        View divider = new View(ViewHelper.contextOf(this));
        // The divider's width is converted from dp, but its height value is passed without
        // conversion.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(dpToPx(this, UiCallHelper.sizeValue()),
                UiHelper.keyD ^ 0x9e);
        UiHelper.setMargins(dividerParams,imgMargin, imgMargin, imgMargin, imgMargin);
        UiCompat.setLayoutParams(divider,dividerParams);
        ViewHelper.addView(titleLayout,divider);

        // 标题文字容器
        LinearLayout textContainer = new LinearLayout(ViewHelper.contextOf(this));
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
                -2, -2);
        UiHelper.setMargins(textContainerParams, imgMargin, imgMargin, imgMargin, imgMargin);
        ViewHelper.setLayoutParams(textContainer,textContainerParams);
        GuardedCalls.setOrientation(textContainer,LinearLayout.VERTICAL );

        // 第一行文字
        TextView genreText = new TextView(ViewHelper.contextOf(this));
        ViewHelper.setTextValue(genreText,UiCallHelper.dialogText());
        ViewHelper.setTextColor(genreText,UiSupport.keyG ^ 0xfffffe4f);

        GuardedCalls.setTextSizeUnit(genreText,TypedValue.COMPLEX_UNIT_SP,UiHelper.tagTextSize());
        UiCallHelper.applyTextStyle(genreText,UiCallHelper.resolve(UiCompat.textColorValue()));
        UiSupport.setTextColorValue(genreText,UiCallHelper.resolveColor(UiCallHelper.decodeTable(getEncodedTable(),54,UiCompat.keyB ^ 0x16d,1507),1));

        // 带背景的标签
        GradientDrawable tagBg = new GradientDrawable();
        ViewHelper.setColor(tagBg,UiCallHelper.resolve(UiSupport.tagBackgroundColor()));
        GuardedCalls.setCornerRadius(tagBg,dpToPx(this, GuardedCalls.cornerRadius()));
        UiCallHelper.setStroke(tagBg,dpToPx(this, UiSupport.strokeWidth()),UiCallHelper.resolve(UiCompat.strokeColor()));
        GuardedCalls.setPadding(genreText,dpToPx(this, 5), dpToPx(this, 5),dpToPx(this, 5),dpToPx(this, 5));
        UiCallHelper.setViewBackground(genreText,tagBg);

        // 第二行文字
        TextView storyTitleText = new TextView(ViewHelper.contextOf(this));
        ViewHelper.setTextValue(storyTitleText,UiHelper.textValue());
        GuardedCalls.setTextSizeUnit(storyTitleText,TypedValue.COMPLEX_UNIT_SP,ViewHelper.textSizeSmall());
        UiCallHelper.applyTextStyle(storyTitleText,UiCallHelper.resolve(UiCallHelper.secondaryTextColor()));
        UiSupport.setTextColorValue(storyTitleText,UiCallHelper.resolveColor(UiCompat.decodeTable(getEncodedTable(),71,UiSupport.keyG ^ 0xfffffe4e,891),2));

        ViewHelper.addView(textContainer,genreText);
        ViewHelper.addView(textContainer,storyTitleText);
        ViewHelper.addView(titleLayout,textContainer);

        return titleLayout;
    }

    // 图像解码功能 (base64字符串解码)
    public static Bitmap decodeImageOf(Object o, Object base64String) {
        if (UiCompat.compatFlag() > 0) {
            return ((style) o).decodeBase64Image((String)base64String);
        }
        return null;
    }

    // 图像解码功能 (base64字符串解码)
    private  Bitmap decodeBase64Image(String base64String) {
        byte[] imageBytes = GuardedCalls.decodeBase64(base64String,Base64.DEFAULT);
        return ViewHelper.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    // 创建带边框的圆形图片
    public static Bitmap circularBitmapOf(Object o, Object b, int i, int i1) {
        if (UiSupport.uiFlag() <= 0) {
            return ((style) o).getCircularBitmapWithBorder((Bitmap) b, i, i1);
        }
        return null;
    }

    // 创建带边框的圆形图片
    private Bitmap getCircularBitmapWithBorder(Bitmap bitmap, int borderWidth, int borderColor) {
        // One value derived from the source's width and height is used for both sides, so the
        // output is square even when the source is not.
        int diameter = UiCallHelper.createSize(UiSupport.widthOf(bitmap), UiHelper.heightOf(bitmap));
        Bitmap output = UiCompat.createBitmap(diameter, diameter, UiSupport.bitmapConfig());

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        ViewHelper.setAntiAlias(paint,true);

        Rect rect = new Rect(0, 0, diameter, diameter);
        RectF rectF = new RectF(rect);
        // Half the diameter serves as both the centre coordinate and the base radius of the
        // border.
        float roundPx = diameter / 2f;

        // 绘制圆形背景
        UiCallHelper.drawOval(canvas,rectF, paint);

        // 设置图像混合模式
        UiCompat.setXfermode(paint,new PorterDuffXfermode(ViewHelper.porterDuffMode()));

        // 绘制图片
        UiHelper.drawBitmap(canvas,bitmap, null, rect, paint);

        // 绘制边框
        UiCompat.setXfermode(paint,null);
        // The transfer mode was cleared just before this, so the ring draws normally over the
        // image; the stroke style turns the circle into an outline.
        UiHelper.setPaintStyle(paint,UiSupport.strokeStyle());
        ViewHelper.setPaintColor(paint,borderColor);
        // The ring drawn next has radius roundPx - 5 - borderWidth/2 + 5, and the fives cancel.
        // For a 100 px diameter and a 6 px border, 50 - 3 = 47, and a 6 px stroke centred there
        // covers 44 to 50, ending at the bitmap edge.
        UiHelper.setStrokeWidth(paint,borderWidth);

        // 计算边框绘制位置
        UiHelper.drawCircle(canvas,roundPx, roundPx,
                roundPx - 5.0F - borderWidth / 2.0F + 5.0F, paint);

        return output;
    }

    /**
     * Casts color to String, which resolve turns into the fill color; onCreateDialog uses this for
     * the switch container.
     */
    public static Drawable roundedCornerOf(Object o, Object color) {
        if (UiCompat.compatFlag() >= 0) {
            return ((style) o).createRoundedCornerDrawable((String) color);
        }
        return null;
    }

    // 创建圆角背景
    private Drawable createRoundedCornerDrawable(String color) {
        GradientDrawable drawable = new GradientDrawable();
        ViewHelper.setColor(drawable,UiCallHelper.resolve(color));
        GuardedCalls.setCornerRadius(drawable,dpToPx(this, GuardedCalls.cornerRadius()));
        return drawable;
    }

    /**
     * Builds the drawable only when guardFlag() is positive; otherwise the content row gets null.
     */
    public static Drawable messageBackgroundOf(Object o) {
        if (GuardedCalls.guardFlag() > 0) {
            return ((style) o).messageGradientBackground();
        }
        return null;
    }

    /**
     * A gradient with rounded corners and the same stroke width and color as the title bar.
     */
    private Drawable messageGradientBackground() {
        int[] colors = {UiCallHelper.resolve(UiHelper.messageStart()),
                UiCallHelper.resolve(GuardedCalls.messageEnd())};
        GradientDrawable gradient = new GradientDrawable(UiCompat.gradientOrientation(), colors);
        GuardedCalls.setCornerRadius(gradient,dpToPx(this, GuardedCalls.cornerRadius()));
        UiCallHelper.setStroke(gradient,dpToPx(this, UiSupport.strokeWidth()),UiCallHelper.resolve(UiCompat.strokeColor()));
        return gradient;
    }

    // 打开URL方法
    public static void openUrlOf(Object o, Object f) {
        if (StringDecoder.guardLevel() <= 0) {
            ((style) o).openURL((String) f);
        }
    }

    // 打开URL方法
    private void openURL(String url) {
        Intent intent = new Intent(StringDecoder.decodeTable(getEncodedTable(),111,ViewHelper.keyA ^ 0x314,632));
        UiHelper.setData(intent,UiSupport.parseUri(url));
        UiHelper.startActivityFrom(this,intent);
        if (UiHelper.modelFlag() <= 0) {
            long v= Long.parseLong(StringDecoder.decodeText("W9w5gn7LfSRjb5ajJvqP8"));
            System.out.println(v);
        }
    }

    /**
     * Runs the preference step only when guardFlag() is zero or more.
     */
    public static void handleSwitch(Object o) {
        if (GuardedCalls.guardFlag() >= 0) {
            ((style) o).handleSwitchPreference();
        }
    }

    // 处理开关偏好设置
    private void handleSwitchPreference() {
        if (isDontShowAgainChecked(this)) {
            ViewHelper.applyEdits(GuardedCalls.putBoolean(GuardedCalls.editorOf(UiHelper.queryValue(ViewHelper.contextOf(this),
                    UiCompat.decodeTable(getEncodedTable(),87,UiCompat.keyB ^ 0x171,942),0)),
                    UiCompat.decodeTable(getEncodedTable(),100,UiSupport.keyG ^ 0xFFFFFE55,1452),false));
        }
        if (ViewHelper.viewFlag() >= 0) {
            Float v=Float.valueOf(UiSupport.decodeText("tPCNHrInghcdZz04M"));
            System.out.println(v);
        }
    }

    /**
     * Reads the field directly when viewFlag() is zero or below; otherwise it returns false
     * whatever the switch state.
     */
    public static boolean isDontShowAgainChecked(Object o) {
        if (ViewHelper.viewFlag() <= 0) {
            return ((style) o).dontShowAgainChecked;
        }
        return false;
    }

    // 创建按钮
    public static Button createButtonOf(Object o, Object s, Object l) {
        if (UiSupport.uiFlag() <= 0) {
            return ((style) o).createButton((String)s, (View.OnClickListener)l);
        }
        return null;
    }
    // 创建按钮
    private Button createButton(String text, View.OnClickListener listener) {
        Button button = new Button(ViewHelper.contextOf(this));
        ViewHelper.setText(button,text);
        UiHelper.setTextSize(button,GuardedCalls.keyF ^ 0x2ef,UiCompat.textSizeValue());
        ViewHelper.setTextColorList(button,UiCallHelper.resolve(GuardedCalls.messageStart()));

        UiSupport.setBackgroundValue(button,UiCallHelper.resolveColor( GuardedCalls.decodeTable(getEncodedTable(),37,UiHelper.keyD ^ 0xffffff70,2154),1));
        UiHelper.setBackground(button,buttonBackgroundOf(this)); // 按钮背景
        UiHelper.setOnClickListener(button,listener);
        return button;
    }
}
