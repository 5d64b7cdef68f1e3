/*
 * Drives the bank-card screens end to end as a new user: the list opens from the Mine tab, two
 * cards are added through the add screen, then the default is switched, one card is edited and one
 * is deleted, with toasts and row texts checked after each step. The list and the add/edit screen
 * are separate activities, so back() has to run after every add or edit before the test waits on
 * row counts or texts.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.renlerix.workerutils.ui.mine.activity.AddBankCardActivity;
import com.renlerix.workerutils.ui.mine.activity.BankCardManageActivity;

import org.junit.Test;

/** Bank cards (Mine → yhkgl → BankCardManageActivity, AddBankCardActivity). */
public class BankCardJobsTest extends OrderTestBase {

    /** Back on the list after the add/edit screen closed: onResume reloads it. */
    static void back(BankCardManageActivity cards) {
        // Pausing first takes the activity out of the resumed state, so the resume call that
        // follows runs its onResume path again rather than being a no-op.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cards);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards);
    }

    @Test
    public void addEditSetDefaultAndDeleteCards() throws Exception {
        newUser();
        BankCardManageActivity cards = fromMine(R.id.yhkgl, BankCardManageActivity.class);
        RecyclerView rows = cards.findViewById(R.id.cardRv);
        click(cards, R.id.btnAdd);
        AddBankCardActivity add = launchStarted(AddBankCardActivity.class);
        type(add, R.id.username, "陈红");
        type(add, R.id.phone, "13900001111");
        type(add, R.id.cardNo, "6225880012345678");
        type(add, R.id.bankName, "招商银行");
        click(add, R.id.btnSubmit);
        awaitToast("请填写完整的信息");

        // The same filled-in form was just refused, so the photo picked here is what lets the
        // identical submit succeed.
        pick(add, 188, photo());
        click(add, R.id.btnSubmit);
        awaitToast("添加成功");
        addCard("建设银行", "6217000099998888");
        // Both cards were added while the list was covered; after the reload the first card added
        // sits in row 0 and carries the default label.
        back(cards);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("招商银行", rowText(rows, 0, R.id.bankName));
        assertEquals("默认", rowText(rows, 0, R.id.setDefault));
        assertEquals("设为默认", rowText(rows, 1, R.id.setDefault));

        // Making row 1 the default changes both rows, so the await also checks that row 0 lost its
        // default label.
        clickChild(rows, 1, R.id.setDefault);
        awaitToast("设置成功");
        await(() -> rowText(rows, 1, R.id.setDefault).equals("默认") && rowText(rows, 0, R.id.setDefault).equals("设为默认"));

        clickChild(rows, 0, R.id.edit);
        AddBankCardActivity edit = launchStarted(AddBankCardActivity.class);
        await(() -> text(edit, R.id.cardNo).equals("6225880012345678"));
        type(edit, R.id.bankName, "招商银行宁波分行");
        click(edit, R.id.btnSubmit);
        awaitToast("修改成功");
        back(cards);
        await(() -> rowText(rows, 0, R.id.bankName).equals("招商银行宁波分行"));

        // Row 1 is the card made default above; after deleting it the single remaining row is
        // expected to show the default label.
        clickChild(rows, 1, R.id.delete);
        confirm();
        awaitToast("删除成功");
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("默认", rowText(rows, 0, R.id.setDefault));
    }
}
