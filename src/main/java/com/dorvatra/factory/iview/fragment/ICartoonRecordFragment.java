package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.ReadRecordResultData;

/**
 * Comic reading-record view; intentRead needs both the work id and sortId.
 */
public interface ICartoonRecordFragment {
    void setData(ReadRecordResultData resultData);
    void deleteSuccess();
    void isAll();
    void isNotAll();
    void intentRead(String id,String sortId);
    void intentDetails(String id);
    void showMsg(String msg);
}
