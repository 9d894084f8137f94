package com.ralvadex.libcommon.services;

/**
 * The login module's account service (ralvadex://draronoApp/login.account): the current user's
 * fields, reached by method name through Router.callMethod().
 */
public interface UserAccountService extends IModuleService {
    void release();

    boolean isAvailiable();

    /**
     * The user's verified badge.
     */
    enum BigVip {
        NONE, GOLD, BLUE, AUTHOR;

        /**
         * The badge's number: 0 for none.
         */
        public int getType() {
            return ordinal();
        }
    }

    enum GoldVip {
        NONE, GOLD
    }
}
