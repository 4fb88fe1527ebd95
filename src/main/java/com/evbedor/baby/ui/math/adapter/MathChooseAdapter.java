/*
 * Shows the options of a single-choice math question in a RecyclerView, as LaTeX text rows or,
 * when type is 39, as pictures in one of two layouts chosen by isSingle. The caller builds it with
 * the answer string, sets itemHeight before rows are created, and calls setCurrentSelectPosition
 * once the learner picks. That stores the pick and rebinds every row with a payload. Each bind
 * compares the row against the answer's first letter: the correct row turns green once any pick
 * exists, a wrong pick turns red, and the rest stay white. Pictures load with Glide, and the
 * isSingle 1 layout also picks its scale type after loading.
 */
package com.evbedor.baby.ui.math.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evbedor.baby.ui.math.MathTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MathChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * -1 means nothing has been picked yet; while it is -1 every row keeps its neutral look.
     */
    private int currentSelectPosition = -1;
    /**
     * Loaded once in the constructor and shared by all rows as the correct, wrong and neutral
     * backgrounds.
     */
    private final Drawable drawableGreen, drawableRed, drawableWhite;
    private final RequestOptions requestOptions;
    private final RequestListener<Bitmap> requestListener;
    /**
     * Public so the caller can set it before rows are created; onCreateViewHolder reads it only
     * for type 39, and for isSingle 1 only when it is positive.
     */
    public int itemHeight;
    private int type;
    private String answer;
    /**
     * With type 39, any value other than 1 gets the exam picture layout in bindView, but
     * onCreateViewHolder sizes that layout's background only when the value is 0.
     */
    private int isSingle;

    public MathChooseAdapter(FragmentActivity activity, int type, int isSingle, String answer) {
        this.type = type;
        this.isSingle = isSingle;
        this.answer = answer;
        drawableGreen = ContextCompat.getDrawable(activity, R.drawable.skin_green_stroke_inner_round_8);
        drawableRed = ContextCompat.getDrawable(activity, R.drawable.skin_red_stroke_inner_round_8);
        drawableWhite = ContextCompat.getDrawable(activity, R.drawable.skin_rect_inner_8);

        requestOptions = new RequestOptions()
                .centerInside();

        // Used only by bindSinglePictureView. On success it sets the bitmap itself and returns
        // true, so Glide does not set it again; a failure returns false and leaves the result to
        // Glide's default handling.
        requestListener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (target instanceof BitmapImageViewTarget) {
                    ImageView view = ((BitmapImageViewTarget) target).getView();

                    // Compares against the view's current width. A 600px bitmap in a 400px view is
                    // fitted centered, and a 300px bitmap is fitted aligned to the start. A view
                    // not yet laid out has width 0, so any bitmap takes FIT_CENTER.
                    if (resource.getWidth() > view.getWidth()) {
                        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        view.setScaleType(ImageView.ScaleType.FIT_START);
                    }
                    view.setImageBitmap(resource);
                    return true;
                }

                // Other target types fall back to Glide setting the resource.
                return false;
            }
        };
    }


    public void setCurrentSelectPosition(int position) {
        this.currentSelectPosition = position;

        // The non-empty payload lets onBindViewHolder take its partial path for type 39 exam
        // pictures, which recolors rows without reloading images.
        notifyItemRangeChanged(0, getItemCount(), "dd");
    }


    @Override
    public int bindView(int viewType) {
        // type 39 shows picture options
        if (type == 39) {
            if (isSingle == 1) {
                return R.layout.item_math_option_pic_single;
            } else {
                return R.layout.item_math_option_pic_exam;
            }

        } else {
            return R.layout.item_math_exam_choose;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);

        // Sizing happens only when a holder is created, so changing itemHeight later affects only
        // new holders.
        if (type == 39) {
            if (isSingle == 0) {
                View background = viewHolder.obtainView(R.id.pic_background);
                background.getLayoutParams().height = itemHeight;
                background.requestLayout();
            } else if (isSingle == 1) {
                if (itemHeight > 0) {
                    View background = viewHolder.obtainView(R.id.word_pic);
                    background.getLayoutParams().height = itemHeight;
                    background.requestLayout();
                }
            }

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Partial rebind for the exam picture layout: only the result icon, label and background
        // change, and the image is not reloaded. Other layouts and payload-free binds go to the
        // base class.
        if (payloads.size() > 0 && type == 39 && isSingle == 0) {
            ImageView resultImg = holder.obtainView(R.id.isRight);
            TextView tvIndex = holder.obtainView(R.id.position);
            View bg = holder.obtainView(R.id.pic_background);

            boolean right = isRight(position);

            // The correct row is revealed after any pick, even a wrong one. With answer "B" and
            // pick 0, row 1 is green, row 0 is red and the others are white.
            if (currentSelectPosition != -1 && right) {
                resultImg.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(View.GONE);
                ViewCompat.setBackground(bg, drawableGreen);
                resultImg.setImageResource(R.drawable.ic_hearing_working_right);
            } else if (currentSelectPosition == position && !right) {
                resultImg.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(View.GONE);
                ViewCompat.setBackground(bg, drawableRed);
                resultImg.setImageResource(R.drawable.ic_hearing_working_error);
            } else {
                resultImg.setVisibility(View.GONE);
                tvIndex.setVisibility(View.VISIBLE);
                ViewCompat.setBackground(bg, drawableWhite);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String bean, int position) {
        if (type == 39) {
            if (isSingle == 1) {
                bindSinglePictureView(holder, bean, position);
            } else {
                bindPictureView(holder, bean, position);
            }
        } else {
            TextView tvIndex = holder.obtainView(R.id.item_index);
            TextView tvDesc = holder.obtainView(R.id.item_desc);
            tvDesc.setLetterSpacing(0.08f);
            ImageView resultImg = holder.obtainView(R.id.isRight);
            LinearLayout rootLayout = holder.obtainView(R.id.root_layout);
            // The label comes from the position: 0 gives "A." and 2 gives "C."; past 25 the cast
            // yields characters after Z.
            tvIndex.setText(String.format("%s.", (char) ('A' + position)));
            // getDesc turns the true/false markers into fixed labels before LaTeX rendering.
            MathTextUtils.setLaTeXStr(tvDesc, getDesc(bean));
            boolean right = isRight(position);

            if (currentSelectPosition != -1 && right) {
                tvIndex.setVisibility(View.GONE);
                resultImg.setVisibility(View.VISIBLE);
                resultImg.setImageResource(R.drawable.ic_hearing_working_right);
                ViewCompat.setBackground(rootLayout, drawableGreen);
            } else if (currentSelectPosition == position && !right) {
                tvIndex.setVisibility(View.GONE);
                resultImg.setVisibility(View.VISIBLE);
                resultImg.setImageResource(R.drawable.ic_hearing_working_error);
                ViewCompat.setBackground(rootLayout, drawableRed);
            } else {
                tvIndex.setVisibility(View.VISIBLE);
                resultImg.setVisibility(View.GONE);
                ViewCompat.setBackground(rootLayout, drawableWhite);
            }
        }
    }

    private void bindSinglePictureView(ViewHolder holder, String bean, final int position) {
        ImageView image = holder.obtainView(R.id.word_pic);

        ImageView resultImg = holder.obtainView(R.id.isRight);
        TextView tvIndex = holder.obtainView(R.id.item_index);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);

        // Passes the shared listener, which sets the scale type from the loaded bitmap's width.
        Glide.with(image.getContext())
                .asBitmap()
                .load(bean)
                .apply(requestOptions)
                .listener(requestListener)
                .into(image);

        tvIndex.setText(String.format("%s.", (char) ('A' + position)));
        boolean right = isRight(position);

        if (currentSelectPosition != -1 && right) {
            tvIndex.setVisibility(View.GONE);
            resultImg.setVisibility(View.VISIBLE);
            resultImg.setImageResource(R.drawable.ic_hearing_working_right);
            ViewCompat.setBackground(rootLayout, drawableGreen);
        } else if (currentSelectPosition == position && !right) {
            tvIndex.setVisibility(View.GONE);
            resultImg.setVisibility(View.VISIBLE);
            resultImg.setImageResource(R.drawable.ic_hearing_working_error);
            ViewCompat.setBackground(rootLayout, drawableRed);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            resultImg.setVisibility(View.GONE);
            ViewCompat.setBackground(rootLayout, drawableWhite);
        }
    }

    private void bindPictureView(ViewHolder holder, String bean, int position) {
        RoundedImageView image = holder.obtainView(R.id.word_pic);
        ImageView resultImg = holder.obtainView(R.id.isRight);
        TextView tvIndex = holder.obtainView(R.id.position);
        View bg = holder.obtainView(R.id.pic_background);

        // No trailing dot here, unlike the text and single-picture labels.
        tvIndex.setText(String.format("%s", (char) ('A' + position)));

        boolean right = isRight(position);

        if (currentSelectPosition != -1 && right) {
            resultImg.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            ViewCompat.setBackground(bg, drawableGreen);
            resultImg.setImageResource(R.drawable.ic_hearing_working_right);
        } else if (currentSelectPosition == position && !right) {
            resultImg.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            ViewCompat.setBackground(bg, drawableRed);
            resultImg.setImageResource(R.drawable.ic_hearing_working_error);
        } else {
            resultImg.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);
            ViewCompat.setBackground(bg, drawableWhite);
        }
        // Loaded without the listener, so the view keeps its own scale type and only centerInside
        // applies.
        Glide.with(image.getContext()).asBitmap().load(bean).apply(requestOptions).into(image);

    }

    /**
     * 描述内容
     */
    private String getDesc(String bean) {
        // Empty or null input gives an empty string, "T" and "F" map to fixed labels, and anything
        // else passes through unchanged.
        if (TextUtils.isEmpty(bean)) {
            return "";
        } else if ("T".equals(bean)) {
            return "正确";
        } else if ("F".equals(bean)) {
            return "错误";
        } else {
            return bean;
        }
    }

    /**
     * Only the answer's first character is compared, so answer must be non-empty. 65 is the code
     * of 'A', so answer "C" (67) matches position 2.
     */
    public boolean isRight(int position) {
        if (answer.charAt(0) == position + 65) {
            return true;
        }
        return false;
    }
}
