/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A WHERE condition: appends its SQL with ? placeholders and its values, in order, to args. */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
