/*
 * Loads pages of CategoryData from "api/fiction/more", posting the view's type and a page counter,
 * and hands one shared, accumulated list to the view. getData and onRefresh replace the list with
 * the page they receive, while onLoadMoreRequested appends to it; all three read and advance the
 * same counter. A status of "10" means success; anything else, or a failed request, shows a toast,
 * and the refresh and load-more paths also signal their error callbacks.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.data.HttpData;
import com.dorvatra.factory.data.OnResponseListener;
import com.dorvatra.factory.entity.CategoryData;
import com.dorvatra.factory.entity.CategoryResultData;
import com.dorvatra.factory.iview.activity.ICategoryActivity;
import com.dorvatra.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenter implements ICategoryPresenter {
    private ICategoryActivity mView;
    /**
     * Next page to request, starting at 1; it advances after each successful response except an
     * empty load-more page. Example: a refresh sends page 1 and leaves 2, then a load-more sends 2
     * and leaves 3.
     */
    private int page = 1;
    private CategoryResultData resultData;
    /**
     * The same instance is passed to the view on every success, so the view sees later clears and
     * appends to it.
     */
    List<CategoryData> list = new ArrayList<>();

    public CategoryPresenter(ICategoryActivity iView){
        this.mView = iView;
    }

    @Override
    public void getData() {
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("type", mView.getType());
        map.put("page", page + "");
        httpData.getHttpPostData("api/fiction/more", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                resultData = new Gson().fromJson(body,CategoryResultData.class);
                // On a status other than "10" only the server's msg is toasted; the view gets no
                // callback on this path.
                if ("10".equals(resultData.getStatus())){
                    list.clear();
                    list.addAll(resultData.getData());
                    mView.setData(list);
                    page++;
                } else{
                    ToastUtil.customToastView(resultData.getMsg());
                }
            }

            @Override
            public void responseFailed() {
                ToastUtil.customToastView("网络错误");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before the map is built so the request always carries page "1"; a failure leaves
        // the counter at 1.
        page = 1;
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("type", mView.getType());
        map.put("page", page + "");
        httpData.getHttpPostData("api/fiction/more", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                resultData = new Gson().fromJson(body,CategoryResultData.class);
                if ("10".equals(resultData.getStatus())){
                    list.clear();
                    list.addAll(resultData.getData());
                    mView.setRefresh(list);
                    page++;
                } else{
                    // A rejected status and a network failure both call refreshError before the
                    // toast.
                    mView.refreshError();
                    ToastUtil.customToastView(resultData.getMsg());
                }
            }

            @Override
            public void responseFailed() {
                mView.refreshError();
                ToastUtil.customToastView("网络错误");
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        HttpData httpData = new HttpData();
        Map<String, String> map = new HashMap<>();
        map.put("type", mView.getType());
        map.put("page", page + "");
        httpData.getHttpPostData("api/fiction/more", map, new OnResponseListener() {
            @Override
            public void responseSuccess(String body) {
                resultData = new Gson().fromJson(body,CategoryResultData.class);
                if ("10".equals(resultData.getStatus())){
                    // A successful but empty page goes to isLast and leaves the counter unchanged,
                    // so another load-more requests the same page again.
                    if (resultData.getData().size() ==0){
                        mView.isLast();
                    } else {
                        page++;
                        // The whole accumulated list, not only the new page, is passed to setLoad.
                        list.addAll(resultData.getData());
                        mView.setLoad(list);
                    }
                } else{
                    mView.loadError();
                    ToastUtil.customToastView(resultData.getMsg());
                }
            }

            @Override
            public void responseFailed() {
                mView.loadError();
                ToastUtil.customToastView("网络错误");
            }
        });
    }
}
