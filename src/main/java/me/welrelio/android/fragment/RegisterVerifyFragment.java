/*
 * Verifies a phone number in two server calls: the countdown button requests a code for the
 * entered number, and the confirm button submits phone and code. After the server accepts them,
 * the trimmed phone is handed to the IPasswordView from bindWith through onPhoneVerified. Confirm
 * can be pressed whether or not a code was requested here, since the two calls share no state.
 */
package me.welrelio.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import me.welrelio.android.R;
import me.welrelio.android.iview.IPasswordView;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.L;
import me.welrelio.android.util.T;
import me.welrelio.android.util.ValidateUtils;

import mlxy.countdownbutton.CountdownButton;

public class RegisterVerifyFragment extends Fragment implements View.OnClickListener {

    private EditText editTextValidateCode;
    private EditText editTextCellPhone;
    private Button buttonConfirm;
    private CountdownButton validateCodeButton;

    /**
     * Gets the verified phone; null until bindWith, and while null, a successful verification is
     * not forwarded.
     */
    private IPasswordView passwordView;

    public void bindWith(IPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_verify, null);
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);
        editTextValidateCode = (EditText) view.findViewById(R.id.editTextValidateCode);
        editTextCellPhone = (EditText) view.findViewById(R.id.editTextCellPhone);

        buttonConfirm.setOnClickListener(this);

        validateCodeButton = (CountdownButton) view.findViewById(R.id.validateCodeButton);
        validateCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text must pass isMobile before the countdown starts and a code is
                // requested; otherwise only a message appears.
                if (!ValidateUtils.isMobile(editTextCellPhone.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入正确手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    validateCodeButton.startCountdown();
                    requestValidateCode(editTextCellPhone.getText().toString());
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonConfirm:
                if (verifyFields()) {
                    verifyCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overrides only onSuccess, which logs the response; failures are left to
     * VolleyResponseListener's default handling.
     */
    private void requestValidateCode(String phone) {
        HttpApi.getVerifyCodeRegister(getActivity(), phone, new VolleyResponseListener(getActivity()) {
            @Override
            protected void onSuccess(JSONResponse response) {
                L.v(response.getJsonStr());
            }
        });
    }

    /**
     * Requires phone and code to be non-empty, showing a message for the first empty one; it does
     * not recheck the phone format.
     */
    private boolean verifyFields() {
    	boolean valid = false;
        if (ValidateUtils.isEditEmpty(editTextCellPhone)) {
            Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (ValidateUtils.isEditEmpty(editTextValidateCode)) {
            Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
        	valid = true;
        }
        return valid;
    }

    /**
     * Submits trimmed phone and code; on success confirm reads the phone field again at that
     * moment, so later edits change what is forwarded; on failure the content returned with the
     * error is shown.
     */
    private void verifyCode() {
        HttpApi.verify(getActivity(), editTextCellPhone.getText().toString().trim(),
                editTextValidateCode.getText().toString().trim(),
                new VolleyResponseListener(getActivity()) {
                    @Override
                    protected void onSuccess(JSONResponse response) {
                        L.v(response.getJsonStr());
                        confirm();
                    }

                    @Override
                    protected void onFailure(Throwable error, String content, String status) {
                        T.showShort(getActivity(), content);
                    }

                });
    }

    private void confirm() {
    	if (passwordView != null) {
        	passwordView.onPhoneVerified(editTextCellPhone.getText().toString().trim());
        }
    }
}
