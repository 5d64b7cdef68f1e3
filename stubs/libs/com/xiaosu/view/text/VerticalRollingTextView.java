/*
 * Stand-in for VerticalRollingTextView (com.xiaosu, not served by the registry): only the
 * members the app uses. A TextView showing one item of its DataSetAdapter; while running it moves
 * to the next item every 3 s (no rolling animation).
 */
package com.xiaosu.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalRollingTextView extends TextView {
    private static final int DURATION = 3000;
    private DataSetAdapter adapter;
    private int index;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || adapter == null || adapter.getItemCount() == 0) return;
            index = (index + 1) % adapter.getItemCount();
            setText(adapter.getText(index));
            postDelayed(this, DURATION);
        }
    };

    public VerticalRollingTextView(Context context) {
        super(context);
    }

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first item of the adapter. */
    public void setDataSetAdapter(DataSetAdapter adapter) {
        this.adapter = adapter;
        index = 0;
        setText(adapter != null && adapter.getItemCount() > 0 ? adapter.getText(0) : null);
    }

    public void run() {
        if (running || adapter == null || adapter.getItemCount() == 0) return;
        running = true;
        postDelayed(next, DURATION);
    }

    public void stop() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
