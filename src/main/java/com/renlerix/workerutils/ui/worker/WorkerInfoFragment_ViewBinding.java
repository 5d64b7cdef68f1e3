/*
 * Binds WorkerInfoFragment's view fields by id from a given root view, and clears them on unbind.
 * Every lookup is required, so a missing id or a view of the wrong type fails in the constructor
 * rather than later. unbind works once and marks the binding as cleared by dropping its target.
 */
package com.renlerix.workerutils.ui.worker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class WorkerInfoFragment_ViewBinding implements Unbinder {
    private WorkerInfoFragment target;

    @UiThread
    public WorkerInfoFragment_ViewBinding(WorkerInfoFragment target, View source) {
        this.target = target;

        // The string names the field, for the error raised when the view is missing or has the
        // wrong type.
        target.direct = Utils.findRequiredViewAsType(source, R.id.direct, "field 'direct'", TextView.class);
        target.deputy = Utils.findRequiredViewAsType(source, R.id.deputy, "field 'deputy'", TextView.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
        target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
        target.cultivate = Utils.findRequiredViewAsType(source, R.id.cultivate, "field 'cultivate'", TextView.class);
        target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
        target.abstracts = Utils.findRequiredViewAsType(source, R.id.abstracts, "field 'abstracts'", TextView.class);
        // The image list is bound as a RecyclerView, and the adapter is attached to it in
        // WorkerInfoFragment.initView.
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
        target.llzyxm = Utils.findRequiredViewAsType(source, R.id.llzyxm, "field 'llzyxm'", LinearLayout.class);
        target.llfyxm = Utils.findRequiredViewAsType(source, R.id.llfyxm, "field 'llfyxm'", LinearLayout.class);
        target.llwhcd = Utils.findRequiredViewAsType(source, R.id.llwhcd, "field 'llwhcd'", LinearLayout.class);
        target.llxb = Utils.findRequiredViewAsType(source, R.id.llxb, "field 'llxb'", LinearLayout.class);
        target.llcyjl = Utils.findRequiredViewAsType(source, R.id.llcyjl, "field 'llcyjl'", LinearLayout.class);
        target.llpxjl = Utils.findRequiredViewAsType(source, R.id.llpxjl, "field 'llpxjl'", LinearLayout.class);
        target.lljj = Utils.findRequiredViewAsType(source, R.id.lljj, "field 'lljj'", LinearLayout.class);
        target.llfwkh = Utils.findRequiredViewAsType(source, R.id.llfwkh, "field 'llfwkh'", LinearLayout.class);
    }

    /**
     * Drops the target before clearing its fields, so a second call finds null and throws
     * "Bindings already cleared."
     */
    @Override
    @CallSuper
    public void unbind() {
        WorkerInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field to null, so the fragment keeps no references to views after
        // unbinding.
        target.direct = null;
        target.deputy = null;
        target.education = null;
        target.gender = null;
        target.experience = null;
        target.cultivate = null;
        target.slogan = null;
        target.abstracts = null;
        target.imgRv = null;
        target.llzyxm = null;
        target.llfyxm = null;
        target.llwhcd = null;
        target.llxb = null;
        target.llcyjl = null;
        target.llpxjl = null;
        target.lljj = null;
        target.llfwkh = null;
    }
}
