/*
 * Serializable wrapper around a list of ClusLoanLikeInfo.LikeInfoBean items.
 */
package com.ralvadex.clues.bean;

import com.ralvadex.clues.model.ClusLoanLikeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LikeInfoBean implements Serializable {
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfo;

    public List<ClusLoanLikeInfo.LikeInfoBean> getLikeInfo() {
        // When unset, a new empty list is returned each call and not stored, so additions to it
        // are lost.
        return likeInfo == null?new ArrayList<ClusLoanLikeInfo.LikeInfoBean>(): likeInfo;
    }

    public void setLikeInfo(List<ClusLoanLikeInfo.LikeInfoBean> likeInfo) {
        this.likeInfo = likeInfo;
    }
}
