/*
 * Stand-in for Android-PickerView 4.x's TimePickerView (not served by the registry): show() opens
 * an android.app.DatePickerDialog (title, submit/cancel texts and date range from the builder);
 * its positive button calls onTimeSelect(date, null) with the picked day and the current time of
 * day.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            options.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        if (options.textContentTitle != null) dialog.setTitle(options.textContentTitle);
        if (options.textContentConfirm != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.textContentConfirm, dialog);
        }
        if (options.textContentCancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.textContentCancel, dialog);
        }
        dialog.show();
    }
}
