/*
 * Opens a month picker from the pickerview library and writes the chosen month into a TextView as
 * "yyyy-MM". selectorDate builds and shows the TimePickerView in one call. The
 * OnTimeSelectListener captures textView and the formatter, so the text is set only when a time is
 * confirmed. No state is kept between calls, so each call creates a new picker.
 */
package com.renlerix.workerutils.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectorUtils {

    /**
     * 选择时间
     *
     * @param mContext
     * @param textView
     */
    public static void selectorDate(Context mContext, final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String text = sdf.format(date);
                textView.setText(text);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选时间")
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();

    }
}
