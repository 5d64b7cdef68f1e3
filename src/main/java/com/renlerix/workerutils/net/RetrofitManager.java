/*
 * Builds the Retrofit ApiService lazily on the first build() call and returns that same instance
 * afterwards; synchronized keeps two threads from creating two clients. BASE_URL is read from
 * string resources when the class loads, so App's context must exist before anything touches this
 * class.
 */
package com.renlerix.workerutils.net;

import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 建一次 ApiService 后复用；每个请求在 header "token" 里带上登录令牌。
 */
public class RetrofitManager {
    private static final String BASE_URL = App.getContext().getString(R.string.base_url);
    //资讯详情页，后接文章 id
    public static String HTML_URL = BASE_URL + "zhuangxiu/html/news-details.html?id=";
    private static ApiService apiService;

    public static synchronized ApiService build() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on every request rather than when the client is built,
                        // so logging in or out takes effect without rebuilding. An empty token
                        // sends no header at all.
                        String token = App.getInstance().getTOKEN();
                        if (!StringUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
