/*
 * Binds and unbinds RechargeFlowActivity's four @BindView fields. The constructor looks up each
 * view by id in the source view and assigns it to the activity, and unbind sets all four back to
 * null. The one-argument constructor uses the window's decor view as the source, so the content
 * layout must already be set when it runs.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class RechargeFlowActivity_ViewBinding implements Unbinder {
    private RechargeFlowActivity target;

    @UiThread
    public RechargeFlowActivity_ViewBinding(RechargeFlowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeFlowActivity_ViewBinding(RechargeFlowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageViewBack'", ImageView.class);
        target.textViewRecharge = Utils.findRequiredViewAsType(source, R.id.go, "field 'textViewRecharge'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewVoucher = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerViewVoucher'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeFlowActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws; the local copy lets
        // the fields still be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBack = null;
        target.textViewRecharge = null;
        target.recyclerView = null;
        target.recyclerViewVoucher = null;
    }
}
