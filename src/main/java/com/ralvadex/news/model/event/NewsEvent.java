/*
 * Base event carrying a news id, with nested payload classes for related updates. The praise and
 * comment change events extend NewsEvent, so their id goes into the inherited newsId. The other
 * nested classes are plain holders or empty markers, and only MessageCountUpdate has logic.
 */
package com.ralvadex.news.model.event;

import java.util.List;

public class NewsEvent {
    public String newsId;

    public NewsEvent(String newsId) {
        this.newsId = newsId;
    }

    public static class UpdateAction {
        public int type;
        public String id;
        public boolean praiseStatus;
        public int mCommentCount;
        public int mPraiseCount;
    }

    public static class SignEvent {
        public boolean isRefresh;

        public SignEvent() {
        }

        public SignEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }

    public static class DynamicInfo {
        public String id;
        public String title;
        public List<String> list;
    }

    public static class MessageCountUpdate {
        public int userMsgCount;
        public int sysMsgCount;

        public MessageCountUpdate() {
        }

        public MessageCountUpdate(int userMsgCount) {
            this.userMsgCount = userMsgCount;
        }

        // expects "userMsgCount;sysMsgCount"
        public boolean parese(String text) {
            // "3;5" sets 3 and 5 and returns true. "7" sets userMsgCount to 7, then parts[1]
            // throws, so it returns false with userMsgCount already changed. "a;5" fails on the
            // first parse and leaves both counts unchanged. A null text throws from split, outside
            // the try block.
            String[] parts = text.split(";");
            try {
                userMsgCount = Integer.parseInt(parts[0]);
                sysMsgCount = Integer.parseInt(parts[1]);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public static class InquirySuccessEvent {
    }

    public static class ActivityExpireEvent {

    }

    public static class NewsFocusChangeEvent {
        public int state;
        public int userId;
        public int position;
        public boolean isClick;
        public boolean isFocusIng;

        public NewsFocusChangeEvent(int state, int userId) {
            this.state = state;
            this.userId = userId;
        }

        public NewsFocusChangeEvent(int state, int userId, boolean isClick) {
            this.state = state;
            this.userId = userId;
            position = position;
            this.isClick = isClick;
        }

        public NewsFocusChangeEvent(int state, int userId, int position) {
            this.state = state;
            this.userId = userId;
            this.position = position;
        }

        public NewsFocusChangeEvent(int state, int userId, int position, boolean isClick) {
            this.state = state;
            this.userId = userId;
            this.position = position;
            this.isClick = isClick;
        }

    }

    /**
     * The praise state and total count travel with the news id held by the parent.
     */
    public static class NewsPraiseChangeEvent extends NewsEvent {
        public int state;
        public int count;

        public NewsPraiseChangeEvent(int state, String id, int count) {
            super(id);
            this.state = state;
            this.count = count;
        }
    }

    /**
     * The constructor takes the count first and the id second, the reverse of NewsEvent's single
     * id argument.
     */
    public static class NewsCommentChangeEvent extends NewsEvent {
        public int count;

        public NewsCommentChangeEvent(int count, String id) {
            super(id);
            this.count = count;
        }

    }
}
