/*
 * Builds vote display state from one of two sources: a CheyouList through the plain constructor,
 * or a CardVote through NewsTouPiaoData. Both paths copy the option list into TouPiaoLineData rows
 * that point back at this object, choose a TPState, and then call calculateChildRateAndSetTheMost
 * to fill each row's rate and isMost. Rows read allCount and state from the parent, so those must
 * be set before rates are computed. onTouPiaoLe writes a vote back into the source CheyouList.
 */
package com.ralvadex.news.model;

import android.support.annotation.Keep;

import com.ralvadex.news.model.cardmodel.CardVote;
import com.ralvadex.news.model.cardmodel.CheyouList;
import com.ralvadex.news.model.cardmodel.TouPiaoDetail;
import com.ralvadex.news.model.cardmodel.TouPiaoItem;
import com.ralvadex.news.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容投票数据
 */
public class TouPiaoData {

    /**
     * Rows are kept in source order; an index here is the option's 0-based position, while
     * checkOptionOrder counts from 1.
     */
    public List<TouPiaoLineData> voteOptions;
    /**
     * The denominator for every row's rate; a value of 0 makes all rates 0.
     */
    public int allCount; // 总投票数量
    public int id;//投票ID

    public TPState state;

    /**
     * The source object, either a CheyouList or a CardVote, kept so onTouPiaoLe can update it.
     */
    public Object addtched;// 投票

    public enum TPState {
        WEI_TOU, YI_TOU, JIE_SU, MY_SELF;
    }

    /**
     * Returns null rather than an empty object when there is no list or no vote.
     */
    public static TouPiaoData fromCheyouList(CheyouList list) {
        if (list == null || list.vote == null) {
            return null;
        }
        return new TouPiaoData(list);
    }

    /**
     * A null vote yields null; userInfo may be null, and in that case the MY_SELF state is never
     * chosen.
     */
    public static TouPiaoData fromNews(CardVote vote, UserInfo userInfo) {
        if (vote == null) {
            return null;
        }
        return new NewsTouPiaoData(vote, userInfo);
    }

    /**
     * Leaves every field unset; getTemp and NewsTouPiaoData use it and then fill the fields
     * themselves.
     */
    public TouPiaoData() {
    }


    /**
     * On a null list or vote it returns early and leaves voteOptions null.
     */
    public TouPiaoData(CheyouList list) {
        if (null == list || null == list.vote) {
            return;
        }
        this.addtched = list;
        TouPiaoDetail pd = list.vote;
        this.allCount = pd.allCount;
        List<TouPiaoItem> listPd = pd.voteOptions;
        this.voteOptions = new ArrayList<>(listPd.size());
        int size = listPd.size();
        for (int i = 0; i < size; i++) {
            TouPiaoItem touPiaoItem = pd.voteOptions.get(i);
            this.voteOptions.add(new TouPiaoLineData(this, touPiaoItem.id, touPiaoItem.text, touPiaoItem.voteCount));
        }
        // 标记自己投得，checkOptionOrder 标记投得第几个选项
        if (pd.checkOptionOrder > 0) {
            // checkOptionOrder is 1-based, so an order of 2 marks the row at index 1.
            this.voteOptions.get(pd.checkOptionOrder - 1).setIsMy(true);
        }
        // status:0(已截止) 1(进行中)
        if (pd.status == 0) {
            // The first match wins: status 0 gives JIE_SU even for the owner, ownership beats
            // having voted, and WEI_TOU is the fallback.
            state = TPState.JIE_SU;
        } else if (UserSession.getInstance().getUserId() != -1 && UserSession.getInstance().getUserId() == list.getUserId()) {
            // Chosen only when the session user id is not -1 and equals the list's user id.
            state = TPState.MY_SELF;
        } else if (pd.checkOptionOrder > 0) {
            state = TPState.YI_TOU;
        } else {
            state = TPState.WEI_TOU;
        }
        // 被投票的最多的一项，可能有多个项相同
        calculateChildRateAndSetTheMost();
    }

    /**
     * Marks the rows with the highest count as isMost and recomputes every rate. tempVoteCount
     * starts at 1, so rows with 0 votes are never marked, and a vote where every count is zero
     * marks none. Counts 3,5,5 mark rows 1 and 2; counts 20,50,30,0 mark only row 1. voteOptions
     * must be non-null.
     */
    public void calculateChildRateAndSetTheMost() {
        // 被选中最多的项，可以有两个相同得
        List<Integer> list = new ArrayList<>();
        int tempVoteCount = 1;
        int size = this.voteOptions.size();
        for (int i = 0; i < size; i++) {
            int voteCount = this.voteOptions.get(i).voteCount;
            if (voteCount > tempVoteCount) {// 比最多的票数大
                // 不比较和设置0票的
                list.clear();
                list.add(i);
                tempVoteCount = voteCount;
            } else if (voteCount == tempVoteCount) {// 和最多的一样
                list.add(i);
            }
            // Cleared on every row before the winners are re-marked, so the method can run again
            // after counts change.
            this.voteOptions.get(i).setIsMost(false);
            // Uses the parent's current allCount, so update allCount before calling this.
            this.voteOptions.get(i).calculatorRate();
        }
        // 设置具有最多的Item
        for (Integer integer : list) {
            this.voteOptions.get((int) integer).setIsMost(true);
        }
    }

