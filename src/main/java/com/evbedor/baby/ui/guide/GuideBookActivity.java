/*
 * Shows a full-screen overlay that dims everything except a rectangular window around a target
 * view and draws a hint image just below that window. showGuide measures the view's screen centre
 * and size into a JSON string, puts it in the Intent with the description and a type, and starts
 * this Activity without a transition animation. onResume parses those extras and passes them to
 * GuideView.setArrayPoint, which records the window size from the current step's point. GuideView
 * draws when its surface is created and on each touch, moving step forward after every draw. A
 * touch after the last point recycles the background and finishes the Activity. The static
 * getImage helpers render centred text into a new bitmap and are not called by the guide flow
 * here.
 */
package com.evbedor.baby.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class GuideBookActivity extends Activity {
    /**
     * Created in onCreate and filled from the Intent in onResume.
     */
    private GuideView guideView;

    public static void showGuide(Activity context, View view, String describe) {
        Intent intent = new Intent(context, GuideBookActivity.class);

        // These keys must match those read in onResume; "picId" is not set here, so onResume falls
        // back to its default drawable.
        intent.putExtra("ArrayPoints", guidePoints(view));
        intent.putExtra("describes", new String[]{describe});
        intent.putExtra("type", 1);
        context.startActivity(intent);
        // Passing 0 for both animations makes the overlay appear without a transition.
        context.overridePendingTransition(0, 0);
    }

    /**
     * Each view passed becomes one step of the guide, in argument order.
     */
    static String guidePoints(View... views) {
        JSONArray jsonArray = new JSONArray();
        for (View v : views) {
            jsonArray.put(viewPoint(v, 0, 0));
        }
        return jsonArray.toString();
    }

    /**
     * Gives the view's screen centre shifted by l and t, and its size padded by 3 dp. For example,
     * a 200x80 view at (100, 400), with 3 dp taken as 6 px, gives x 200, y 440, width 206 and
     * height 86.
     */
    private static JSONObject viewPoint(View v, int l, int t) {
        JSONObject jsonObject = new JSONObject();
        int[] location = new int[2];
        // Before layout, width and height are 0, so the window shrinks to the 3 dp padding.
        v.getLocationOnScreen(location);
        try {
            jsonObject.put("x", location[0] + v.getWidth() / 2 + l);
            jsonObject.put("y", location[1] + v.getHeight() / 2 + t);

            int w = DensityUtil.dip2px(v.getContext(), 3.0F);
            jsonObject.put("width", v.getWidth() + w);
            jsonObject.put("height", v.getHeight() + w);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideView = new GuideView(this);
        setContentView(guideView);
    }

    @Override
    protected void onResume() {
        try {
            Intent intent = getIntent();
            JSONArray points = new JSONArray(intent.getStringExtra("ArrayPoints"));
            String[] describe = intent.getStringArrayExtra("describes");
            // Uses the default hint drawable when no "picId" extra is present, which is the case
            // for showGuide.
            int resId = intent.getIntExtra("picId", R.drawable.bg_guide_focus_describe_book);
            int type = intent.getIntExtra("type", 0);
            guideView.setArrayPoint(points, describe, resId, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * A SurfaceView that draws the dimmed overlay itself; the state below is shared between
     * setArrayPoint, the surface callbacks and touch handling.
     */
    public static class GuideView extends SurfaceView implements SurfaceHolder.Callback {
        //背景图形
        private Bitmap bg;
        private int ScreenWidth;
        private int ScreenHeight;
        private JSONArray arrayPoints;
        private String describe;
        private String[] describes;
        /**
         * focusW and focusH are read once in setArrayPoint from the point at the current step, and
         * doDraw uses them for every later step.
         */
        private float focusW;
        private float focusH;
        /**
         * Index of the next point to draw. doDraw increments it after each successful canvas lock.
         */
        private int step = 0;
        private Context mContext;
        /**
         * Set by setArrayPoint; until then, neither surfaceCreated nor a touch draws anything.
         */
        private boolean flag = false;
        private int picRes;  //图片资源
        private int showType; //弹出类型

        public GuideView(Context context) {
            super(context);
            bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_guide);
            mContext = context;
            initialize(context);
        }

        public GuideView(Context context, AttributeSet attrs) {
            super(context, attrs);
            bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_guide);
            initialize(context);
        }

        public GuideView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            bg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_guide);
            initialize(context);
        }

        private void initialize(Context context) {
            mContext = context;
            SurfaceHolder holder = getHolder();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            ScreenWidth = metrics.widthPixels;
            ScreenHeight = metrics.heightPixels;
            holder.addCallback(this);
            // A translucent surface format lets the area cleared in doDraw stay see-through.
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }

        /**
         * Unlike the four-argument overload, this one sets neither the window size nor picRes.
         */
        public void setArrayPoint(JSONArray arrayPoint) {
            setVisibility(View.VISIBLE);
            this.arrayPoints = arrayPoint;
            flag = true;
            invalidate();
        }

        public void setArrayPoint(JSONArray arrayPoint, String[] describe) {
            setVisibility(View.VISIBLE);
            this.arrayPoints = arrayPoint;
            this.describes = describe;
            flag = true;
            invalidate();
        }

        public void setArrayPoint(JSONArray arrayPoint, String[] describe, int picId, int showType) {
            setVisibility(View.VISIBLE);
            this.arrayPoints = arrayPoint;
            this.describes = describe;
            this.picRes = picId;
            this.showType = showType;
            try {
                // step is normally 0 here, so the window size comes from the first point.
                JSONObject jo = arrayPoints.getJSONObject(step);
                focusW = jo.getInt("width");
                focusH = jo.getInt("height");
            } catch (Exception e) {
                e.printStackTrace();
            }
            flag = true;
            invalidate();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Draws only when setArrayPoint has already run; otherwise the first step appears on
            // the first touch.
            if (flag) {
                doDraw(step);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (flag) {
                // Because each draw increments step, a single-point guide is drawn when the
                // surface is created, and the first touch then finds step 1 >= 1 and finishes.
                if (step >= arrayPoints.length()){
                    bg.recycle();
                    ((Activity) mContext).finish();
                    return true;
                }else {
                    doDraw(step);
                }
            }
            return super.onTouchEvent(event);
        }

        private void doDraw(int step) {
            try {
                // lockCanvas can return null when the surface is not ready; the outer catch then
                // skips the draw without advancing step.
                Canvas canvas = getHolder().lockCanvas();
                // Clearing to transparent leaves the focus window see-through, since only the four
                // surrounding bands get the background.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                //背景图片
                Rect dst1 = new Rect(0, 0, bg.getWidth(), bg.getHeight());
                // Once step passes the last point, only the cleared canvas is posted.
                if (step < arrayPoints.length()) {

                    Point point = new Point();
                    try {
                        JSONObject jo = arrayPoints.getJSONObject(step);
                        point.x = jo.getInt("x");
                        // Moves the screen-based y up by the status bar height to match the
                        // surface's drawing coordinates.
                        point.y = jo.getInt("y") - getNotifyHeight();
                        // When there are fewer descriptions than points, the previous description
                        // is kept.
                        if (step < describes.length) {
                            describe = describes[step];
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Builds the window centred on the point. For example, x 200, y 390, with a
                    // 206x86 window, gives left 97, top 347, right 303 and bottom 433.
                    int left = (int) (point.x - focusW / 2);
                    int top = (int) (point.y - focusH / 2);
                    int bottom = (int) (top + focusH);
                    int right = (int) (left + focusW);

                    //框出来的地方（拷贝）
                    Rect dst2 = new Rect(0, 0, ScreenWidth,
                            top);

                    //框出来的地方（拷贝）
                    Rect dst3 = new Rect(0, bottom, ScreenWidth,
                            ScreenHeight);

                    //框出来的地方（拷贝）
                    Rect dst4 = new Rect(0, top, left,
                            bottom);

                    //框出来的地方（拷贝）
                    Rect dst5 = new Rect(right, top, ScreenWidth,
                            bottom);

                    // The four rectangles cover the screen above, below, left of and right of the
                    // window, and each stretches the whole background bitmap into itself.
                    canvas.drawBitmap(bg, dst1, dst2, null);
                    canvas.drawBitmap(bg, dst1, dst3, null);
                    canvas.drawBitmap(bg, dst1, dst4, null);
                    canvas.drawBitmap(bg, dst1, dst5, null);

                    //绘制文字提示
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), picRes);
                    // The hint image is drawn at its own size, centred horizontally, with its top
                    // at the window's bottom edge.
                    int startX = (ScreenWidth - bitmap.getWidth()) / 2;
                    int endX = startX + bitmap.getWidth();
                    int startY = bottom;
                    int endY = bitmap.getHeight() + startY;
                    Rect dst6 = new Rect(startX, startY, endX, endY);
                    canvas.drawBitmap(bitmap, null, dst6, null);
                }
                // Advances even past the end; onTouchEvent reads this to decide when to finish.
                this.step++;
                // Has to pair with the lockCanvas above to post the frame and release the surface.
                getHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Defaults to white text in a named bold typeface; if that family is not found,
         * Typeface.create falls back to the default.
         */
        public static Bitmap getImage(int width, int height, String waterMarkName,
                                      int fontSize) {
            return getImage(width, height, waterMarkName, fontSize, Color.WHITE,
                    Typeface.create("楷体", Typeface.BOLD));
        }

        /**
         * Same as the four-argument form with a caller-chosen colour and another named bold
         * family.
         */
        public static Bitmap getImage(int width, int height, String waterMarkName,
                                      int fontSize, int textColor) {
            return getImage(width, height, waterMarkName, fontSize, textColor,
                    Typeface.create("宋体", Typeface.BOLD));
        }

        public static Bitmap getImage(int width, int height, String waterMarkName,
                                      int fontSize, int textColor, String fontName) {
            return getImage(width, height, waterMarkName, fontSize, textColor,
                    Typeface.create(fontName, Typeface.BOLD));
        }

        /**
         * Draws the text centred in a new ARGB_8888 bitmap of the given size. The baseline sits at
         * (height - textH) / 2 + (leading - ascent). For example, height 100, ascent -40, descent
         * 10 and leading 0 give textH 50 and baseline 65, so the glyphs span 25 to 75.
         */
        public static Bitmap getImage(int width, int height, String waterMarkName,
                                      int fontSize, int textColor, Typeface typeface) {
            Bitmap newb;

            newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas cv = new Canvas(newb);

            cv.drawColor(Color.TRANSPARENT);

            Paint paint = new Paint();
            paint.setColor(textColor);
            paint.setTypeface(typeface);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // scalaFonts returns fontSize unchanged, so the size is used directly in pixels.
            paint.setTextSize(scalaFonts(fontSize));

            float textH;
            float textW;
            //计算文字宽度
            textW = getFontLength(paint, waterMarkName);
            //计算文字高度
            textH = getFontHeight(paint);
            cv.drawText(waterMarkName, (width - textW) / 2.0F,
                    (height - textH) / 2.0F + getFontLeading(paint), paint);

            return newb;
        }

        /**
         * @return 返回指定笔和指定字符串的长度
         */
        public static float getFontLength(Paint p, String str) {
            return p.measureText(str);
        }

        /**
         * 文字高度（descent - ascent）
         */
        public static float getFontHeight(Paint p) {
            Paint.FontMetrics fm = p.getFontMetrics();
            return fm.descent - fm.ascent;
        }

        /**
         * 行间距加上基线到文字顶部的距离（leading - ascent）
         */
        public static float getFontLeading(Paint p) {
            Paint.FontMetrics fm = p.getFontMetrics();
            return fm.leading - fm.ascent;
        }

        //获取通知栏高度
        private int getNotifyHeight() {
            // Reads the status bar height through reflection; if any step fails, 0 is returned and
            // doDraw applies no shift.
            int result = 0;
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                result = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        private static float scalaFonts(int fontSize) {
            return (fontSize);
        }

        /**
         * Plain holder for the point coordinates used while drawing a step.
         */
        class Point {
            int x;
            int y;
        }
    }
}
