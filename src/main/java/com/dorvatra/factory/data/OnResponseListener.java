package com.dorvatra.factory.data;

/**
 * 网络请求的回调，总是在主线程调用
 */
public interface OnResponseListener {
    /**
     * 服务器返回 2xx，json 是原样的响应内容
     */
    void responseSuccess(String json);

    /**
     * 网络错误或服务器返回非 2xx
     */
    void responseFailed();
}
