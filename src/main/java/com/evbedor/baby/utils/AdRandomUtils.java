/*
 * Picks banner entries at random, weighted by each entry's weight, among entries of one banner
 * type. Each eligible entry fills weight consecutive slots in a SparseIntArray that maps slot
 * number to list index, so a uniform draw over slots favours heavier entries. getAdByType returns
 * one entry, and getAdsByType returns several distinct ones.
 */
package com.evbedor.baby.utils;

import android.util.SparseIntArray;

import com.evbedor.baby.main.entity.HomeBannerEntity;

import java.util.ArrayList;
import java.util.Random;

public class AdRandomUtils {

    /**
     * 根据权重获取广告
     */
    public static HomeBannerEntity getAdByType(ArrayList<HomeBannerEntity> pics,int adType) {

        if (pics == null || pics.size() == 0) {
            return null;
        }
        int size = 0;
        SparseIntArray sparseIntArray = new SparseIntArray();

        for (int i = 0; i < pics.size(); i++) {
            HomeBannerEntity homeBannerEntity = pics.get(i);
            // Only displayed entries of the type count; a weight of 0 or less adds no slots.
            // Example: weights 2 and 3 give slots 0–1 for the first and 2–4 for the second, so the
            // second is drawn 3 times in 5.
            if (homeBannerEntity.getBannerTypeId() == adType && homeBannerEntity.display == 1) {
                for (int j = 0; j < homeBannerEntity.weight; j++) {
                    sparseIntArray.put(size, i);
                    size++;
                }
            }
        }

        if (size == 0) {
            return null;
        }

        // Keys run from 0 to size-1 with no gaps, so sparseIntArray.size() equals size and every
        // random key exists.
        int position = sparseIntArray.get(new Random().nextInt(sparseIntArray.size()));

        return pics.get(position);
    }

    /**
     * 根据权重获取多广告位
     */
    public static ArrayList<HomeBannerEntity> getAdsByType(ArrayList<HomeBannerEntity> pics,int catIndex, int adType, int adSize) {
        if (pics == null || pics.size() == 0) {
            return null;
        }
        int size = 0;
        int arraySize = 0;

        SparseIntArray sparseIntArray = new SparseIntArray();

        for (int i = 0; i < pics.size(); i++) {
            HomeBannerEntity homeBannerEntity = pics.get(i);
            // Unlike getAdByType, display is not checked here; arraySize counts the distinct
            // entries that got at least one slot.
            if (homeBannerEntity.getBannerTypeId() == adType  && homeBannerEntity.weight>0) {
                arraySize ++;
                for (int j = 0; j < homeBannerEntity.weight; j++) {
                    sparseIntArray.put(size, i);
                    size++;
                }
            }
        }

        if (size == 0) {
            return null;
        }
        // Capping at the number of distinct eligible entries lets the loop below finish, since
        // each of them has a slot and can be drawn; a negative adSize skips the loop and returns
        // an empty list.
        if(adSize>arraySize)adSize = arraySize;
        if(adSize==0)return null;

        ArrayList<Integer> positionIntegerList = new ArrayList<>();
        Random random = new Random();
        while (adSize > 0) {
            int position = sparseIntArray.get(random.nextInt(sparseIntArray.size()));
            // A repeated draw is thrown away and drawn again, so the result holds distinct entries
            // in the order they were first drawn.
            if(positionIntegerList.contains(position)){
                continue;
            }
            positionIntegerList.add(position);
            adSize--;
        }

        ArrayList<HomeBannerEntity> list = new ArrayList<>();

        for(Integer in:positionIntegerList){
            list.add(pics.get(in));
        }

        return list;
    }
}
