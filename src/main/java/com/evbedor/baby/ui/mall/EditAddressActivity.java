/*
 * Lets the user edit one shipping address and save it to the server. On creation it requests the
 * saved address and the region tree independently. The address fills the form, and the tree is
 * sorted and marked against the address ids so the picker dialog can open at the current choice.
 * The form and the region picker both write into the shared addressEntity. saveAddress sends it
 * after checking that no field is blank. A successful load or save caches a one-line summary under
 * a per-user key, and a save also returns that summary to the caller.
 */
package com.evbedor.baby.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.mall.dialog.DialogCityPicker;
import com.evbedor.baby.ui.mall.entity.CityEntity;
import com.evbedor.baby.ui.mall.entity.ExpressAddressEntity;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the region picker's listener, so a choice made in the dialog refreshes the region label
 * and re-marks the tree.
 */
public class EditAddressActivity extends BaseActivity implements DialogCityPicker.OnRegionSelectListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_delete_name)
    ImageView ivDeleteName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.layout_region)
    View layoutRegion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Starts the screen without expecting a result; use launchForResult when the caller needs the
     * saved summary back.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller gets RESULT_OK with the summary in the "address" extra only after a successful
     * save; cancel finishes without setting a result.
     */
    public static void launchForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Single address object shared by the form, the picker dialog and the save request; it starts
     * empty, so a new address can be filled in when the server returns none.
     */
    private ExpressAddressEntity addressEntity = new ExpressAddressEntity();
    /**
     * Region tree filled by getCityList; while it is empty, a tap on the region row does nothing.
     */
    private List<CityEntity> cityEntityList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);

        // The two requests run independently, so sortCityList marks the tree against whatever
        // addressEntity holds when the list arrives.
        getAddress();
        getCityList();
    }


    /**
     * Replaces the shared entity with the server's copy, so later picker choices and the save act
     * on it. It also caches a summary: the region titles joined with no separator, then the street
     * address, then name and phone, each after a space. For example, titles "P", "C", "D" with
     * address "X" give "PCDX name mobile".
     */
    private void setAddress(ExpressAddressEntity entity) {
        addressEntity = entity;
        etName.setText(entity.name);
        etPhone.setText(entity.mobile);
        tvRegion.setText(entity.title + entity.two_title + entity.three_title);

        etAddress.setText(entity.address);
        String text = tvRegion.getText().toString() + entity.address + " " + entity.name + " " + entity.mobile;
        SPUtil.put("express_address_" + RetrofitMethods.getInstance().userId, text);
    }

    /**
     * One handler for all five clickable views, chosen by view id.
     */
    @OnClick({R.id.iv_delete_name, R.id.iv_delete_phone, R.id.layout_region, R.id.tv_cancel, R.id.tv_save})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete_name:
                etName.setText("");
                break;
            case R.id.iv_delete_phone:
                etPhone.setText("");
                break;
            case R.id.layout_region:
                // The picker needs the region tree, so a tap is ignored until getCityList has
                // filled the list.
                if (!cityEntityList.isEmpty()) {
                    new DialogCityPicker(this, addressEntity, cityEntityList, this).show();
                }
                break;
            case R.id.tv_save:
                saveAddress();
                break;
        }
    }

    /**
     * Shows the clear button only while the name field holds text; it also runs when code calls
     * setText, so loading an address updates it.
     */
    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChange(Editable txt) {
        ivDeleteName.setVisibility(txt.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneTextChange(Editable txt) {
        ivDeletePhone.setVisibility(txt.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null reply means there is no saved address: the empty entity stays, and the phone field is
     * prefilled with the account's phone.
     */
    private void getAddress() {
        RetrofitMethods.getInstance().getExpressAddress(new ProgressSubscriber<ExpressAddressEntity>() {
            @Override
            public void onNext(ExpressAddressEntity entity) {
                ivDeleteName.setVisibility(entity == null ? View.GONE : View.VISIBLE);
                if (entity != null) {
                    setAddress(entity);
                } else {
                    etPhone.setText(UserConfig.getInstance().getUserPhone());
                }
            }
        });
    }

    /**
     * Loads the region tree from the server. When the reply is null or the request fails, it falls
     * back to provinces.json read from the app through Utils.getJson. An empty file leaves the
     * list empty, and the picker stays unavailable.
     */
    private void getCityList() {
        RetrofitMethods.getInstance().getCityList(new SimpleSubscriber<List<CityEntity>>() {
            @Override
            public void onNext(List<CityEntity> list) {
                super.onNext(list);
                if (list != null) {
                    // addAll appends, so the list holds one copy of the tree only because this
                    // runs once per screen.
                    cityEntityList.addAll(list);
                    sortCityList();
                } else {
                    // fall back to the bundled province list
                    String jsonStr = Utils.getJson("provinces.json", getThis());
                    if (!TextUtils.isEmpty(jsonStr)) {
                        List<CityEntity> cityEntityList =
                                JsonFactory.fromJson(jsonStr, new TypeToken<List<CityEntity>>() {
                                }.getType());
                        // Qualified with the outer class because the local variable of the same
                        // name hides the field.
                        EditAddressActivity.this.cityEntityList.addAll(cityEntityList);

                        sortCityList();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                String jsonStr = Utils.getJson("provinces.json", getThis());
                if (!TextUtils.isEmpty(jsonStr)) {
                    List<CityEntity> cityEntityList =
                            JsonFactory.fromJson(jsonStr, new TypeToken<List<CityEntity>>() {
                            }.getType());
                    EditAddressActivity.this.cityEntityList.addAll(cityEntityList);
                    sortCityList();
                }
            }
        });
    }

    /**
     * Sorts the three nested levels by each entity's natural order and sets check on the entries
     * whose ids match addressEntity. It stores their indexes in provinceCheckPosition,
     * cityCheckPosition and regionCheckPosition for the picker. It sets showLetter on the first
     * entry of each run of equal first_char; for example, first_char A, A, B gives true, false,
     * true.
     */
    private void sortCityList() {
        // Sorting comes before marking, because the stored positions are indexes into the sorted
        // list.
        Collections.sort(cityEntityList);
        for (int i = 0; i < cityEntityList.size(); i++) {
            CityEntity cityEntity = cityEntityList.get(i);
            // Every entry's check is reassigned, so rerunning after a new selection clears the
            // previous marks.
            cityEntity.check = addressEntity.id == cityEntity.id;
            if (cityEntity.check) {
                addressEntity.provinceCheckPosition = i;
            }
            if (i == 0) {
                cityEntity.showLetter = true;
            } else {
                cityEntity.showLetter = !cityEntity.first_char.equals(cityEntityList.get(i - 1).first_char);
            }

            // A null nested list skips that level and everything below it.
            if (cityEntity.list != null) {
                Collections.sort(cityEntity.list);
                for (int j = 0; j < cityEntity.list.size(); j++) {
                    CityEntity.ListBeanX branch = cityEntity.list.get(j);
                    branch.check = addressEntity.two_id == branch.two_id;
                    if (branch.check) {
                        addressEntity.cityCheckPosition = j;
                    }
                    if (j == 0) {
                        branch.showLetter = true;
                    } else {
                        branch.showLetter = !branch.first_char.equals(cityEntity.list.get(j - 1).first_char);
                    }
                    if (branch.list != null) {
                        Collections.sort(branch.list);
                        for (int k = 0; k < branch.list.size(); k++) {
                            CityEntity.ListBeanX.ListBean region = branch.list.get(k);
                            region.check = addressEntity.three_id == region.three_id;
                            if (region.check) {
                                addressEntity.regionCheckPosition = k;
                            }
                            if (k == 0) {
                                region.showLetter = true;
                            } else {
                                region.showLetter = !region.first_char.equals(branch.list.get(k - 1).first_char);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the fields in form order and stops at the first blank one with a toast naming it.
     * Values are trimmed, so input of only spaces counts as blank. The region is checked through
     * its label text.
     */
    private void saveAddress() {
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("收件人姓名不能为空");
            return;
        }
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("收件人手机号不能为空");
            return;
        }
        final String region = tvRegion.getText().toString().trim();
        if (TextUtils.isEmpty(region)) {
            showToast("地区不能为空");
            return;
        }
        final String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }
        // Only these three values are copied; the region ids and titles already sit in
        // addressEntity, from the server copy or from the picker.
        addressEntity.name = name;
        addressEntity.mobile = phone;
        addressEntity.address = address;
        RetrofitMethods.getInstance().saveExpressAddress(new ProgressSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Builds the summary from the trimmed values in the same layout as setAddress,
                // caches it under the per-user key and returns it to the caller.
                String text = region + address + " " + name + " " + phone;
                SPUtil.put("express_address_" + RetrofitMethods.getInstance().userId, text);

                Intent intent = new Intent();
                intent.putExtra("address", text);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, addressEntity);
    }

    /**
     * Called by the picker. Shows the chosen region titles joined without a separator and reruns
     * sortCityList, which marks the tree against the field addressEntity.
     */
    @Override
    public void provinceSelected(ExpressAddressEntity addressEntity) {
        tvRegion.setText(addressEntity.title + addressEntity.two_title + addressEntity.three_title);
        sortCityList();
    }
}
