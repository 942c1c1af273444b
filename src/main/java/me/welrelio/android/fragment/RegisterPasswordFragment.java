/*
 * Asks for a password and its confirmation, and when both are filled and equal, passes the trimmed
 * password to the IPasswordView set by bindWith. onCreateView inflates the layout and routes
 * confirm clicks to onClick, which runs verifyFields before confirm. If no view is bound, the
 * accepted password is not passed on.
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
import me.welrelio.android.util.T;
import me.welrelio.android.util.ValidateUtils;

public class RegisterPasswordFragment extends Fragment implements View.OnClickListener {

    private EditText editTextPassword;
    private EditText editTextPasswordConfirm;
    private Button buttonConfirm;

    /**
     * Target of onPasswordConfirmed; remains null until bindWith, and confirm does nothing while
     * it is null.
     */
    private IPasswordView passwordView;

    public void bindWith(IPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_password, null);
        editTextPassword = (EditText) view.findViewById(R.id.editTextPassword);
        editTextPasswordConfirm = (EditText) view.findViewById(R.id.editTextPasswordConfirm);
        buttonConfirm = (Button) view.findViewById(R.id.buttonConfirm);
        buttonConfirm.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonConfirm:
                if (verifyFields()) {
                    confirm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports only the first problem found, in the order empty password, empty confirmation,
     * mismatch, and returns true only if none applies.
     */
    private boolean verifyFields() {
        boolean valid = false;
        if (ValidateUtils.isEditEmpty(editTextPassword)) {
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (ValidateUtils.isEditEmpty(editTextPasswordConfirm)) {
            Toast.makeText(getActivity(), "请确认密码", Toast.LENGTH_SHORT).show();
        } else if (!editTextPassword.getText().toString().equals(editTextPasswordConfirm.getText().toString())) {
            T.showShort(getActivity(), "两次输入的密码不一致");
        } else {
            valid = true;
        }
        return valid;
    }

    private void confirm() {
        if (passwordView != null) {
            passwordView.onPasswordConfirmed(editTextPassword.getText().toString().trim());
        }
    }
}
