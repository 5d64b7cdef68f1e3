package com.renlerix.workerutils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.AddOrderRequest;
import com.renlerix.workerutils.bean.BankCardRequest;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.bean.QuoteBean;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Orders, payments and craftsmen set up through the app's ApiService, for the order, wallet and craftsman tests. */
abstract class OrderTestBase extends AppTestBase {
    /** Seed craftsmen (approved, password 123456). */
    static final String LI = "13800000001", WANG = "13800000002";
    static final String SUPPLEMENT = "{\"matter\":\"换水管\",\"service\":2,\"period\":\"2天\",\"selQuality\":1,\"quality\":\"\",\"brand\":\"\"}";

    /** The current user publishes a need as PublishNeedActivity sends it; returns its id. */
    static int publish(String title, double budget, String... photos) {
        AddOrderRequest r = new AddOrderRequest();
        r.setOrderTitle(title);
        r.setSite("海曙区解放南路1号");
        r.setPhone(App.getInstance().getMyUser().getMobile());
        r.setQuantities("2处");
        r.setStartWork("2027-03-01");
        r.setBudget(budget);
        r.setDistrictId("330203");
        r.setType(12);
        r.setLat(29.87);
        r.setLon(121.55);
        r.setSupplement(SUPPLEMENT);
        List<ImageUrlBean> imgs = new ArrayList<>();
        for (String url : photos) imgs.add(new ImageUrlBean(url));
        r.setOrderImgList(imgs);
        return ok(api().addOrder(json(r))).getOrderId();
    }

    /** The current user (a craftsman) quotes a price on an order. */
    static void quote(int orderId, double price) {
        OrderDetailBean.ReplenishmentListBean q = new OrderDetailBean.ReplenishmentListBean();
        q.setOrderId(orderId);
        q.setBudget(price);
        q.setRemark("");
        q.setUnit("");
        ok(api().offerOrder(json(q)));
    }

    /** An order (with a photo) of the employer that the craftsman quoted 800 on and the employer talks price with (status 2). */
    static int orderInPriceTalk(UserDetailBean employer, String craftsman) {
        int id = publish("更换厨房水管", 1000, upload());
        login(craftsman);
        quote(id, 800);
        login(employer.getMobile());
        ok(api().receiveOrder(id, ok(api().getOrderDetail(id)).getReplenishmentList().get(0).getId()));
        return id;
    }

    /** A new employer's order with craftsman LI hired at 800, prepay 200 still due (status 2). */
    static int hired(UserDetailBean employer) {
        return hired(employer, LI);
    }

    static int hired(UserDetailBean employer, String craftsman) {
        int id = orderInPriceTalk(employer, craftsman);
        AddOrderRequest r = new AddOrderRequest();
        r.setId(id);
        r.setBudget(800.0);
        r.setMargin(200.0);
        ok(api().confirmEmploy(json(r)));
        return id;
    }

    /** The employer confirms (final 1000, prepay 100, 60 days' warranty at 8%) and pays the prepay: status 3. */
    static void confirmAndPrepay(int id) {
        AddOrderRequest r = new AddOrderRequest();
        r.setId(id);
        r.setBudget(1000.0);
        r.setMargin(100.0);
        r.setQuantities("2处");
        r.setSupplement(SUPPLEMENT);
        QuoteBean q = new QuoteBean();
        q.setPercent("8");
        q.setWarranty("60");
        r.setQuoteDTO(q);
        ok(api().confirmEmploy(json(r)));
        pay(id, 1);
    }

    /** An order the craftsman finished (with a photo) and the employer settled: status 4, to rate; the employer in session. */
    static int settled(UserDetailBean employer, String craftsman) {
        int id = orderInPriceTalk(employer, craftsman);
        confirmAndPrepay(id);
        login(craftsman);
        ok(api().finishProject(json(map("finishImgs", upload(), "id", id, "finishRemark", "完工"))));
        login(employer.getMobile());
        pay(id, 2);
        return id;
    }

    static Map<String, Object> payMap(int orderId, int orderType) {
        return map("orderId", orderId, "orderType", orderType, "payType", 1, "wxPayType", 3);
    }

    /** The current user pays (orderType 1 prepay, 2 settlement) as OrderPayActivity asks (Alipay, no deductions); the provider reports it paid. */
    static void pay(int orderId, int orderType) {
        ok(api().payOrder(payMap(orderId, orderType)));
        provider(orderId, orderType, "TRADE_SUCCESS");
    }

