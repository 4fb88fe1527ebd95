/*
 * Handles the reply to the request for WeChat notice options on the study reminder screen. The
 * override onNext(Object) goes through handleNext to the typed onNext(JsonElement). That method
 * reads the reply as a JSON object, stores one string member on the activity as its jump address,
 * and sets the WeChat toggle on only when an integer member equals 1. Each static helper casts its
 * Object arguments and does its one access only when its own guard check passes; otherwise it does
 * nothing or returns null or 0.
 */
package com.evbedor.baby;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.databinding.ActStudyRemainderSettingBinding;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.lib.widget.ToggleButton;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

class StudyRemainderSettingAct$1 extends RetrofitSubscriber {

    /**
     * The screen that made the request; set once in the constructor and used to reach its binding
     * and its jump-address field.
     */
    final StudyRemainderSettingAct activity;
    /**
     * Source table for the two JSON member names, decoded in onNext with start indexes 0 and 5.
     */
    private static final short[] encodedShorts = {1411, 1419, 1457, 1430, 1416, 1987, 2012, 1993, 1986};


    StudyRemainderSettingAct$1(StudyRemainderSettingAct act) {
        activity = act;
        if (ViewHelper.guard() >= 0) {
            float parseFloat = Float.parseFloat(UiCallHelper.decodeText("PqgCyjFrcNYN4COjuGCZVyr"));
            System.out.println(parseFloat);
        }
    }

    /**
     * Returns null unless UiCompat.guard() is positive, so the decode calls in onNext depend on
     * that check.
     */
    public static short[] getEncodedShorts() {
        if (UiCompat.guard() > 0) {
            return encodedShorts;
        }
        return null;
    }

    public static StudyRemainderSettingAct getActivity(Object object) {
        if (GuardedCalls.guard() > 0) {
            return ((StudyRemainderSettingAct$1) object).activity;
        } else return null;
    }

    public static ActStudyRemainderSettingBinding getBinding(Object object) {
        if (GuardedCalls.guard() > 0) {
            return StudyRemainderSettingAct.getBinding((StudyRemainderSettingAct) object);
        } else {
            return null;
        }
    }

    /**
     * Gson's JsonObject.get returns null for an absent member, so both members read in onNext must
     * be present in the reply.
     */
    public static JsonElement getJsonMember(Object object, Object object1) {
        if (StringDecoder.guard() <= 0) {
            return ((JsonObject) object).get((String) object1);
        } else return null;
    }

    /**
     * Writes only when UiHelper.guard() is negative; in any other case goUrl keeps its previous
     * value.
     */
    public static void setGoUrl(Object object, Object object1) {
        if (UiHelper.guard() < 0) {
            StudyRemainderSettingAct.setGoUrl((StudyRemainderSettingAct) object, (String) object1);
        }
    }

    public static ToggleButton getToggleWechat(Object object) {
        if (StringDecoder.guard() <= 0) {
            return ((ActStudyRemainderSettingBinding) object).toggleWechat;
        } else return null;
    }

    /**
     * Casts the reply to JsonElement and runs the typed onNext only when StringDecoder.guard() is
     * zero or below.
     */
    public static void handleNext(Object object, Object object1) {
        if (StringDecoder.guard() <= 0) {
            ((StudyRemainderSettingAct$1) object).onNext((JsonElement) object1);
        }
        if (UiCompat.guard() <= 0) {
            int parseInt = Integer.parseInt(ViewHelper.decodeText("jQWkr0IHQVC"));
            System.out.println(parseInt);
        }
    }

    public static void setToggle(Object object, boolean toggle) {
        if (UiHelper.guard() <= 0) {
            ((ToggleButton) object).setToggle(toggle);
        }
    }

    public static String getAsString(Object object) {
        if (GuardedCalls.guard() > 0) {
            return ((JsonElement) object).getAsString();
        } else return null;

    }

    /**
     * Falls back to 0 when the guard is not negative, and 0 leaves the WeChat toggle off in
     * onNext.
     */
    public static int getAsInt(Object object) {
        if (UiHelper.guard() < 0) {
            return ((JsonElement) object).getAsInt();
        } else {
            return 0;
        }
    }

    public static JsonObject getAsJsonObject(Object object) {
        if (GuardedCalls.guard() > 0) {
            return ((JsonElement) object).getAsJsonObject();
        } else return null;

    }

    /**
     * The reply must be a JSON object, because Gson's getAsJsonObject throws IllegalStateException
     * for any other element type.
     */
    public void onNext(JsonElement jsonElement) {
        JsonObject result;
        result = getAsJsonObject(jsonElement);
        setGoUrl(getActivity(this), getAsString(getJsonMember(result, UiCompat.decode(getEncodedShorts(), 0, ViewHelper.mask ^ 0x30b, 1508))));
        int is_show = getAsInt(getJsonMember(result, UiCompat.decode(getEncodedShorts(), 5, UiCompat.mask ^ 0x178, 1964)));
        // Only the exact value 1 turns the toggle on. For example, is_show 1 gives true, while 0,
        // 2 or -1 all give false.
        setToggle(getToggleWechat(getBinding(getActivity(this))), is_show == 1);
        if (UiHelper.guard() >= 0) {
            Double double1 = Double.valueOf(com.ly.model.UiHelper.decodeText("cSsVXBDBqY"));
            System.out.println(double1);
        }
    }

    /**
     * Entry point called by RetrofitSubscriber; a payload that is not a JsonElement fails here
     * with a ClassCastException.
     */
    @Override
    public void onNext(Object jsonElement) {
        handleNext(this, (JsonElement) jsonElement);
    }


}
