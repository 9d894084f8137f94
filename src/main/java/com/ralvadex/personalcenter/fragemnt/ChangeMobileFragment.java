/*
 * Drives the phone change through PhoneVerifyPresenter: the buttons send the old phone a code,
 * verify it, send the new phone a code and bind it, and the presenter answers through the view
 * callbacks here. onVerified keeps the token that the bind step sends and swaps the old-phone
 * panel for the new-phone panel, so the steps must run in that order. onSuccess starts a countdown
 * that showCountdown writes into tv_countdown.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;

import presenter2.PhoneVerifyContract;
import presenter2.PhoneVerifyPresenter;

/**
 * Changes the user's phone in two steps: a code sent to the old phone proves the user, then a
 * code sent to the new phone binds it.
 */
public class ChangeMobileFragment extends BPBaseFragment implements PhoneVerifyContract.ChangeMobileView {
    private PhoneVerifyPresenter presenter;
    /**
     * Null until onVerified runs; btn_bind sends whatever it holds at click time.
     */
    private String verifyToken;
    private View root;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.personcenter_fragment_change_mobile, container, false);
        presenter = new PhoneVerifyPresenter(this);
        final EditText oldCode = root.findViewById(R.id.et_old_code);
        final EditText newMobile = root.findViewById(R.id.et_new_mobile);
        final EditText newCode = root.findViewById(R.id.et_new_code);
        root.findViewById(R.id.btn_send_old_code).setOnClickListener(v -> presenter.sendCancellationCode());
        root.findViewById(R.id.btn_verify_old).setOnClickListener(v -> presenter.verifyOldMobile(oldCode.getText().toString()));
        // An empty new phone number sends nothing; the other buttons pass their fields as typed.
        root.findViewById(R.id.btn_send_new_code).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(newMobile.getText())) {
                presenter.sendChangeMobileCode(newMobile.getText().toString());
            }
        });
        root.findViewById(R.id.btn_bind).setOnClickListener(v -> presenter.bindNewMobile(newMobile.getText().toString(),
                verifyToken, newCode.getText().toString()));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown and clears the presenter before the base class tears the view down.
        presenter.stopCountdown();
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is still attached to its activity.
        return isAdded();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(R.string.personcenter_code_sent);
        presenter.startCountdown();
    }

    @Override
    public void showCountdown(long leftSeconds) {
        ((TextView) root.findViewById(R.id.tv_countdown)).setText(leftSeconds > 0 ? String.valueOf(leftSeconds) : "");
    }

    @Override
    public void showError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onVerified(String verifyToken) {
        this.verifyToken = verifyToken;
        // Stops the old phone's countdown before the new-phone panel appears.
        presenter.stopCountdown();
        root.findViewById(R.id.ll_old_mobile).setVisibility(View.GONE);
        root.findViewById(R.id.ll_new_mobile).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindSuccess(String mobile) {
        ToastUtils.show(getString(R.string.personcenter_mobile_changed, mobile));
        // Leaves the page by popping the fragment back stack once the new phone is bound.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showDialog(String message) {
        new android.app.AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
