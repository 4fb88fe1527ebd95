/*
 * Lets a user find a school, either by name search or by area, and then open its classes or add a
 * missing school. Once location permission is held, onCreate starts a one-shot Baidu location
 * request, and the district code from that fix loads nearby schools. Without a code or without
 * permission it falls back to a lookup by the user's phone number. Name search is paged through
 * searchSchool, while nearby and picked-area results replace the list in one load with paging off.
 * Each load refills the adapter and rebuilds the letter bar from the distinct entries, and the
 * launch type is passed on to every screen opened from here.
 */
package com.evbedor.baby.ui.class_;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.LocationInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.class_.adapter.SchoolAdapter;
import com.evbedor.baby.ui.class_.entity.AreaEntity;
import com.evbedor.baby.ui.class_.entity.AreaMapEntity;
import com.evbedor.baby.ui.class_.entity.SchoolEntity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.LetterBarView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchSchoolActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener,
    LetterBarView.OnLetterChangeListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

  /**
   * Values for the "type" extra; onCreate reads it with JOIN_CLASS (0) as the default.
   */
  public static final int JOIN_CLASS = 0;
  public static final int CHANGE_CLASS = 1;

  /**
   * Next page to ask the name search for; reset to 1 when the keyword changes, and raised only
   * after a full page.
   */
  private int pageIndex = 1;
  /**
   * True while the last name-search page was full (20 items); it also decides whether load-more
   * stays enabled.
   */
  private boolean hasMore = true;

  @BindView(R.id.et_keywords)
  EditText etKeywords;
  @BindView(R.id.recycler_view)
  RecyclerView rcvSchool;
  @BindView(R.id.sr_layout)
  RecyclerRefreshLayout refreshLayout;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.layout_no_data)
  View layoutNoData;
  @BindView(R.id.iv_no_data)
  ImageView ivNoData;
  @BindView(R.id.letterBar)
  LetterBarView letterBarView;
  @BindView(R.id.tv_letter)
  TextView tvLetter;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.tv_city)
  TextView tvRegion;
  @BindView(R.id.tv_nearby_school)
  TextView tvNearbySchool;
  @BindColor(R.color.blue_neutral)
  int colorBlue;

  private SchoolAdapter schoolAdapter;
  private LocationClient mLocationClient;
  /**
   * Filled by the location listener or by the area picker result; used to label school entries and
   * to build the add-school location string.
   */
  private String bdProvince,bdCity,bdDistrict,bdCode;
  /**
   * District id from the area picker, passed on to the add-school screen; 0 until an area is
   * picked.
   */
  private int regionCode;
  private PermissionRequestTipDialog permissionRequestTipDialog;

  private SpannableString spannableStringNoSchool;
  private String locationString;
  private int type;
  /**
   * Set only by the phone-number lookup; when present, the area picker is opened with it.
   */
  private LocationInfo locationInfo;

  /**
   * The type extra is carried unchanged to every screen this activity launches.
   */
  public static void launch(Context context, int type){
    context.startActivity(new Intent(context, SearchSchoolActivity.class).putExtra("type",type));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.StatusBarLightMode(this);
    setContentView(R.layout.activity_search_school);
    ButterKnife.bind(this);
    type = getIntent().getIntExtra("type",0);

    rcvSchool.setHasFixedSize(true);
    rcvSchool.addItemDecoration(ItemDecorationUtils.getCommonDivider(this, 1,
        ContextCompat.getColor(SearchSchoolActivity.this, R.color.skin_divide_1), 1, Utils.dp2px(36),0,false));
    schoolAdapter = new SchoolAdapter(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rcvSchool.setLayoutManager(linearLayoutManager);
    rcvSchool.setAdapter(schoolAdapter);
    schoolAdapter.setOnItemClickListener(this);
    schoolAdapter.setOnItemChildClickListener(this);

    refreshLayout.setSuperRefreshLayoutListener(this);
    refreshLayout.setCanLoadMore(true);
    // Pull-to-refresh stays disabled, so onRefreshing never loads anything; more rows come only
    // through load-more, which reruns searchSchool with the current pageIndex.
    refreshLayout.setEnabled(false);

    locationString = "您还未加入班级，\n快选择您所在区/县、学校加入班级吧";
    spannableStringNoSchool = new SpannableString("没有找到相关学校，请选择地区选择学校");
    // The blue span covers characters 10 to 13 of the message, since the end index 14 is
    // exclusive.
    spannableStringNoSchool.setSpan(new ForegroundColorSpan(colorBlue),10,14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    letterBarView.setOnLetterChangeListener(this);
    letterBarView.setVisibility(View.GONE);
    tvLetter.setVisibility(View.GONE);
    tvNoData.setText(locationString);
    ivNoData.setImageResource(R.drawable.ic_location_null);

    RxPermissions rxPermission = new RxPermissions(SearchSchoolActivity.this);
    // Location starts at once only when all three permissions are held; otherwise the tip dialog
    // is shown and the two location permissions are requested, and location() checks them again
    // itself.
    if (rxPermission.isGranted(Manifest.permission.CAMERA) && rxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermission.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
      location();
    } else {

      permissionRequestTipDialog = new PermissionRequestTipDialog(SearchSchoolActivity.this,"权限使用说明","可可学堂将申请获取您的位置权限，以查找附近的学校。");
      permissionRequestTipDialog.show();

      rxPermission
          .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
          .subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
              // The dialog is dismissed on the combined result, granted or not.
              permissionRequestTipDialog.dismiss();
              if (aBoolean) {
                location();
              } else {
                ToastUtils.showLongToast("没有位置权限！");
              }
            }
          });
    }
  }

  @OnTextChanged(value = R.id.et_keywords, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void schoolKeywordChange(Editable editable) {
    // A new keyword makes the next search start again at page 1, which clears the list before it
    // loads.
    pageIndex = 1;
  }

  private void searchSchool() {
    // On page 1 the list is cleared before the keyword is checked, so an empty keyword leaves the
    // list empty.
    if (pageIndex == 1) {
      schoolAdapter.clearData();
    }

    String schoolName = etKeywords.getText().toString().trim();
    if (TextUtils.isEmpty(schoolName)) {
      showToast("学校名称关键字不能为空");
      return;
    }

    refreshLayout.setCanLoadMore(true);

    RetrofitMethods.getInstance().searchSchool(new ProgressSubscriber<ArrayList<SchoolEntity>>() {
      @Override
      public void onNext(ArrayList<SchoolEntity> schoolEntities) {
        if (schoolEntities != null) {
          refreshLayout.onComplete();
          schoolAdapter.bindData(pageIndex == 1, schoolEntities);
          // A full page of 20 means more may follow: 20 results move pageIndex from 1 to 2, while
          // 7 results turn load-more off and leave pageIndex as it is.
          hasMore = schoolEntities.size() == 20;
          refreshLayout.setCanLoadMore(hasMore);
          if (hasMore) {
            pageIndex++;
          }
        }

        ArrayList<SchoolEntity> dataList = schoolAdapter.dataList;
        // Sorting the adapter's own list in place before notifying keeps the rows and the letter
        // bar in the same order.
        Collections.sort(dataList);
        schoolAdapter.notifyDataSetChanged();
        // Builds a copy without duplicates, judged by equals, so the letter bar gets each entry
        // once; the adapter list itself keeps any duplicates.
        List<SchoolEntity> schoolList = new ArrayList<>();
        for (SchoolEntity schoolEntity : dataList) {
          if (!schoolList.contains(schoolEntity)) {
            schoolList.add(schoolEntity);
          }
        }
        // The text becomes the no-school message even when results exist, but the layout shows
        // only for an empty list; the no-data click handler checks this text.
        tvNoData.setText(spannableStringNoSchool);
        layoutNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        letterBarView.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
        letterBarView.setLetters(schoolList.toArray(new LetterBarView.ILetter[]{}));
      }

      @Override
      public void onError(Throwable e) {
        // On failure the loading indicator is finished, and the list and pageIndex are left as
        // they were.
        super.onError(e);
        refreshLayout.onComplete();
      }
    }, pageIndex, schoolName);
  }

  @OnEditorAction(R.id.et_keywords)
  public boolean editAction(int actionId) {
    // True is returned for every action, so all editor actions are consumed.
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
      searchSchool();
    return true;
  }


  @OnClick({R.id.title_back,R.id.tv_number_search,R.id.layout_nearby_school,R.id.layout_select_city,R.id.tv_location,R.id.layout_no_data})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.tv_number_search:
        SearchClassByNumberActivity.launch(this,type);
        break;
      case R.id.layout_nearby_school:
        // Reuses the district code from an earlier fix; without one, it tries to locate again.
        if (!TextUtils.isEmpty(bdCode)){
          getNearbySchool(bdCode);
        }else {
          location();
        }
        break;
      case R.id.layout_select_city:
        if (locationInfo == null){
          // SELECT_AREA is the request code onActivityResult matches. Without a looked-up location, the
          // flag variant is used.
          SelectAreaActivity.launchForResult(this,SelectAreaActivity.SELECT_AREA,true,type);
        }else {
          SelectAreaActivity.launchForResult(this,SelectAreaActivity.SELECT_AREA,locationInfo,type);
        }
        break;
      case R.id.tv_location:
        SelectAreaActivity.launchForResult(this,SelectAreaActivity.SELECT_AREA,locationInfo,type);
        break;
      case R.id.layout_no_data:
        // The area picker opens only once a school load has set the no-school message; while the
        // first location prompt is shown, a tap here does nothing.
        if (tvNoData.getText().toString().equals(spannableStringNoSchool.toString())){
          SelectAreaActivity.launchForResult(this,SelectAreaActivity.SELECT_AREA,true,type);
        }
        break;
    }
  }

  /**
   * Fallback for when location is denied or gives no district code; only the city name is shown,
   * and the result is kept for the area picker.
   */
  private void locationByMobile() {
    RetrofitMethods.getInstance().locationByMobile(new ProgressSubscriber<LocationInfo>(){
      @Override
      public void onNext(LocationInfo info) {
        if (info != null){
          locationInfo = info;
          tvRegion.setText(info.city.name);
        }
      }
    }, UserConfig.getInstance().getUserPhone());
  }

  private void location() {
    // Once a denial is stored for this user id, location is not attempted again until the
    // permission is granted.
    String deniedKey = "request_location_denied_" + RetrofitMethods.getInstance().userId;
    boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    if (granted) {
      SPUtil.put(deniedKey, false);
    } else if (SPUtil.get(deniedKey,false)) {
      return;
    }

    // Without permission this only requests it; the answer arrives in onRequestPermissionsResult,
    // which calls back here once both are granted.
    try {
      if (!granted) {
        ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 6666);
      } else {

        // A new client is made on each call, and the listener stops it after the first fix.
        mLocationClient = new LocationClient(getApplicationContext());

        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        option.setLocationMode(LocationClientOption.LocationMode.Fuzzy_Locating);
        mLocationClient.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty or short result array, as when the request is interrupted, is ignored without
    // storing a denial.
    if (grantResults.length < 2) {
      return;
    }
    // The request code is not checked, so any result with two entries is treated as the location
    // request; denial of either stores the flag for this user and falls back to the phone lookup.
    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
      SPUtil.put("request_location_denied_" + RetrofitMethods.getInstance().userId,true);
      locationByMobile();
      return;
    }
    // Both granted: calling location again now passes the check, clears the flag and starts the
    // client.
    location();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Stores the chosen area for the add-school screen and loads the schools of that district.
    if (requestCode == SelectAreaActivity.SELECT_AREA && resultCode == RESULT_OK && data != null){
      // regionId falls back to 0 when the extra is absent; the fields set here also feed the
      // add-school location string.
      regionCode = data.getIntExtra("regionId",0);
      bdProvince = data.getStringExtra("province");
      bdCity = data.getStringExtra("city");
      bdDistrict = data.getStringExtra("region");
      // The fields are set first, so the labels match whether they are read from the fields or
      // from the parameters.
      getSchoolByDistrictId(regionCode, bdCity, bdDistrict);
    }
  }

  private void getNearbySchool(String adcode) {
    // Area results come in one response, so the list is cleared up front and load-more is turned
    // off.
    schoolAdapter.clearData();

    refreshLayout.setCanLoadMore(false);
    RetrofitMethods.getInstance().getSchoolsByAreaCode(new ProgressSubscriber<AreaMapEntity>() {
      @Override
      public void onNext(AreaMapEntity areaMapEntity) {
        if (areaMapEntity != null){
          ArrayList<AreaEntity> schoolBeans = areaMapEntity.schools();
          ArrayList<SchoolEntity> schoolList = new ArrayList<>();
          if (schoolBeans != null) {
            for (AreaEntity bean : schoolBeans) {
              SchoolEntity schoolBean = new SchoolEntity();
              schoolBean.firstchar = bean.firstchar;
              schoolBean.id = bean.id;
              // The area label is set only when both city and district are known; otherwise the
              // entity keeps whatever default it has.
              if (!TextUtils.isEmpty(bdCity) && !TextUtils.isEmpty(bdDistrict)) {
                schoolBean.area = bdCity + " " + bdDistrict;
              }
              schoolBean.schoolname = bean.schoolname;
              schoolList.add(schoolBean);
            }
            // Replaces the list; if schools is null, the list stays cleared and the no-data layout
            // shows.
            schoolAdapter.bindData(true, schoolList);
          }
        }

        ArrayList<SchoolEntity> dataList = schoolAdapter.dataList;
        List<SchoolEntity> schoolList = new ArrayList<>();
        for (SchoolEntity schoolEntity : dataList) {
          if (!schoolList.contains(schoolEntity)) {
            schoolList.add(schoolEntity);
          }
        }
        tvNoData.setText(spannableStringNoSchool);
        layoutNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        // Visibility here is judged from the deduplicated list, while the name search judges it
        // from the full list.
        letterBarView.setVisibility(schoolList.isEmpty() ? View.GONE : View.VISIBLE);
        letterBarView.setLetters(schoolList.toArray(new SchoolEntity[]{}));
      }
    },Integer.parseInt(adcode));
  }

  /**
   * The parameters shadow the fields of the same names; the emptiness check below reads the
   * fields, while the label uses the parameters.
   */
  private void getSchoolByDistrictId(int districtId, String bdCity, String bdDistrict) {
    schoolAdapter.clearData();
    refreshLayout.setCanLoadMore(false);

    RetrofitMethods.getInstance().getSchoolsByAreaId(new ProgressSubscriber<AreaMapEntity>() {
      @Override
      public void onNext(AreaMapEntity schoolsByDistrict) {
        if (schoolsByDistrict != null){
          ArrayList<AreaEntity> schoolBeans = schoolsByDistrict.schools();
          ArrayList<SchoolEntity> schoolList = new ArrayList<>();
          if (schoolBeans != null) {
            for (AreaEntity bean : schoolBeans) {
              SchoolEntity schoolBean = new SchoolEntity();
              schoolBean.firstchar = bean.firstchar;
              schoolBean.id = bean.id;
              if (!TextUtils.isEmpty(SearchSchoolActivity.this.bdCity) && !TextUtils.isEmpty(SearchSchoolActivity.this.bdDistrict)) {
                schoolBean.area = bdCity + " " + bdDistrict;
              }
              schoolBean.schoolname = bean.schoolname;
              schoolList.add(schoolBean);
            }
            schoolAdapter.bindData(true, schoolList);
          }
        }

        ArrayList<SchoolEntity> dataList = schoolAdapter.dataList;
        List<SchoolEntity> schoolList = new ArrayList<>();
        for (SchoolEntity schoolEntity : dataList) {
          if (!schoolList.contains(schoolEntity)) {
            schoolList.add(schoolEntity);
          }
        }
        tvNoData.setText(spannableStringNoSchool);
        layoutNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        letterBarView.setVisibility(schoolList.isEmpty() ? View.GONE : View.VISIBLE);
        letterBarView.setLetters(schoolList.toArray(new SchoolEntity[]{}));
      }
    },  districtId);
  }

  @Override
  public void onRefreshing() {

  }

  @Override
  public void onLoadMore() {
    // Load-more only continues the name search, since it is turned off for nearby and area
    // results.
    searchSchool();
  }

  @Override
  public void onLetterChange(LetterBarView.ILetter letter) {
    if (tvLetter.getVisibility() != View.VISIBLE) {
      tvLetter.setVisibility(View.VISIBLE);
    }
    tvLetter.setText(letter.letter());

    // indexOf matches by equals, so the scroll target is the first list entry equal to the chosen
    // letter entry.
    int position = schoolAdapter.dataList.indexOf(letter);
    rcvSchool.smoothScrollToPosition(position);
  }

  @Override
  public void onLetterTouchUp() {
    tvLetter.setVisibility(View.GONE);
  }

  @Override
  public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
    SchoolEntity schoolBean = schoolAdapter.getItem(position);
    // The clicked row's id, name and area label go to the classes screen along with the same type.
    SchoolClassesActivity.launch(this, schoolBean.id, schoolBean.schoolname, schoolBean.area,type);
  }

  @Override
  public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
    switch (v.getId()) {
      case R.id.tv_not_found_school:
        // Built from the current fields; a field that is still null appears as "null", because
        // string concatenation writes null that way.
        String location = bdProvince + "-" + bdCity + "-" + bdDistrict;
        AddSchoolActivity.launch(this, location, regionCode,type);
        break;
    }
  }

  // 使用百度定位：
  class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location) {
      // Stopping here first makes each start() give a single fix.
      mLocationClient.stop();
      bdProvince = location.getProvince();
      bdCode = location.getAdCode();
      bdCity = location.getCity();
      bdDistrict = location.getDistrict();
      tvRegion.setText(bdDistrict);
      // A non-empty district code lets nearby schools load directly; otherwise the location entry
      // and the no-data layout are shown and the phone lookup is tried.
      if (!TextUtils.isEmpty(bdCode)) {
        tvNearbySchool.setVisibility(View.VISIBLE);
        getNearbySchool(bdCode);
      } else {
        tvLocation.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.VISIBLE);
        tvNearbySchool.setVisibility(View.GONE);
        locationByMobile();
      }
    }
  }
}
