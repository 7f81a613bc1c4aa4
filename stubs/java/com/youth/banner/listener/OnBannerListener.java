// Stand-in for the youth Banner library (com.youth.banner 1.4 API), written from this app's callers:
// reports a tap on a banner page, by its index in the image list (from 0).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
