/*
 * Connects three views in FictionsActivity's layout to its fields by id and releases them again.
 * The one-argument constructor uses the activity's decor view as the search root, and unbind
 * clears the fields and can run only once.
 */
package com.dorvatra.caricature.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class FictionsActivity_ViewBinding implements Unbinder {
    private FictionsActivity target;

    @UiThread
    public FictionsActivity_ViewBinding(FictionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FictionsActivity_ViewBinding(FictionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.bookcaseRecycler = Utils.findRequiredViewAsType(source, R.id.bookcase_recycler, "field 'bookcaseRecycler'", RecyclerView.class);
        target.noFind = Utils.findRequiredViewAsType(source, R.id.layout_no_find, "field 'noFind'", RelativeLayout.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'state'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FictionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.bookcaseRecycler = null;
        target.noFind = null;
        target.state = null;
    }
}
