/*
 * Shows the options of one exam question as a list, either as lettered text rows or as pictures,
 * depending on the question type passed in. The type also selects the layout. The caller records
 * the chosen option with setCurrentSelectPosition, which triggers a full rebind. Each row is then
 * styled by comparing its index with the selection and with the first letter of the answer. In
 * unit-test mode only the selection is highlighted; otherwise the wrong choice is marked and the
 * correct option is always revealed. An optional footer view can be appended as an extra last row.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.SpannableUtils;

import java.util.List;

public class ChoiceOptionAdapter extends BaseArrayRecyclerAdapter<String> {

    private final int white;
    private final int textColor1;
    private final ColorStateList colorInner;
    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList colorNormal;
    private final ColorStateList greenBackground;
    private final ColorStateList errorBackground;
    /**
     * -1 means nothing has been chosen yet, so every row shows its default style.
     */
    private int currentSelectPosition = -1;
    /**
     * Only the first character is read, as an option letter; isRight needs it to be non-null and
     * non-empty.
     */
    private String answer;
    private int type;

    public ChoiceOptionAdapter(Context context, int type, String answer) {
        this.type = type;
        this.answer = answer;
        this.white = ContextCompat.getColor(context, R.color.white);
        this.textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        this.colorInner = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
        this.colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        this.colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        this.errorBackground = ContextCompat.getColorStateList(context, R.color.red_background);
        this.greenBackground = ContextCompat.getColorStateList(context, R.color.green_background);
        this.colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
    }

    private boolean isUnitTest;

    public void setUnitTest(boolean unitTest) {
        isUnitTest = unitTest;
    }

    /**
     * Height given to the picture view of picture-type rows when their holders are created; it
     * must be set before the list first creates views, or those rows get the value 0.
     */
    public int itemHeight;

    private View bottomView;

    /**
     * Extra view type used only for the footer row; it must differ from the types the base adapter
     * returns for option rows.
     */
    private final int VIEW_FOOTER = 6666;

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (null != bottomView) {
            // The footer adds one row past the data, so the footer sits at index dataList.size().
            return dataList.size() + 1;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index is the footer, and only while a footer view is set.
        if (position == (getItemCount() - 1) && bottomView != null) {
            return VIEW_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewtype) {
        // Question types 21 and 14 use the picture layout; all other types use the text layout.
        if (type == 21 || type == 14) {
            return R.layout.item_en_test_pic_choose;
        }
        return R.layout.item_en_test_choose;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_FOOTER && bottomView != null) {
            // Every footer holder wraps the same bottomView instance passed to setBottomView.
            return new BaseRecyclerAdapter.ViewHolder(bottomView);
        }
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (type == 21 || type == 14) {
            View view = viewHolder.obtainView(R.id.word_pic);
            view.getLayoutParams().height = itemHeight;
            view.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) != VIEW_FOOTER) {
            // A bind that carries a payload is a partial update. For picture types it only
            // refreshes the result icon through updatePictureView, so the image is not loaded
            // again through Glide. Text types always rebind fully.
            if (payloads.size() > 0) {
                if (type == 21 || type == 14) {
                    updatePictureView(holder, position);
                    return;
                }
            }
            // Footer rows are never passed on here, so onBindHolder is not reached for them from
            // this path.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        if (getItemViewType(position) != VIEW_FOOTER) {
            if (type == 21 || type == 14) {
                bindPictureView(holder, item, position);
                return;
            }
            TextView mTvIndex = holder.obtainView(R.id.item_index);
            TextView mTvDesc = holder.obtainView(R.id.item_desc);
            ImageView imgIsTrue = holder.obtainView(R.id.isRight);
            LinearLayout llRoot = holder.obtainView(R.id.root_layout);
            AppCompatImageView ivBorder = holder.obtainView(R.id.border);
            // 65 is the character code of 'A', so position 0 shows "A", position 1 shows "B" and
            // so on. isRight uses the same mapping.
            mTvIndex.setText(String.format("%s", (char) (position + 65)));
            // For question types 17, 18 and 3 the row shows a fixed label from getDesc instead of
            // the option string. The first row still counts as option "A" when judged.
            if (type == 17 || type == 18 || type == 3) {
                mTvDesc.setText(getDesc(position));
            } else {
                mTvDesc.setText(SpannableUtils.getExamHtmlText(item));
            }
            if (currentSelectPosition != -1) {
                //当前试题有答案
                if (isUnitTest) {
                    imgIsTrue.setVisibility(View.INVISIBLE);
                    // In unit-test mode the chosen row is highlighted green with its border shown,
                    // and the right/wrong icon stays hidden.
                    if (currentSelectPosition == position) {
                        ivBorder.setVisibility(View.VISIBLE);
                        mTvIndex.setTextColor(white);
                        ViewCompat.setBackgroundTintList(mTvIndex, colorGreen);
                        ImageViewCompat.setImageTintList(ivBorder, colorGreen);
                        ViewCompat.setBackgroundTintList(llRoot, greenBackground);
                    } else {
                        ivBorder.setVisibility(View.INVISIBLE);
                        mTvIndex.setTextColor(textColor1);
                        ViewCompat.setBackgroundTintList(mTvIndex, colorInner);
                        ViewCompat.setBackgroundTintList(llRoot, colorNormal);
                    }
                } else {
                    //当前用户选择的答案
                    if (currentSelectPosition == position) {
                        imgIsTrue.setVisibility(View.VISIBLE);
                        ivBorder.setVisibility(View.VISIBLE);
                        mTvIndex.setTextColor(white);
                        // The chosen row turns green with a check icon if its letter matches the
                        // answer, and red with an error icon otherwise.
                        if (isRight(position)) {
                            imgIsTrue.setImageResource(R.drawable.svg_right_green_35);
                            ViewCompat.setBackgroundTintList(mTvIndex, colorGreen);
                            ImageViewCompat.setImageTintList(ivBorder, colorGreen);
                            ViewCompat.setBackgroundTintList(llRoot, greenBackground);
                        } else {
                            imgIsTrue.setImageResource(R.drawable.svg_error_red_35);
                            ViewCompat.setBackgroundTintList(mTvIndex, colorError);
                            ImageViewCompat.setImageTintList(ivBorder, colorError);
                            ViewCompat.setBackgroundTintList(llRoot, errorBackground);
                        }
                    } else {
                        // A row that was not chosen is still revealed in green when it is the
                        // correct option. This lets a wrong choice show both the red selection and
                        // the green answer.
                        if (isRight(position)) {
                            mTvIndex.setTextColor(white);
                            imgIsTrue.setVisibility(View.VISIBLE);
                            ivBorder.setVisibility(View.VISIBLE);
                            imgIsTrue.setImageResource(R.drawable.svg_right_green_35);
                            ViewCompat.setBackgroundTintList(mTvIndex, colorGreen);
                            ImageViewCompat.setImageTintList(ivBorder, colorGreen);
                            ViewCompat.setBackgroundTintList(llRoot, greenBackground);
                        } else {
                            imgIsTrue.setVisibility(View.INVISIBLE);
                            ivBorder.setVisibility(View.INVISIBLE);
                            mTvIndex.setTextColor(textColor1);
                            ViewCompat.setBackgroundTintList(mTvIndex, colorInner);
                            ViewCompat.setBackgroundTintList(llRoot, colorNormal);
                        }
                    }
                }
            } else {
                //默认的状态，默认的背景颜色
                imgIsTrue.setVisibility(View.INVISIBLE);
                ivBorder.setVisibility(View.INVISIBLE);
                mTvIndex.setTextColor(textColor1);
                ViewCompat.setBackgroundTintList(mTvIndex, colorInner);
                ViewCompat.setBackgroundTintList(llRoot, colorNormal);
            }
        }
    }

    /**
     * Mirrors the icon logic of bindPictureView without touching the image. For example, with
     * answer "B" and selection 0, row 0 gets the red icon, row 1 the green icon and other rows no
     * icon.
     */
    private void updatePictureView(BaseRecyclerAdapter.ViewHolder holder, int position) {
        ImageView imgIsTrue = holder.obtainView(R.id.isRight);
        if (currentSelectPosition != -1) {
            if (isUnitTest) {
                if (currentSelectPosition == position) {
                    imgIsTrue.setVisibility(View.VISIBLE);
                    imgIsTrue.setImageResource(R.drawable.svg_right_green_95);
                } else {
                    imgIsTrue.setVisibility(View.INVISIBLE);
                }
            } else {
                if (currentSelectPosition == position) {
                    imgIsTrue.setVisibility(View.VISIBLE);
                    if (isRight(position)) {
                        imgIsTrue.setImageResource(R.drawable.svg_right_green_95);
                    } else {
                        imgIsTrue.setImageResource(R.drawable.svg_error_red_95);
                    }
                } else {
                    if (isRight(position)) {
                        imgIsTrue.setImageResource(R.drawable.svg_right_green_95);
                        imgIsTrue.setVisibility(View.VISIBLE);
                    } else {
                        imgIsTrue.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            imgIsTrue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the option string as an image through Glide, tied to the application instance rather
     * than to a screen, with animation turned off. It then sets the result icon the same way as
     * updatePictureView.
     */
    private void bindPictureView(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        ImageView ivPic = holder.obtainView(R.id.word_pic);
        ImageView imgIsTrue = holder.obtainView(R.id.isRight);
        RequestOptions options = new RequestOptions()
                .dontAnimate();

        Glide.with(BaseApplication.getInstance())
                .load(item)
                .apply(options)
                .into(ivPic);
        if (currentSelectPosition != -1) {
            if (isUnitTest) {
                if (currentSelectPosition == position) {
                    imgIsTrue.setVisibility(View.VISIBLE);
                    imgIsTrue.setImageResource(R.drawable.svg_right_green_95);
                } else {
                    imgIsTrue.setVisibility(View.INVISIBLE);
                }
            } else {
                if (currentSelectPosition == position) {
                    imgIsTrue.setVisibility(View.VISIBLE);
                    if (isRight(position)) {
                        imgIsTrue.setImageResource(R.drawable.svg_right_green_95);
                    } else {
                        imgIsTrue.setImageResource(R.drawable.svg_error_red_95);
                    }
                } else {
                    if (isRight(position)) {
                        imgIsTrue.setImageResource(R.drawable.svg_right_green_95);
                        imgIsTrue.setVisibility(View.VISIBLE);
                    } else {
                        imgIsTrue.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } else {
            imgIsTrue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the first fixed label for position 0 and the second for every other position, so
     * these question types expect exactly two options.
     */
    private String getDesc(int position) {
        return position == 0 ? "相符" : "不相符";
    }


    /**
     * Compares the answer's first character with the letter for this index. For example, answer
     * "C" matches index 2, since 2 + 65 is 'C'; any characters after the first are ignored.
     */
    public boolean isRight(int index) {
        return answer.charAt(0) == (index + 65);
    }
}
