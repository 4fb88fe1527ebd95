/*
 * Decides whether to guide a user toward joining a class, and reports a code to the listener.
 * Calling start() runs a chain of callbacks: fetch the user's classes, then the cities that allow
 * joining, then the location of the mobile number. Each step begins only from the previous step's
 * onNext. An existing class ends the chain with -1, and a located city found in the list ends it
 * with 1. A missing mobile, a null reply or any request error ends it with 0.
 */
package com.evbedor.baby.ui.class_;

import android.text.TextUtils;

import com.evbedor.baby.entity.CitiesEntity;
import com.evbedor.baby.entity.LocationInfo;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.class_.entity.AreaEntity;
import com.evbedor.baby.ui.class_.entity.ClassInfo;

import java.util.ArrayList;

public class UserJoinClassGuide {

    public interface OnUserLocationListener{
        void onStart();
        // -1: already in a class, 1: located in a supported city, 0: otherwise
        void onResult(int result);
    }


    /**
     * Called from every branch without a null check, so it must not be null.
     */
    private OnUserLocationListener onUserLocationListener;
    private String mobile;
    public UserJoinClassGuide(String mobile,OnUserLocationListener onUserLocationListener){
        this.mobile=mobile;
        this.onUserLocationListener=onUserLocationListener;
    }

    public void start(){
        onUserLocationListener.onStart();
        // With no mobile number, the result is 0 and no request is made.
        if(TextUtils.isEmpty(mobile)){
            onUserLocationListener.onResult(0);
            return;
        }
        classList();
    }

    private void classList(){
        RetrofitMethods.getInstance().getClassList(new RetrofitSubscriber<ArrayList<ClassInfo>>() {
            @Override
            public void onNext(ArrayList<ClassInfo> classInfos) {
                // Any existing class gives -1 and skips the city and location requests. A null or
                // empty list moves on to them.
                if(classInfos!=null&&!classInfos.isEmpty()){
                    onUserLocationListener.onResult(-1);
                }else {
                    getJoinClassCities();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the listener still gets 0
                // so the chain always reports.
                super.onError(e);
                onUserLocationListener.onResult(0);
            }
        });
    }

    /**
     * A null location gives false and the loop is skipped, which getLocation reports as 0.
     */
    private boolean citiesContainsLocation(ArrayList<AreaEntity> cities,LocationInfo cityInfo){
        if(cityInfo!=null){
            for (AreaEntity areaEntity : cities) {
                // Either the code or the name is enough. With codes 101 and 102 and both names
                // "Shenzhen", this returns true.
                if (cityInfo.city.area_code == areaEntity.area_code || cityInfo.city.name.equals(areaEntity.name)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void getLocation(final ArrayList<AreaEntity> cities){

        RetrofitMethods.getInstance().locationByMobile(new RetrofitSubscriber<LocationInfo>() {
            @Override
            public void onNext(LocationInfo cityInfo) {
                if(citiesContainsLocation(cities,cityInfo)){
                    onUserLocationListener.onResult(1);
                }else {
                    onUserLocationListener.onResult(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onUserLocationListener.onResult(0);
            }
        },mobile);
    }

    private void getJoinClassCities(){

        RetrofitMethods.getInstance().joinClassCities(new RetrofitSubscriber<CitiesEntity>() {
            @Override
            public void onNext(CitiesEntity citiesEntity) {
                // A null entity or a null area list gives 0 without asking for the location.
                if(citiesEntity!=null&&citiesEntity.areaList!=null){
                    getLocation(citiesEntity.areaList);
                }else {
                    onUserLocationListener.onResult(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onUserLocationListener.onResult(0);
            }
        });
    }

}
