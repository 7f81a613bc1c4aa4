/*
 * Holds one ranked work as read-only strings. Because the category text has a different shape per
 * kind of work, code that shows it must parse JSON for comics but can show it as is for novels.
 */
package com.dorvatra.factory.entity;

/**
 * 排行榜作品（api/rank/list）
 */
public class RankingWorkData {
    private String id;
    private String name;
    private String author;
    private String cover;
    private String newest;          //最新章节
    private String category;        //漫画为JSON数组文本，小说为普通文本

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getNewest() {
        return newest;
    }

    public String getCategory() {
        return category;
    }
}
