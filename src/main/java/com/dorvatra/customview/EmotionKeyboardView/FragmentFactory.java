/*
 * A lazily created, single shared factory that turns an emotion type into a panel page by passing
 * it to EmotiomComplateFragment.newInstance.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.support.v4.app.Fragment;

/**
 * 表情面板页面的工厂：按表情类型给出一个新的表情页。
 */
public class FragmentFactory {

    private static FragmentFactory factory;

    private FragmentFactory() {
    }

    /**
     * The first call creates it, and later calls return the same one.
     */
    public static FragmentFactory getSingleFactoryInstance() {
        if (factory == null) {
            factory = new FragmentFactory();
        }
        return factory;
    }

    /**
     * @param emotionType 表情类型，见 EmotionUtils.EMOTION_CLOUD_TYPE
     */
    public Fragment getFragment(int emotionType) {
        return EmotiomComplateFragment.newInstance(emotionType);
    }
}
