/*
 * Exercises the Mine tab and the screens it opens. It covers MyInfoActivity's edit-and-save path,
 * the logged-out redirects to LoginActivity, each entry's target screen, the invite code's QR
 * image and share, the help center's agreement pages and feedback submission. Helpers build
 * solid-colour PNGs to hand to gallery picks, read back the colour an ImageView draws, and collect
 * the screens a click started. Native graphics mode gives bitmaps real pixels, which both the
 * avatar colour check and the QR decoding rely on.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renlerix.workerutils.ui.home.activity.AddWorkerActivity;
import com.renlerix.workerutils.ui.mine.activity.*;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** The Mine tab, my info, invite code, help and feedback. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppTestBase {

    /** A solid-colour PNG, as a gallery pick hands it over. */
    static String picture(String name, int rgb) throws Exception {
        // The whole 40×40 image is filled with one colour, so the centre pixel keeps that exact
        // colour however the view scales it.
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, rgb);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** The colour in the middle of what an ImageView shows (0 when it shows nothing). */
    static int shownColour(ImageView v) {
        Drawable d = v.getDrawable();
        // With no drawable, or one without an intrinsic size (a plain colour drawable reports −1),
        // it returns 0, which the awaits treat as not loaded yet.
        if (d == null || d.getIntrinsicWidth() <= 0) return 0;
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        // Masks off alpha, so an opaque pixel compares with an RGB value: 0xFF3366CC & 0xFFFFFF =
        // 0x3366CC.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
    }

    /** Clicks a view and gives the screens it started. */
    static List<Class<?>> opens(View root, int id) {
        // Earlier starts are cleared first, so the returned list holds only what this click
        // started.
        forgetStarted();
        click(root, id);
        return startedClasses();
    }

    @Test
    public void myInfoEditsTheProfileAndTheMineTabShowsIt() throws Exception {
        String mobile = newUser().getMobile();
        // A controller rather than a launched activity lets the test pause MainActivity while
        // MyInfoActivity is open and resume it afterwards. That resume is what must bring the new
        // name and avatar into the tab.
        ActivityController<MainActivity> main = screen(MainActivity.class, null);
        View mine = mineTab(main.get());
        await(() -> text(mine, R.id.phone).equals(mobile));
        mine.findViewById(R.id.infoRl).performClick();
        main.pause();
        MyInfoActivity info = launchStarted(MyInfoActivity.class);
        // The default nickname is 用户 plus the digits after the seventh of the mobile; for example,
        // 13812345678 gives 用户5678.
        await(() -> text(info, R.id.nick_name).equals("用户" + mobile.substring(7)));
        assertEquals("未知", text(info, R.id.gender));

        click(info, R.id.head_icon);
        pick(info, 188, picture("avatar.png", 0x3366CC));
        // Avatar pick (request 188) counts as uploaded once the activity's imgUrl field holds a
        // path containing /files/.
        await(() -> String.valueOf(field(info, "imgUrl")).contains("/files/"));
        RecyclerView photos = info.findViewById(R.id.photoRv);
        row(photos, 0).findViewById(R.id.add_image).performClick();
        // Request 2 hands over two pictures for the photo list. Deleting the first leaves one, the
        // count the reopened screen must show.
        pick(info, 2, picture("p1.png", 0xFF0000), picture("p2.png", 0x00FF00));
        await(() -> rows(photos) == 2);
        click(row(photos, 0), R.id.delete);
        assertEquals(1, rows(photos));

        click(info, R.id.rl_gender);
        chooseItem(1);
        assertEquals("女", text(info, R.id.gender));
        click(info, R.id.rl_area);
        // Index 0 at each level picks the first province, city and district: 浙江省, 宁波市, 海曙区.
        pickItems(0, 0, 0);
        assertEquals("浙江省 宁波市 海曙区", text(info, R.id.area));
        pickAddress(info, R.id.rl_address, "中山西路100号");
        assertEquals("中山西路100号", text(info, R.id.address));
        // A nickname of only a space counts as empty and blocks the submit.
        type(info, R.id.nick_name, " ");
        click(info, R.id.btnSubmit);
        awaitToast("昵称不能为空");
        type(info, R.id.nick_name, "张师傅");
        type(info, R.id.directEt, "水电安装");
        click(info, R.id.btnSubmit);
        awaitToast("修改成功");
        assertTrue(info.isFinishing());

        main.resume();
        await(() -> text(mine, R.id.name).equals("张师傅"));
        // 0x3366CC is the colour of the avatar picked earlier; the tab's head icon must draw
        // exactly that colour once it loads.
        await(() -> shownColour(mine.findViewById(R.id.head_icon)) == 0x3366CC);
        MyInfoActivity again = launch(MyInfoActivity.class);
        await(() -> text(again, R.id.nick_name).equals("张师傅"));
        assertEquals("女", text(again, R.id.gender));
        assertEquals("浙江省 宁波市 海曙区", text(again, R.id.area));
        assertEquals("中山西路100号", text(again, R.id.address));
        assertEquals("水电安装", text(again, R.id.directEt));
        assertEquals(1, rows(again.findViewById(R.id.photoRv)));
    }

    @Test
    public void mineTabWithoutLogin() throws Exception {
        View mine = mineTab(launch(MainActivity.class));
        awaitToast("请先登录");
        assertEquals("未登录", text(mine, R.id.name));
        // Without a session, each of these four entries leads to LoginActivity instead of its own
        // screen.
        for (int id : new int[]{R.id.infoRl, R.id.invite_friend, R.id.khfk, R.id.bzzx}) {
            assertTrue(opens(mine, id).contains(LoginActivity.class));
        }
    }

    @Test
    public void mineTabShowsTheUserAndOpensEveryEntry() throws Exception {
        String mobile = newUser().getMobile();
        // The need is sent as raw JSON to make one order, so count1 and count2 both read 1次 while
        // count3 stays 0次.
        String need = "{\"orderTitle\":\"换水龙头\",\"site\":\"中山西路1号\",\"phone\":\"" + mobile
                + "\",\"budget\":200,\"districtId\":\"330203\",\"type\":11}";
        ok(api().addOrder(json(need)));
        View mine = mineTab(launch(MainActivity.class));
        await(() -> text(mine, R.id.phone).equals(mobile));
        assertEquals("用户" + mobile.substring(7), text(mine, R.id.name));
        await(() -> text(mine, R.id.count2).equals("1次"));
        assertEquals("1次", text(mine, R.id.count1));
        assertEquals("0次", text(mine, R.id.count3));

        Object[] entries = {R.id.infoRl, MyInfoActivity.class, R.id.mine_ll2, OrderListActivity.class,
                R.id.mine_ll3, GetOrderListActivity.class, R.id.publish_need, PublishNeedActivity.class,
                R.id.invite_friend, InviteCodeActivity.class, R.id.yhq, CouponActivity.class, R.id.yhkgl, BankCardManageActivity.class,
                R.id.khfk, FeedBackActivity.class, R.id.wdjd, MyGoldenBeanActivity.class, R.id.bzzx, HelpCenterActivity.class,
                R.id.hb, RedPacketActivity.class, R.id.wdye, MyBalanceActivity.class, R.id.jlqb, RewardWalletActivity.class,
                R.id.setting, SettingActivity.class};
        // entries alternates a view id with the screen its click must start, so stepping by two
        // pairs them; a failure names the missing screen.
        for (int i = 0; i < entries.length; i += 2) {
            assertTrue(((Class<?>) entries[i + 1]).getSimpleName(), opens(mine, (Integer) entries[i]).contains(entries[i + 1]));
        }
        forgetStarted();
        mine.findViewById(R.id.mine_ll1).performClick();
        assertEquals(1, started(OrderListActivity.class).getIntExtra("index", 0));
        // idle() runs pending main-looper work between taps, so each following check sees only its
        // own tap's effect.
        idle();
        mine.findViewById(R.id.gjrz).performClick();
        started(AddWorkerActivity.class);
        for (int id : new int[]{R.id.dzgl, R.id.jfsc}) {
            idle();
            mine.findViewById(id).performClick();
            assertEquals("暂未开放此功能", toast());
        }
        idle();
    }

    @Test
    public void inviteCodeShowsTheQrCodeOfTheLinkAndShares() throws Exception {
        String mobile = newUser().getMobile();
        InviteCodeActivity invite = launch(InviteCodeActivity.class);
        await(() -> !text(invite, R.id.slogon).isEmpty());
        assertEquals("邀请好友注册工人宝，一起接单赚钱", text(invite, R.id.slogon));
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        await(() -> qr.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The invite code in the link is the mobile. The QR bitmap's pixels are decoded with ZXing
        // and must give this link exactly.
        String link = "https://www.workerapp.example/zhuangxiu/html/wx/appRecommend.html?inviteCode=" + mobile;
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());

        click(invite, R.id.tv_send);
        // Index 0 of the share chooser is WeChat, which the platform assertion checks.
        pickItems(0);
        assertEquals(Wechat.NAME, OnekeyShare.getLastPlatform().getName());
        assertEquals(link, OnekeyShare.getLastShareParams().getUrl());
        assertEquals("注册邀请", OnekeyShare.getLastShareParams().getTitle());
        assertEquals(Platform.SHARE_WEBPAGE, OnekeyShare.getLastShareParams().getShareType());
    }

    @Test
    public void helpCenterListsAgreementsAndOpensThem() throws Exception {
        newUser();
        HelpCenterActivity help = launch(HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.agreementRv);
        await(() -> rows(list) == 4);
        // Row 2 is the agreement whose page has id 30.
        View first = row(list, 2);
        assertEquals("如何发布需求", text(first, R.id.textView));
        first.performClick();
        Intent page = started(HelpDetailActivity.class);
        assertEquals("https://www.help.example/zhuangxiu/html/agreement-details.html?id=30", page.getStringExtra("url"));
        HelpDetailActivity detail = launch(HelpDetailActivity.class, page);
        assertEquals("如何发布需求", text(detail, R.id.toolbar_title));
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

        // Login's and Register's agreement links open the same HelpDetailActivity, telling it what
        // to show through the title and url extras.
        click(launch(LoginActivity.class), R.id.tv_info);
        assertEquals("用户协议", started(HelpDetailActivity.class).getStringExtra("title"));
        click(launch(RegisterActivity.class), R.id.tv_ysty);
        page = started(HelpDetailActivity.class);
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("agreement-details.html?id=25"));

        // Launched with no url extra, the screen only shows the url为空 toast.
        launch(HelpDetailActivity.class);
        assertEquals("url为空", toast());
    }

    @Test
    public void feedbackIsSentWithTypePhotoAndPhone() throws Exception {
        newUser();
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        click(feedback, R.id.btnSubmit);
        assertEquals("请填写具体信息", toast());
        await(() -> field(feedback, "list") != null); // a tap before the types came only loads them
        click(feedback, R.id.feedback_type);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择反馈类型", ((TextView) types.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(3, types.getListView().getCount());
        chooseItem(1);
        assertEquals("服务投诉", text(feedback, R.id.feedback_type));
        type(feedback, R.id.content, "师傅迟到了两个小时");
        click(feedback, R.id.btnSubmit);
        // Choosing a type and filling in the content still leave the submit refused; it goes
        // through only after a photo and a phone are added below.
        assertEquals("请填写具体信息", toast());

        RecyclerView photos = feedback.findViewById(R.id.photoRv);
        row(photos, 0).findViewById(R.id.add_image).performClick();
        pick(feedback, 188, picture("f1.png", 0x0000FF));
        // Feedback's photo list counts 1 after one pick, unlike the 2 (photo plus add footer) that
        // pickPhoto waits for.
        await(() -> rows(photos) == 1);
        type(feedback, R.id.phone, "13912345678");
        click(feedback, R.id.btnSubmit);
        awaitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }
}
