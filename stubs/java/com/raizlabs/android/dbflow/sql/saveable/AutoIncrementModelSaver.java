/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.sql.saveable;

/** A saver that writes the row id SQLite assigned on insert back into the model's key field. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model) {
        long id = super.insert(model);
        getModelAdapter().updateAutoIncrement(model, id);
        return id;
    }
}
