/*
 * Holds one lazily created instance in a nested holder class, which the JVM builds on first access
 * to that class. It also hands out the handwriting recognition app key through a static accessor.
 */
package com.evbedor.baby.yuwen.dictation.utils;

import android.content.Context;

public class HanWangYunSdkPlatform {

    private static class SingleTon{
        private static final  HanWangYunSdkPlatform mInstance = new HanWangYunSdkPlatform();
    }

    private HanWangYunSdkPlatform(){

    }

    public HanWangYunSdkPlatform getInstance(Context context){
        return SingleTon.mInstance;
    }


    /**
        手写识别APPKEY,用于身份识别
     */
    public static String getHanWangYuanAppKey(){
        return "YOUR_HANWANG_APP_KEY";
    }

}
