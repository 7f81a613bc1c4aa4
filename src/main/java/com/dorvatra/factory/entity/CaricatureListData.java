/*
 * Pairs a section name with its list of CaricatureData; only the isLoad flag can be changed after
 * creation, through setLoad.
 */
package com.dorvatra.factory.entity;

import java.util.List;

/*首页带title的*/
public class CaricatureListData
{
    private String name;        //title name
    private boolean isLoad;     //用于区分是何种title
    private List<CaricatureData> list;


    public boolean isLoad() {

        return this.isLoad;

    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public String getName(){
        return name;
    }

    public List<CaricatureData> getList(){return list;}
}
