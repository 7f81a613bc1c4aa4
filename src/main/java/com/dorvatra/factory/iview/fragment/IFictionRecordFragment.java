/*
 * Reading-record view callbacks: setData gets ReadRecordResultData, deleteSuccess, isAll and
 * isNotAll take nothing, intentDetails a work id string, intentRead a ChapterData, showMsg a
 * message.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.ReadRecordResultData;

public interface IFictionRecordFragment {
    void setData(ReadRecordResultData data);
    void deleteSuccess();
    void isAll();
    void isNotAll();
    void intentDetails(String workId);
    void intentRead(ChapterData chapterData);
    void showMsg(String msg);
}
