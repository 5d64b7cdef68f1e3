package com.renlerix.workerutils.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renlerix.workerutils.R;

/**
 * Glide loads used by the lists and screens.
 */
public class GlideImageLoader {

    /** Plain load; a gray block stands in while loading and when the url is empty or fails. */
    public static void loadImageAndDefault(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(grayDefault(context)).into(imageView);
    }

    private static RequestOptions grayDefault(Context context) {
        ColorDrawable gray = new ColorDrawable(ContextCompat.getColor(context, R.color.bg_gray));
        return new RequestOptions().placeholder(gray).error(gray).fallback(gray);
    }

    /** Center-cropped with rounded corners (avatars), with the gray block of {@link #loadImageAndDefault}. */
    @SuppressWarnings("unchecked")
    public static void loadImageViewRadius(Context context, String url, ImageView imageView) {
        RequestOptions options = grayDefault(context).transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(5)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Rounded corners without cropping. */
    public static void loadImageViewRadiusNoCenter(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(ConvertUtils.dp2px(5)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
