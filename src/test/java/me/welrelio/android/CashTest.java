/*
 * Drives the withdrawal flow from the user centre. setUp signs in a new account, earns a 12.0
 * balance, opens the user centre and taps through to the cash screen. submit picks an amount
 * button and submits, returning the account dialog that then shows; submitAndExpect taps that
 * dialog's submit and checks the toast. The tests cover a withdrawal to a payment account that
 * lowers the balance, the client-side checks in their order, and a refusal from the server when
 * the screen's balance is stale.
 */
package me.welrelio.android;

import static me.welrelio.android.TestHelper.click;
import static me.welrelio.android.TestHelper.text;
import static me.welrelio.android.TestHelper.toast;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import me.welrelio.android.activity.CashActivity;
import me.welrelio.android.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CashTest {
    private UserInfoActivity user;
    private CashActivity cash;

    @Before
    public void setUp() throws Exception {
        TestHelper.signIn();
        TestHelper.earn("4", 12);
        user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The user centre loads the balance asynchronously; waiting for it means the cash screen
        // starts with it, and the third test shows the screen also accepts it as a money extra.
        waitUntil(() -> "12.0元".equals(text(user, R.id.userinfo_acount_left)));
        click(user.findViewById(R.id.userinfo_get));
        // Builds the cash screen from the intent the user centre started.
        cash = TestHelper.next(user, CashActivity.class);
    }

    /** Picks the amount button and submits; returns the account dialog. */
    private Dialog submit(int amountButton) {
        ((RadioGroup) cash.findViewById(R.id.cash_radioGroup)).getChildAt(amountButton).performClick();
        // Returns the latest dialog, which is the account dialog when the amount passes the client
        // check.
        click(cash.findViewById(R.id.cash_submit));
        return ShadowDialog.getLatestDialog();
    }

    private void submitAndExpect(Dialog dialog, String message) {
        click(dialog.findViewById(R.id.dialog_submit));
        assertEquals(message, toast());
    }

    @Test
    public void aWithdrawalToAlipayReturnsToTheUserCentreWithTheNewBalance() throws Exception {
        assertEquals("账户余额：12.0元", text(cash, R.id.cash_left));
        // Button 1 is within the balance; afterwards the centre shows 2.0 left and 10.0 withdrawn,
        // so it is 12 − 2 = 10.
        Dialog dialog = submit(1);
        // An empty account field is refused with a prompt before anything is sent.
        submitAndExpect(dialog, "请输入支付宝账号");
        ((TextView) dialog.findViewById(R.id.dialog_zfb_num_Edit)).setText("pay@example.com");
        click(dialog.findViewById(R.id.dialog_submit));
        waitUntil(cash::isFinishing);

        // The cash screen's result code and intent are delivered to the user centre through its
        // shadow, as on a real return, and the centre then reloads its numbers.
        shadowOf(user).receiveResult(cash.getIntent(), shadowOf(cash).getResultCode(), shadowOf(cash).getResultIntent());
        waitUntil(() -> "2.0元".equals(text(user, R.id.userinfo_acount_left)));
        assertEquals("10.0元", text(user, R.id.userinfo_out_num));
    }

    @Test
    public void theAmountAndBankChecksComeBeforeTheWithdrawal() throws Exception {
        // With no amount chosen, submit only toasts; button 2 is more than the 12.0 balance and is
        // refused on the client.
        click(cash.findViewById(R.id.cash_submit));
        assertEquals("请选择提现金额", toast());
        submit(2);
        assertEquals("余额不足", toast());

        Dialog dialog = submit(1);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_zfb_layout).getVisibility());
        // Choosing the bank swaps the visible field group from the payment account to the bank
        // fields.
        dialog.findViewById(R.id.dialog_bank_radio).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_zfb_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_bank_layout).getVisibility());
        String[] messages = {"请输入开户银行", "请输入开户城市", "请输入开户姓名", "请输入银行账号"};
        int[] fields = {R.id.dialog_bank_name_edit, R.id.dialog_bank_city_edit, R.id.dialog_bank_person_edit, R.id.dialog_bank_num_edit};
        // Each submit with a field still empty names the first missing one, in the order bank,
        // city, holder name, account number; filling it moves the check on to the next.
        for (int i = 0; i < fields.length; i++) {
            submitAndExpect(dialog, messages[i]);
            ((TextView) dialog.findViewById(fields[i])).setText("6222");
        }
        // With all four filled, the withdrawal goes through and the screen finishes.
        click(dialog.findViewById(R.id.dialog_submit));
        waitUntil(cash::isFinishing);
    }

    @Test
    public void theServerRefusesMoreThanTheBalance() throws Exception {
        // a balance read before it changed elsewhere
        cash = Robolectric.buildActivity(CashActivity.class, new Intent().putExtra("money", 100.0)).setup().get();
        // The screen believes 100.0 is available, so button 2 passes the client check and only the
        // server, which holds 12.0, refuses it.
        Dialog dialog = submit(2);
        ((TextView) dialog.findViewById(R.id.dialog_zfb_num_Edit)).setText("pay@example.com");
        click(dialog.findViewById(R.id.dialog_submit));
        // The dialog closes and the server's refusal shows as a toast, but the screen stays open.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("余额不足", toast());
        assertFalse(cash.isFinishing());
    }
}
