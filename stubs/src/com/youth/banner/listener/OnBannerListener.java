// Stand-in for Banner 1.4 (com.youth.banner; Maven Central serves only 2.x, another API): a tap on the slide at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
