/*
 * Reads rewardId and rewardType from the intent, asks PrizePresenter for that prize, and shows its
 * title as the header, its description as the only row and a take button. The two ids are kept in
 * fields, so the take request uses the same values as the load.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.PrizeData;

import java.util.Collections;

import presenter2.PrizeContract;
import presenter2.PrizePresenter;

/**
 * A prize that the user won (route user/takeprize, extras rewardId and rewardType), and taking it.
 */
public class TakePrizeActivity extends BaseListActivity implements PrizeContract.View2 {
    private PrizePresenter presenter;
    private int rewardId;
    private int rewardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_take_prize);
        rewardId = parse(getIntent().getStringExtra("rewardId"));
        rewardType = parse(getIntent().getStringExtra("rewardType"));
        presenter = new PrizePresenter(this);
        presenter.loadPrize(rewardId, rewardType);
    }

    /**
     * Returns 0 for a missing or non-numeric extra, since parseInt throws NumberFormatException
     * for both.
     */
    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showPrize(PrizeData prizeData) {
        showHeader(prizeData.title);
        // A null description gives an empty list, so the empty text is shown instead.
        showRows(prizeData.description == null ? Collections.<String>emptyList()
                : Collections.singletonList(prizeData.description), R.string.personcenter_empty);
        // The remaining arguments are passed as 0 and nulls, as given.
        showAction(R.string.personcenter_take, v -> presenter.takePrize(rewardId, rewardType, 0, null, null, null, null));
    }

    @Override
    public void onPrizeTaken() {
        ToastUtils.show(R.string.personcenter_prize_taken);
        finish();
    }
}
