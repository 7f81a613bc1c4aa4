/*
 * View contract that supplies phone and advice text and is told when the submission succeeds.
 */
package com.dorvatra.factory.iview.activity;

public interface IProblemActivity {

    String getPhone();

    String getAdvice();

    void commitSuccess();
}
