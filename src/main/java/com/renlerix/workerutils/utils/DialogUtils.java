package com.renlerix.workerutils.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Random;

/**
 * Shared dialogs.
 */
public class DialogUtils {

    public interface DialogEwmInterface {
        void btnConfirm(String str);
    }

    /** Confirm dialog ("确定" runs onOk, "取消" closes); the caller shows it. */
    public static AlertDialog cancelDialog(Context context, String title, String msg, DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", onOk)
                .setNegativeButton("取消", null)
                .create();
    }

    /** Message dialog with "确定"; the caller shows it. */
    public static AlertDialog donelDialog(Context context, String title, String msg) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create();
    }

    /**
     * Verification before an SMS code is sent: shows a random 4-digit code (the message) and an
     * input (id android.R.id.edit). "确定" with the same code closes the dialog and passes the
     * code on as rid; a wrong one toasts "验证码错误" and keeps the dialog open.
     */
    public static void showYanZheng(final Context context, final DialogEwmInterface dialogEwmInterface) {
        final String code = String.valueOf(1000 + new Random().nextInt(9000));
        final EditText input = new EditText(context);
        input.setId(android.R.id.edit);
        input.setHint("请输入上方验证码");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("请输入验证码")
                .setMessage(code)
                .setView(input)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code.equals(input.getText().toString().trim())) {
                    dialog.dismiss();
                    dialogEwmInterface.btnConfirm(code);
                } else {
                    Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
