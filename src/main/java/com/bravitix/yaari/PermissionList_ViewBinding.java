/*
 * Binds PermissionList's annotated fields. The constructor looks up each view by id in a source
 * view and assigns it to the target, and unbind clears those fields again. The one-argument
 * constructor uses the Activity window's decor view as the source, so it only works after the
 * content view is set.
 */
package com.bravitix.yaari;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PermissionList_ViewBinding implements Unbinder {
  private PermissionList target;

  @UiThread
  public PermissionList_ViewBinding(PermissionList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionList_ViewBinding(PermissionList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.pleasewait = Utils.findRequiredViewAsType(source, R.id.pleasewait, "field 'pleasewait'", ImageView.class);
    target.mPermList = Utils.findRequiredViewAsType(source, R.id.mPermList, "field 'mPermList'", RecyclerView.class);
    target.term = Utils.findRequiredViewAsType(source, R.id.term, "field 'term'", LinearLayout.class);
    target.myProgressbar = Utils.findRequiredViewAsType(source, R.id.my_progressbar, "field 'myProgressbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionList target = this.target;
    // target doubles as the bound state, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pleasewait = null;
    target.mPermList = null;
    target.term = null;
    target.myProgressbar = null;
  }
}
