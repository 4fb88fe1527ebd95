/*
 * Shows menu entries, each with an icon and a title, in a popup list anchored to a view and using
 * multiple-choice mode. The caller supplies the item click listener and passes the data through
 * bindMenuData. The ListView holds the checked state, while the adapter's selectPosition holds the
 * single highlighted row. setItemText edits an item in place and refreshes that row, and setSelect
 * repaints all rows so the old highlight is cleared.
 */
package com.evbedor.baby.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.QuickArrayAdapter;
import com.evbedor.baby.adapter.QuickBaseAdapter;

import java.io.Serializable;
import java.util.List;

public class MenuPopWindow extends PopupWindow
{
    private Context context;
    public ListView listView;
    public View rootView;
    public MenuAdapter menuAdapter;
    public AdapterView.OnItemClickListener itemClickListener;

    public MenuPopWindow(Context mContext, View anchor, AdapterView.OnItemClickListener itemClickListener) {
        super(anchor);
        context = mContext;
        this.itemClickListener=itemClickListener;
        initView();
    }

    private void initView()
    {
        rootView = View.inflate(context, R.layout.menu_content, null);
        setContentView(rootView);
        listView = rootView.findViewById(R.id.listview);
        // Multiple choice lets several rows stay checked at once, and isItemChecked and
        // getCheckedItemPositions read this state.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(itemClickListener);
        // Keeps the rows from taking focus so that list clicks reach the item click listener.
        listView.setItemsCanFocus(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        menuAdapter = new MenuAdapter();
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void bindMenuData(boolean isRefresh, List<MenuItem> datas) {
        menuAdapter.bindData(isRefresh,datas);
    }

    public MenuItem getMenuItem(int position) {
        return menuAdapter.getData(position);
    }

    public boolean isItemChecked(int pos) {
        return listView.isItemChecked(pos);
    }

    public SparseBooleanArray getCheckedItemPositions() {
        return listView.getCheckedItemPositions();
    }

    public void setItemChecked(int pos ,boolean value) {
        listView.setItemChecked(pos,value);
    }

    /**
     * The title is replaced on the adapter's own MenuItem object, so the change survives if the
     * row is bound again later.
     */
    public void setItemText(int pos,CharSequence title) {
        MenuItem data = menuAdapter.getData(pos);

        if(null!=data)
            data.title = title;

        menuAdapter.updateItem(pos,data);
    }


    private class MenuAdapter extends QuickArrayAdapter<MenuItem> {

        /**
         * -1 means no row is highlighted, and only setSelect changes it.
         */
        private int selectPosition=-1;
        @Override
        public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, MenuItem menuItem, int position) {
            if(menuItem==null) return;
            CheckedTextView menu = holder.getView(R.id.menu);
            menu.setCompoundDrawablesWithIntrinsicBounds(menuItem.leftDrawableId, 0,0,0);
            if(position==selectPosition){
                // The selected row's title is wrapped in an HTML font tag so it renders orange.
                // The string concatenation turns the title into plain text, so any spans it
                // carried are lost on that row.
                menu.setText(Html.fromHtml("<font color='#fc7217' >"+menuItem.title+"</font>"));
            }else{
                menu.setText(menuItem.title);
            }

        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.menu_checktextview;
        }
    }

    public static class MenuItem implements Serializable{
        public int leftDrawableId;
        public CharSequence title;
        /**
         * Stays 0 when the two-argument constructor is used.
         */
        public int itemType=0;

        public MenuItem(int drawable, CharSequence title,int type) {
            leftDrawableId=drawable;
            this.title=title;
            this.itemType = type;
        }

        public MenuItem(int drawable, CharSequence title) {
            leftDrawableId=drawable;
            this.title=title;
        }

    }

    public void setSelect(int position){
        // Out-of-range positions are ignored, e.g. 5 on a four-item menu leaves the previous
        // highlight unchanged.
        if(position>=0 && position<menuAdapter.getCount()){
            menuAdapter.selectPosition = position;
            // Rebinding every row also clears the highlight from the row selected before.
            menuAdapter.notifyDataSetChanged();
        }
    }

    public int getSelect(){
        return menuAdapter.selectPosition;
    }
}
