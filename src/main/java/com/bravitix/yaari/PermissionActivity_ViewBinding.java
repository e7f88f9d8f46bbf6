/*
 * Binds the progress layout and three buttons of PermissionActivity, and forwards each button's
 * click to onViewClicked. The progress layout is only assigned, with no listener, so only the
 * three clickable views are kept for unbind. unbind clears all four activity fields and the three
 * listeners, and throws if called a second time.
 */
package com.bravitix.yaari;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    /**
     * Kept only so unbind can detach the listeners of the three clickable views.
     */
    private View view7f0a00cc;
    private View view7f0a007d;
    private View view7f0a010c;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step. It fits here because this view
        // gets no click listener, so the raw view is not needed.
        target.myProgressbar = Utils.findRequiredViewAsType(source, R.id.my_progressbar, "field 'myProgressbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.notification_access, "field 'notificationAccess' and method 'onViewClicked'");
        target.notificationAccess = Utils.castView(view, R.id.notification_access, "field 'notificationAccess'", Button.class);
        view7f0a00cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.draw_overlay_permission, "field 'drawOverlayPermission' and method 'onViewClicked'");
        target.drawOverlayPermission = Utils.castView(view, R.id.draw_overlay_permission, "field 'drawOverlayPermission'", Button.class);
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The target field here is named sim_verification, not simVerification as in
        // NameInputScreen, and the description string follows that name.
        view = Utils.findRequiredView(source, R.id.sim_verification, "field 'sim_verification' and method 'onViewClicked'");
        target.sim_verification = Utils.castView(view, R.id.sim_verification, "field 'sim_verification'", Button.class);
        view7f0a010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PermissionActivity target = this.target;
        // Clearing target first turns a second unbind into an exception instead of a repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myProgressbar = null;
        target.notificationAccess = null;
        target.drawOverlayPermission = null;
        target.sim_verification = null;


        // Listeners are removed through the held views, because the activity's fields were already
        // cleared above.
        view7f0a00cc.setOnClickListener(null);
        view7f0a00cc = null;

        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;

        view7f0a010c.setOnClickListener(null);
        view7f0a010c = null;
    }
}
