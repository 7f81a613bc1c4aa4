package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.ReadRecordResultData;

/**
 * Comic reading-record view; intentRead needs the last-read chapter order and the work id.
 */
public interface ICartoonRecordFragment {
    void setData(ReadRecordResultData resultData);
    void deleteSuccess();
    void isAll();
    void isNotAll();
    void intentRead(String hid,String id);
    void intentDetails(String id);
    void showMsg(String msg);
}
