package com.pelrelix.studyabroad.view.DatePickerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.pelrelix.studyabroad.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog for choosing a date, and optionally a time, between a start and an end bound.
 * Bounds, the initial time and the result all use "yyyy-MM-dd HH:mm". The wheels are platform
 * NumberPickers; each one's range follows the wheels before it, so nothing outside the bounds can
 * be chosen. With showSpecificTime(false) the hour and minute wheels are hidden and the result
 * has 00:00 (or the start bound's time on the start day). setIsLoop(false) stops the wheels
 * from wrapping around. Confirm calls both ResultHandler methods: the text and the time in
 * milliseconds.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler mHandler;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private final View mTimeGroup;
    private boolean mShowTime = true;
    private boolean mLoop = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mHandler = resultHandler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_custom_date_picker);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);
        mYear = mDialog.findViewById(R.id.np_date_picker_year);
        mMonth = mDialog.findViewById(R.id.np_date_picker_month);
        mDay = mDialog.findViewById(R.id.np_date_picker_day);
        mHour = mDialog.findViewById(R.id.np_date_picker_hour);
        mMinute = mDialog.findViewById(R.id.np_date_picker_minute);
        mTimeGroup = mDialog.findViewById(R.id.ll_date_picker_time);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            // Keeps the soft keyboard from opening for the wheels' text fields.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
        }
        mDialog.findViewById(R.id.tv_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_date_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(), mHour.getValue(), mMinute.getValue());
                mDialog.dismiss();
                mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                mHandler.handle(selected.getTimeInMillis());
            }
        });
    }

    /**
     * Whether the hour and minute wheels are shown.
     */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
        mTimeGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        mLoop = isLoop;
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Opens the dialog on the given time, moved inside the bounds if needed.
     */
    public void show(String time) {
        Calendar selected = parse(time);
        if (!mShowTime) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        // Full ranges first, so each value can be set; updateRanges then narrows and clamps them.
        setRange(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        mYear.setValue(selected.get(Calendar.YEAR));
        setRange(mMonth, 1, 12);
        mMonth.setValue(selected.get(Calendar.MONTH) + 1);
        setRange(mDay, 1, 31);
        mDay.setValue(selected.get(Calendar.DAY_OF_MONTH));
        setRange(mHour, 0, 23);
        mHour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        setRange(mMinute, 0, 59);
        mMinute.setValue(selected.get(Calendar.MINUTE));
        if (selected.before(mStart)) {
            setValues(mStart);
        } else if (selected.after(mEnd)) {
            setValues(mEnd);
        }
        updateRanges();
        mDialog.show();
    }

    private void setValues(Calendar c) {
        mYear.setValue(c.get(Calendar.YEAR));
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        mHour.setValue(c.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(c.get(Calendar.MINUTE));
    }

    /**
     * Limits month, day, hour and minute to what the bounds allow for the wheels before them, e.g.
     * on the end year only the months up to the end month can be chosen.
     */
    private void updateRanges() {
        int year = mYear.getValue();
        boolean atStart = year == mStart.get(Calendar.YEAR);
        boolean atEnd = year == mEnd.get(Calendar.YEAR);
        setRange(mMonth, atStart ? mStart.get(Calendar.MONTH) + 1 : 1, atEnd ? mEnd.get(Calendar.MONTH) + 1 : 12);

        int month = mMonth.getValue();
        atStart = atStart && month == mStart.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == mEnd.get(Calendar.MONTH) + 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        setRange(mDay, atStart ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? mEnd.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));

        int day = mDay.getValue();
        atStart = atStart && day == mStart.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == mEnd.get(Calendar.DAY_OF_MONTH);
        setRange(mHour, atStart ? mStart.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? mEnd.get(Calendar.HOUR_OF_DAY) : 23);
        if (!mShowTime) {
            mHour.setValue(mHour.getMinValue());
        }

        int hour = mHour.getValue();
        atStart = atStart && hour == mStart.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == mEnd.get(Calendar.HOUR_OF_DAY);
        setRange(mMinute, atStart ? mStart.get(Calendar.MINUTE) : 0, atEnd ? mEnd.get(Calendar.MINUTE) : 59);
        if (!mShowTime) {
            mMinute.setValue(mMinute.getMinValue());
        }
    }

    /**
     * Sets a wheel's range, keeping its value when it still fits and clamping it otherwise.
     */
    private void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setValue(Math.max(min, Math.min(max, value)));
        // A range change resets wrapping on older Android versions.
        picker.setWrapSelectorWheel(mLoop);
    }

    /**
     * Text in "yyyy-MM-dd HH:mm" as a Calendar; text that does not parse gives the current time.
     */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
            calendar.setTime(date);
        } catch (ParseException | NullPointerException e) {
            // keeps the current time
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public interface ResultHandler {
        void handle(String time);

        void handle(long time);
    }
}
