/*
 * Static helpers shared across screens. They start activities with extras stored under fixed
 * Bundle keys ("id", "name", "tag", "obj", "obj2", "json", "status", "str", "logi", "lati",
 * "listArr"), and the target activities must read those same keys back. The class also shows
 * confirmation dialogs, formats and compares "yyyy-MM-dd HH:mm:ss" strings, masks phone numbers,
 * downsamples and saves bitmaps, and switches the status bar to dark icons. It has no instance
 * state; the only shared mutable values are its public static fields. StatusBarLightMode tries
 * MIUISetStatusBarLightMode, then FlymeSetStatusBarLightMode, then the standard API 23 flag.
 * getSmallBitmap relies on calculateInSampleSize reading the bounds that a first decode pass fills
 * in.
 */
package com.renlerix.workerutils.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PublicFucUtils {

    public static String MINUS_PRICE = "minus_price";
    public static String PLUS_PRICE = "plus_price";
    /**
     * Log tag used by getAppVersionCode, getAppVersionName, testGetApi and parseString; like the
     * other three strings it is not final, so any caller can reassign it.
     */
    public static String TAG = "PublicFucUtils";
    public static String TOTAL_PRICE = "total_price";

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here or in the other start helpers, so mContent is
     * expected to be an Activity.
     */
    public static void intentActivity(Context mContent, Class<?> mClass) {
        Intent intent = new Intent(mContent, mClass);
        mContent.startActivity(intent);
    }

    /**
     * Stores a string and a coordinate pair under "str", "logi" and "lati"; the coordinates are
     * floats, so the target must read them with getFloat, not getDouble.
     */
    public static void intentActivity(Context mContent, Class<?> mClass, String str, float log, float lat) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        bundle.putFloat("logi", log);
        bundle.putFloat("lati", lat);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /**
     * 跳转页面并清空之前的页面
     *
     * @param mContent
     * @param mClass
     */
    public static void closeActivity(Context mContent, Class<?> mClass) {
        // FLAG_ACTIVITY_CLEAR_TOP only clears when mClass already has an instance in the task;
        // otherwise this behaves like a plain start. With the default launch mode, the found
        // instance is itself finished and recreated, so it gets the Intent in onCreate rather than
        // onNewIntent.
        Intent intent = new Intent(mContent, mClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContent.startActivity(intent);
    }

    public static void closeActivity(Context mContent, Class<?> mClass, String tag) {
        Intent intent = new Intent(mContent, mClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }


    /**
     * Uses the same "id" and "name" keys as intentActivity(Context, Class, int, String), so the
     * target reads them the same way either way; noticeId goes under "name".
     */
    public static void closeActivity(Context mContent, Class<?> mClass, int id, String noticeId) {
        Intent intent = new Intent(mContent, mClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", noticeId);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /**
     * 页面跳转并携带参数
     *
     * @param mContent
     * @param mClass
     * @param customId
     */
    public static void intentActivity(Context mContent, Class<?> mClass, int customId) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putInt("id", customId);

        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    public static void intentActivity(Context mContent, Class<?> mClass, int customId, String name) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putInt("id", customId);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /**
     * A String argument never reaches this overload: Java picks the more specific
     * intentActivity(Context, Class, String), which stores the value under "json" instead of
     * "obj".
     */
    public static void intentActivity(Context mContent, Class<?> mClass, Serializable serializable) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", serializable);

        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    public static void intentActivity(Context mContent, Class<?> mClass, Serializable serializable, int typeId) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", serializable);
        bundle.putInt("id", typeId);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /**
     * When the last argument's static type is String, Java picks this overload over the
     * (Serializable, Serializable) one, so the value lands under "tag" rather than "obj2".
     */
    public static void intentActivity(Context mContent, Class<?> mClass, Serializable serializable, String discern) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", serializable);
        bundle.putString("tag", discern);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    public static void intentActivity(Context mContent, Class<?> mClass, Serializable serializable, Serializable serializable1) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", serializable);
        bundle.putSerializable("obj2", serializable1);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    public static void intentActivity(Context mContent, Class<?> mClass, Serializable serializable, Serializable serializable1, int type) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", serializable);
        bundle.putSerializable("obj2", serializable1);
        bundle.putInt("id", type);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /**
     * Stored with putStringArrayList, so the target must read "listArr" with getStringArrayList.
     */
    public static void intentActivity(Context mContent, Class<?> mClass, ArrayList<String> listArr) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listArr", listArr);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /*** 页面跳转并携带参数json*/
    public static void intentActivity(Context mContent, Class<?> mClass, String json) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putString("json", json);

        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /**
     * pushMsg goes under "status", the same key that intentActivityForResult uses for its PushMsg
     * argument.
     */
    public static void intentActivity(Context mContent, Class<?> mClass, String json, String pushMsg) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putString("status", pushMsg);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    /*** 页面跳转并携带参数json*/
    public static void intentActivityForResult(Activity mContent, Class<?> mClass, String json, int requestCode) {
        // The result comes back to mContent's onActivityResult with this requestCode; an Activity
        // is required because Context has no startActivityForResult.
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        intent.putExtras(bundle);
        mContent.startActivityForResult(intent, requestCode);
    }

    /*** 页面跳转并携带参数签到*/
    public static void intentActivityForResult(Activity mContent, Class<?> mClass, int id, int requestCode) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        mContent.startActivityForResult(intent, requestCode);
    }

    /*** 页面跳转并携带参数json and msg*/
    public static void intentActivityForResult(Activity mContent, Class<?> mClass, String json, String PushMsg, int requestCode) {
        Intent intent = new Intent(mContent, mClass);
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putString("status", PushMsg);
        intent.putExtras(bundle);
        mContent.startActivityForResult(intent, requestCode);
    }

    /*** 页面跳转*/
    public static void intentActivityForResult(Activity mContent, Class<?> mClass, int requestCode) {
        Intent intent = new Intent(mContent, mClass);
        mContent.startActivityForResult(intent, requestCode);
    }

    /*** dialog确认提示框*/
    public static void showDialog(Context context, String msg, String positive, String negative,
                                  DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Either listener may be null; AlertDialog dismisses on any button press anyway, so a null
        // listener just closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .create()
                .show();
    }

    public static void showDialog(Context context, String msg, String positive, String negative,
                                  DialogInterface.OnClickListener positiveListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, null)
                .create();
        // show() must come before getButton, because the buttons exist only once the dialog has
        // been shown; before that getButton returns null and setTextColor would throw.
        dialog.show();
        // 改变确认和取消的字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
    }

    /**
     * Title-only chooser: positiveListener is wired to the 相册 button and negativeListener to the
     * 相机 button, so callers must pass the handlers in that order.
     */
    public static void showDialogPhoto(Context context,
                                       DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("请选择")
                .setPositiveButton("相册", positiveListener)
                .setNegativeButton("相机", negativeListener)
                .create();
        dialog.show();
        // 改变确认和取消的字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
    }

    /*** dialog确认提示框*/
    public static void showDialog(Context context, int msgId, String positive, String negative,
                                  DialogInterface.OnClickListener positiveListener) {
        // Same as the String overload, except that msgId is resolved as a string resource through
        // setMessage(int).
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msgId)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, null)
                .create();
        dialog.show();
        // 改变确认和取消的字体颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
    }

    public static Boolean textIsEmpty(String edit) {
        // True for null or zero length only; a string of spaces counts as non-empty.
        if (edit == null || edit == "" || edit.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Requires exactly 11 digits: a listed three-digit prefix followed by eight digits. For
        // example, "13812345678" matches, while "12012345678" and any string with a leading "+" or
        // spaces do not.
        String telRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * 结束Activity
     *
     * @param activity
     * @param time
     */
    public static void postDelayTime(final Activity activity, int time) {
        // 延时关闭操作
        new Handler().postDelayed(new Runnable() {
            // The Handler binds to the calling thread's Looper, so postDelayTime must be called
            // from a thread that has one, normally the main thread. time is in milliseconds, and
            // the Runnable keeps the activity referenced until it runs.
            @Override
            public void run() {
                activity.finish();
            }
        }, time);
    }

    /**
     * 获取版本号
     */
    public static int getAppVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so 0 is also the "unknown" result.
        int versionCode = 0;
        try {
            versionCode = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            Log.i(TAG, "getAppVersion: " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getAppVersionName(Context context) {
        // Stays "" when the lookup fails; otherwise the result is the versionName with "v" in
        // front.
        String VersionName = "";
        try {
            // ---get the package info---
            VersionName = "v" + context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            Log.i(TAG, "getAppVersion: " + VersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return VersionName;
    }


    /**
     * 格式化时间
     */
    public static String getDateTime(String strTime) {
        // Keeps only the date part, turning "yyyy-MM-dd HH:mm:ss" into "yyyy.MM.dd". If parsing
        // fails, curDate stays null and "" is returned.
        String str = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = null;
        try {
            curDate = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy.MM.dd");
        if (curDate != null) {
            str = formatter2.format(curDate);
        }
        return str;
    }


    /**
     * Evaluated once when the class loads, so the millisecond timestamp in the name is fixed for
     * the whole process and every reader gets the same path. The temp directory is not created
     * here. getSmallBitmap and saveFile take their own filePath parameter, which shadows this
     * field.
     */
    public static String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "temp" + "/" + System.currentTimeMillis() + ".jpg";


    /**
     * 从路径获取到bitmap
     *
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
        BitmapFactory.decodeFile(filePath, options);
        // 计算压缩比例，如inSampleSize=4,返回的图片仅仅
        // 是原图的1/4宽高

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;// 当inJustDecodeBounds设为false时,BitmapFactory.decode...就会返加图片对象了
        // Returns null if the file is missing or cannot be decoded. In that case the bounds pass
        // leaves the sizes at -1, so inSampleSize stays 1.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 将图片保存到指定路径下
     *
     * @param bitmap
     */
    public static void saveFile(Bitmap bitmap, String filePath) throws IOException {
        // Any existing file is deleted first. The parent directory must already exist, or the
        // FileOutputStream constructor throws FileNotFoundException to the caller.
        File fileTemp = new File(filePath);
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
        File file = new File(filePath);
        System.out.println("------filePath2==" + filePath);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(file));
        try {
            // JPEG at quality 90 drops any alpha channel. The finally block closes the stream even
            // when compress or flush throws, and that IOException still reaches the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }


    /**
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return 计算压缩比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        int inSampleSize = 1;

        // outHeight and outWidth must already be filled by a bounds-only decode. Example: a
        // 4000x3000 image with reqWidth 1000 and reqHeight 1000 gives heightRatio round(3.0)=3 and
        // widthRatio round(4.0)=4. The smaller value, 3, is used, decoding to about 1333x1000, so
        // neither side falls far below the request.
        final int height = options.outHeight;//原始的图片高度和宽度
        final int width = options.outWidth;
        // An image no larger than the request on both sides keeps 1. Rounding can push a side a
        // little below the request: a height of 1500 against 1000 rounds to 2 and decodes to 750.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }


    /**
     * 手机锁印
     *
     * @param phone
     * @return
     */
    public static String relaceMobile(String phone) {
        String mobile = "";
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7, so "13812345678" gives
            // "138****5678". Null or "" returns "". A non-empty phone shorter than 7 characters
            // makes substring throw StringIndexOutOfBoundsException.
            mobile = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return mobile;
    }

    /**
     * 测试GET接口
     *
     * @param url
     * @param token
     */
    public static void testGetApi(String url, String token) {
        //1.创建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        //2.创建Request，登录令牌放在 header "token"（与 RetrofitManager 相同）
        Request.Builder builder = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        // A new OkHttpClient, with its own connection pool, is created on every call. enqueue
        // returns at once, and both callbacks run on an OkHttp worker thread, not the main thread.
        Request request = builder.build();
        //3.新建一个call对象
        Call call = okHttpClient.newCall(request);
        //4.请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败执行的方法
                Log.i(TAG, "onFailure: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功执行的方法
                Log.i(TAG, "onResponse: " + response.body().string());
            }
        });
    }

    /**
     * 截取距离方法
     *
     * @param number
     * @return
     */
    public static String subDistance(String number) {

        // The number string must have at least 5 characters for the metre branches. Examples:
        // "0.005" gives "5m", "0.056" gives "56m", "0.567" gives "567m", "1.2345" gives "1.23km",
        // and "0" is returned unchanged. Only a string that starts with "0." is metres, so
        // "10.05" gives "10.05km".
        int i = number.indexOf(".");
        // The prefixes are checked from longest to shortest, because a string starting with "0.00"
        // also starts with "0.0" and "0.". Each index is 0 only when that prefix sits at the very
        // start.
        int i1 = number.indexOf("0.");
        int i2 = number.indexOf("0.0");
        int i3 = number.indexOf("0.00");
        if (i3 == 0) {
            number = number.substring(4, 5) + "m";
        } else if (i2 == 0) {
            number = number.substring(3, 5) + "m";
        } else if (i1 == 0) {
            number = number.substring(2, 5) + "m";
        } else if (!number.equals("0")) {
            // Truncates without rounding to two digits after the dot, so at least two must follow
            // it ("1.2" makes substring throw). With no dot, i is -1 and the string is cut to its
            // first two characters: "12" becomes "12km", and a single digit other than "0" throws.
            number = number.substring(0, i + 3) + "km";
        }
        return number;
    }

    /**
     * 比较当前时间与报名截止时间
     *
     * @param endTime
     */
    public static String compareDate(String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = "";
        try {
            Date date = new Date(System.currentTimeMillis());
            // diffTtime is the end time minus now, in milliseconds; it is negative once the
            // deadline has passed.
            long diffTtime = sdf.parse(endTime).getTime() - date.getTime();
            // Months count as 31 days, and branches go from months down, so the largest unit that
            // fits wins. 40 days left gives 40/31 = 1 and "剩余1月", 10 days gives "剩余10天", and 30
            // hours gives 1 day and "剩余1天".
            if (diffTtime / (31L * 24 * 60 * 60 * 1000) >= 1 && diffTtime / (31L * 24 * 60 * 60 * 1000) <= 12) {
                //月
                strDate = "剩余" + diffTtime / (31L * 24 * 60 * 60 * 1000) + "月";
            } else if (diffTtime / (24 * 60 * 60 * 1000) >= 1 && diffTtime / (24 * 60 * 60 * 1000) < 31) {
                //日
                strDate = "剩余" + diffTtime / (24 * 60 * 60 * 1000) + "天";
            } else if (diffTtime / (60 * 60 * 1000) >= 1 && diffTtime / (60 * 60 * 1000) <= 24) {
                //小时
                strDate = "剩余" + diffTtime / (60 * 60 * 1000) + "小时";
            } else if (diffTtime / (60 * 1000) >= 1 && diffTtime / (60 * 1000) <= 60) {
                //分
                strDate = "剩余" + diffTtime / (60 * 1000) + "分钟";
            } else if (diffTtime / 1000 >= 1 && diffTtime / 1000 <= 60) {
                //秒
                strDate = "剩余不足一分钟";
            } else if (diffTtime <= 0) {
                //已过期
                strDate = "已截止报名";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays "" when parsing fails, when 13 or more 31-day blocks remain, or when more than
        // zero but under one second remains; exactly zero gives "已截止报名".
        return strDate;
    }

    /**
     * 比较开始时间与结束时间，结束时间晚于开始时间返回0，否则返回1，解析失败返回-1
     *
     * @param startTime
     * @param endTime
     */
    public static int compareDateTime(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int back = -1;
        try {
            Date startDate = sdf.parse(startTime);
            long diffTtime = sdf.parse(endTime).getTime() - startDate.getTime();
            // Equal times count as not later and return 1; -1 is left only when either string
            // fails to parse.
            if (diffTtime > 0) {
                back = 0;
            } else {
                back = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return back;
    }

    /***
     * 将yyyyMMdd格式的日期转换为yyyy-MM-dd，空字符串返回空
     *
     * @param time
     * @return
     */
    public static String getStringDate(String time) {
        String strDate = "";
        if (!TextUtils.isEmpty(time)) {
            // Unparseable input also returns "", after its stack trace is printed.
            SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd");
            try {
                Date parse = fm.parse(time);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                strDate = sdf.format(parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return strDate;
    }

    /**
     * view 转bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view report its natural size. layout then places it at the
        // origin at that size, so a view that has not been laid out still has bounds to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // Returns the view's own cache bitmap rather than a new copy, so it changes if the view's
        // drawing cache is rebuilt or destroyed.
        return view.getDrawingCache();
    }

    /**
     * 设置状态栏 字体颜色
     *
     * @param activity
     * @return
     */
    public static int StatusBarLightMode(Activity activity) {
        // The result tells which path applied: 0 for none or below KitKat, 1 for
        // MIUISetStatusBarLightMode, 2 for FlymeSetStatusBarLightMode, and 3 for the standard flag
        // on API 23+. The first path that succeeds ends the chain.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity, true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole flag set, so any other visibility flags
                // on the decor view are cleared, leaving only full-screen layout and dark status
                // bar icons.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }

    // @param window 需要设置的窗口
    //  * @param dark 是否把状态栏字体及图标颜色设置为深色
    //  * @return boolean 成功执行返回true
    //
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection on WindowManager.LayoutParams. Where
                // they do not exist, getDeclaredField throws and the empty catch leaves result
                // false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, hence getInt(null). The window's flag word is then
                // OR-ed with it to darken the icons, or AND-ed with its complement to clear it,
                // leaving the other bits unchanged.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes pushes the changed params back, so the window applies the new
                // flag.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Class.forName throws where that class does not exist, and the catch returns
                // false at once, so StatusBarLightMode moves on to the next path.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                return false;
            }
            // Also sets the standard light status bar flags on API 23+, or clears all visibility
            // flags when darkmode is false. Exceptions here are swallowed, and the result stays
            // true.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (darkmode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {


            }
        }
        return result;
    }

    /**
     * 手机签到验证
     *
     * @param address
     * @return 签到验证内容
     */
    public static String[] parseString(String address) {
        // Expects at least three ';'-separated "key=value" parts; each result is the trimmed text
        // between a part's first and second '='. For example, "a=1; b= 2;c=3" gives
        // {"1","2","3",null}, since slot 3 is never filled. Empty input returns four nulls, and
        // fewer parts or a part without '=' throws ArrayIndexOutOfBoundsException.
        String[] str = new String[4];
        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split(";");
            Log.i(TAG, "parseString: " + split[0].split("=")[1]);
            str[0] = split[0].split("=")[1].trim();
            str[1] = split[1].split("=")[1].trim();
            str[2] = split[2].split("=")[1].trim();
        }
        return str;
    }


    /**
     * 去除double型后面的.0
     */
    public static String doubleTrans1(double num)  //判断是否是.0，是的话去掉
    {
        // num % 1.0 is 0 only for whole numbers, so 3.0 gives "3" through the long cast while 3.5
        // stays "3.5". The cast clamps values beyond the long range.
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /*double保留2位小数*/
    public static String getTwoPoint(double number) {
        // Always two decimals with DecimalFormat's default HALF_EVEN rounding: 3.14159 gives
        // "3.14" and 2 gives "2.00". The decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(number);
    }

    /*隐藏手机号*/
    public static String codePhone(String phone) {
        //将电话中的数据存储到char数组中。
        char[] ch = phone.toCharArray();
        // 遍历字符数组，
        for (int i = 0; i < ch.length; i++) {
            // 将指定范围的字符变成*。
            if (i > 2 && i < 7) {
                // Masks indices 3 to 6 in place and keeps the length, so "13812345678" gives
                // "138****5678", as relaceMobile does. A shorter string is masked only as far as
                // it reaches, without throwing, and null throws NullPointerException.
                ch[i] = '*';
            }
        }
        return new String(ch);
    }
}
