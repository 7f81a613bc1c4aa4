/*
 * View contract for a chapter list that supplies the work id and type, receives data, and opens a
 * chapter or the login screen.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.DirecotryResultData;

public interface IDirectoryActivity {

    void intentLogin();

    String getWorkId();

    void netWorkError();

    void intentRead(ChapterData data,int position);

    void setData(DirecotryResultData data);

    String getType();
}
