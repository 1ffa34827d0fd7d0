package com.zenreria.zdzq.activty;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its timetable in Robolectric and prints what the screen shows (README).
 * Its name keeps it out of `mvn -B test`.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTimetable {

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int list : new int[]{R.id.week, R.id.lessons, R.id.schedule}) {
            ViewGroup group = activity.findViewById(list);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < group.getChildCount(); i++) {
                line.append('[').append(((TextView) group.getChildAt(i)).getText()).append(']');
            }
            System.out.println(line.toString().replace('\n', ' '));
        }
    }
}
