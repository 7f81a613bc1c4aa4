/*
 * Holds a static table that maps bracketed emoticon text, such as "[微笑]", to drawable resource
 * ids; the table is filled once when the class loads. Lookups are keyed by an emoticon-set type,
 * and only EMOTION_CLOUD_TYPE (2) has a table. getImgByName returns -1 for an unknown type or
 * name. getEmojiMap returns the shared empty map for an unknown type, and otherwise returns the
 * live static table itself. Any change a caller makes to a returned map is seen by every later
 * lookup.
 */
package com.dorvatra.customview.EmotionKeyboardView;

import android.support.v4.util.ArrayMap;

import com.dorvatra.customview.R;
import com.dorvatra.utils.log.LogUtils;

public class EmotionUtils {

    /** 表情类型标志 */
    public static final int EMOTION_CLOUD_TYPE = 2;

    /** key-表情文案;value-表情图片资源 */
    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<>();
    /**
     * Keys include the square brackets, so a lookup must pass the full bracketed text.
     */
    public static ArrayMap<String, Integer> EMOTION_CLOUD_MAP = new ArrayMap<>();

    /** 初始化表情数据 */
    static {
        // All 39 keys below are distinct, so each put adds exactly one entry.
        EMOTION_CLOUD_MAP.put("[微笑]", R.drawable.yun_smile1);
        EMOTION_CLOUD_MAP.put("[大笑]", R.drawable.yun_smile2);
        EMOTION_CLOUD_MAP.put("[笑晕]", R.drawable.yun_smile3);
        EMOTION_CLOUD_MAP.put("[笑得意]", R.drawable.yun_smile4);
        EMOTION_CLOUD_MAP.put("[得意]", R.drawable.yun_proud1);
        EMOTION_CLOUD_MAP.put("[喜欢]", R.drawable.yun_like1);
        EMOTION_CLOUD_MAP.put("[飞吻]", R.drawable.yun_like2);
        EMOTION_CLOUD_MAP.put("[大哭]", R.drawable.yun_cry1);
        EMOTION_CLOUD_MAP.put("[惊恐]", R.drawable.yun_cry2);
        EMOTION_CLOUD_MAP.put("[生气]", R.drawable.yun_anger1);
        EMOTION_CLOUD_MAP.put("[愤怒]", R.drawable.yun_anger2);
        EMOTION_CLOUD_MAP.put("[嘟嘴]", R.drawable.yun_discontent1);
        EMOTION_CLOUD_MAP.put("[伤心]", R.drawable.yun_sad1);
        EMOTION_CLOUD_MAP.put("[抑郁]", R.drawable.yun_depressed1);
        EMOTION_CLOUD_MAP.put("[失望]", R.drawable.yun_disappoint1);
        EMOTION_CLOUD_MAP.put("[默笑]", R.drawable.yun_smile5);
        EMOTION_CLOUD_MAP.put("[大喜]", R.drawable.yun_smile6);
        EMOTION_CLOUD_MAP.put("[吃惊]", R.drawable.yun_surprised1);
        EMOTION_CLOUD_MAP.put("[大骂]", R.drawable.yun_cursed1);
        EMOTION_CLOUD_MAP.put("[赌气]", R.drawable.yun_anger3);
        EMOTION_CLOUD_MAP.put("[大怒]", R.drawable.yun_anger4);
        EMOTION_CLOUD_MAP.put("[委屈]", R.drawable.yun_cry3);
        EMOTION_CLOUD_MAP.put("[郁闷]", R.drawable.yun_disappoint2);
        EMOTION_CLOUD_MAP.put("[不听]", R.drawable.yun_discontent2);
        EMOTION_CLOUD_MAP.put("[星星]", R.drawable.yun_like3);
        EMOTION_CLOUD_MAP.put("[脸红]", R.drawable.yun_shy1);
        EMOTION_CLOUD_MAP.put("[疑问]", R.drawable.yun_yiw);
        EMOTION_CLOUD_MAP.put("[吐]", R.drawable.yun_tu);
        EMOTION_CLOUD_MAP.put("[晕]", R.drawable.yun_yun);
        EMOTION_CLOUD_MAP.put("[惊喜]", R.drawable.yun_jx);
        EMOTION_CLOUD_MAP.put("[无语]", R.drawable.yun_wy);
        EMOTION_CLOUD_MAP.put("[可怜]", R.drawable.yun_kel);
        EMOTION_CLOUD_MAP.put("[困]", R.drawable.yun_kun);
        EMOTION_CLOUD_MAP.put("[幸福]", R.drawable.yun_xingf);
        EMOTION_CLOUD_MAP.put("[滑稽]", R.drawable.yun_huaj);
        EMOTION_CLOUD_MAP.put("[惊讶]", R.drawable.yun_jingy);
        EMOTION_CLOUD_MAP.put("[流泪]", R.drawable.yun_liul);
        EMOTION_CLOUD_MAP.put("[皱眉]", R.drawable.yun_zhoum);
        EMOTION_CLOUD_MAP.put("[痛骂]", R.drawable.yun_dis);
    }

    /**
     * 通过类型标识和表情图片名，获取表情图片资源，找不到时返回-1
     */
    public static int getImgByName(int EmotionType, String imgName) {
        // Starts as null so that the default branch, which never assigns it, ends in the -1
        // result.
        Integer integer = null;
        switch (EmotionType) {
            case EMOTION_CLOUD_TYPE:
                // ArrayMap.get yields null for an absent key, for example "微笑" without brackets,
                // which turns into -1 below.
                integer = EMOTION_CLOUD_MAP.get(imgName);
                break;
            default:
                // 当前类型的查询map尚未定义
                LogUtils.e("", "the emojiMap is null!! Handle Yourself ");
                break;
        }
        // Unboxes only when a value was found; -1 is the not-found marker callers must check for.
        return integer == null ? -1 : integer;
    }

    /**
     * 通过类型标识，获取表情Map
     */
    public static ArrayMap<String, Integer> getEmojiMap(int EmotionType) {
        ArrayMap<String, Integer> EmojiMap;
        switch (EmotionType) {
            case EMOTION_CLOUD_TYPE:
                EmojiMap = EMOTION_CLOUD_MAP;
                break;
            default:
                // Returning EMPTY_MAP instead of null lets callers iterate the result without a
                // null check; for example, getEmojiMap(1) gives zero entries.
                EmojiMap = EMPTY_MAP;
                break;
        }
        return EmojiMap;
    }

}
