/*
 * Receives the unread-message count as JSON and toggles the main screen's red dot. An integer
 * "num" above zero shows it; zero or below hides it with GONE. The base class's onNext runs first.
 */
package com.evbedor.baby.main;

import android.view.View;

import com.google.gson.JsonElement;
import com.evbedor.baby.observa.SimpleSubscriber;

class MainActivity$2$1 extends SimpleSubscriber<JsonElement> {
    MainActivity$2$1(MainActivity$2 parent) { this.parent = parent; }
    public void onNext(JsonElement jsonElement) {
        super.onNext(jsonElement);
        int num = jsonElement.getAsJsonObject().get("num").getAsInt();
        parent.activity.binding.vRedDot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
    final MainActivity$2 parent;
}
