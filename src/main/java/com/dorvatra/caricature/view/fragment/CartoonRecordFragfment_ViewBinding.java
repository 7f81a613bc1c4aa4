/*
 * Binds the views of a CartoonRecordFragfment's root view into its fields with ButterKnife
 * helpers, and sends taps on the layout_all and layout_del views to the fragment's onViewClicked.
 * The constructor must run first, on the UI thread, before the fragment reads those fields. unbind
 * then undoes everything, once. The two View fields keep the clickable views so that unbind can
 * detach their listeners after the fragment's own fields have been set to null.
 */
package com.dorvatra.caricature.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class CartoonRecordFragfment_ViewBinding implements Unbinder {
    private CartoonRecordFragfment target;

    /**
     * Holds the layout_all view so unbind can remove its click listener; the next field does the
     * same for layout_del.
     */
    private View view2131755225;
    private View view2131755227;

    @UiThread
    public CartoonRecordFragfment_ViewBinding(final CartoonRecordFragfment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has a different
        // type, so a layout change fails here instead of later on first use.
        target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
        target.imageAll = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'imageAll'", ImageView.class);
        target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layout_buttom, "field 'layoutButtom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onViewClicked'");
        target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
        view2131755225 = view;
        // The debouncing listener lets one tap through and drops rapid repeats, so a double tap
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_del, "field 'layoutDel' and method 'onViewClicked'");
        target.layoutDel = Utils.castView(view, R.id.layout_del, "field 'layoutDel'", LinearLayout.class);
        view2131755227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartoonRecordFragfment target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerRecord = null;
        target.imageAll = null;
        target.layoutButtom = null;
        target.layoutAll = null;
        target.layoutDel = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // holding the old fragment.
        view2131755225.setOnClickListener(null);
        view2131755225 = null;
        view2131755227.setOnClickListener(null);
        view2131755227 = null;
    }
}
