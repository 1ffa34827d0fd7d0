/*
 * Robolectric tests that drive the timetable through its UI and check the LitePal rows behind it.
 * Each test calls startMain first, which keeps the MainActivity controller in the field main so
 * tearDown can destroy it. A click on a schedule cell is turned into a running AddScheduleActivity
 * by openSlot. Fields are filled through their dialogs by enter and pickTime. Each of these goes
 * through click, which idles the main looper so posted work, toasts and dialogs exist before the
 * next assertion.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;
import com.zenreria.zdzq.Screens;
import com.zenreria.zdzq.entity.KcModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * Set only by startMain; tearDown calls destroy on it, so each test must call startMain.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.destroy();
    }

    @Test
    public void startShowsWeekLessonsAndEmptySlots() {
        MainActivity activity = startMain();
        assertEquals("周一", textAt(activity, R.id.week, 0));
        assertEquals("周日", textAt(activity, R.id.week, 6));
        assertEquals("8", textAt(activity, R.id.lessons, 7));
        // 56 rows fit 8 lessons of 7 days each. Index 6 has count 1 and index 55 has count 8, so
        // the rows run seven per count value in order.
        List<KcModel> slots = LitePal.findAll(KcModel.class);
        assertEquals(56, slots.size());
        assertEquals(1, slots.get(6).getCount());
        assertEquals(8, slots.get(55).getCount());
        // A slot with no course shows an empty cell.
        assertEquals("", textAt(activity, R.id.schedule, 0));
    }

    @Test
    public void addEditAndDeleteACourseFromTheTimetable() {
        MainActivity activity = startMain();

        // Position 1 of the schedule list is the same slot as row 1 of the stored models (see the
        // get(1) checks below).
        AddScheduleActivity add = openSlot(activity, 1);
        assertEquals("添加课程", title(add));
        assertEquals("08:00", text(add, R.id.start));
        assertEquals("08:45", text(add, R.id.end));
        // Confirming an empty name only toasts; the dialog is still showing, so the value is not
        // accepted.
        enter(add, R.id.name, "");
        assertEquals("在此输入课程名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enter(add, R.id.name, "数学");
        enter(add, R.id.address, "教学楼101");
        pickTime(add, R.id.start, 8, 10);
        pickTime(add, R.id.end, 9, 0);
        click(add, R.id.save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The cell shows the name one character per line, and a filled slot is marked selected.
        assertEquals("数\n学", textAt(activity, R.id.schedule, 1));
        assertTrue(item(activity, R.id.schedule, 1).isSelected());

        AddScheduleActivity edit = openSlot(activity, 1);
        assertEquals("修改课程", title(edit));
        assertEquals("教学楼101", text(edit, R.id.address));
        assertEquals("08:10", text(edit, R.id.start));
        assertEquals("09:00", text(edit, R.id.end));
        enter(edit, R.id.name, "语文");
        click(edit, R.id.save);
        KcModel saved = LitePal.findAll(KcModel.class).get(1);
        assertEquals("语文", saved.getName());
        // The 8:10 picked above keeps its minute part, 10.
        assertEquals(10, saved.getStartMinute());
        assertEquals("语\n文", textAt(activity, R.id.schedule, 1));

        AddScheduleActivity delete = openSlot(activity, 1);
        delete.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(delete.isFinishing());
        // Deleting clears the name to an empty string but keeps row 1, so the slot count stays the
        // same.
        assertEquals("", LitePal.findAll(KcModel.class).get(1).getName());
        assertEquals("", textAt(activity, R.id.schedule, 1));
        assertFalse(item(activity, R.id.schedule, 1).isSelected());
    }

    @Test
    public void saveRefusesBadTimesAndEmptyFieldsAndStoresNothing() {
        MainActivity activity = startMain();
        AddScheduleActivity add = openSlot(activity, 0);
        pickTime(add, R.id.start, 10, 0);
        pickTime(add, R.id.end, 9, 30);
        click(add, R.id.save);
        // Checks run in this order: end before start, end equal to start, name, then address. Each
        // case gives its own toast.
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(add, R.id.end, 10, 0);
        click(add, R.id.save);
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(add, R.id.end, 10, 45);
        click(add, R.id.save);
        assertEquals("请填写课程名称", ShadowToast.getTextOfLatestToast());
        enter(add, R.id.name, "数学");
        click(add, R.id.save);
        assertEquals("请填写地点", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // An untouched slot still has a null name, unlike the empty string a delete leaves.
        assertEquals(null, LitePal.findAll(KcModel.class).get(0).getName());
    }

    private MainActivity startMain() {
        // setup takes the activity through create, start and resume so its lists are built.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private AddScheduleActivity openSlot(MainActivity activity, int position) {
        item(activity, R.id.schedule, position).performClick();
        // Robolectric records the started intent instead of launching it, so a new
        // AddScheduleActivity is built from that intent.
        return Robolectric.buildActivity(AddScheduleActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static String textAt(MainActivity activity, int list, int position) {
        return item(activity, list, position).getText().toString();
    }

    private static TextView item(MainActivity activity, int list, int position) {
        return (TextView) Screens.item(activity.findViewById(list), position);
    }

    private static String title(AddScheduleActivity activity) {
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        return topbar.getTopBar().getTitleView().getText().toString();
    }

    private static String text(AddScheduleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(AddScheduleActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as showing a dialog or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the input dialog of a field, types the text and presses 确定. */
    private static void enter(AddScheduleActivity activity, int id, String value) {
        click(activity, id);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(root, EditText.class, null)).setText(value);
        // The confirm button is found by its label, since the dialog is searched by text and not
        // by id.
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(AddScheduleActivity activity, int id, int hour, int minute) {
        click(activity, id);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button passes the time to the activity's
        // listener.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parent before children, returning the first match or null. A non-null text
     * assumes the match is a TextView.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
