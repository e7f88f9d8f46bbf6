/*
 * Wires the six annotated views of NameInputScreen. Each view is looked up in the source view,
 * cast to its field type and given a click listener that forwards to onViewClicked. Each view
 * found is also kept in a private field so unbind can detach its listener later. unbind clears the
 * activity's fields and these listeners, and a second call throws IllegalStateException.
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

public class NameInputScreen_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null value to detect a repeated
     * call.
     */
    private NameInputScreen target;

    /**
     * These fields hold the bound views only so that unbind can remove their listeners. There is
     * one field per clickable view.
     */
    private View view7f0a00c9;
    private View view7f0a00cc;
    private View view7f0a007d;
    private View view7f0a010c;
    private View view7f0a00b3;
    private View view7f0a00cb;

    @UiThread
    public NameInputScreen_ViewBinding(NameInputScreen target) {
        // Searches the window's decor view, so any view in the activity's layout can be found. The
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameInputScreen_ViewBinding(final NameInputScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.not_notification, "field 'notNotification' and method 'onViewClicked'");
        target.notNotification = Utils.castView(view, R.id.not_notification, "field 'notNotification'", RelativeLayout.class);
        view7f0a00c9 = view;
        // ButterKnife's debouncing listener ignores further clicks until the current click has
        // been handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.sim_verification, "field 'simVerification' and method 'onViewClicked'");
        target.simVerification = Utils.castView(view, R.id.sim_verification, "field 'simVerification'", Button.class);
        view7f0a010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lock_screen, "field 'lockScreen' and method 'onViewClicked'");
        target.lockScreen = Utils.castView(view, R.id.lock_screen, "field 'lockScreen'", Button.class);
        view7f0a00b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
        target.notification = Utils.castView(view, R.id.notification, "field 'notification'", RelativeLayout.class);
        view7f0a00cb = view;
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
        NameInputScreen target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to these views.
        target.notNotification = null;
        target.notificationAccess = null;
        target.drawOverlayPermission = null;
        target.simVerification = null;
        target.lockScreen = null;
        target.notification = null;


        // Listeners are removed through the views held here, because the activity's fields were
        // already cleared above.
        view7f0a00c9.setOnClickListener(null);
        view7f0a00c9 = null;

        view7f0a00cc.setOnClickListener(null);
        view7f0a00cc = null;

        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;

        view7f0a010c.setOnClickListener(null);
        view7f0a010c = null;

        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;

        view7f0a00cb.setOnClickListener(null);
        view7f0a00cb = null;
    }
}
