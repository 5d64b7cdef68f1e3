/*
 * Declares the app's HTTP endpoints for Retrofit, each as a method that returns an RxJava
 * Observable. Retrofit builds the requests from the annotations. GET calls carry their arguments
 * as @Query values or a @QueryMap. @FormUrlEncoded POSTs send @Field or @FieldMap form fields.
 * Other POSTs take a prebuilt RequestBody as the whole body, and @Multipart calls send file parts.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * the implementation. Most methods wrap their payload in BaseData<T>, which lets a BaseObserver<T>
 * subscribe to them directly.
 */
package com.renlerix.workerutils.net;

import com.renlerix.workerutils.alipay.PaySuccessBean;
import com.renlerix.workerutils.bean.AgreeMentBean;
import com.renlerix.workerutils.bean.ArticleBean;
import com.renlerix.workerutils.bean.BalanceBean;
import com.renlerix.workerutils.bean.BankCardBean;
import com.renlerix.workerutils.bean.BankCardRequest;
import com.renlerix.workerutils.bean.BannerDetailBean;
import com.renlerix.workerutils.bean.CountBean;
import com.renlerix.workerutils.bean.CouponBean;
import com.renlerix.workerutils.bean.DepositLogBean;
import com.renlerix.workerutils.bean.EvaluateBean;
import com.renlerix.workerutils.bean.FeedBackTypeBean;
import com.renlerix.workerutils.bean.HomeData;
import com.renlerix.workerutils.bean.HomeTypeBean;
import com.renlerix.workerutils.bean.IsSuperpositionBean;
import com.renlerix.workerutils.bean.MessageBean;
import com.renlerix.workerutils.bean.NeedBean;
import com.renlerix.workerutils.bean.NewsTypeBean;
import com.renlerix.workerutils.bean.OrderBean;
import com.renlerix.workerutils.bean.OrderCount;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.bean.PublishBackBean;
import com.renlerix.workerutils.bean.RecommendReward;
import com.renlerix.workerutils.bean.RedPacketBean;
import com.renlerix.workerutils.bean.RollingMessageBean;
import com.renlerix.workerutils.bean.Rule;
import com.renlerix.workerutils.bean.SignBean;
import com.renlerix.workerutils.bean.SignResultBean;
import com.renlerix.workerutils.bean.SloganBean;
import com.renlerix.workerutils.bean.StatusBean;
import com.renlerix.workerutils.bean.UploadImageResp;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.bean.VersionBean;
import com.renlerix.workerutils.bean.WorkType;
import com.renlerix.workerutils.bean.WorkerBean;
import com.renlerix.workerutils.bean.WorkerDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //-------------------------------公共接口---------------------------------
    //获取手机验证码
    @GET("api/v1/user/verify/getMobileCode")
    Observable<BaseData<Object>> getVerifyCode(@Query("mobile") String moblie,
                                               @Query("rid") String rid);

    //登录
    @FormUrlEncoded
    @POST("api/v1/user/verify/login")
    Observable<BaseData<UserDetailBean>> login(@FieldMap Map<String, Object> map);

    //注册
    @FormUrlEncoded
    @POST("api/v1/user/verify/register")
    Observable<BaseData<Object>> register(@FieldMap Map<String, Object> map);

    //获取二维码
    @GET("api/v1/user/verify/appGetQrCode")
    Observable<ResponseBody> getQrCode(@Query("userId") int userId);

    //获取服务者信息
    @GET("api/v1/query")
    Observable<BaseData<WorkerBean>> getWorker();

    //获取需求列表
    @GET("api/v1/order/query")
    Observable<BaseData<NeedBean>> getNeed(@QueryMap Map<String, Object> map);

    //首页数据
    @GET("api/v1/home/home")
    Observable<BaseData<HomeData>> getHome(@QueryMap Map<String, Object> map);

    //工程师详情
    @GET("api/v1/details")
    Observable<BaseData<WorkerDetailBean>> getWorkerDetail(@Query("id") int id);

    //资讯列表
    @GET("api/v1/news/query")
    Observable<BaseData<ArticleBean>> getArticel(@QueryMap Map<String, Object> map);

    //服务标语
    @GET("api/v1/serviceSlogan/query")
    Observable<BaseData<List<SloganBean>>> getSlogan();

    //获取资讯分类
    @GET("api/v1/newsType/query")
    Observable<BaseData<List<NewsTypeBean>>> getNewsType();

    //------------------------------APP接口---------------------------------

    //获取用户详情
    @GET("api/v1/user/details")
    Observable<BaseData<UserDetailBean>> getDetails();

    //获取附近服务者列表
    @GET("api/v1/user/verify/getNearby")
    Observable<BaseData<WorkerBean>> getNearByWorker(@QueryMap Map<String, Object> map);

    //工种列表
    @GET("api/v1/worker/type/query")
    Observable<BaseData<List<WorkType>>> getWorkType();

    //修改密码
    @FormUrlEncoded
    @POST("api/v1/user/changePassword")
    Observable<BaseData<Object>> changePassword(@Field("password") String password);

    //当前用户退出登录
    @POST("api/v1/user/logout")
    Observable<BaseData> userlogout();

    //获取支付信息
    @FormUrlEncoded
    @POST("api/v1/user/orderPayInfo")
    Observable<BaseData<PaySuccessBean>> payOrder(@FieldMap Map<String, Object> map);

    //接单
    @FormUrlEncoded
    @POST("api/v1/user/order/receiving")
    Observable<BaseData<Object>> receiveOrder(@Field("id") int id, @Field("replenishmentId") int replenishmentId);

    //获取我的历史订单记录
    @GET("api/v1/user/order/query")
    Observable<BaseData<OrderBean>> getOrder(@QueryMap Map<String, Object> map);

    //结算雇主发布的订单
    @FormUrlEncoded
    @POST("api/v1/user/order/updateComplete")
    Observable<BaseData<Object>> finishOrder(@Field("id") int id);

    //上传图片
    @Multipart
    @POST("api/v1/files")
    Observable<BaseData<String>> uploadImage(@Part MultipartBody.Part file);

    //多图片上传
    @Multipart
    @POST("api/v1/files")
    Observable<UploadImageResp> uploadImage(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //发布订单
    @POST("api/v1/user/order/add")
    Observable<BaseData<PublishBackBean>> addOrder(@Body RequestBody body);

    //反馈类型列表
    @GET("api/v1/user/complaint/type")
    Observable<BaseData<List<FeedBackTypeBean>>> getFeedBackType();

    //提交反馈
    @POST("api/v1/user/complaint/add")
    Observable<BaseData<Object>> postFeedBack(@Body RequestBody body);

    //获取用户平台获得收益
    @GET("api/v1/user/account/getInvitation")
    Observable<BaseData<RecommendReward>> getReward();

    //获取用户平台余额
    @GET("api/v1/user/account/list")
    Observable<BaseData<BalanceBean>> getAccount();

    //我的申请记录
    @GET("api/v1/user/cashApply")
    Observable<BaseData<DepositLogBean>> getDepositLog();


    //客服二维码
    @GET("api/v1/home/getServerQrcode")
    Observable<BaseData<String>> getServerQrcode();

    //首页滚动消息
    @GET("api/v1/rollingMessage/query")
    Observable<BaseData<List<RollingMessageBean>>> getRollingMsg();

    //用户协议
    @GET("api/v1/agreement/query")
    Observable<BaseData<AgreeMentBean>> queryAgreeMent();

    //确认雇佣
    @POST("api/v1/user/order/update")
    Observable<BaseData<Object>> confirmEmploy(@Body RequestBody body);

    //服务备注
    @GET("api/v1/remarks")
    Observable<BaseData<String>> getremarks();

    //已发布的需求列表
    @GET("api/v1/user/order/querys")
    Observable<BaseData<OrderBean>> getWorkerOrders(@QueryMap Map<String, Object> map);

    //推送设置
    @FormUrlEncoded
    @POST("api/v1/user/upPush")
    Observable<BaseData<Object>> upPush(@Field("isPush") Integer isPush, @Field("isSign") Integer isSign);

    //取消报价/接单
    @FormUrlEncoded
    @POST("api/v1/user/order/chargeback")
    Observable<BaseData<Object>> cancelOrder(@Field("id") int id);

    //获取用户绑卡
    @GET("api/v1/user/user/card/query")
    Observable<BaseData<BankCardBean>> getBankCard();
    //获取默认银行卡
    @GET("api/v1/user/user/card/getDefault")
    Observable<BaseData<BankCardBean.ListBean>> getDefaultCard();
    //设置默认银行卡
    @FormUrlEncoded
    @POST("api/v1/user/user/card/updateDefault")
    Observable<BaseData<Object>> setDefaultCard(@Field("id") int id);

    //银行卡提现规则
    @GET("api/v1/user/cashApply/withdrawal")
    Observable<BaseData<Rule>> withdrawalRule();

    //获取首页分类
    @GET("api/v1/homeType/query")
    Observable<BaseData<HomeTypeBean>> getHomeType();

    //获取标语
    @GET("api/v1/slogan")
    Observable<BaseData<Object>> getSlogan2();

    //获取banner
    @GET("api/v1/banner/details")
    Observable<BaseData<BannerDetailBean>> getBannerDetail(@QueryMap Map<String, Object> map);

    //获取消息列表
    @GET("api/v1/user/information/query")
    Observable<BaseData<MessageBean>> getMessage(@QueryMap Map<String, Object> map);

    //获取消息详情
    @GET("api/v1/user/information/details")
    Observable<BaseData<MessageBean>> getMessageDetails(@Query("id") int id);

    //获取未读消息条数
    @GET("api/v1/user/information/unread")
    Observable<BaseData<CountBean>> getMessageUnread();

    //更新绑定用户信息
    @POST("api/v1/user/update")
    Observable<BaseData<Object>> updateUser(@Body RequestBody body);

    //申请工匠入驻
    @POST("api/v1/user/worker/add")
    Observable<BaseData<Object>> addWorker(@Body RequestBody body);

    //获取订单详情
    @GET("api/v1/order/details")
    Observable<BaseData<OrderDetailBean>> getOrderDetail(@Query("id") int id);

    //获取银行卡详情
    @GET("api/v1/user/user/card/details")
    Observable<BaseData<BankCardRequest>> getCardDetail(@Query("id") int id);

    //添加银行卡
    @POST("api/v1/user/user/card/add")
    Observable<BaseData<Object>> addCard(@Body RequestBody body);

    //更新银行卡信息
    @POST("api/v1/user/user/card/update")
    Observable<BaseData<Object>> updateCard(@Body RequestBody body);

    //删除银行卡
    @FormUrlEncoded
    @POST("api/v1/user/user/card/delete")
    Observable<BaseData<Object>> deleteCard(@Field("id") int id);

    //删除用户
    @POST("api/v1/user/deleteUser")
    Observable<BaseData> deleteUser();

    //获取用户详情
    @GET("api/v1/user/getDetail")
    Observable<BaseData<UserDetailBean>> getUserDetail();

    //结束工单
    @POST("api/v1/user/order/finishProject")
    Observable<BaseData<Object>> finishProject(@Body RequestBody body);

    //是否领过固定红包
    @GET("api/v1/user/redActivities/details")
    Observable<BaseData<CouponBean>> getRandomCoupon(@Query("workerId") int workerId);

    //领取固定红包
    @FormUrlEncoded
    @POST("api/v1/user/userEnvelopes/receive")
    Observable<BaseData<Object>> receiveCoupon(@Field("id") int redActivitiesId, @Field("orderId") int orderId, @Field("workerId") Integer workerId);

    //红包列表
    @GET("api/v1/user/userRed/getList")
    Observable<BaseData<List<CouponBean>>> getCouponList(@Query("type") int type);

    //红包列表
    @GET("api/v1/user/userRed/getRedList")
    Observable<BaseData<List<CouponBean>>> getCouponUseList(@Query("orderId") int orderId, @Query("workerId") int workerId);

    //添加评价
    @POST("api/v1/user/order/comment/add")
    Observable<BaseData<Object>> addComment(@Body RequestBody body);

    //获取评价列表
    @GET("api/v1/user/order/comment/query")
    Observable<BaseData<EvaluateBean>> getEvaluate(@Query("userIds") int userIds);

    //申请提现
    @FormUrlEncoded
    @POST("api/v1/user/cashApply/apply")
    Observable<BaseData<Object>> goDeposit(@Field("applyAmount") double applyAmount, @Field("accountType") int accountType, @Field("accountId") int accountId);

    //取消提现
    @FormUrlEncoded
    @POST("api/v1/user/cashApply/abolish")
    Observable<BaseData<Object>> cancelDeposit(@Field("id") int id);

    //获取用户订单数量信息
    @GET("api/v1/user/order/statistics")
    Observable<BaseData<OrderCount>> getOrderCount();

    //获取订单的支付结果
    @GET("api/v1/user/orderPay")
    Observable<BaseData<StatusBean>> getPayResult(@QueryMap Map<String, Object> map);

    //获取待结算金额
    @GET("api/v1/user/order/getWaitSettle")
    Observable<BaseData<Integer>> getWaitSettle();

    //获取是否展示红包签到
    @GET("api/v1/redPack/isEject")
    Observable<BaseData<Boolean>> isEjectRedpacket();

    //获取红包列表数据
    @GET("api/v1/user/userRed/getPackList")
    Observable<BaseData<RedPacketBean>> getRedpacketList();

    //获取签到列表
    @GET("api/v1/user/redPack/query")
    Observable<BaseData<SignBean>> signList();

    //签到
    @POST("api/v1/redPack/sign")
    Observable<BaseData<SignResultBean>> signRedpacket();

    //获取版本更新信息
    @GET("api/v1/home/getVersion")
    Observable<BaseData<VersionBean>> getVersionUpdating(@Query("type") Integer type);

    //取消报价
    @FormUrlEncoded
    @POST("api/v1/user/order/cancelQuote")
    Observable<BaseData<Object>> cancelOffer(@Field("id") int id);

    //邀请报价
    @FormUrlEncoded
    @POST("api/v1/user/invite")
    Observable<BaseData<OrderCount>> inviteOffer(@Field("orderId") int orderId, @Field("userId") int userId);

    //服务者报价服务
    @POST("api/v1/user/order/quote")
    Observable<BaseData<Object>> offerOrder(@Body RequestBody body);

    //取消订单
    @FormUrlEncoded
    @POST("api/v1/user/order/cancel")
    Observable<BaseData<Object>> cancelEmploy(@Field("id") int id);

    //订单是否可以叠加
    @GET("api/v1/user/order/isSuperposition")
    Observable<BaseData<IsSuperpositionBean>> isSuperposition(@Query("orderId") int orderId);

}
