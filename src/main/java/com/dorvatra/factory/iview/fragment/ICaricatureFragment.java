/*
 * View callbacks: getError and getWifiError, viewData with a CaricatureResult, bannerIntent with
 * an MBannerentity or bannerIntents with an int position, and initTop with image URL strings.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.CaricatureResult;
import com.dorvatra.factory.entity.MBannerentity;

import java.util.List;

public interface ICaricatureFragment {
    void getError();
    void getWifiError();
    void viewData(CaricatureResult mData);
    void bannerIntent(MBannerentity mData);
    void bannerIntents(int position);
    void initTop(List<String> imageUrl);
}
