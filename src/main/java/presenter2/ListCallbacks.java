package presenter2;

/**
 * 特殊布局接口回调
 *
 */

public interface ListCallbacks {
    interface Step {
        /**
         * 执行某件事
         */
        void run2();
    }

    /**
     * A screen of a contract: initPresenter creates its presenter, and isActive tells the
     * presenter whether the screen can still take results.
     */
    interface Toggleable<T extends Step> {

        void initPresenter();

        boolean isActive();
    }


}
