/*
 * A serializable record of one marked word, its marking text and its level, all kept as strings.
 */
package com.evbedor.baby.entity;

import java.io.Serializable;

/**
 * 文章一段里标注的核心词：词、等级标注文字(biaozhu)和等级(biaozhu_level)
 */
public class CoreWord implements Serializable {
    public String word;
    public String biaozhu;
    public String biaozhu_level;
}
