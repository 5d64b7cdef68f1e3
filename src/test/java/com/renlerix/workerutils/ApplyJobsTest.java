/*
 * Drives the craftsman application screens, first for a new user and then for a rejected
 * applicant. Each step makes the screen start the next one, and the test finds that start with
 * launchStarted and launches it. Pickers, dialogs and the gallery are answered through the helpers
 * of AppTestBase. The results are checked in toasts, field texts and the details the backend
 * keeps.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.config.PictureConfig;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.ui.home.activity.AddWorkerActivity;
import com.renlerix.workerutils.ui.home.activity.AddWorkerActivityOk;
import com.renlerix.workerutils.ui.home.activity.AddWorkerInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Applying as a craftsman (AddWorkerActivity -> AddWorkerInfoActivity -> AddWorkerActivityOk). */
public class ApplyJobsTest extends OrderTestBase {

    /**
     * Waits past the form's one-second click guard before submitting. Without the wait, a submit
     * right after another click is answered with the too-fast toast, as the first test shows.
     */
    private static void submitAfterGuard(Activity a) {
        sleep(1100);
        click(a, R.id.btnSubmit);
    }

    @Test
    public void applyFromMineThroughBothFormsUntilPending() throws Exception {
        newUser();
        MainActivity main = launch(MainActivity.class);
        // Mine's entry is tapped only after MainActivity's startup call has filled App's list.
        await(() -> App.getInstance().getList() != null && !App.getInstance().getList().isEmpty());
        click(mineTab(main), R.id.gjrz);
        AddWorkerActivity first = launchStarted(AddWorkerActivity.class);
        // AddWorkerActivity opens with a notice dialog, which must be confirmed before the form
        // can be used.
        assertTrue(dialogMessage().contains("工人宝作为第三方"));
        confirm();

        // Submitting with nothing filled in is refused. The ID card picker is also refused until
        // an avatar was picked.
        click(first, R.id.btnSubmit);
        assertEquals("请填写全部信息", toast());
        click(first, R.id.ivIdcard1);
        assertEquals("请先上传头像", toast());
        click(first, R.id.head_icon);
        pick(first, 188, photo());
        // Clearing the toasts here lets the null check below prove that the second ID card tap
        // shows no toast at all.
        ShadowToast.reset();
        click(first, R.id.ivIdcard1);
        assertNull(toast());
        pick(first, 188, photo());
        type(first, R.id.name, "周明");
        type(first, R.id.idNo, "330203198805061234");
        click(first, R.id.btnSubmit);

        AddWorkerInfoActivity form = launchStarted(AddWorkerInfoActivity.class);
        // The form's note text arrives from the backend, so the test waits for it before
        // submitting.
        await(() -> text(form, R.id.tv_bz).equals("请如实填写资料，审核通过后即可在平台接单。"));
        submitAfterGuard(form);
        assertEquals("请填写完整信息", toast());
        // This second submit comes at once and is rejected by the click guard, not by the form
        // check.
        click(form, R.id.btnSubmit);
        assertEquals("点击太快啦", toast());

        click(form, R.id.workType);
        // The work type picker has two lists, so the first item and then the second are chosen,
        // one in each list.
        pickItems(0, 1);
        assertEquals("水电维修", text(form, R.id.workType));
        click(form, R.id.selectArea);
        // The area picker has three lists, one each for province, city and district.
        pickItems(0, 0, 0);
        assertEquals("浙江省宁波市海曙区", text(form, R.id.selectArea));
        pickAddress(form, R.id.address, "海曙区药行街88号");
        assertEquals("海曙区药行街88号", text(form, R.id.address));
        click(form, R.id.selectTime);
        // The month is zero-based, so month 2 becomes 03 in the field text shown below.
        pickDate(2016, 2, 1);
        assertEquals("2016-03-01", text(form, R.id.selectTime));
        click(form, R.id.education);
        chooseItem(2);
        ((CheckBox) form.findViewById(R.id.cb_isMoban)).setChecked(true);
        click(form, R.id.slogan);
        // The slogan choices appear in a dialog that shows up later, so the test waits until it is
        // showing before choosing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        chooseItem(1);
        assertEquals("价格透明，质量保证", text(form, R.id.slogan));
        type(form, R.id.et_direct, "水管改造");
        type(form, R.id.et_experience, "六年水电");
        type(form, R.id.et_abstracts, "布线规范");
        form.findViewById(R.id.add_image).performClick();
        // Two picked photos become two rows of the photo list.
        pick(form, PictureConfig.CHOOSE_REQUEST, photo(), photo());
        assertEquals(2, rows(form.findViewById(R.id.photoRv)));
        submitAfterGuard(form);
        awaitToast("申请成功,请等待工作人员审核");
        assertTrue(form.isFinishing());

        AddWorkerActivityOk done = launchStarted(AddWorkerActivityOk.class);
        ImageView qr = done.findViewById(R.id.iv_qrcode);
        // The QR code counts as loaded once the ImageView holds a bitmap.
        await(() -> qr.getDrawable() instanceof BitmapDrawable);

        // the stand-in keeps the application: Mine now says it is under review
        click(main, R.id.gjrz);
        awaitToast("工匠申请正在审核中，请耐心等待");
    }

    @Test
    public void rejectedApplicationOpensThePrefilledFormAgain() throws Exception {
        // Seeds an application through OrderTestBase's helpers and reviews it with 3. The screens
        // below then show its values filled in again.
        String mobile = newUser().getMobile();
        String photo = upload();
        applied("钱进", photo);
        review(mobile, 3);

        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_gjrz);
        AddWorkerActivity first = launchStarted(AddWorkerActivity.class);
        confirm();
        assertEquals("钱进", text(first, R.id.name));
        assertEquals("33020319900101123X", text(first, R.id.idNo));
        click(first, R.id.head_icon); // a new avatar
        pick(first, 188, photo());
        click(first, R.id.btnSubmit);
        AddWorkerInfoActivity form = launchStarted(AddWorkerInfoActivity.class);
        assertEquals("墙面刷漆", text(form, R.id.workType));
        assertEquals("墙面刷漆", text(form, R.id.et_direct));
        assertEquals("浙江省宁波市海曙区", text(form, R.id.selectArea));
        assertEquals("海曙区中山西路", text(form, R.id.address));
        assertEquals("2015-04-01", text(form, R.id.selectTime));
        assertEquals("干净利落", text(form, R.id.et_slogan));
        assertEquals("高中", text(form, R.id.education));
        // The single row is the seeded photo.
        assertEquals(1, rows(form.findViewById(R.id.photoRv)));

        type(form, R.id.et_experience, "六年油漆工");
        submitAfterGuard(form);
        awaitToast("申请成功,请等待工作人员审核");
        // the new avatar replaces the old one, the ID card listed before it stays
        Map<Integer, String> imgs = new HashMap<>();
        // Keys the images by type, so a later image of the same type replaces an earlier one.
        for (ImageUrlBean i : ok(api().getDetails()).getImgList()) imgs.put(i.getType(), i.getImgUrl());
        // Type 1 still holds the seeded upload, and type 5 now holds the new pick.
        assertEquals(photo, imgs.get(1));
        assertNotEquals(photo, imgs.get(5));
        assertEquals(3, imgs.size());
        click(main, R.id.tv_gjrz);
        awaitToast("工匠申请正在审核中，请耐心等待");

        // an approved craftsman is told he already is one
        login(LI);
        click(main, R.id.tv_gjrz);
        awaitToast("您已经申请成为工匠了，请勿重复申请");
    }
}
