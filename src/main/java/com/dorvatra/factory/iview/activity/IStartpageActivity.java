/*
 * View callbacks for a network error, a message count and a has-newest signal.
 */
package com.dorvatra.factory.iview.activity;

/**
 * 闪屏页
 */
public interface IStartpageActivity {
    void hasNewest();
    void netWorkError();
    void msgCount(int count);
}
