/*
 * Describes one page image of a comic chapter. The url, pixel size and page number are read-only.
 * The chapter name, page count, chapter order, gold and price are ints with setters, filled in on
 * the device. A reader can tell a pay placeholder from a real page by a null pageUrl, and the gold
 * and price set on it are what the pay prompt needs.
 */
package com.dorvatra.factory.entity;

/**
 * 漫画章节的一页（ComicData.url 的元素）；pageUrl 为 null 表示付费占位页
 */
public class ComicItemData {
    private String pageUrl;         //图片地址
    private int width;
    private int height;
    private int pageOrder;          //页码
    private String name;            //章节名，本地设置
    private int size;               //章节页数，本地设置
    private int order;              //章节序号，本地设置
    private int gold;               //用户金币，占位页本地设置
    private int price;              //章节价格，占位页本地设置

    public String getPageUrl() {
        return pageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Page number within the chapter; with getSize it fits StringUtils.getProgress, e.g. page 3
     * with size 20 gives "3/20".
     */
    public int getPageOrder() {
        return pageOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
