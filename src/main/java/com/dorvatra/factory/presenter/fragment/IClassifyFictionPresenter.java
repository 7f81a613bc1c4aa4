/*
 * Declares type loading plus getWork and loadMore, both taking the same filters: cate, isEnd,
 * isPay, sort.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IClassifyFictionPresenter {
    void getTypes();
    void getWork(String cate, String isEnd, String isPay, String sort);
    void loadMore(String cate, String isEnd, String isPay, String sort);
}
