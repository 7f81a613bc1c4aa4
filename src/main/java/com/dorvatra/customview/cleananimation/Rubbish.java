package com.dorvatra.customview.cleananimation;

/**
 * Mutable animation state for one item; all fields are public and unchecked.
 */
public class Rubbish {
    public int rotateAngle;//自转角度
    public float locationAngle;//公转角度
    public float x, y;//当前二维坐标
    public boolean isRecycled;//是否回收
    public long startTime;//起始下落时间
    public int alpha;//透明度
    public float tension;//张力
}
