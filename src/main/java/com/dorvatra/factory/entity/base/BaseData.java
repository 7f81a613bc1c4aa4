/*
 * Keeps a single read-only status string for classes that extend it.
 */
package com.dorvatra.factory.entity.base;

/**
 * 现金券结果的基类：只读 status
 */
public class BaseData {
    private String status;

    public String getStatus() {
        return status;
    }
}
