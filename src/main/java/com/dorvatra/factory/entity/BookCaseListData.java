/*
 * Groups the bookcase into two lists of BookCaseData, fiction and manga, exposed read-only through
 * getters. toString prints both and shows null for a list that was never filled.
 */
package com.dorvatra.factory.entity;

import java.util.List;

/**
 * 书架的表
 */

public class BookCaseListData
{
    private List<BookCaseData> fiction;
    private List<BookCaseData> manga;

    public List<BookCaseData> getFiction()
    {
        return fiction;
    }


    public List<BookCaseData> getManga()
    {
        return manga;
    }


    @Override
    public String toString()
    {
        return "BookCaseListData{" +
                "fiction=" + fiction +
                ", manga=" + manga +
                '}';
    }
}
