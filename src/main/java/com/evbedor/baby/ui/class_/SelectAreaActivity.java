/*
 * Walks the user down a province, city and region hierarchy, optionally then a school list, and
 * either returns the chosen area or opens the next screen. The level field records which list is
 * showing. Each item click fills in the header radio button for that step, reveals the next one,
 * and loads the child list. Tapping a header button reloads that level's list from its parent
 * code. Opening with location info skips straight to the region list built from that info. A
 * letter bar, rebuilt after every load, scrolls the list to the first row of a chosen letter.
 */
package com.evbedor.baby.ui.class_;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.LocationInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.class_.entity.AreaEntity;
import com.evbedor.baby.ui.class_.entity.AreaMapEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.LetterBarView;

import java.util.ArrayList;

public class SelectAreaActivity extends BaseActivity implements
        BaseRecyclerAdapter.OnItemClickListener,
        LetterBarView.OnLetterChangeListener,
        BaseRecyclerAdapter.OnItemChildClickListener {
    public static final int SELECT_AREA = 6666;
    /**
     * The level constants are compared against level in onItemClick; LEVEL_SCHOOL is handled by
     * that switch's default branch.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_REGION = 2;
    private static final int LEVEL_SCHOOL = 3;
    /**
     * When false, choosing a region ends the activity with a result; when true, a school list
     * follows. onCreate defaults it to true when the extra is absent.
     */
    private boolean selectSchool;
    @BindView(R.id.rcv_area)
    RecyclerView rcvArea;
    @BindView(R.id.letterBar)
    LetterBarView letterBarView;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_province)
    RadioButton tvProvince;
    @BindView(R.id.tv_city)
    RadioButton tvCity;
    @BindView(R.id.tv_region)
    RadioButton tvRegion;
    @BindView(R.id.tv_school)
    RadioButton tvSchool;
    @BindColor(R.color.orange_neutral)
    int colorOrange;
    @BindColor(R.color.skin_text_color_1)
    int colorText;
    @BindColor(R.color.blue_neutral)
    int colorBlue;

    private AreaAdapter areaAdapter;
    private int level = LEVEL_PROVINCE;
    /**
     * provinceCode and cityCode hold area_code values and are passed back to getAreaList as parent
     * codes when the header buttons are tapped.
     */
    private int provinceCode;
    private int cityCode;
    /**
     * Holds the region entity's id, not its area_code; it keys the school query and is passed to
     * AddSchoolActivity, and stays 0 until a region is picked.
     */
    private int regionId;
    /**
     * Shared by the empty-state text and the adapter's last-row link.
     */
    private SpannableString spannableString;
    /**
     * Not read here; it is only passed on to AddSchoolActivity and SchoolClassesActivity, with a
     * default of 1.
     */
    private int type;

    /**
     * @param activity 上下文
     * @param select   是选择学校
     */
    public static void launchForResult(Activity activity, int requetCode, boolean select, int type) {
        // The select argument becomes the selectSchool extra; no location info is sent, so
        // onCreate starts at the province list.
        activity.startActivityForResult(new Intent(activity, SelectAreaActivity.class)
                .putExtra("selectSchool", select)
                .putExtra("type", type), requetCode);
    }

    /**
     * @param activity 上下文
     * @param info     定位到的地址信息
     */
    public static void launchForResult(Activity activity, int requetCode, LocationInfo info, int type) {
        // Always requests school selection and includes the located address, which makes onCreate
        // start at the region level.
        activity.startActivityForResult(new Intent(activity, SelectAreaActivity.class)
                .putExtra("locationInfo", info)
                .putExtra("selectSchool", true)
                .putExtra("type", type), requetCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        selectSchool = getIntent().getBooleanExtra("selectSchool", true);
        type = getIntent().getIntExtra("type", 1);

        areaAdapter = new AreaAdapter();
        rcvArea.setHasFixedSize(true);
        rcvArea.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(this);
        areaAdapter.setOnItemChildClickListener(this);
        letterBarView.setVisibility(View.GONE);
        letterBarView.setOnLetterChangeListener(this);
        tvLetter.setVisibility(View.GONE);
        spannableString = new SpannableString("没找到学校？创建学校");
        // The ten-character text is colored blue for characters 6 through 9, its last four.
        spannableString.setSpan(new ForegroundColorSpan(colorBlue), 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNoData.setText(spannableString);

        LocationInfo locationInfo = getIntent().getParcelableExtra("locationInfo");
        // The province and city come from the location, and the region list is built from
        // locationInfo.areas() without a network call; the region step is checked with placeholder
        // text.
        if (locationInfo != null) {
            tvProvince.setText(locationInfo.province.name);
            provinceCode = locationInfo.province.area_code;
            tvCity.setText(locationInfo.city.name);
            tvCity.setVisibility(View.VISIBLE);
            tvRegion.setVisibility(View.VISIBLE);
            tvRegion.setChecked(true);
            tvRegion.setText("请选择地区");
            cityCode = locationInfo.city.area_code;
            level = LEVEL_REGION;

            ArrayList<AreaEntity> areaEntities = locationInfo.areas();
            areaAdapter.bindData(true, areaEntities);
            // The index list keeps one copy of each entry by AreaEntity.equals, so what counts as
            // a duplicate follows that method.
            ArrayList<AreaEntity> areaEntities1 = areaAdapter.dataList;
            ArrayList<AreaEntity> indexEntities = new ArrayList<>();
            for (AreaEntity areaEntity : areaEntities1) {
                if (!indexEntities.contains(areaEntity)) {
                    indexEntities.add(areaEntity);
                }
            }
            letterBarView.setVisibility(indexEntities.isEmpty() ? View.GONE : View.VISIBLE);
            letterBarView.setLetters(indexEntities.toArray(new AreaEntity[0]));

        } else {
            // The same code is used by viewClick when the province button is tapped, so it loads
            // the top-level list.
            getAreaList(100000);
        }
    }

    /**
     * districtid is a region entity id, as stored in regionId.
     */
    private void getSchoolList(int districtid) {
        RetrofitMethods.getInstance().getSchoolsByAreaId(new ProgressSubscriber<AreaMapEntity>() {
            @Override
            public void onNext(AreaMapEntity areaMaps) {
                // A null response leaves the adapter's previous rows in place, and the visibility
                // below is then computed from them.
                if (areaMaps != null) {
                    ArrayList<AreaEntity> areas = areaMaps.schools();
                    areaAdapter.setType(AreaAdapter.TYPE_SCHOOL);
                    areaAdapter.bindData(true, areas);
                }
                ArrayList<AreaEntity> areaEntities = areaAdapter.dataList;
                ArrayList<AreaEntity> indexEntities = new ArrayList<>();
                for (AreaEntity areaEntity : areaEntities) {
                    if (!indexEntities.contains(areaEntity)) {
                        indexEntities.add(areaEntity);
                    }
                }
                // The help icon appears only when selecting schools and the list is empty;
                // INVISIBLE keeps its layout space.
                ivHelp.setVisibility((selectSchool && areaEntities.isEmpty()) ? View.VISIBLE : View.INVISIBLE);
                // Only the school list shows the empty-state panel, which links to school creation
                // through viewClick.
                layoutNoData.setVisibility(areaEntities.isEmpty() ? View.VISIBLE : View.GONE);
                letterBarView.setVisibility(indexEntities.isEmpty() ? View.GONE : View.VISIBLE);
                letterBarView.setLetters(indexEntities.toArray(new AreaEntity[0]));
            }
        }, districtid);
    }

    private void getAreaList(int areaCode) {
        // Hidden before loading because area lists never reveal the no-data panel themselves.
        layoutNoData.setVisibility(View.GONE);
        RetrofitMethods.getInstance().areaList(new ProgressSubscriber<AreaMapEntity>() {
            @Override
            public void onNext(AreaMapEntity areaMaps) {
                if (areaMaps != null) {
                    ArrayList<AreaEntity> areas = areaMaps.areas();
                    areaAdapter.setType(AreaAdapter.TYPE_AREA);
                    areaAdapter.bindData(true, areas);
                }
                ArrayList<AreaEntity> areaEntities = areaAdapter.dataList;
                ArrayList<AreaEntity> indexEntities = new ArrayList<>();
                for (AreaEntity areaEntity : areaEntities) {
                    if (!indexEntities.contains(areaEntity)) {
                        indexEntities.add(areaEntity);
                    }
                }
                letterBarView.setVisibility(indexEntities.isEmpty() ? View.GONE : View.VISIBLE);
                letterBarView.setLetters(indexEntities.toArray(new AreaEntity[0]));
            }
        }, areaCode);
    }

    private void backWithData() {
        Intent intent = new Intent();
        // The names come from the header buttons, so a step never reached returns its placeholder
        // or leftover text, with its code unchanged.
        intent.putExtra("province", tvProvince.getText().toString());
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("city", tvCity.getText().toString());
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("region", tvRegion.getText().toString());
        intent.putExtra("regionId", regionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.title_back
            , R.id.tv_province
            , R.id.tv_city
            , R.id.tv_region
            , R.id.tv_school
            , R.id.iv_help
            , R.id.layout_no_data
    })
    public void viewClick(View v) {
        // The header buttons move level back to their own step and reload that step's list from
        // the parent code; deeper buttons are not hidden until the next item click.
        switch (v.getId()) {
            case R.id.iv_help:
            case R.id.layout_no_data:
                // The location label is built as "province-city-region" from the header texts,
                // together with regionId.
                AddSchoolActivity.launch(this,
                        tvProvince.getText().toString() + "-" + tvCity.getText().toString() + "-" + tvRegion.getText().toString(),
                        regionId,
                        type);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_province:
                level = LEVEL_PROVINCE;
                getAreaList(100000);
                break;
            case R.id.tv_city:
                level = LEVEL_CITY;
                getAreaList(provinceCode);
                break;
            case R.id.tv_region:
                level = LEVEL_REGION;
                getAreaList(cityCode);
                break;
            case R.id.tv_school:
                level = LEVEL_SCHOOL;
                getSchoolList(regionId);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // position indexes dataList directly, so it must come from the list currently shown for
        // level.
        AreaEntity areaEntity = areaAdapter.dataList.get(position);
        switch (level) {
            case LEVEL_PROVINCE:
                // Picking a province shows and checks the city step with placeholder text and
                // hides the region and school steps, so deeper choices from an earlier pass
                // disappear.
                level = LEVEL_CITY;
                tvProvince.setText(areaEntity.name);
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setChecked(true);
                tvCity.setText("请选择城市");
                tvRegion.setVisibility(View.GONE);
                tvSchool.setVisibility(View.GONE);
                provinceCode = areaEntity.area_code;
                getAreaList(areaEntity.area_code);
                break;
            case LEVEL_CITY:
                level = LEVEL_REGION;
                tvCity.setText(areaEntity.name);
                tvRegion.setVisibility(View.VISIBLE);
                tvRegion.setChecked(true);
                tvRegion.setText("请选择地区");
                tvSchool.setVisibility(View.GONE);
                cityCode = areaEntity.area_code;
                getAreaList(areaEntity.area_code);
                break;
            case LEVEL_REGION:
                level = LEVEL_SCHOOL;
                tvRegion.setText(areaEntity.name);
                // Regions are tracked by id, while provinces and cities are tracked by area_code.
                regionId = areaEntity.id;
                if (selectSchool) {
                    tvSchool.setVisibility(View.VISIBLE);
                    tvSchool.setChecked(true);
                    tvSchool.setText("请选择学校");
                    getSchoolList(areaEntity.id);
                } else {
                    backWithData();
                }
                break;
            // Reached at LEVEL_SCHOOL; a school tap opens its classes only when selectSchool is
            // set, and otherwise does nothing.
            default:
                if (selectSchool) {
                    String province = tvProvince.getText().toString();
                    String city = tvCity.getText().toString();
                    String region = tvRegion.getText().toString();
                    SchoolClassesActivity.launch(this
                            , areaEntity.id
                            , areaEntity.schoolname
                            , province + "-" + city + "-" + region
                            , type);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        switch (v.getId()) {
            // The "not found" link appears only on the last school row, per onBindHolder.
            case R.id.tv_not_found_school:
                AddSchoolActivity.launch(this,
                        tvProvince.getText().toString() + "-" + tvCity.getText().toString() + "-" + tvRegion.getText().toString(),
                        regionId,
                        type);
                break;
        }
    }

    @Override
    public void onLetterChange(LetterBarView.ILetter letter) {
        if (tvLetter.getVisibility() != View.VISIBLE) {
            tvLetter.setVisibility(View.VISIBLE);
        }
        tvLetter.setText(letter.letter());
        // The letter is cast back to AreaEntity because the bar was filled with AreaEntity arrays;
        // indexOf finds the first row equal to it.
        int index = areaAdapter.dataList.indexOf((AreaEntity) letter);
        rcvArea.smoothScrollToPosition(index);
    }

    @Override
    public void onLetterTouchUp() {
        // The big letter overlay shows only while the bar is being touched.
        tvLetter.setVisibility(View.GONE);
    }

    /**
     * Renders the same item layout in two modes: area rows show name and use tv_index2 for group
     * letters, and school rows show schoolname and use tv_index.
     */
    class AreaAdapter extends BaseArrayRecyclerAdapter<AreaEntity> {
        static final int TYPE_AREA = 0;
        static final int TYPE_SCHOOL = 1;
        private int type = TYPE_AREA;

        public int getType() {
            return type;
        }

        /**
         * Changing mode refreshes every row, since the type decides which views are visible.
         */
        public void setType(int type) {
            this.type = type;
            notifyDataSetChanged();
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_area;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, AreaEntity entity, int position) {
            View v_divider = holder.obtainView(R.id.divider);
            TextView tv_index = (TextView) holder.obtainView(R.id.tv_index);
            TextView tv_area_index = (TextView) holder.obtainView(R.id.tv_index2);
            TextView tv_name = (TextView) holder.obtainView(R.id.tv_name);
            TextView tv_not_found_school = (TextView) holder.obtainView(R.id.tv_not_found_school);
            holder.bindChildClick(tv_not_found_school);

            boolean showIndex = showLetter(position);
            // In school mode, a divider is drawn above each letter group except the first.
            v_divider.setVisibility(showIndex && type == TYPE_SCHOOL && position > 0 ? View.VISIBLE : View.GONE);
            if (type == TYPE_SCHOOL) {
                // INVISIBLE keeps the index column's width in school mode so names stay aligned;
                // area mode removes that column.
                tv_index.setVisibility(showIndex ? View.VISIBLE : View.INVISIBLE);
            } else {
                tv_index.setVisibility(View.GONE);
            }
            tv_area_index.setVisibility(showIndex && type == TYPE_AREA ? View.VISIBLE : View.GONE);
            tv_index.setText(entity.firstchar);
            tv_area_index.setText(entity.firstchar);
            tv_name.setText(type == TYPE_AREA ? entity.name : entity.schoolname);
            // The create-school link is shown only on the final row of a school list.
            tv_not_found_school.setVisibility(type == TYPE_SCHOOL && position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
            tv_not_found_school.setText(spannableString);
        }

        /**
         * Returns true where a letter group starts: at row 0 or where firstchar differs from the
         * row above. For firstchar A, A, B the results are true, false, true, so equal letters
         * form one group only when adjacent.
         */
        private boolean showLetter(int position) {
            if (position == 0) {
                return true;
            }
            AreaEntity previous = dataList.get(position - 1);
            AreaEntity current = dataList.get(position);
            return !current.firstchar.equals(previous.firstchar);
        }
    }
}
