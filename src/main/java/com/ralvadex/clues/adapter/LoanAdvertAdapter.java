package com.ralvadex.clues.adapter;

import com.ralvadex.clues.model.ClusLoanLikeInfo;

/**
 * The loan success page's adverts: ADListAdapter draws them, and a tap is reported here.
 */
public class LoanAdvertAdapter {

    public interface AdvertClickListener {
        void onAdvertClick(ClusLoanLikeInfo.AdvertBean advertBean);
    }
}
