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
     * toggle flips the state that isChecked reports.
     */
    interface Toggleable<T extends Step> {

        /**
         * 切换状态
         */
        void toggle();

        /**
         * @return 判断状态
         */
        boolean isChecked();
    }


}
