/*
 * Renders one withdrawal record per row: its time, amount, target account and remaining balance,
 * reusing recycled row views.
 */
package me.welrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.welrelio.android.R;
import me.welrelio.android.model.CashRecord;

/**
 * 提现记录: 日期, 金额, 提现账户, 提现后余额
 */
public class RecordAdapter extends XListAdapter<CashRecord.DataEntity> {
    /**
     * One formatter per adapter is reused for every row, giving times to the minute under a fixed
     * China locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_record, parent, false);
        }
        // ctime is read as seconds since the epoch in a decimal string and multiplied by 1000 for
        // Date, so "60" becomes 60000 ms. A non-numeric value makes parseLong throw
        // NumberFormatException. For the account line, alipay wins whenever it is non-null;
        // otherwise the bank name and bank number are joined with a space.
        CashRecord.DataEntity record = getItem(position);
        ((TextView) convertView.findViewById(R.id.adapter_record_date)).setText(dateFormat.format(new Date(Long.parseLong(record.ctime) * 1000)));
        ((TextView) convertView.findViewById(R.id.adapter_record_get_money)).setText(record.money + "元");
        ((TextView) convertView.findViewById(R.id.adapter_record_name)).setText(record.alipay != null ? "支付宝 " + record.alipay : record.bank + " " + record.bank_num);
        ((TextView) convertView.findViewById(R.id.adapter_record_yue)).setText("余额：" + record.balance + "元");
        return convertView;
    }
}
