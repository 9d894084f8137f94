/*
 * Runs the welfare page through WelfarePresenter: onCreateView wires the sign button to signIn and
 * asks for all data and the banners, and the presenter answers through the View2 callbacks. A
 * successful sign-in reloads the sign task, whose answer then sets the state text and hides the
 * sign button. The presenter is released when the view is destroyed.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;

import java.util.ArrayList;
import java.util.List;

import presenter2.WelfareContract;
import presenter2.WelfarePresenter;

/**
 * The welfare centre: today's sign-in (and signing in), the cover, and the task packages with
 * their coins.
 */
public class RobCoinFragment extends BPBaseFragment implements WelfareContract.View2 {
    private WelfarePresenter presenter;
    private View root;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.personcenter_fragment_rob_coin, container, false);
        presenter = new WelfarePresenter(this);
        root.findViewById(R.id.btn_sign).setOnClickListener(v -> presenter.signIn());
        presenter.refreshAll();
        presenter.loadBanners();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Released before the base class tears the view down.
        presenter.release();
        super.onDestroyView();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void setSignEnabled(boolean enabled) {
        root.findViewById(R.id.btn_sign).setEnabled(enabled);
    }

    @Override
    public void onSignSucceeded() {
        // Reloads the sign task instead of drawing from the sign-in answer, so showSignTask
        // redraws the state text and the button.
        presenter.refreshSignTask();
    }

    @Override
    public void showSignResult(SignData data) {
        // data is not read; the state text only changes in showSignTask.
        ToastUtils.show(R.string.personcenter_signed);
    }

    @Override
    public void showSignTask(SignTaskData data) {
        ((TextView) root.findViewById(R.id.tv_sign_state)).setText(data.isSigned()
                ? R.string.personcenter_signed : R.string.personcenter_not_signed);
        // Once signed the button is gone; an unsigned answer shows it again.
        root.findViewById(R.id.btn_sign).setVisibility(data.isSigned() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSignTaskError(boolean cached) {
        // The cached flag is not read; both cases show the same network error message.
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showSignTaskFailed() {
        ((TextView) root.findViewById(R.id.tv_sign_state)).setText(R.string.personcenter_load_error);
    }

    @Override
    public void showWelfareList(List<WelfareCenter> list) {
        List<String> rows = new ArrayList<>();
        // A null list gives an empty adapter, which still replaces the rows shown before.
        if (list != null) {
            for (WelfareCenter item : list) {
                // Each row is the format string filled with the title, then the coin count.
                rows.add(getString(R.string.personcenter_welfare_row, item.title, item.coin));
            }
        }
        ((ListView) root.findViewById(R.id.lv_welfare)).setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void showWelfareListError() {
        ToastUtils.show(R.string.personcenter_load_error);
    }

    @Override
    public void showCover(WelfareCover cover) {
        // cover must not be null; only its image is loaded into iv_welfare_cover.
        ImageLoaderFacade.load(cover.image).into((ImageView) root.findViewById(R.id.iv_welfare_cover));
    }

    @Override
    public void showBannerItems(List<WelfareItem> items) {
    }
}
