/*
 * Mutable holder that pairs an icon drawable with a selected flag, starting as null and false.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.graphics.drawable.Drawable;

 public class ImageModel {

    // 图标
    public Drawable icon = null;

    // 是否被选择
    public boolean isSelected = false;
}
