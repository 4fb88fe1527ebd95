/*
 * Event payload holding a new background color and two text colors, which T12Fragment applies to
 * its content list.
 */
package com.evbedor.baby.ui.articles.entity;

public class BackgroundChange {

    public int backgroundColor;

    public int text1Color;

    public int text2Color;

    public BackgroundChange(int backgroundColor, int text1Color, int text2Color) {
        this.backgroundColor = backgroundColor;
        this.text1Color = text1Color;
        this.text2Color = text2Color;
    }
}
