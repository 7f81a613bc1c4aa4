/*
 * Holds one item of a category listing as six String fields with getters only, plus a toString for
 * logging.
 */
package com.dorvatra.factory.entity;

public class CategoryData {

    /**
     * category : 证券
     * id : 24
     * name : 百万大赢家之
     * summary : 在飞信上提问一个问题，两个月没有回答
     */

    //漫画内容页的对象
    private String cover;
    private String category;
    private String author;
    /**
     * id is text, so "24".equals(getId()) matches the sample item.
     */
    private String id;
    private String name;
    private String summary;

    public String getCover() {
        return cover;
    }

    public String getCategory() {
        return category;
    }

    public String getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Prints all six fields in quotes. Any field never assigned, such as cover or author, which
     * are missing from the sample above, shows as 'null'.
     */
    @Override
    public String toString() {
        return "CategoryData{" +
                "cover='" + cover + '\'' +
                ", category='" + category + '\'' +
                ", author='" + author + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}
