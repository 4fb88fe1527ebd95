/*
 * A plain holder with public fields and no behaviour of its own; callers set all three fields.
 */
package com.evbedor.baby.entity;

/**
 * 文本中一个img标签：图片地址和标签在文本中的位置
 */
public class ImgSrcEntity {
    public String imgSrc;
    public int start;
    public int end;
}
