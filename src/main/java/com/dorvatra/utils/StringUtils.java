/*
 * Formats reading progress by joining a page number and a page count with a slash.
 */
package com.dorvatra.utils;

/**
 * 文本工具
 */
public class StringUtils {

    /**
     * 阅读进度，如第 3 页共 20 页为 "3/20"
     */
    public static String getProgress(int pageOrder, int size) {
        return pageOrder + "/" + size;
    }
}
