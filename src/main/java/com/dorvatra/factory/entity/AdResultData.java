package com.dorvatra.factory.entity;

import java.io.Serializable;

/*有很多字段没用全 记录一下*/
public class AdResultData implements Serializable {
  /*  "id": 1,
            "title1": "",
            "title2": "",
            "source": 2,
            "wltype": 0,
            "type": 2,
            "position": 21,
            "sort": 3,
            "status": 1,
            "createAt": 1552090428*/


    private String title1;


    /**
     * Only title1 is mapped, so the other response fields listed above are dropped.
     */
    public String getTitle1() {
        return title1;
    }
}
