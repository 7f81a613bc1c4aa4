/*
 * Declares no methods, so an implementing view owes its presenter no callbacks.
 */
package com.dorvatra.factory.iview.activity;

public interface IAboutActivity {
}
