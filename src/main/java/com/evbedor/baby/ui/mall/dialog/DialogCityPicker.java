/*
 * Shows a bottom sheet where the user picks a province, then a city, then a district from a
 * three-level region tree, and writes each choice into the ExpressAddressEntity it was given. One
 * RecyclerView and one CityAdapter serve all three levels. A row click in onItemClick moves the
 * list down to that row's children. A click on a header label in onViewClick rebinds that level
 * from the stored check positions. Text watchers on the labels set the step icons and show the
 * next header once a label holds a name instead of its hint. Picking a district hands the entity
 * to the OnRegionSelectListener and closes the dialog.
 */
package com.evbedor.baby.ui.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.mall.entity.CityEntity;
import com.evbedor.baby.ui.mall.entity.ExpressAddressEntity;
import com.evbedor.baby.ui.mall.entity.IRegion;

import java.util.List;

public class DialogCityPicker extends Dialog implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rcv_city)
    RecyclerView rcvCity;
    @BindView(R.id.iv_province)
    ImageView ivProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_region)
    ImageView ivRegion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_city)
    View layoutCity;
    @BindView(R.id.layout_region)
    View layoutRegion;
    @BindColor(R.color.skin_text_color_1)
    int colorBlack;
    @BindColor(R.color.orange_neutral)
    int colorOrange;
    /**
     * Selection state shared by the whole dialog: onItemClick writes ids, titles, the zip code and
     * the row position per level, and onViewClick and checkedChange read them back. Only onCreate
     * and checkedChange allow it to be null.
     */
    private ExpressAddressEntity expressAddress;
    /**
     * Root of the region tree: each province's cityList() gives its cities, and each city's
     * cityList() gives its districts.
     */
    private List<CityEntity> cityEntities;

    private OnRegionSelectListener regionSelectListener;
    /**
     * The hint strings also act as markers: each text watcher compares its label against its hint
     * to decide whether that level has been chosen.
     */
    private final String HINT_PROVINCE = "选择省份";
    private final String HINT_CITY = "选择城市";
    private final String HINT_REGION = "选择区/县";

    private final Context context;
    /**
     * Created in onCreate; onViewClick and checkedChange use this and cityAdapter, so they rely on
     * onCreate having run.
     */
    private LinearLayoutManager linearLayoutManager;
    private CityAdapter cityAdapter;

    public DialogCityPicker(Context context, ExpressAddressEntity expressAddress, List<CityEntity> cityEntities, OnRegionSelectListener regionSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.expressAddress = expressAddress;
        this.cityEntities = cityEntities;
        this.regionSelectListener = regionSelectListener;
        this.context = context;
        // The content view is set here in the constructor, but the views are only bound later, in
        // onCreate.
        setContentView(R.layout.dialog_city_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Three quarters of the screen height, with integer division first: for 2340 px, 2340
            // / 4 = 585, times 3 = 1755 px.
            lp.height = Resources.getSystem().getDisplayMetrics().heightPixels / 4 * 3;
            window.setAttributes(lp);
        }
    }

    /**
     * Runs after every text change of tvProvince, including the setText calls in this class. Any
     * text other than HINT_PROVINCE counts as chosen, giving icon level 1 and showing the city
     * header row.
     */
    @OnTextChanged(value = R.id.tv_province, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onProvinceChange(Editable txt) {
        boolean isHint = HINT_PROVINCE.equals(txt.toString());
        ivProvince.setImageLevel(isHint ? 0 : 1);
        layoutCity.setVisibility(!isHint ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule for the city label, except the icon is level 2 when chosen and 3 while the hint
     * shows; the district header row stays hidden until a city is chosen.
     */
    @OnTextChanged(value = R.id.tv_city, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCityChange(Editable txt) {
        boolean isHint = HINT_CITY.equals(txt.toString());
        ivCity.setImageLevel(!isHint ? 2 : 3);
        layoutRegion.setVisibility(!isHint ? View.VISIBLE : View.GONE);
    }

    /**
     * District label: icon level 5 once chosen, 4 while the hint shows; this is the last step, so
     * nothing else is revealed.
     */
    @OnTextChanged(value = R.id.tv_region, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onRegionChange(Editable txt) {
        boolean isHint = HINT_REGION.equals(txt.toString());
        ivRegion.setImageLevel(!isHint ? 5 : 4);
    }

    /**
     * A header click reopens its level: rebind the adapter with that level's list, refresh the
     * check flags, turn the active label orange and scroll to the saved position. The city and
     * district cases index cityEntities through provinceCheckPosition, and also cityCheckPosition
     * for districts, so those must still point into the current tree.
     */
    @OnClick({R.id.iv_close, R.id.tv_province, R.id.tv_city, R.id.tv_region})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_province:
                tvTitle.setText("选择省份/地区");
                cityAdapter.bindData(true, cityEntities);
                // Must come after bindData, because checkedChange walks whatever list the adapter
                // currently holds.
                checkedChange();
                tvProvince.setTextColor(colorOrange);
                tvCity.setTextColor(colorBlack);
                tvRegion.setTextColor(colorBlack);
                linearLayoutManager.scrollToPosition(expressAddress.provinceCheckPosition);
                break;
            case R.id.tv_city:
                tvTitle.setText("选择城市");
                cityAdapter.bindData(true, cityEntities.get(expressAddress.provinceCheckPosition).cityList());
                checkedChange();
                tvProvince.setTextColor(colorBlack);
                tvCity.setTextColor(colorOrange);
                tvRegion.setTextColor(colorBlack);
                linearLayoutManager.scrollToPosition(expressAddress.cityCheckPosition);
                break;
            case R.id.tv_region:
                tvTitle.setText("选择区/县");
                cityAdapter.bindData(true, cityEntities.get(expressAddress.provinceCheckPosition).cityList().get(expressAddress.cityCheckPosition).cityList());
                checkedChange();
                tvProvince.setTextColor(colorBlack);
                tvCity.setTextColor(colorBlack);
                tvRegion.setTextColor(colorOrange);
                linearLayoutManager.scrollToPosition(expressAddress.regionCheckPosition);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can be used only from here on. Each setText below also fires a text watcher,
        // which recomputes that label's icon level and header visibility.
        ButterKnife.bind(this);
        if (expressAddress != null) {
            String title = expressAddress.title;
            String two_title = expressAddress.two_title;
            String three_title = expressAddress.three_title;
            // Each has* flag is true when its title is empty; that level's label is then drawn
            // orange below.
            boolean hasProvince = TextUtils.isEmpty(title);
            boolean hasCity = TextUtils.isEmpty(two_title);
            boolean hasRegion = TextUtils.isEmpty(three_title);
            ivProvince.setImageLevel(hasProvince ? 0 : 1);//控制第一个图标
            ivCity.setImageLevel(hasCity ? 3 : 2);//控制第二个图标
            ivRegion.setImageLevel(hasRegion ? 5 : 4);//控制第三个图标

            // A label is set only when its title is non-empty; otherwise it keeps the layout's own
            // text. When it is set, its watcher runs and may replace the icon level chosen just
            // above.
            if (!hasProvince) {
                tvProvince.setText(title);//显示省份
            }
            if (!hasCity) {
                tvCity.setText(two_title);//显示城市
            }
            if (!hasRegion) {
                tvRegion.setText(three_title);//显示区县
            }

            tvProvince.setTextColor(hasProvince ? colorOrange : colorBlack);//未选省份时为橙色
            tvCity.setTextColor(hasCity ? colorOrange : colorBlack);//未选城市时为橙色
            tvRegion.setTextColor(hasRegion ? colorOrange : colorBlack);//未选区县时为橙色
        } else {
            ivProvince.setImageLevel(1);
            ivCity.setImageLevel(4);
            ivRegion.setImageLevel(4);
            tvProvince.setTextColor(colorOrange);
        }
        linearLayoutManager = new LinearLayoutManager(context);
        rcvCity.setLayoutManager(linearLayoutManager);
        cityAdapter = new CityAdapter();
        // The list always opens on the province level. When an entity exists, it scrolls to the
        // saved province.
        cityAdapter.bindData(true, cityEntities);
        cityAdapter.setOnItemClickListener(this);
        rcvCity.setAdapter(cityAdapter);
        if (expressAddress != null) {
            linearLayoutManager.scrollToPosition(expressAddress.provinceCheckPosition);
        }
    }

    /**
     * level() picks the step. A province or city click clears every deeper id and title and the
     * zip code, stores the row position for later header clicks, and swaps the list for the row's
     * children. A district click fills in the zip code, reports to the listener and dismisses the
     * dialog 500 ms later.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        IRegion regionEntity = cityAdapter.dataList.get(position);
        switch (regionEntity.level()) {
            case 0://省份选定
                expressAddress.id = regionEntity.id();
                expressAddress.title = regionEntity.name();
                expressAddress.two_id = 0;
                expressAddress.two_title = null;
                expressAddress.three_id = 0;
                expressAddress.three_title = null;
                expressAddress.zip_code = "";
                expressAddress.provinceCheckPosition = position;
                tvProvince.setText(regionEntity.name());
                cityAdapter.bindData(true, cityAdapter.dataList.get(position).cityList());
                tvTitle.setText("选择城市");
                tvProvince.setTextColor(colorBlack);
                tvCity.setTextColor(colorOrange);
                // Resetting these labels to their hints fires the watchers, which hide the lower
                // header rows.
                tvCity.setText(HINT_CITY);
                tvRegion.setText(HINT_REGION);
                // Runs after onCityChange has already set level 3 from the hint text, so the city
                // icon ends at level 4.
                ivCity.setImageLevel(4);
                break;
            case 1://城市选定
                expressAddress.two_id = regionEntity.id();
                expressAddress.two_title = regionEntity.name();
                expressAddress.three_id = 0;
                expressAddress.three_title = null;
                expressAddress.zip_code = "";
                expressAddress.cityCheckPosition = position;
                tvCity.setText(regionEntity.name());
                cityAdapter.bindData(true, cityAdapter.dataList.get(position).cityList());
                tvTitle.setText("选择区/县");
                tvCity.setTextColor(colorBlack);
                tvRegion.setTextColor(colorOrange);
                tvRegion.setText(HINT_REGION);
                break;
            case 2://区县选定
                expressAddress.three_id = regionEntity.id();
                expressAddress.three_title = regionEntity.name();
                expressAddress.zip_code = regionEntity.zipcode();
                expressAddress.regionCheckPosition = position;
                tvRegion.setText(regionEntity.name());
                // The listener receives the same entity instance that the dialog keeps changing.
                regionSelectListener.provinceSelected(expressAddress);
                // The listener is called first. The dismiss is posted 500 ms later, so the chosen
                // district name stays visible for a moment.
                tvRegion.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
                break;
        }
    }

    /**
     * Marks each row of the current list as checked when its id equals the saved id for its own
     * level (id, two_id or three_id), so only the matching row turns orange in onBindHolder. With
     * no entity it returns early and leaves the flags as they are.
     */
    private void checkedChange() {
        if (expressAddress == null) {
            return;
        }
        for (IRegion value : cityAdapter.dataList) {
            if (value instanceof CityEntity) {
                ((CityEntity) value).check = expressAddress.id == ((CityEntity) value).id;
            } else if (value instanceof CityEntity.ListBeanX) {
                ((CityEntity.ListBeanX) value).check = expressAddress.two_id == ((CityEntity.ListBeanX) value).two_id;
            } else if (value instanceof CityEntity.ListBeanX.ListBean) {
                ((CityEntity.ListBeanX.ListBean) value).check = expressAddress.three_id == ((CityEntity.ListBeanX.ListBean) value).three_id;
            }
        }
        // A full refresh so every visible row is rebound with its new colour.
        cityAdapter.notifyDataSetChanged();
    }

    public interface OnRegionSelectListener {
        void provinceSelected(ExpressAddressEntity expressAddress);
    }

    /**
     * One row layout for all three levels; each row's colour comes from checked(), which
     * checkedChange sets.
     */
    class CityAdapter extends BaseArrayRecyclerAdapter<IRegion> {

        @Override
        public int bindView(int viewType) {
            return R.layout.item_city;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IRegion model, int position) {
            TextView tvIndex = ((TextView) holder.obtainView(R.id.tv_index));
            TextView tvCityName = ((TextView) holder.obtainView(R.id.tv_city_name));
            // INVISIBLE rather than GONE keeps the index column's width, so names stay aligned
            // whether or not a row shows its letter.
            tvIndex.setVisibility(model.showLetter() ? View.VISIBLE : View.INVISIBLE);
            tvIndex.setText(model.firstChar());
            tvCityName.setText(model.name());
            tvCityName.setTextColor(model.checked() ? colorOrange : colorBlack);
        }
    }
}
