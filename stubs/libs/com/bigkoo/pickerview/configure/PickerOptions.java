/*
 * Stand-in for Android-PickerView 4.x's PickerOptions (not served by the registry): what the
 * builders collect for the picker views. Only the settings this app's calls have an effect on.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;
    public Calendar startDate;
    public Calendar endDate;
}
