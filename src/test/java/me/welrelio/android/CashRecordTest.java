/*
 * Checks the withdrawal history screen. The user earns 12.0, makes ten withdrawals of 1.0 to
 * payment accounts and one of 1.5 to a bank, and the list must then show ten rows, newest first.
 * The footer loads the eleventh row and then disappears.
 */
package me.welrelio.android;

import static me.welrelio.android.TestHelper.rows;
import static me.welrelio.android.TestHelper.text;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import me.welrelio.android.activity.CashRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashRecordTest {

    @Test
    public void theWithdrawalsAreListedNewestFirstAndPaged() throws Exception {
        TestHelper.signIn();
        // Twelve visits give the 12.0 balance that the eleven withdrawals, 10 × 1.0 + 1.5 = 11.5,
        // draw on.
        TestHelper.earn("4", 12);
        String withdraw = "http://service.example/index.php/Api/Credit/withdrawForApp";
        for (int i = 1; i <= 10; i++) {
            TestHelper.post(withdraw, "type", "0", "alipay", "pay" + i + "@example.com", "money", "1.0");
        }
        TestHelper.post(withdraw, "type", "1", "bank", "杭州 招商银行", "bank_num", "6222", "name", "张三", "money", "1.5");

        CashRecordActivity records = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.record_listView);
        waitUntil(() -> rows(list) == 10);
        // Position 0 is the list header, so position 1 is the newest row: the 1.5 bank withdrawal,
        // leaving 12 − 11.5 = 0.50.
        View newest = list.getAdapter().getView(1, null, list);
        assertEquals("1.50元", text(newest, R.id.adapter_record_get_money));
        assertEquals("杭州 招商银行 6222", text(newest, R.id.adapter_record_name));
        assertEquals("余额：0.50元", text(newest, R.id.adapter_record_yue));
        assertTrue(text(newest, R.id.adapter_record_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Position 2 is the last 1.0 withdrawal, made just before the bank one.
        assertEquals("支付宝 pay10@example.com", text(list.getAdapter().getView(2, null, list), R.id.adapter_record_name));

        TestHelper.loadMore(list);
        waitUntil(() -> rows(list) == 11);
        // After the second page, position 11 (row 11 behind the header) is the oldest withdrawal,
        // and the footer is removed because no more rows remain.
        assertEquals("支付宝 pay1@example.com", text(list.getAdapter().getView(11, null, list), R.id.adapter_record_name));
        assertEquals(0, list.getFooterViewsCount());
    }
}