    /**
     * 投票成功后更新车友投票的原始数据
     */
    public void onTouPiaoLe(int index, int optionId) {
        if (this.addtched == null) {
            return;
        }
        // Only a CheyouList source is updated, and a CardVote source is left unchanged; this
        // object's rows, allCount and state stay as they were.
        if (this.addtched instanceof CheyouList) {
            CheyouList cheyouList = (CheyouList) this.addtched;
            // Stored 1-based to match how the constructor reads it, so index 0 becomes order 1;
            // index must be within the option list.
            cheyouList.vote.checkOptionOrder = index + 1;
            cheyouList.vote.allCount++;
            cheyouList.vote.voteOptions.get(index).voteCount++;
        }
    }


    /**
     * Fixed sample with allCount 100 and counts 20,50,30,0, the third row marked isMy; afterwards
     * the rates are 0.2,0.5,0.3,0 and only the second row is isMost.
     */
    public static TouPiaoData getTemp() {
        TouPiaoData data = new TouPiaoData();
        data.state = TPState.YI_TOU;
        data.allCount = 100;
        data.voteOptions = new ArrayList<>();
        TouPiaoLineData tpd1 = new TouPiaoLineData(data, "我是投票1", 20);
        TouPiaoLineData tpd2 = new TouPiaoLineData(data, "我是投票2", 50);
        TouPiaoLineData tpd3 = new TouPiaoLineData(data, "我是投票3", 30);
        TouPiaoLineData tpd4 = new TouPiaoLineData(data, "我是投票4", 0);
        tpd3.setIsMy(true);
        data.voteOptions.add(tpd1);
        data.voteOptions.add(tpd2);
        data.voteOptions.add(tpd3);
        data.voteOptions.add(tpd4);
        data.calculateChildRateAndSetTheMost();
        return data;
    }

    /**
     * 获取投票的标题，针对新闻不同设置不同的标题
     */
    public String getTouPiaoTitle() {
        // A plain label; NewsTouPiaoData overrides it to add its title and the vote total.
        return "投票";
    }


    @Keep
    public static class TouPiaoLineData {

        /**
         * Back reference to the owning vote; getState and calculatorRate both read it, so it must
         * not be null.
         */
        public TouPiaoData touPiaoData;

        public String text;
        public int id;
        public int voteCount; // 该Item投票数
        public boolean isMy; // 我投票的选项
        public boolean isMost; // 被投票最多的项

        /**
         * Share of allCount as a fraction, not a percent: 30 votes of 100 give 0.3; set by
         * calculatorRate.
         */
        public float rate;

        /**
         * 自定义的构造函数
         *
         * @param td    最上一层的引用
         * @param title 标题
         * @param count 投票数
         */
        public TouPiaoLineData(TouPiaoData td, String title, int count) {
            // This form leaves id at 0; getTemp uses it.
            this.touPiaoData = td;
            this.text = title;
            this.voteCount = count;
        }

        public TouPiaoLineData(TouPiaoData td, int id, String text, int voteCount) {
            this.touPiaoData = td;
            this.id = id;
            this.text = text;
            this.voteCount = voteCount;
        }

        public TouPiaoLineData setIsMy(boolean isMy) {
            this.isMy = isMy;
            return this;
        }

        public TouPiaoLineData setIsMost(boolean isMost) {
            this.isMost = isMost;
            return this;
        }

        /**
         * The state lives on the parent, so every row of one vote reports the same state.
         */
        public TPState getState() {
            return touPiaoData.state;
        }

        public float calculatorRate() {
            int vc = touPiaoData.allCount;
            // Float division avoids integer truncation, and a zero total gives 0 instead of
            // dividing by zero.
            rate = vc == 0 ? 0.0F : (voteCount * 1.0F / vc);
            return rate;
        }
    }


    /**
     * 新闻详情的投票数据
     * 有title
     */
    @Keep
    public static class NewsTouPiaoData extends TouPiaoData {
        String title;

        /**
         * The caller must pass a non-null vote; fromNews checks that.
         */
        public NewsTouPiaoData(CardVote vote, UserInfo userInfo) {
            this.addtched = vote;
            this.allCount = vote.allCount;
            this.id = vote.id;
            this.title = vote.summary;
            List<CardVote.CardVoteOption> listPd = vote.voteOptions;
            this.voteOptions = new ArrayList<>(listPd.size());
            int size = listPd.size();
            for (int i = 0; i < size; i++) {
                CardVote.CardVoteOption touPiaoItem = listPd.get(i);
                // isMy comes from each option's isOwn flag, so several rows can be marked, while
                // the CheyouList path marks at most one.
                this.voteOptions.add(new TouPiaoLineData(this, touPiaoItem.id, touPiaoItem.optionText, touPiaoItem.voteCount).setIsMy(touPiaoItem.isOwn));
            }
            if (!vote.status) {
                // Same first-match order as the CheyouList path, but the owner test needs a
                // session id above 0 and a non-null userInfo, and having voted comes from
                // vote.isVote.
                state = TPState.JIE_SU;
            } else if (UserSession.getInstance().getUserId() > 0 && (userInfo != null) && (UserSession.getInstance().getUserId() == userInfo.uid)) {
                state = TPState.MY_SELF;
            } else if (vote.isVote) {
                state = TPState.YI_TOU;
            } else {
                state = TPState.WEI_TOU;
            }
            // 被投票的最多的一项，可能有多个项相同
            calculateChildRateAndSetTheMost();
        }


        @Override
        public String getTouPiaoTitle() {
            // Appends the total to the summary: a summary of "X" with allCount 12 gives X(共12票).
            return new StringBuilder(title)
                    .append("(共").append(allCount).append("票)").toString();
        }
    }


}
