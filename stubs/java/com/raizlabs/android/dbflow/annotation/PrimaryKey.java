/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks the key field (documentation only: the model's _Table adapter does the mapping). */
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
