/*
 * Renders the answer options of a recite exam question, either as text rows labelled A, B, C and
 * so on, or, for the word-to-picture exam type, as picture tiles. The exam type given at
 * construction picks the item layout and the bind path for the adapter's whole life. When the user
 * picks an option, setCurrentSelectPosition stores the index and requests a payload refresh of
 * every item. The binds then mark the picked option right or wrong and also reveal the correct
 * option. Until a pick is made, currentSelectPosition stays -1 and no marks are drawn.
 */
package com.evbedor.baby.ui.book.recite.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.entity.AbsWord;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ExamType;

import java.util.List;

public class NewReciteOptionAdapter extends BaseArrayRecyclerAdapter<BackWordEntity> {
    final private int white;
    private Context context;
    /**
     * -1 means no option has been picked yet; any other value is the adapter position the user
     * chose.
     */
    private int currentSelectPosition = -1;
    private int normalBackground;
    private ExamType reciteType;
    private int selectBackground;

    public NewReciteOptionAdapter(Context context, ExamType reciteType) {
        this.context = context;
        this.reciteType = reciteType;
        normalBackground = ContextCompat.getColor(context, R.color.skin_background_inner);
        selectBackground = ContextCompat.getColor(context, R.color.skin_background_outer);
        white = ContextCompat.getColor(context, R.color.white);
    }

    /**
     * The non-null payload makes every item go through the partial branch of onBindViewHolder
     * instead of a plain full bind.
     */
    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewType) {
        // Picture options use their own tile layout; every other exam type shares the text row
        // layout.
        if (reciteType == ExamType.choose_word_to_pic) {
            return R.layout.item_recite_option_pic;
        }
        return R.layout.item_recite_option;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder vh = super.onCreateViewHolder(viewGroup, viewType);
        if (reciteType == ExamType.choose_word_to_pic) {
            ImageView mImageView = vh.obtainView(R.id.word_pic);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The tile height depends on the laid-out width, which is only known after layout, so
            // the listener removes itself and runs once per holder; it keeps a 4:3 tile, e.g. a
            // 400 px width gives 300 px.
            mImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                    layoutParams.height = mImageView.getWidth() * 3 / 4;
                }
            });

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a normal full bind, handled by the base class.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // For picture options only the right/wrong badge is updated, so the loaded image is left
        // untouched; other exam types hand the payload to the base class.
        if (reciteType == ExamType.choose_word_to_pic) {
            ImageView isRight = holder.obtainView(R.id.isRight);
            if (currentSelectPosition != -1) {
                AbsWord<BackWordEntity> item = getItem(position);
                if (currentSelectPosition == position) {//当前点击的
                    isRight.setVisibility(View.VISIBLE);
                    if (item.isRight()) {//正确的选项
                        isRight.setImageResource(R.drawable.svg_right_green_95);
                    } else {//错误的选项
                        isRight.setImageResource(R.drawable.svg_error_red_95);
                    }
                } else {//没点击到的选项
                    // An option that was not picked shows the green mark only if it is the correct
                    // answer, so after a wrong pick both the red mark and the right answer are
                    // visible.
                    if (item.isRight()) {
                        isRight.setImageResource(R.drawable.svg_right_green_95);
                        isRight.setVisibility(View.VISIBLE);
                    } else {
                        isRight.setVisibility(View.INVISIBLE);
                    }
                }
            }
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindHolder(ViewHolder holder, BackWordEntity item, int position) {
        // A full bind of a picture option only loads the image; its marks come from the payload
        // path.
        if (reciteType == ExamType.choose_word_to_pic) {//图片选项需要特殊构建
            bindPictureView(holder, item);
            return;
        }
        TextView textIndex = holder.obtainView(R.id.item_index);
        TextView textDesc = holder.obtainView(R.id.item_desc);
        ImageView isRight = holder.obtainView(R.id.isRight);
        // Meaning-answer types show the meaning, word-answer types show the word, and any other
        // type returns before the index and marks are set.
        switch (reciteType) {
            case choose_word_to_mean:
            case choose_listener_to_mean:
                textDesc.setText(item.getMeaning());
                break;
            case choose_mean_to_word:
            case choose_pic_to_word:
            case choose_listener_to_word:
                textDesc.setText(item.getWord());
                break;
            default:
                return;
        }
        // 65 is the character code of 'A', so position 0 shows "A" and position 2 shows "C".
        textIndex.setText(String.format("%s", (char) (position + 65)));
        // The background, index and mark styling below is applied only once an option has been
        // picked.
        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {//当前点击的
                holder.itemView.setBackgroundColor(selectBackground);
                isRight.setVisibility(View.VISIBLE);//显示是否正确的图标
                textIndex.setTextColor(white);
                if (item.isRight()) {//正确的选项
                    isRight.setImageResource(R.drawable.svg_right_green_35);
                    textIndex.setBackgroundResource(R.drawable.round_green_full);
                } else {//错误的选项
                    isRight.setImageResource(R.drawable.svg_error_red_35);
                    textIndex.setBackgroundResource(R.drawable.round_red_full);
                }
            } else {//没点击到的选项
                holder.itemView.setBackgroundColor(normalBackground);//普通背景
                if (item.isRight()) {//是正确选项
                    textIndex.setTextColor(white);
                    isRight.setImageResource(R.drawable.svg_right_green_35);
                    isRight.setVisibility(View.VISIBLE);
                    textIndex.setBackgroundResource(R.drawable.round_green_full);
                } else {
                    isRight.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    /**
     * Glide is bound to the application instance with animations turned off, so the load follows
     * the application lifecycle rather than a screen's.
     */
    private void bindPictureView(ViewHolder holder, AbsWord item) {
        ImageView pictureView = holder.obtainView(R.id.word_pic);
        RequestOptions options = new RequestOptions().dontAnimate();
        Glide.with(BaseApplication.getInstance()).load(((BackWordEntity) item).picturePath).apply(options).into(pictureView);
    }
}
