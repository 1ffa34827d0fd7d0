/*
 * Test helper that places an adapter in a RecyclerView with a grid of the given span count, inside
 * an activity started by Robolectric, and returns cells by adapter position. Both methods idle the
 * main looper first, so pending layout and posted work have run before anything is read. item
 * fails with a NullPointerException when the position has no view holder, for example when it is
 * off screen.
 */
package com.zenreria.zdzq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/**
 * Shows an adapter the way a caller's screen does: in a RecyclerView of a started activity.
 */
public final class Screens {

    public static RecyclerView show(RecyclerView.Adapter<?> adapter, int spanCount) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    public static View item(RecyclerView recyclerView, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
