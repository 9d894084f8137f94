/*
 * Keeps the current phone and login type in fields, so they survive each redraw of the shared
 * phone/code form, which showForm rebuilds from them. The switch flips the type and redraws.
 * Submit sends the phone and the second field to LoginPresenter, either as a password or as an SMS
 * code. updatePhoneAndType can arrive before the view exists and then only stores the values for
 * onViewCreated. The form's countdown stops in onDestroyView.
 */
package com.drarono.autoeasy.module.login.fragment;

import presenter2.LoginPresenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.view.PhoneCodeView;

/**
 * Logs in with a phone number and its SMS code (DYNAMIC_LOGIN) or with the password
 * (PASSWORD_LOGIN); the switch below the button changes between the two.
 */
public class LoginFragment extends Fragment {
    private String phone;
    private UserModel.LoginType loginType = UserModel.LoginType.DYNAMIC_LOGIN;
    private PhoneCodeView form;
    private LoginPresenter presenter;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    public UserModel.LoginType getLoginType() {
        return loginType;
    }

    /**
     * May come before the form exists; the form shows them once it does.
     */
    public void updatePhoneAndType(String phone, int loginType) {
        this.phone = phone;
        // Only 2 (PASSWORD_LOGIN) gives password mode. Every other value gives the SMS code form,
        // for example 3 (WEIXIN_lOGIN), or an unknown 9 that valueOf maps to DYNAMIC_LOGIN.
        this.loginType = UserModel.LoginType.valueOf(loginType) == UserModel.LoginType.PASSWORD_LOGIN
                ? UserModel.LoginType.PASSWORD_LOGIN : UserModel.LoginType.DYNAMIC_LOGIN;
        if (form != null) {
            showForm();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_phone_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        form = new PhoneCodeView(getActivity(), view);
        presenter = new LoginPresenter(form);
        form.setPresenter(presenter);
        form.titleView.setText(R.string.login_title);
        form.submitView.setText(R.string.login_login);
        form.switchView.setVisibility(View.VISIBLE);
        form.getCodeView.setOnClickListener(v -> presenter.sendLoginCode(form.getPhone()));
        form.switchView.setOnClickListener(v -> {
            loginType = loginType == UserModel.LoginType.PASSWORD_LOGIN
                    ? UserModel.LoginType.DYNAMIC_LOGIN : UserModel.LoginType.PASSWORD_LOGIN;
            // Saves the typed phone first, since showForm writes the phone field from this field.
            phone = form.getPhone();
            showForm();
        });
        form.submitView.setOnClickListener(v -> {
            if (loginType == UserModel.LoginType.PASSWORD_LOGIN) {
                // In password mode the code field holds the password, so getCode's trimmed text is
                // sent as the password.
                presenter.loginByPassword(form.getPhone(), form.getCode());
            } else {
                presenter.loginByPhone(form.getPhone(), form.getCode());
            }
        });
        showForm();
    }

    private void showForm() {
        // An empty or null phone leaves the field's text as it is; the field is always editable on
        // this screen.
        form.setPhone(phone, false);
        boolean password = loginType == UserModel.LoginType.PASSWORD_LOGIN;
        // Clears the second field so a code isn't kept as a password, or the other way round, when
        // the type switches.
        form.codeView.setText("");
        form.codeView.setHint(password ? R.string.login_password_hint : R.string.login_code_hint);
        form.codeView.setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_NUMBER);
        // Password login needs no code, so the get-code button is hidden.
        form.getCodeView.setVisibility(password ? View.GONE : View.VISIBLE);
        form.switchView.setText(password ? R.string.login_switch_code : R.string.login_switch_password);
    }

    @Override
    public void onDestroyView() {
        // Stops a running countdown before the views go away.
        form.cancel();
        super.onDestroyView();
    }
}
