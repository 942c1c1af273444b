/*
 * Lets the user withdraw part of the account balance passed in the "money" intent extra. Choosing
 * a radio button sets the amount, parsed from its label. The submit button checks that an amount
 * is chosen and that it does not exceed the balance, then opens a dialog for an Alipay account
 * (type 0) or a bank account (type 1). The dialog validates the fields and calls HttpApi.getCash.
 * On success the activity sets a result for UserInfoActivity and finishes. The account type lives
 * in the position field, so it carries over when the dialog is opened again.
 */
package me.welrelio.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import me.welrelio.android.R;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.T;
import me.welrelio.android.util.ValidateUtils;
import me.welrelio.android.widget.DisplayDialog;

public class CashActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener {

    private RadioGroup radioGroup; //选择提现金额
    /**
     * Stays 0 until an amount button is checked; the submit handler treats 0 as "nothing chosen".
     */
    private double money = 0;  //提现金额
    private double totalMoney = 0;  //账户余额
    /**
     * 0 means Alipay and 1 means bank. Both the dialog's radio listener and its submit handler
     * read and write this field, and it is also sent as the "type" parameter.
     */
    private int position = 0;  //选择的提现账户类型
    private TextView rest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        setTitle("选择金额");
        rest = (TextView) findViewById(R.id.cash_left);
        // Defaults to 0 when the extra is missing, so any chosen amount then fails the balance
        // check with "余额不足".
        totalMoney = getIntent().getDoubleExtra("money", 0);
        rest.setText("账户余额：" + totalMoney + "元");
        radioGroup = (RadioGroup) findViewById(R.id.cash_radioGroup);
        findViewById(R.id.cash_submit).setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (money == 0) {
            Toast.makeText(this, "请选择提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, choosing 100 with a balance of 80.5 shows the toast and no dialog opens.
        if (money > totalMoney) {
            Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
            return;
        }
        showSelectDialog();
    }

    private void showSelectDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.selector_dialog, null);

        //初始化dialog控件
        TextView dialogsubmit = (TextView) layout.findViewById(R.id.dialog_submit);
        final LinearLayout dialogbanklayout = (LinearLayout) layout.findViewById(R.id.dialog_bank_layout);
        final EditText dialogbanknumedit = (EditText) layout.findViewById(R.id.dialog_bank_num_edit);
        final EditText dialogbankpersonedit = (EditText) layout.findViewById(R.id.dialog_bank_person_edit);
        final EditText dialogbankcityedit = (EditText) layout.findViewById(R.id.dialog_bank_city_edit);
        final EditText dialogbanknameedit = (EditText) layout.findViewById(R.id.dialog_bank_name_edit);
        final RelativeLayout dialogzfblayout = (RelativeLayout) layout.findViewById(R.id.dialog_zfb_layout);
        final EditText dialogzfbnumEdit = (EditText) layout.findViewById(R.id.dialog_zfb_num_Edit);
        final RadioGroup dialogradioGroup = (RadioGroup) layout.findViewById(R.id.dialog_radioGroup);

        //默认选中第一个提现账户类型
        if (position == 0)
            ((RadioButton)dialogradioGroup.getChildAt(0)).setChecked(true);
        // Shows only the input area for the current account type; the other area is hidden with
        // GONE so it takes no space.
        if (position == 0) {
            dialogzfblayout.setVisibility(View.VISIBLE);
            dialogbanklayout.setVisibility(View.GONE);
        } else {
            dialogzfblayout.setVisibility(View.GONE);
            dialogbanklayout.setVisibility(View.VISIBLE);
        }

        //显示dialog
        final Dialog dialog = DisplayDialog.showDialog(this,
                layout,
                true, 0.9, 1.0,
                Gravity.CENTER, R.style.dialogFloating);

        //选择账户类型
        dialogradioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the Alipay button counts as a bank account.
                if (checkedId == R.id.dialog_zfb_radio)
                    CashActivity.this.position = 0;
                else
                    CashActivity.this.position = 1;
                if (CashActivity.this.position == 0) {
                    dialogzfblayout.setVisibility(View.VISIBLE);
                    dialogbanklayout.setVisibility(View.GONE);
                } else {
                    dialogzfblayout.setVisibility(View.GONE);
                    dialogbanklayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //提交提现申请
        dialogsubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String zfbName = dialogzfbnumEdit.getText().toString();
                String bankNum = dialogbanknumedit.getText().toString();
                String name = dialogbankpersonedit.getText().toString();
                String city = dialogbankcityedit.getText().toString();
                String bankName = dialogbanknameedit.getText().toString();
                Map<String, String> paramsMap = new HashMap<>();
                // Only the fields of the chosen type are checked, bank fields in the order name,
                // city, holder, number. The first empty one shows a toast and returns, leaving the
                // dialog open.
                if (CashActivity.this.position == 0) {
                    if (ValidateUtils.isEmpty(zfbName)) {
                        T.showShort(CashActivity.this, "请输入支付宝账号");
                        return;
                    }
                    paramsMap.put("alipay",zfbName);
                } else {
                    if (ValidateUtils.isEmpty(bankName)) {
                        T.showShort(CashActivity.this, "请输入开户银行");
                        return;
                    }
                    if (ValidateUtils.isEmpty(city)) {
                        T.showShort(CashActivity.this, "请输入开户城市");
                        return;
                    }
                    if (ValidateUtils.isEmpty(name)) {
                        T.showShort(CashActivity.this, "请输入开户姓名");
                        return;
                    }
                    if (ValidateUtils.isEmpty(bankNum)) {
                        T.showShort(CashActivity.this, "请输入银行账号");
                        return;
                    }
                    // City and bank name are joined with one space, so "Beijing" and "ICBC" are
                    // sent as "Beijing ICBC".
                    paramsMap.put("bank", city + " " + bankName);
                    paramsMap.put("bank_num", bankNum);
                    paramsMap.put("name", name);
                }
                paramsMap.put("type", "" + CashActivity.this.position);
                // Sent in Java's double form, so an amount of 50 is posted as "50.0".
                paramsMap.put("money", "" + money);
                HttpApi.getCash(CashActivity.this, paramsMap, new VolleyResponseListener(CashActivity.this, false) {
                    @Override
                    protected void onSuccess(JSONResponse response) {
                        dialog.dismiss();
                        Intent backIntent = new Intent(CashActivity.this, UserInfoActivity.class);
                        // UserInfoActivity.REQUEST_CODE is passed as the result code, so the
                        // caller can tell that a withdrawal went through.
                        setResult(UserInfoActivity.REQUEST_CODE, backIntent);
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable error, String content, String status) {
                        // Shows the server's message and closes the dialog but keeps this screen
                        // open, so the user can retry.
                        super.onFailure(error, content, status);
                        T.showShort(CashActivity.this, content);
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton)group.findViewById(checkedId);
        // Takes the label text before "元" as the amount, so a button labelled "50元" sets money to
        // 50.0.
        money = Double.valueOf(button.getText().toString().split("元")[0]);
    }


}
