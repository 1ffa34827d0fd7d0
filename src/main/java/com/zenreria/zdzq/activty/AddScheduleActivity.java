/*
 * Creates or edits one course slot, a KcModel passed as the Serializable extra "model". initViews
 * reads that model, then fillData picks the mode: an empty name means a new entry whose default
 * times come from TimeSlotCalculator for the slot's count; otherwise the stored values are shown
 * and a delete button is added. Time pickers and text dialogs change the four time fields and the
 * name and address views. saveCourse validates these and writes them to the row with the model's
 * id, and delete writes blank values the same way; both then post a SaveEvent and close the
 * screen.
 */
package com.zenreria.zdzq.activty;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.KcModel;
import com.zenreria.zdzq.entity.SaveEvent;
import com.zenreria.zdzq.util.TimeSlotCalculator;
import com.zenreria.zdzq.util.TimeUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AddScheduleActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.address)
    TextView address;

    /**
     * Set in initViews before fillData runs. Save and delete both only update an existing row with
     * this id; neither creates one.
     */
    private KcModel course;
    /**
     * The chosen times live in these fields; the start and end views only display them, and
     * saveCourse validates and stores these values rather than the text.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    @Override
    protected int getLayoutId() {
        return R.layout.add_activity;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        course = (KcModel) getIntent().getSerializableExtra("model");
        fillData(course);

        showBannerAd(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));

    }

    @OnClick({R.id.start, R.id.end, R.id.save, R.id.address, R.id.name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                saveCourse();
                break;
            case R.id.name:
                showInputDialog(name, "在此输入课程名称");
                break;
            case R.id.address:
                showInputDialog(address, "在此输入上课地点");
                break;
            case R.id.start:
                // The picker always opens at 09:00 in 24-hour mode, not at the current start time,
                // and cancelling it leaves the fields unchanged.
                TimePickerDialog timePickerDialog1 = new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                startHour = hourOfDay;
                                startMinute = minute;
                                start.setText(TimeUtil.formatTime(startHour, startMinute));
                            }
                        }, 9, 0, true);
                timePickerDialog1.show();
                break;
            case R.id.end:
                // The end picker behaves the same way, also opening at 09:00 whatever end time is
                // set.
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                endHour = hourOfDay;
                                endMinute = minute;
                                end.setText(TimeUtil.formatTime(endHour, endMinute));
                            }
                        }, 9, 0, true);
                timePickerDialog2.show();
                break;
        }

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Deleting blanks the row instead of removing it: the name becomes empty and all times zero.
     * The slot therefore stays, and fillData treats it as a new entry the next time it is opened.
     */
    private void onDeleteClick(View view) {

        ContentValues values = new ContentValues();
        values.put("name", "");
        values.put("startHour", 0);
        values.put("endHour", 0);
        values.put("startMinute", 0);
        values.put("endMinute", 0);
        values.put("address", "");

        LitePal.update(KcModel.class, values, course.getId());

        showToast("删除成功");
        EventBus.getDefault().post(new SaveEvent());
        finish();
    }

    private void fillData(KcModel course) {
        if (TextUtils.isEmpty(course.getName())) {
            topbar.setTitle("添加课程");
            // Indexes 0 to 3 are start hour, start minute, end hour and end minute, the order in
            // which calcTimeSlots fills its list.
            List<Integer> times = TimeSlotCalculator.calcTimeSlots(course.getCount());
            startHour = times.get(0);
            startMinute = times.get(1);
            endHour = times.get(2);
            endMinute = times.get(3);
        } else {
            topbar.setTitle("修改课程");
            // Only existing entries get a delete button, since only they have content to blank.
            topbar.addRightTextButton("删除", R.id.topbar_right_btn).setOnClickListener(view -> {
                onDeleteClick(view);
            });

            name.setText(course.getName());
            startHour = course.getStartHour();
            startMinute = course.getStartMinute();
            endHour = course.getEndHour();
            endMinute = course.getEndMinute();
            address.setText(course.getAddress());
        }

        // Runs in both branches so the start and end views always match the fields; for example, 8
        // and 5 show as 08:05.
        start.setText(TimeUtil.formatTime(startHour, startMinute));
        end.setText(TimeUtil.formatTime(endHour, endMinute));
    }

    private void saveCourse() {
        // Trimmed here, so a name of only spaces, which the input dialog accepts, is caught by the
        // empty check below.
        String courseName = name.getText().toString().trim();
        String courseAddress = address.getText().toString().trim();

        // Checks run in the order times, name, address, and the first failure shows a toast and
        // stops. For example, 09:30 to 09:30 fails the minute check, while 09:30 to 10:00 passes.
        if (endHour < startHour) {
            showToast("结束时间不能小于开始时间");
            return;
        }
        if (endHour == startHour) {
            if (endMinute <= startMinute) {
                showToast("结束时间必须大于开始时间");
                return;
            }
        }
        if (TextUtils.isEmpty(courseName)) {
            showToast("请填写课程名称");
            return;
        }
        if (TextUtils.isEmpty(courseAddress)) {
            showToast("请填写地点");
            return;
        }

        ContentValues values = new ContentValues();
        values.put("name", courseName);
        values.put("startHour", startHour);
        values.put("endHour", endHour);
        values.put("startMinute", startMinute);
        values.put("endMinute", endMinute);
        values.put("address", courseAddress);

        LitePal.update(KcModel.class, values, course.getId());

        showToast("保存成功");
        // Notifies SaveEvent subscribers on the default EventBus after the row is written and
        // before the screen closes.
        EventBus.getDefault().post(new SaveEvent());
        finish();
    }

    private void showInputDialog(TextView textView, final String hint) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity)
                .setTitle("标题");
        builder.setPlaceholder(hint);
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        // Empty input keeps the dialog open and repeats the hint as a toast; only
                        // non-empty text replaces the view's content.
                        if (text != null && text.length() > 0) {
                            textView.setText(text.toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();

    }
}
