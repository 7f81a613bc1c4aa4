/*
 * Shortens a count string by integer division: from 100000000 up it gives whole units of 亿, from
 * 10000 up whole units of 万, e.g. "123456" gives "12万"; smaller counts return unchanged.
 */
package com.dorvatra.utils.timer;

public class NumericalUtils {
    public static String Conversion(String count){
        String result;
        long num=Long.parseLong(count);
        if (num>=100000000L){
            result=num/100000000+"亿";
        }else if (num>=10000L){
            result=num/10000+"万";
        }else {
            result=count;
        }
        return result;
    }
}
