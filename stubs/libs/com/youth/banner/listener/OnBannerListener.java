/*
 * Stand-in for Banner 1.4.x's OnBannerListener (not served by the registry).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
