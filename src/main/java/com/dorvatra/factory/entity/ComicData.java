/*
 * Holds one comic chapter, with numeric values as int and the pages as a list of ComicItemData.
 * Every field has a getter except isFree and paySet.
 */
package com.dorvatra.factory.entity;

import java.util.List;

public class ComicData
{
   /* gold": 300, "id": 29, "isFree": 0, "name": "第三十一章 我不怕你", "order": 2, "paySet": "1", "price": "0"
    "url"[{     "height": 1242, "image": "/uploads/image/manhua/101/12131/1.jpg","mid": 61, "parseTime": "2018-09-12 12:12:12"}*/
    private int gold;
    private int id;
    private int isFree;
    private String name;
    private int order;           //chapter
    private String paySet;
    /**
     * price is an int, though the sample above writes it as "0" in quotes; a field left unset
     * reads 0.
     */
    private int price;
    private List<ComicItemData> url;

    public int getGold()
    {
        return gold;
    }


    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }


    public int getOrder()
    {
        return order;
    }


    public int getPrice()
    {
        return price;
    }


    public List<ComicItemData> getUrl()
    {
        return url;
    }

}
