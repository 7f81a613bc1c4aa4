/*
 * View callbacks: getError and getWifiError, viewData with IndexResultData, bannerIntent with one
 * FBannerentity, and initTop with a list of image URL strings.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.FBannerentity;
import com.dorvatra.factory.entity.IndexResultData;

import java.util.List;

public interface IFictionsFragment {
    void getError();
    void getWifiError();
    void viewData(IndexResultData mData);
    void bannerIntent(FBannerentity mData);
    void initTop(List<String> imageUrl);
}
