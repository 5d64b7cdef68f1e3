/*
 * Shows the app name from the app_name string resource and a version line built from
 * PublicFucUtils.getAppVersionName under a "关于我们" toolbar. Nothing is loaded in initData.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.utils.PublicFucUtils;

/**
 * 关于我们：应用名与版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.version)
    TextView version;

    @Override
    public int intiLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "关于我们", true);
        // Passing the resource id lets TextView resolve the localized string itself.
        appName.setText(R.string.app_name);
        // getAppVersionName 已带 "v" 前缀，如 "版本号：v1.0"
        version.setText("版本号：" + PublicFucUtils.getAppVersionName(this));
    }

    /**
     * Empty because every value shown here is set in initView.
     */
    @Override
    public void initData() {

    }
}
