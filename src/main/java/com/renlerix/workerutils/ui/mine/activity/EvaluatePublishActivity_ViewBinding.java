/*
 * Wires the evaluation-publish screen's views into an EvaluatePublishActivity, and undoes that
 * wiring later. The constructor looks up each required view by id under a root view and stores it
 * in the target's fields. It also attaches debounced click handlers to the submit button and six
 * image views. The submit button calls the no-argument onViewClicked, while the image views pass
 * the clicked view so the activity can tell them apart. The seven clickable views are also kept
 * here, so that unbind can detach their listeners after it clears every target field.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class EvaluatePublishActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected and
     * rejected.
     */
    private EvaluatePublishActivity target;

    /**
     * Kept so that unbind can remove listeners without another lookup. unbind nulls the target's
     * view fields before it reaches the listeners, so only these fields still hold the clickable
     * views at that point.
     */
    private View btnSubmitView;
    private View iv1View;
    private View iv2View;
    private View iv3View;
    private View iv4View;
    private View iv5View;
    private View iv6View;

    /**
     * Binds against the activity's window decor view, so the content layout must already be set
     * when this runs. Otherwise the required lookups cannot find their ids.
     */
    public EvaluatePublishActivity_ViewBinding(EvaluatePublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type stops construction with an exception. The
     * description string passed with each lookup names the field involved.
     */
    public EvaluatePublishActivity_ViewBinding(final EvaluatePublishActivity target, View source) {
        this.target = target;

        target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
        View view;
        // Uses findRequiredView and then castView, instead of findRequiredViewAsType, because the
        // raw view is also needed to attach the listener and to keep in btnSubmitView.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap triggers one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        // myToolbar is bound from the id include, not from an id named after the field.
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
        // All six image views share the one-argument onViewClicked, so the activity has to switch
        // on the passed view's id. Each image is followed by its matching text view.
        view = Utils.findRequiredView(source, R.id.iv1, "field 'mIv1' and method 'onViewClicked'");
        target.mIv1 = Utils.castView(view, R.id.iv1, "field 'mIv1'", ImageView.class);
        iv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv2, "field 'mIv2' and method 'onViewClicked'");
        target.mIv2 = Utils.castView(view, R.id.iv2, "field 'mIv2'", ImageView.class);
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv3, "field 'mIv3' and method 'onViewClicked'");
        target.mIv3 = Utils.castView(view, R.id.iv3, "field 'mIv3'", ImageView.class);
        iv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv4, "field 'mIv4' and method 'onViewClicked'");
        target.mIv4 = Utils.castView(view, R.id.iv4, "field 'mIv4'", ImageView.class);
        iv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv5, "field 'mIv5' and method 'onViewClicked'");
        target.mIv5 = Utils.castView(view, R.id.iv5, "field 'mIv5'", ImageView.class);
        iv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv6, "field 'mIv6' and method 'onViewClicked'");
        target.mIv6 = Utils.castView(view, R.id.iv6, "field 'mIv6'", ImageView.class);
        iv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field first, so any later unbind throws
        // instead of clearing twice.
        EvaluatePublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoRv = null;
        target.btnSubmit = null;
        target.rating = null;
        target.contentEt = null;
        target.myToolbar = null;
        target.mIv1 = null;
        target.mTv1 = null;
        target.mIv2 = null;
        target.mTv2 = null;
        target.mIv3 = null;
        target.mTv3 = null;
        target.mIv4 = null;
        target.mTv4 = null;
        target.mIv5 = null;
        target.mTv5 = null;
        target.mIv6 = null;
        target.mTv6 = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity through the
        // final target captured in the constructor.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        iv1View.setOnClickListener(null);
        iv1View = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        iv3View.setOnClickListener(null);
        iv3View = null;
        iv4View.setOnClickListener(null);
        iv4View = null;
        iv5View.setOnClickListener(null);
        iv5View = null;
        iv6View.setOnClickListener(null);
        iv6View = null;
    }
}
