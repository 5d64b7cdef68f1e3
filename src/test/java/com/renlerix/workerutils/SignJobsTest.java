/*
 * Covers the daily sign-in screen that MainActivity opens for a user whose popup is due. The first
 * test signs in through the button, checks the day grid and the first day's amount, then finds the
 * packet in the red-packet list reached from Mine. The second test flips the reminder switch and
 * checks that it reaches both the local user and the server. It then signs in and checks that the
 * popup is no longer due, that a second sign-in is refused and that the packet total does not
 * grow. It ends by opening the rules dialog.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.ui.mine.activity.RedPacketActivity;
import com.renlerix.workerutils.ui.mine.activity.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The daily sign-in popup, its red packet and the once-a-day rule. */
public class SignJobsTest extends AppTestBase {

    /** Opens the main screen and returns the SignActivity it starts because isEjectRedpacket says so. */
    private SignActivity openSignFromMain() {
        // MainActivity starts SignActivity on its own when the popup is due, and launchStarted
        // then launches the activity it recorded as started.
        launch(MainActivity.class);
        return launchStarted(SignActivity.class);
    }

    @Test
    public void signInFromThePopupEarnsTheDayRedPacket() throws Exception {
        newUser();
        SignActivity sign = openSignFromMain();
        TextView count = sign.findViewById(R.id.count);
        RecyclerView days = sign.findViewById(R.id.redRv);
        Button btnSign = sign.findViewById(R.id.btnSign);
        // The grid has five rows, one for each day of the five-day cycle named in the rules
        // dialog.
        await(() -> days.getAdapter().getItemCount() == 5);
        assertEquals("已累计签到0天", count.getText().toString());
        assertEquals("立即签到", btnSign.getText().toString());
        assertEquals("第1天", rowText(days, 0, R.id.day));
        assertEquals("第5天", rowText(days, 4, R.id.day));

        btnSign.performClick();
        await(() -> "已累计签到1天".equals(count.getText().toString()));
        assertEquals("签到成功", toast());
        assertEquals("已签到", btnSign.getText().toString());
        // After signing, the button is both relabelled and made unclickable, so a second tap on it
        // does nothing.
        assertFalse(btnSign.isClickable());
        assertTrue(((CheckBox) row(days, 0).findViewById(R.id.cb_redPack)).isChecked());
        assertFalse(((CheckBox) row(days, 1).findViewById(R.id.cb_redPack)).isChecked());
        // The first day's packet is 0.5, the same amount the red-packet list and the total show
        // later.
        assertEquals("0.5", rowText(days, 0, R.id.amount));

        // Mine -> 红包 lists the packet with its day and amount
        mineTab(launch(MainActivity.class)).findViewById(R.id.hb).performClick();
        Activity packets = launchStarted(RedPacketActivity.class);
        RecyclerView list = packets.findViewById(R.id.redRv);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("￥0.5", text(packets, R.id.amount));
        assertEquals("余额红包（第1天红包）", rowText(list, 0, R.id.title));
        assertEquals("￥0.5", rowText(list, 0, R.id.amount));
        // The time only has to start with today's date in yyyy-MM-dd, formatted in the default
        // time zone, so the time-of-day part is ignored.
        assertTrue(rowText(list, 0, R.id.time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void signInOnceADayWithReminderSwitchAndRules() throws Exception {
        // The popup is asserted as not due before any user exists.
        assertFalse(api().isEjectRedpacket().blockingFirst().getData());
        newUser();
        SignActivity sign = openSignFromMain();
        Button btnSign = sign.findViewById(R.id.btnSign);
        TextView count = sign.findViewById(R.id.count);
        // Waits for both the button label and the count, so the screen's data has loaded before
        // the switch is used.
        await(() -> "立即签到".equals(btnSign.getText().toString()) && count.getText().length() > 0);

        // the reminder switch turns the popup off for this user: a new main screen no longer opens it
        SwitchCompat tips = sign.findViewById(R.id.switchTips);
        assertTrue(tips.isChecked());
        tips.performClick();
        // Turning the reminder off sets isSign to 1 on the local user, and the next line checks
        // that the server holds the same value.
        await(() -> App.getInstance().getMyUser().getIsSign() == 1);
        assertEquals(1, api().getDetails().blockingFirst().getData().getIsSign());
        // Clearing the started record means the check below sees only what the new MainActivity
        // starts, after drain lets its calls finish.
        forgetStarted();
        launch(MainActivity.class);
        drain();
        assertFalse(startedClasses().contains(SignActivity.class));
        tips.performClick(); // on again
        // Back to isSign 0, so the popup rule applies again before the sign-in.
        await(() -> App.getInstance().getMyUser().getIsSign() == 0);

        btnSign.performClick();
        await(() -> "已签到".equals(btnSign.getText().toString()));

        // today is done: no popup, the screen shows it, and a second sign-in is refused
        assertFalse(api().isEjectRedpacket().blockingFirst().getData());
        SignActivity again = launch(SignActivity.class);
        TextView againCount = again.findViewById(R.id.count);
        await(() -> "已累计签到1天".equals(againCount.getText().toString()));
        assertEquals("已签到", text(again, R.id.btnSign));
        // Calls signRedpacket directly, because the disabled button cannot send a second request.
        BaseData<?> second = api().signRedpacket().blockingFirst();
        assertFalse(second.isSuccess());
        assertEquals("今日已签到", second.getError());
        // The total stays at the first day's 0.5, so the refused call added nothing.
        assertEquals(0.5, api().getRedpacketList().blockingFirst().getData().getPackMoney(), 0.001);

        // the rules dialog
        again.findViewById(R.id.explain).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(dialogMessage().contains("一个签到周期为5天"));
    }
}
