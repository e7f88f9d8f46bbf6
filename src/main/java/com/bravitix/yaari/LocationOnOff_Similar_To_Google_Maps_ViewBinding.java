/*
 * Wires three views of the LocationOnOff_Similar_To_Google_Maps activity to its fields,
 * ButterKnife-style, and sends clicks on two of them to its handler methods. The activity's layout
 * must already be set when a binding is built, because every lookup requires its view to exist.
 * unbind undoes this work and may run only once per binding.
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

public class LocationOnOff_Similar_To_Google_Maps_ViewBinding implements Unbinder {
    private LocationOnOff_Similar_To_Google_Maps target;

    private View lockScreenView;
    private View notScreenView;

    @UiThread
    public LocationOnOff_Similar_To_Google_Maps_ViewBinding(LocationOnOff_Similar_To_Google_Maps target) {
        // Uses the window's decor view as the root, so the layout must already be attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationOnOff_Similar_To_Google_Maps_ViewBinding(final LocationOnOff_Similar_To_Google_Maps target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.lock_screen, "field 'lockScreen' and method 'onViewClicked'");
        target.lockScreen = Utils.castView(view, R.id.lock_screen, "field 'lockScreen'", Button.class);
        lockScreenView = view;
        // The debouncing listener drops a click that comes too soon after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The progress bar gets no listener, so only its field is set and no view reference is
        // kept for unbind.
        target.myProgressbar = Utils.findRequiredViewAsType(source, R.id.my_progressbar, "field 'myProgressbar'",
                RelativeLayout.class);


        // This button goes to onViewsClicked, a separate handler from the lock screen button's
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.not_screen, "field 'notScreen' and method 'onViewsClicked'");
        target.notScreen = Utils.castView(view, R.id.not_screen, "field 'notScreen'", Button.class);
        notScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LocationOnOff_Similar_To_Google_Maps target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields and the listeners drops the links in both directions, so
        // the views no longer reach the activity.
        target.lockScreen = null;
        target.myProgressbar = null;
        target.notScreen = null;

        lockScreenView.setOnClickListener(null);
        lockScreenView = null;
        notScreenView.setOnClickListener(null);
        notScreenView = null;

    }
}
