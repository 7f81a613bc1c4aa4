/*
 * Serializable holder for one day's display values: an int image value, a day label, a gold label
 * and a signed flag. The constructor takes the two labels and the flag, and the image value is set
 * through setDayIamge.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or renaming fields changes the computed one
 * and stops older serialized instances from being read back.
 */
public class TimeBaseEntity implements Serializable{

    private int  dayIamge ;
    private String dayTextView ;
    private String goldTextView ;
    private boolean isSign ;

    public TimeBaseEntity(String dayTextView ,String goldTextView ,boolean isSign){
        dayIamge  = dayIamge ;
        this.dayTextView = dayTextView ;
        this.goldTextView = goldTextView ;
        this.isSign = isSign ;
    }


    /**
     * The boolean field isSign is exposed as isSign and setSign, following the JavaBean style for
     * booleans.
     */
    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public int getDayIamge() {
        return dayIamge;
    }
    public void setDayIamge(int dayIamge) {
        this.dayIamge = dayIamge;
    }
    public String getDayTextView() {
        return dayTextView;
    }
    public void setDayTextView(String dayTextView) {
        this.dayTextView = dayTextView;
    }
    public String getGoldTextView() {
        return goldTextView;
    }
    public void setGoldTextView(String goldTextView) {
        this.goldTextView = goldTextView;
    }

    /**
     * Lists all four fields, which helps when logging a day's state.
     */
    @Override
    public String toString() {
        return "TimeBaseEntity{" +
                "dayIamge=" + dayIamge +
                ", dayTextView='" + dayTextView + '\'' +
                ", goldTextView='" + goldTextView + '\'' +
                ", isSign=" + isSign +
                '}';
    }
}
