/*
 * Plain holder for a status, an average point, a share image string and a sign-in count.
 */
package com.evbedor.baby.ui.boutique.entity;

public class TestReportShareInfo {
    public int status;
    public int avg_point;
    public String share_image;
    public int news_sign_num;
}
