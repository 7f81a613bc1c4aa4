/*
 * Stores six int settings in a DBFlow table registered under AppDatabase, with a getter and setter
 * for every setting except id, which is reached only as a public field. Because all the fields are
 * public, other code can read or write them without the accessors. Every value reads 0 until set.
 * The class is also Serializable, so a whole settings object can be written out and read back.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Table;

import java.io.Serializable;

@Table(database = AppDatabase.class)
public class ReadSettingData implements Serializable {
    public int id;
    public int proGress;
    public int autoProgress;
    public int bgColor;
    public int night;
    public int txtSize;

    public int getTxtSize() {
        return txtSize;
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
    }

    public int getProGress() {
        return proGress;
    }

    public void setProGress(int proGress) {
        this.proGress = proGress;
    }

    public int getAutoProgress() {
        return autoProgress;
    }

    public void setAutoProgress(int autoProgress) {
        this.autoProgress = autoProgress;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getNight() {
        return night;
    }

    public void setNight(int night) {
        this.night = night;
    }
}
