package com.dorvatra.factory.iview.fragment;

import android.view.View;

import com.dorvatra.factory.entity.PayWorkResultData;

/**
 * Pay-work view; changeError receives a View plus a state string, and getState and getType answer
 * queries.
 */
public interface IPayWorkFragment {
    void setData(PayWorkResultData resultData);
    void changeError(View linearl,String state);
    void showMsg(String msg);
    boolean getState();
    String getType();
}
