/*
 * A CountDownTimer that drives a resend-code TextView. While it runs, each tick keeps the view
 * unclickable and shows the remaining seconds; onFinish restores the label, full background and
 * white text and makes it clickable again. Call start() to begin.
 */
package com.renlerix.workerutils.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.renlerix.workerutils.R;

public class TimeCount extends CountDownTimer {

    private Context context;
    private TextView tvTime;

    public TimeCount(Context context, TextView tvTime, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tvTime = tvTime;
        this.context = context;
    }


    @Override
    public void onTick(long l) {
        tvTime.setClickable(false);
        tvTime.setBackgroundResource(R.drawable.shape_radius_theme);
        tvTime.setTextColor(context.getResources().getColor(R.color.theme_color));
        // Integer division truncates, so 59,500 ms remaining shows "59s后重发".
        tvTime.setText(l / 1000 + "s后重发");
    }

    @Override
    public void onFinish() {
        tvTime.setText("重新获取验证码");
        tvTime.setBackgroundResource(R.drawable.shape_radius_theme_full);
        tvTime.setTextColor(context.getResources().getColor(R.color.white));
        tvTime.setClickable(true);
    }
}
