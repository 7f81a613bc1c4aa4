/*
 * Connects a RankingComicFragment to its inflated layout and later disconnects it. The constructor
 * fills the fragment's view fields by id and gives each of the five tab rows a click listener that
 * forwards to onViewClicked. It also resolves the two colors, and unbind reverses the view and
 * listener work. The tab row views are kept in fields only so unbind can detach their listeners.
 * Each binding may be unbound only once.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;

public class RankingComicFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where it is set to null so a second call can be detected.
     */
    private RankingComicFragment target;

    private View rlHeatView;
    private View rlRewardView;
    private View rlSalesView;
    private View rlNewView;
    private View rlEndView;
    @UiThread
    public RankingComicFragment_ViewBinding(final RankingComicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the quoted text names the field in that error. A layout that drops one of these ids
        // therefore fails here, not later through a null field.
        target.txtHeat = Utils.findRequiredViewAsType(source, R.id.txt_heat, "field 'txtHeat'", TextView.class);
        target.imageHeat = Utils.findRequiredViewAsType(source, R.id.image_heat, "field 'imageHeat'", ImageView.class);
        target.txtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'txtReward'", TextView.class);
        target.imageReward = Utils.findRequiredViewAsType(source, R.id.image_reward, "field 'imageReward'", ImageView.class);
        target.txtSales = Utils.findRequiredViewAsType(source, R.id.txt_sales, "field 'txtSales'", TextView.class);
        target.imageSales = Utils.findRequiredViewAsType(source, R.id.image_sales, "field 'imageSales'", ImageView.class);
        target.txtNew = Utils.findRequiredViewAsType(source, R.id.txt_new, "field 'txtNew'", TextView.class);
        target.imageNew = Utils.findRequiredViewAsType(source, R.id.image_new, "field 'imageNew'", ImageView.class);
        target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", TextView.class);
        target.imageEnd = Utils.findRequiredViewAsType(source, R.id.image_end, "field 'imageEnd'", ImageView.class);
        target.recyclerRanking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'recyclerRanking'", RecyclerView.class);
        target.txtRefreshTime = Utils.findRequiredViewAsType(source, R.id.txt_refresh_time, "field 'txtRefreshTime'", TextView.class);
        target.llRefreshTime = Utils.findRequiredViewAsType(source, R.id.ll_refresh_time, "field 'llRefreshTime'", LinearLayout.class);
        View view;
        // All five tab rows share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_heat, "method 'onViewClicked'");
        rlHeatView = view;
        // The debouncing listener drops clicks that come before the main thread runs its re-enable
        // step. A quick double tap on a tab therefore sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reward, "method 'onViewClicked'");
        rlRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sales, "method 'onViewClicked'");
        rlSalesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
        rlNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end, "method 'onViewClicked'");
        rlEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        // Both colors are resolved from the layout's own context, so they follow that context's
        // theme and configuration.
        target.pink = ContextCompat.getColor(context, R.color.color_pink);
        target.gray = ContextCompat.getColor(context, R.color.color_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingComicFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding views of a destroyed layout. Any
        // fragment code that runs after this sees null.
        target.txtHeat = null;
        target.imageHeat = null;
        target.txtReward = null;
        target.imageReward = null;
        target.txtSales = null;
        target.imageSales = null;
        target.txtNew = null;
        target.imageNew = null;
        target.txtEnd = null;
        target.imageEnd = null;
        target.recyclerRanking = null;
        target.txtRefreshTime = null;
        target.llRefreshTime = null;
        // Removing each listener lets the views drop the fragment they captured, and the field is
        // then cleared.
        rlHeatView.setOnClickListener(null);
        rlHeatView = null;
        rlRewardView.setOnClickListener(null);
        rlRewardView = null;
        rlSalesView.setOnClickListener(null);
        rlSalesView = null;
        rlNewView.setOnClickListener(null);
        rlNewView = null;
        rlEndView.setOnClickListener(null);
        rlEndView = null;
    }
}
