/*
 * Decides at launch whether the user must first accept the agreements, using a stored flag that
 * reads true until "同意" is tapped. The dialog is built in code: a message and two link rows that
 * open HelpDetailActivity with a url and a title while the dialog stays open. Agreeing stores the
 * flag, calls App.onCreateApp and goes on to MainActivity. Refusing only finishes this activity
 * and leaves the flag alone, so the dialog appears again at the next launch.
 */
package com.renlerix.workerutils;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.ui.mine.activity.HelpDetailActivity;

/**
 * 启动页：首次启动先同意《用户协议》和《隐私政策》，之后直接进入首页。
 */
public class SplashScreenActivity extends BaseActivity {

    //未同意协议前一直为 true
    public static boolean isFirstEnterApp() {
        // The default covers a key that was never written, as on a first install.
        return SPUtils.getInstance().getBoolean("isFirstEnterApp", true);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (isFirstEnterApp()) {
            showAgreementDialog();
        } else {
            goMain();
        }
    }

    private void showAgreementDialog() {
        // dp2px scales the 20dp to the screen density. The top padding is half of that (10dp) and
        // the bottom is 0.
        int padding = ConvertUtils.dp2px(20);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);
        TextView msg = new TextView(this);
        msg.setText("欢迎使用工人宝！请您仔细阅读并同意《用户协议》和《隐私政策》后再使用我们的服务。");
        layout.addView(msg);
        //两个协议链接，点开不关闭对话框
        layout.addView(linkView("《用户协议》", "https://www.workerapp.example/zhuangxiu/html/agreement-details.html?id=23", "用户协议"));
        layout.addView(linkView("《隐私政策》", "https://www.workerapp.example/zhuangxiu/html/agreement-details.html?id=25", "隐私政策"));

        new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtils.getInstance().put("isFirstEnterApp", false);
                        // Runs only after consent and before the main page opens.
                        App.onCreateApp(SplashScreenActivity.this);
                        goMain();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * url and title are final so the click listener can capture them. Each click starts a new
     * HelpDetailActivity, which receives them as the "url" and "title" extras.
     */
    private TextView linkView(String text, final String url, final String title) {
        TextView link = new TextView(this);
        link.setText(text);
        link.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        link.setPadding(0, ConvertUtils.dp2px(8), 0, 0);
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashScreenActivity.this, HelpDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        return link;
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so back from MainActivity does not return here.
        finish();
    }
}
