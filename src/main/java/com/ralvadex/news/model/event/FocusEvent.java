/*
 * Groups follow-related events. The first carries a program id, a follow flag and a list position.
 * The other three are empty, so their type alone is the signal.
 */
package com.ralvadex.news.model.event;

/**
 * 关注事件
 */

public class FocusEvent {
    public static class FocusProgramEvent {
        public String mProgramId;
        /**
         * Holds the boolean passed as focus, not a numeric type.
         */
        public boolean mType;
        public int mPosition;

        public FocusProgramEvent(String programId, boolean focus, int position) {
            mProgramId = programId;
            mType = focus;
            mPosition = position;
        }
    }

    public static class FocusRefreshFanEvent {
    }

    public static class FocusRefreshFocusEvent {}

    public static class FocusRefreshMemberEvent {}
}
