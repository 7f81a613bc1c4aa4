/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point. With no annotation processor, a model's adapter is the class named
 * model.getName() + "_Table" (the checked-in generated adapters), built with the DatabaseDefinition
 * of the database that the model's @Table names. The adapter's table is created on first use.
 */
public class FlowManager {

    private static FlowConfig config;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    /** Called once by the Application: FlowManager.init(new FlowConfig.Builder(this).build()). */
    public static synchronized void init(FlowConfig flowConfig) {
        // A new init (a new Application) starts from fresh connections.
        for (DatabaseDefinition definition : databases.values()) {
            definition.close();
        }
        databases.clear();
        adapters.clear();
        config = flowConfig;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            DatabaseDefinition definition = getDatabaseForTable(modelClass);
            try {
                adapter = (ModelAdapter<T>) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(definition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No _Table adapter for " + modelClass, e);
            }
            definition.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> modelClass) {
        return getModelAdapter(modelClass).getDatabaseDefinition().getWritableDatabase();
    }

    private static DatabaseDefinition getDatabaseForTable(Class<?> modelClass) {
        Class<?> databaseClass = modelClass.getAnnotation(Table.class).database();
        DatabaseDefinition definition = databases.get(databaseClass);
        if (definition == null) {
            definition = new DatabaseDefinition(config.getContext(), databaseClass);
            databases.put(databaseClass, definition);
        }
        return definition;
    }
}
