/*
 * Holds the status and message strings read back from a server response.
 */
package com.dorvatra.factory.entity.base;

public class BaseResultData {

    public String msg;

    public String status;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
