/*
 * Binds multiple-choice options and marks them against answer, whose first letter names the
 * correct option ('A' for position 0). Each option is a String: option text, or for type 15 an
 * image location loaded with Glide. Until setCurrentSelectPosition is called,
 * currentSelectPosition is -1 and every option shows its letter on a white background. After that
 * the correct option turns green with a right icon, and the chosen option, if wrong, turns red
 * with an error icon. Type 15 uses picture layouts chosen by isSingle and sized by itemHeight;
 * other types use a text layout filled through getDesc and CnTextUtils.setPointText.
 */
package com.evbedor.baby.yuwen.sync.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CnChooseAdapter extends BaseArrayRecyclerAdapter<String> {

    /* 答案 */
    private String answer;
    /* 当前选择的位置 */
    private int currentSelectPosition = -1;

    /**
     * Only the value 15 selects the picture layouts; every other value uses the text layout.
     */
    private int type;

    private final Drawable drawableGreen;
    private final Drawable drawableRed;
    private final Drawable drawableWhite;


    /**
     * centerInside fits the loaded image inside the view, shrinking it when needed but never
     * enlarging it.
     */
    private final RequestOptions requestOptions;
    private final RequestListener<Bitmap> requestListener;
    /* 为 1 时使用单图选项布局 */
    private int isSingle;
    /* 选项的高度 */
    public int itemHeight;

    public CnChooseAdapter(FragmentActivity activity,int type,String answer) {
        this.type = type;
        this.answer = answer;

        // The three backgrounds are created once and shared by every row: green for the correct
        // option, red for a wrong pick, white otherwise.
        drawableGreen = ContextCompat.getDrawable(activity,R.drawable.skin_green_stroke_inner_round_8);
        drawableRed = ContextCompat.getDrawable(activity,R.drawable.skin_red_stroke_inner_round_8);
        drawableWhite = ContextCompat.getDrawable(activity, R.drawable.skin_rect_outer_8);

        requestOptions = new RequestOptions().centerInside();
        requestListener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                // The bitmap width is compared with the view's current width. A wider image is
                // fitted and centred, while a narrower or equal one is aligned to the start edge.
                // A view not yet laid out has width 0, so it always takes FIT_CENTER. Returning
                // true tells Glide the listener set the image itself, which is why setImageBitmap
                // is called here; other targets return false so Glide sets the image normally.
                if (target instanceof BitmapImageViewTarget) {
                    ImageView imageView = ((BitmapImageViewTarget) target).getView();

                    int w = resource.getWidth();
                    int w2 = imageView.getWidth();
                    if (w > w2) {

                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    }
                    imageView.setImageBitmap(resource);
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    public void setCurrentSelectPosition(int position) {
        currentSelectPosition = position;
        // Rebinds every row with a non-null payload, so onBindViewHolder sees a non-empty payload
        // list. Passing -1 clears all marks, since no position equals -1.
        notifyItemRangeChanged(0, getItemCount(),"dd");
    }

    @Override
    public int bindView(int viewType) {

        // viewType is ignored: the layout depends only on type and isSingle.
        if (type == 15) {
            if (isSingle == 1) {
                return R.layout.item_math_option_pic_single;
            } else {
                return R.layout.item_cn_option_pic_exam;
            }
        } else {
            return R.layout.item_cn_sync_choose;
        }
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        // itemHeight is applied only when a holder is created, so it must be set before rows are
        // laid out. The grid layout takes it as is, while the single-picture layout keeps its own
        // height when itemHeight is 0 or less.
        if (type == 15) {
            if (isSingle == 0) {
                View pic_background = viewHolder.obtainView(R.id.pic_background);
                ViewGroup.LayoutParams layoutParams = pic_background.getLayoutParams();
                layoutParams.height = itemHeight;
                pic_background.requestLayout();
            } else if (isSingle ==1) {
                if (itemHeight > 0) {
                    View view = viewHolder.obtainView(R.id.word_pic);
                    view.getLayoutParams().height = itemHeight;
                    view.requestLayout();
                }

            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload comes from setCurrentSelectPosition. For the picture grid only the letter,
        // mark and background are refreshed and the loaded image stays in place; all other layouts
        // fall through to the base class's binding.
        if (payloads.size() > 0) {

            if (type == 15) {

                if (isSingle == 0) {

                    ImageView isRight =holder.obtainView(R.id.isRight);

                    TextView tv = holder.obtainView(R.id.position);
                    View pic_background = holder.obtainView(R.id.pic_background);

                    // Once any option is chosen, the correct one is shown green whichever was
                    // picked, and only the picked position can turn red.
                    boolean correct = isRight(position);
                    if (currentSelectPosition != -1 && correct) {
                        isRight.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        ViewCompat.setBackground(pic_background,drawableGreen);
                        isRight.setImageResource(R.drawable.ic_hearing_working_right);
                    } else if (currentSelectPosition == position && !correct) {
                        isRight.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        ViewCompat.setBackground(pic_background,drawableRed);
                        isRight.setImageResource(R.drawable.ic_hearing_working_error);
                    } else {
                        isRight.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                        ViewCompat.setBackground(pic_background,drawableWhite);
                    }
                    return;
                }
            }
        }

        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {

        if (type == 15) {
            if (isSingle == 1) {
                bindSinglePictureView(holder,s,position);
            } else {

                bindPictureView(holder,s,position);
            }
            return;
        }
        TextView itemIndex = holder.obtainView(R.id.item_index);
        TextView itemDesc = holder.obtainView(R.id.item_desc);
        itemDesc.setLetterSpacing(0.08f);

        ImageView isRight = holder.obtainView(R.id.isRight);
        LinearLayout root_layout = holder.obtainView(R.id.root_layout);

        // The label letter comes from the position (0 gives "A.", 1 gives "B."), the same letter
        // that isRight compares with answer.
        itemIndex.setText(String.format("%s.", Character.valueOf((char) (position + 65))));

        // "T" and "F" are shown as the words for right and wrong, and square-bracketed text is
        // dot-marked with its brackets removed.
        CharSequence desc = CnTextUtils.setPointText(getDesc(s));
        itemDesc.setText(desc);

        boolean correct = isRight(position);
        if (currentSelectPosition != -1 && correct) {
            itemIndex.setVisibility(View.GONE);
            isRight.setVisibility(View.VISIBLE);
            isRight.setImageResource(R.drawable.ic_hearing_working_right);
            ViewCompat.setBackground(root_layout,drawableGreen);
        } else if (currentSelectPosition == position && !correct) {
            itemIndex.setVisibility(View.GONE);
            isRight.setVisibility(View.VISIBLE);
            isRight.setImageResource(R.drawable.ic_hearing_working_error);
            ViewCompat.setBackground(root_layout,drawableRed);
        } else {
            itemIndex.setVisibility(View.VISIBLE);
            isRight.setVisibility(View.GONE);
            ViewCompat.setBackground(root_layout,drawableWhite);
        }
    }

    /**
     * Single-column picture row: the image loads through requestListener, so its scale type
     * depends on its width, and the row is marked like a text option.
     */
    private void bindSinglePictureView(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {

        ImageView word_pic =holder.obtainView(R.id.word_pic);

        ImageView isRight =holder.obtainView(R.id.isRight);
        TextView itemIndex = holder.obtainView(R.id.item_index);
        LinearLayout root_layout = holder.obtainView(R.id.root_layout);

        Glide.with(word_pic.getContext()).asBitmap().load(s).apply(requestOptions).listener(
                requestListener
        ).into(word_pic);

        itemIndex.setText(String.format("%s.", Character.valueOf((char) (position + 65))));

        boolean correct = isRight(position);
        if (currentSelectPosition != -1 && correct) {
            itemIndex.setVisibility(View.GONE);
            isRight.setVisibility(View.VISIBLE);
            isRight.setImageResource(R.drawable.ic_hearing_working_right);
            ViewCompat.setBackground(root_layout,drawableGreen);
        } else if (currentSelectPosition == position && !correct) {
            itemIndex.setVisibility(View.GONE);
            isRight.setVisibility(View.VISIBLE);
            isRight.setImageResource(R.drawable.ic_hearing_working_error);
            ViewCompat.setBackground(root_layout,drawableRed);
        } else {
            itemIndex.setVisibility(View.VISIBLE);
            isRight.setVisibility(View.GONE);
            ViewCompat.setBackground(root_layout,drawableWhite);
        }

    }

    /**
     * Grid picture cell: the letter has no trailing dot, the mark goes on pic_background, and the
     * image loads without the listener.
     */
    private void bindPictureView(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {

        RoundedImageView word_pic =holder.obtainView(R.id.word_pic);

        ImageView isRight =holder.obtainView(R.id.isRight);
        TextView tv = holder.obtainView(R.id.position);
        View pic_background = holder.obtainView(R.id.pic_background);

        tv.setText(String.format("%s", Character.valueOf((char) (position + 65))));

        boolean correct = isRight(position);
        if (currentSelectPosition != -1 && correct) {
            isRight.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            ViewCompat.setBackground(pic_background,drawableGreen);
            isRight.setImageResource(R.drawable.ic_hearing_working_right);
        } else if (currentSelectPosition == position && !correct) {
            isRight.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            ViewCompat.setBackground(pic_background,drawableRed);
            isRight.setImageResource(R.drawable.ic_hearing_working_error);
        } else {
            isRight.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            ViewCompat.setBackground(pic_background,drawableWhite);
        }

        Glide.with(word_pic.getContext()).asBitmap().load(s).apply(requestOptions).into(word_pic);


    }



    /**
     * Maps the judgement answers "T" and "F" to 正确 and 错误; null or empty text becomes an empty
     * string, and anything else is returned unchanged.
     */
    public static String getDesc(String des) {
        if (TextUtils.isEmpty(des)) {
            return "";
        }
        if ("T".equals(des)) {
            des = "正确";
        } else if ("F".equals(des)) {
            des = "错误";
        }
        return des;
    }

    /**
     * Compares the first character of answer with 'A' plus position, so answer "C" marks position
     * 2. answer must be non-empty, and because only its first letter counts, at most one option is
     * ever marked correct.
     */
    public boolean isRight(int position) {
        return answer.charAt(0) == position + 65;
    }
}
