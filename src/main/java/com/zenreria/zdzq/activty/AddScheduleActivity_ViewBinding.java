/*
 * Connects AddScheduleActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view in source, casts it and stores it in the target's field.
 * For each clickable id it installs a DebouncingOnClickListener that forwards to target.onClick,
 * whose switch on the view id picks the action. A missing or wrongly typed view stops binding with
 * an exception that names the field.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

public class AddScheduleActivity_ViewBinding implements Unbinder {

    @UiThread
    public AddScheduleActivity_ViewBinding(AddScheduleActivity target, View source) {
        // The top bar is bound as a field only and gets no click listener here.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view;
        // The description strings appear only in the exception message when the view is absent or
        // of the wrong type.
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
        target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
        target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save button has no field, only a listener.
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Clears nothing: the fields and listeners set in the constructor stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
