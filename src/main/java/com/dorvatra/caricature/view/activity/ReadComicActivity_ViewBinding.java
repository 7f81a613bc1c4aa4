/*
 * Fills ReadComicActivity's seven @BindView fields by id from a root view, and nulls them again in
 * unbind. It implements Butter Knife's Unbinder, so the activity's base class can release the
 * views when it is done with them.
 */
package com.dorvatra.caricature.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.caricature.R;
import com.dorvatra.customview.zoomablerecyclerview.ZoomableRecyclerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ReadComicActivity_ViewBinding implements Unbinder {
  private ReadComicActivity target;

  @UiThread
  public ReadComicActivity_ViewBinding(ReadComicActivity target) {
    // With no explicit root, the window's decor view is used, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadComicActivity_ViewBinding(ReadComicActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.recyclerComic = Utils.findRequiredViewAsType(source, R.id.recycler_comic, "field 'recyclerComic'", ZoomableRecyclerView.class);
    target.txtChapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_chapter_title, "field 'txtChapterTitle'", TextView.class);
    target.txtChapterPage = Utils.findRequiredViewAsType(source, R.id.txt_chapter_page, "field 'txtChapterPage'", TextView.class);
    target.txtNet = Utils.findRequiredViewAsType(source, R.id.txt_net, "field 'txtNet'", TextView.class);
    target.pgbBattery = Utils.findRequiredViewAsType(source, R.id.pgb_battery, "field 'pgbBattery'", ProgressBar.class);
    target.discreteSeekBar = Utils.findRequiredViewAsType(source, R.id.discrete_seek_bar, "field 'discreteSeekBar'", DiscreteSeekBar.class);
    target.flProgressLayout = Utils.findRequiredViewAsType(source, R.id.fl_progress_layout, "field 'flProgressLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadComicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.recyclerComic = null;
    target.txtChapterTitle = null;
    target.txtChapterPage = null;
    target.txtNet = null;
    target.pgbBattery = null;
    target.discreteSeekBar = null;
    target.flProgressLayout = null;
  }
}
