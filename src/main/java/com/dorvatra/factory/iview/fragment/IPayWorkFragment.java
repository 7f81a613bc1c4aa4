package com.dorvatra.factory.iview.fragment;

import android.view.View;

import com.dorvatra.factory.entity.PayWorkResultData;

/**
 * Pay-work view; changeError receives the switch's View plus the message to show, and getState
 * and getType answer queries.
 */
public interface IPayWorkFragment {
    void setData(PayWorkResultData resultData);
    void changeError(View view,String msg);
    void showMsg(String msg);
    boolean getState();
    String getType();
}
