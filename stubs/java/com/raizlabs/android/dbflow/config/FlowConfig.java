/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/** What FlowManager.init needs: the application context the databases are opened with. */
public class FlowConfig {

    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
