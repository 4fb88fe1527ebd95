/*
 * Holds a province, a city and the city's areas grouped under string keys, and areas() flattens
 * those groups into one list. As a Parcelable it writes province and city with writeParcelable,
 * then the map as a count followed by key and typed-list pairs.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.ui.class_.entity.AreaEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 手机号所在的省、市，以及该市下的地区(按首字母分组)
 */
public class LocationInfo implements Parcelable {
    public AreaEntity province;
    public AreaEntity city;
    public Map<String, ArrayList<AreaEntity>> areaList;

    /**
     * All groups in one list, in the map's order; empty when areaList is null.
     */
    public ArrayList<AreaEntity> areas() {
        ArrayList<AreaEntity> areas = new ArrayList<>();
        if (areaList != null) {
            for (Map.Entry<String, ArrayList<AreaEntity>> entry : areaList.entrySet()) {
                areas.addAll(entry.getValue());
            }
        }
        return areas;
    }

    public LocationInfo() {
    }

    protected LocationInfo(Parcel in) {
        province = in.readParcelable(AreaEntity.class.getClassLoader());
        city = in.readParcelable(AreaEntity.class.getClassLoader());
        int size = in.readInt();
        // A count of -1 marks a null map, so a null map stays null after a round trip while an
        // empty one comes back empty. The LinkedHashMap keeps the written key order, so keys A
        // then B read back as A then B.
        if (size >= 0) {
            areaList = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                areaList.put(key, in.createTypedArrayList(AreaEntity.CREATOR));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(province, flags);
        dest.writeParcelable(city, flags);
        // Entries go out in the map's own iteration order, which the reading side keeps by filling
        // a LinkedHashMap.
        if (areaList == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(areaList.size());
            for (Map.Entry<String, ArrayList<AreaEntity>> entry : areaList.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeTypedList(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
