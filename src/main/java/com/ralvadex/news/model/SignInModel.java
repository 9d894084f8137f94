/*
 * Serializable sign-in result holding the score, signed count and progress, a seven-day section
 * with a lottery flag and action, and tip title, content and image.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class SignInModel implements Serializable {

    public int score;
    public int signedTimes;
    public int progress;
    public SevenDaySignInBean sevenDaySignIn;
    public String tipTitle;
    public String tipContent;
    public TipActionBean tipAction;
    public String tipImage;
    public boolean barVisible;
    /**
     * Besides the single tipAction, a list of actions is kept; both use TipActionBean with action,
     * text and type.
     */
    public List<TipActionBean> tipActions;

    public static class SevenDaySignInBean implements Serializable {

        public boolean canLottery;
        public int actionType;
        public String actionText;
        public String action;
    }

    public static class TipActionBean implements Serializable {

        public String action;
        public String text;
        public int type;
    }
}
