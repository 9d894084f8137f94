/*
 * Names the string keys and action names used when components call each other; interface fields
 * are implicitly public static final, so each value is a compile-time constant inlined into
 * callers.
 */
package presenter2;

/**
 * 组件间调用的方法名与参数键
 */

public interface RouteConstants
{
    interface ExtraKeys
    {
        /**
         * Values, not constant names, are what get matched, and several lack the key_ prefix, so a
         * changed value breaks any caller using the old literal.
         */
        String KEY_FRAGMENT = "key_fragment";
        String KEY_ACTIVITY = "key_activity";
        String KEY_SEARCH_KEY = "key_search_key";
        String KEY_SEARCH_INIT = "key_search_init";
        String KEY_TRADE_ID = "key_tradeId";
        String KEY_FULL_NAME = "key_fullName";
        String KEY_FINANCIAL_PRICE = "key_financialPrice";
        String KEY_DIS_PRICE = "key_disPrice";
        String DEFAULT_IMG_PATHS = "defaultImgPaths";
        String OWNER_ID = "ownerId";
        String FORUM_ID = "forumId";
        String ID = "id";
        String ENTRANCE = "entrance";
        String TAB_NAME = "tabName";
        String SEARCH_WORD = "searchWord";
        String DEF_SEARCH_WORD = "defSearchWord";
        String FORUM_NAME = "forumName";

        String CONTEXT = "context";
        String ACTIVITY = "activity";
    }

    interface SearchActions {
        String OPEN_SEARCH_WITH_WORD = "openSearchWithWord";
        String OPEN_SEARCH_WITH_DEF_WORD = "openSearchWithDefWord";
        String OPEN_SEARCH_WITH_FORUM = "openSearchWithForum";
        String OPEN_USED_CAR_SEARCH_WITH_DEF_WORD = "openUsedCarSearchWithDefWord";
        String OPEN_SEARCH_FAST_ACTIVITY = "openSearchFastActivity";
        String GET_FIRST_LOCAL_HOT_WORD = "getFirstLocalHotWord";
    }

    interface UsedCarActions {
        /**
         * These values spell a different name than the constant, so search code by value as well
         * as by name.
         */
        String OPEN_TRADE_DETAIL = "openTaoCheTradeDetailActivity";
        String OPEN_TRADE_FILTER = "openTaoCheTradeFilterActivity";
        String GET_USED_CAR_FRAGMENT = "getUsedCarFragment";
        String START_SEARCH_USED_CAR = "startSearchUsedCar";
    }
}
