/*
 * Wraps vote data and shows it in a VoteView. The data is built by TouPiaoData.fromNews from a
 * Card's voteData and the given UserInfo.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.Checkable2;
import com.ralvadex.news.newstruct.vote.VoteView;

public class LVote implements INewDetailData{

    public TouPiaoData tpd;

    public static LVote from(Card card, UserInfo userInfo) {
        TouPiaoData itm = TouPiaoData.fromNews(card.voteData, userInfo);
        LVote v = new LVote();
        v.tpd = itm;
        return v;
    }

    @Override
    public View generateView(Context context, Object... extras) {

        VoteView view = new VoteView(context);
        view.setData(tpd);
        // When extras are given, the first must be a Checkable2, which the view gets as its
        // callback listener. With an empty extras array, no listener is set.
        if (extras.length>0){
            view.setCallBackAvaiableListener((Checkable2)extras[0]);

        }
        return view;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParam) {
        layoutParam.width= LayoutParams.MATCH_PARENT;
    }
}
