// Stand-in for KMedia's Player (com.jcodeing.kmedia, not served by Maven Central): the plain APlayer.
package com.jcodeing.kmedia;

import android.content.Context;

public class Player extends APlayer<Player> {

    public Player() {
        super(null);
    }

    public Player(Context context) {
        super(context);
    }

    @Override
    protected Player returnThis() {
        return this;
    }
}