    /** The payment provider tells the stand-in the outcome of the order's pending payment (its notify path). */
    static void provider(int orderId, int orderType, String status) {
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "api/v1/pay/notify";
        FormBody form = new FormBody.Builder().add("out_trade_no", orderId + "_" + orderType).add("trade_status", status).build();
        try {
            String answer = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute().body().string();
            assertTrue(answer, answer.contains("\"success\""));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** As provider(), once the app's payOrder has made the payment (main looper not run meanwhile). */
    static void providerWhenPending(int orderId, int orderType, String status) {
        long end = System.currentTimeMillis() + 10000;
        while (!api().getPayResult(payMap(orderId, orderType)).blockingFirst().isSuccess()) {
            assertTrue("no payment", System.currentTimeMillis() < end);
            sleep(10);
        }
        provider(orderId, orderType, status);
    }

    /** WeChat's answer to a payment as the WeChat app sends it to WXPayEntryActivity. */
    static Intent weChatResponse(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
    }

    /** A photo uploaded through the app's upload path; its URL. */
    static String upload() {
        File f = new File(photo());
        return ok(api().uploadImage(MultipartBody.Part.createFormData("file1", f.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), f))));
    }

    /** The stand-in's staff review of an applicant (0 approved, 3 rejected). */
    static void review(String mobile, int terraceApprove) {
        backend("Server", "review", new Class[]{String.class, int.class}, mobile, terraceApprove);
    }

    /** A new craftsman (水电维修): applies through addWorker, the stand-in's staff approves him; logged in. */
    static UserDetailBean newCraftsman() {
        String mobile = newUser().getMobile();
        ok(api().addWorker(json(map("realName", "赵志刚", "idNumber", "330203199001011234", "workerId", 12, "districtId", 330203,
                "direct", "水电维修", "regions", "水电维修", "experience", "水电维修", "abstracts", "水电维修", "education", "水电维修",
                "slogan", "水电维修", "working", "2015-06-01", "lat", 29.88, "lon", 121.54))));
        review(mobile, 0);
        return login(mobile);
    }

    /** An application (墙面刷漆) sent the way AddWorkerInfoActivity sends it, for the user in session; the ID card listed before the avatar. */
    static void applied(String name, String photo) {
        ok(api().addWorker(json(map("realName", name, "idNumber", "33020319900101123X", "workerId", 41,
                "direct", "墙面刷漆", "deputy", "", "districtId", 330203, "regions", "海曙区中山西路", "working", "2015-04-01",
                "lat", 29.89, "lon", 121.55, "slogan", "干净利落", "cultivate", "", "experience", "五年油漆工",
                "abstracts", "乳胶漆、艺术漆都做", "education", "高中",
                "imgList", Collections.singletonList(map("type", 3, "imgUrl", photo)),
                "userImgList", Arrays.asList(map("type", 1, "imgUrl", photo), map("type", 5, "imgUrl", photo))))));
    }

    /** The current user adds a card as AddBankCardActivity sends it. */
    static void addCard(String bank, String accountNo) {
        BankCardRequest c = new BankCardRequest();
        c.setRealName("李建国");
        c.setMobile(App.getInstance().getMyUser().getMobile());
        c.setAccountNo(accountNo);
        c.setRemark(bank);
        c.setImgUrl("http://localhost/card.png");
        c.setAccountType(2);
        ok(api().addCard(json(c)));
    }

    /** Opens the Mine tab of MainActivity, taps an entry and opens the screen it starts. */
    <T extends Activity> T fromMine(int entry, Class<T> screen) {
        click(mineTab(launch(MainActivity.class)), entry);
        return launchStarted(screen);
    }

    /** Hands the screen a photo picked in the gallery (request 188) through its add button. */
    static void pickPhoto(Activity a) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.add_image).performClick();
        pick(a, 188, photo());
        RecyclerView photos = a.findViewById(R.id.photoRv);
        await(() -> photos.getAdapter().getItemCount() == 2); // the photo and the add footer
    }

    /** The list of the pager's current tab (OrderListActivity, GetOrderListActivity). */
    static RecyclerView currentList(FragmentActivity a) {
        ViewPager pager = a.findViewById(R.id.activity_order_pager);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return f.getView().findViewById(R.id.orderRv);
    }
}
