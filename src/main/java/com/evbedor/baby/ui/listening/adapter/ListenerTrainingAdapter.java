/*
 * Renders the listening training list as a header row followed by unit titles and their lesson
 * rows. getItemViewType forces position 0 to type 0 and otherwise asks each item for its listener
 * type. bindView maps 1002 to the lesson layout, 1001 to the title layout and any other type to
 * the header layout, and onBindHolder dispatches on the same type. The header banner shows only
 * when the course book's is_carefully is 1, and tapping it then launches KewenJingtingHomeAct with
 * the book serialised to JSON. Lesson rows show a VIP badge, a title, and either an unfinished
 * label or the score.
 */
package com.evbedor.baby.ui.listening.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.kewen_jingting.KewenJingtingHomeAct;
import com.evbedor.baby.ui.listening.entity.ListenerTrainBase;
import com.evbedor.baby.ui.listening.entity.ListenerTrainEntity;
import com.evbedor.lib.utils.JsonFactory;

/**
 * 听力训练列表适配器
 */
public class ListenerTrainingAdapter extends BaseArrayRecyclerAdapter<ListenerTrainBase> {

    private final Context context;
    private final CourseBook courseBook;
    /**
     * Both colours are resolved once here, so binding a row does no resource lookups.
     */
    int yellowColor;
    int textColor;

    public ListenerTrainingAdapter(Context context, CourseBook courseBook) {
        this.context = context;
        this.courseBook = courseBook;
        yellowColor = ContextCompat.getColor(context, R.color.hear_list_score);
        textColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ListenerTrainBase base, int position) {
        // A type other than 0, 1001 or 1002 gets the header layout from bindView but matches no
        // case here, so its row is left unbound.
        switch (getItemViewType(position)) {
            case 1002:
                // The instanceof check skips binding when an item's reported type does not match
                // its class.
                if (holder != null && base instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                    bindListenerContent(holder, (ListenerTrainEntity.UnitInfoBean.ChildBean) base);
                }
                break;
            case 1001:
                if (holder != null && base instanceof ListenerTrainEntity.UnitInfoBean) {
                    bindListenerTitle(holder, (ListenerTrainEntity.UnitInfoBean) base);
                }
                break;
            case 0:
                View topBackground = holder.obtainView(R.id.top_background);
                View topBackground2 = holder.obtainView(R.id.top_background2);
                View rlTitle = holder.obtainView(R.id.rlTitle);
                // The click handler below checks is_carefully again, so the launch happens only
                // for books with the value 1.
                topBackground.setVisibility(courseBook.is_carefully == 1 ? View.VISIBLE : View.GONE);
                topBackground2.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
                topBackground.setOnClickListener(v -> {
                    if (courseBook.is_carefully == 1) {
                        KewenJingtingHomeAct.Companion.launch(context, JsonFactory.toJson(courseBook));
                    }
                });
                break;
        }

    }


    /**
     * 听力训练内容
     */
    private void bindListenerContent(BaseRecyclerAdapter.ViewHolder holder, ListenerTrainEntity.UnitInfoBean.ChildBean base) {
        TextView tv_state_or_score = (TextView) holder.obtainView(R.id.tv_state_or_score);
        ImageView ic_vip = (ImageView) holder.obtainView(R.id.ic_vip);
        ic_vip.setVisibility(base.isVip ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_title, base.title);
        // A point of -1 shows the unfinished label in the normal text colour; any other value,
        // such as 85, shows as "85分" in the score colour.
        tv_state_or_score.setText(String.format("%s", base.point == -1 ? ("未完成") : String.format("%d分", base.point)));
        tv_state_or_score.setTextColor(base.point == -1 ? textColor : yellowColor);
    }


    /**
     * 听力训练分类标题
     */
    private void bindListenerTitle(BaseRecyclerAdapter.ViewHolder holder, ListenerTrainEntity.UnitInfoBean base) {
        holder.setText(R.id.tv_title, String.format("%s", base.title_en));
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, so the list element at index 0 is never bound as a
        // title or lesson.
        if (position == 0) {
            return 0;
        }
        return dataList.get(position).getListenerType();
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 1002:
                return R.layout.item_listener_training_content_new;
            case 1001:
                return R.layout.item_listener_training_title;
        }
        return R.layout.head_listening_home;
    }
}
