/*
 * Takes the phone and token from its arguments and reuses the phone/code form. The phone is
 * locked, and the code field becomes a masked password field. Submit hands the phone, the new
 * password and the token to LoginPresenter.setNewPassword.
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
import com.drarono.autoeasy.module.login.view.PhoneCodeView;

/**
 * Sets a new password for the phone, with the token of its verified SMS code; the answer logs the
 * user in.
 */
public class SetPwdFragment extends Fragment {

    /**
     * The values go in arguments, not fields, so the phone and token are still there when the
     * system recreates the fragment.
     */
    public static SetPwdFragment newInstance(String phone, String token) {
        SetPwdFragment fragment = new SetPwdFragment();
        Bundle args = new Bundle();
        args.putString("phoneNum", phone);
        args.putString("token", token);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_phone_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on newInstance having set the arguments; a fragment created any other way has
        // none.
        final String phone = getArguments().getString("phoneNum");
        final String token = getArguments().getString("token");
        final PhoneCodeView form = new PhoneCodeView(getActivity(), view);
        final LoginPresenter presenter = new LoginPresenter(form);
        form.setPresenter(presenter);
        form.titleView.setText(R.string.login_set_pwd_title);
        form.setPhone(phone, true);
        // No code is sent from this screen, so the get-code button is hidden.
        form.getCodeView.setVisibility(View.GONE);
        form.codeView.setHint(R.string.login_new_password_hint);
        form.codeView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.submitView.setText(R.string.login_login);
        // form.getCode reads the password field, trimmed.
        form.submitView.setOnClickListener(v -> presenter.setNewPassword(phone, form.getCode(), token));
    }
}
