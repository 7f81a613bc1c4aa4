// Stand-in for FlycoTabLayout (com.flyco.tablayout), written from this app's callers:
// told when the user taps a tab other than the current one (onTabSelect) or the current one again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
