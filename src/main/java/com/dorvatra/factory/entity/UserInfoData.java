/*
 * Represents the current user both as a row of the app's DBFlow database and as the parsed account
 * data. The annotated fields are package-private columns, and the two plain private fields have no
 * column annotation. Avatar and sex are the only columns with setters, so a profile edit can
 * change them on the loaded object; every other column can only be read through this class.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * 当前用户：api/user/info 的 data（Gson），并存入本地数据库（映射见 UserInfoData_Table）。
 * hasNewest 和 msgCount 只来自接口，不存库。
 */
@Table(database = AppDatabase.class)
public class UserInfoData {
    /**
     * Local row key that the database assigns on insert; it is separate from the server's user id
     * held in id.
     */
    @PrimaryKey(autoincrement = true)
    int dbid;

    @Column
    String id;                      //用户id
    @Column
    String uAvatar;                 //头像
    @Column
    String uName;
    @Column
    String uPwd;                    //密码，登录时由 AccountData 写入
    @Column
    String uSex;
    @Column
    String uPhone;                  //手机号，登录时由 AccountData 写入
    @Column
    String uIsAuthor;
    @Column
    String uCountry;
    @Column
    String uCty;
    @Column
    String uProvince;

    private String hasNewest;       //书架是否有更新 "Y"/"N"
    private int msgCount;           //未读消息数

    public String getId() {
        return id;
    }

    public String getuAvatar() {
        return uAvatar;
    }

    public void setuAvatar(String uAvatar) {
        this.uAvatar = uAvatar;
    }

    public String getuName() {
        return uName;
    }

    public String getuPwd() {
        return uPwd;
    }

    public String getuSex() {
        return uSex;
    }

    public void setuSex(String uSex) {
        this.uSex = uSex;
    }

    public String getuPhone() {
        return uPhone;
    }

    public String getHasNewest() {
        return hasNewest;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
