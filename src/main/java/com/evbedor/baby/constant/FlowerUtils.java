/*
 * Turns percentage scores into a flower count from 0 to 3 and paints image views as selected or
 * unselected flowers. Both use the same thresholds: 90, 75 and 60.
 */
package com.evbedor.baby.constant;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;

public class FlowerUtils {


    /**
     * Integer division truncates the average: 80, 80 and 74 give 234/3 = 78, which is 2 flowers.
     */
    public  static int getFlower3(int percent1, int percent2,int percent3) {
        return getFlower((percent1+percent2+percent3)/3);
    }

    /**
     * A null score gives 0, and the int count is widened to float.
     */
    public static float getFlowerImgList(ImgListBean.ImgScoreInfoBean imgScoreInfo){
        if(imgScoreInfo==null)return 0;
        return getFlower3(imgScoreInfo.rolePlay, imgScoreInfo.keyRepeat, imgScoreInfo.contactQna);
    }

    public static void setFlower(int percent, AppCompatImageView... mIvFlowers) {
        if(mIvFlowers==null)return;
        // Fewer than three views does nothing. With more than three, the top and bottom bands
        // paint every view, while the middle bands touch only the first three.
        if(mIvFlowers.length<3)return;
        int c = R.drawable.svg_ic_dictation_flower_sel;
        if (percent > 89) for (AppCompatImageView mIvFlower : mIvFlowers) mIvFlower.setImageResource(c);
        else if (percent > 74) {
            mIvFlowers[0].setImageResource(c);
            mIvFlowers[1].setImageResource(c);
            mIvFlowers[2].setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
        } else if (percent > 59) {
            mIvFlowers[0].setImageResource(c);
            mIvFlowers[1].setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
            mIvFlowers[2].setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
        } else for (AppCompatImageView mIvFlower : mIvFlowers)
            mIvFlower.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
    }

    public static int getFlower(int percent) {
        if (percent >= 90) return 3;
        if (percent >= 75) return 2;
        if (percent >= 60) return 1;
        return 0;
    }
}
