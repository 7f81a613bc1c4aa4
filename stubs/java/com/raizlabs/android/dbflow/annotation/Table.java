/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a model class and names the @Database class its table lives in. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();
}
