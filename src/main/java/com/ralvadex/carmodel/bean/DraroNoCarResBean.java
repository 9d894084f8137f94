/*
 * Plain holder grouping four nested objects of text and flags; only ExitDialogShow adds logic,
 * turning its integer isshow into a boolean.
 */
package com.ralvadex.carmodel.bean;

public class DraroNoCarResBean {

    public LizText lizText;
    public SuccessText successText;
    public TongHua tonghua;
    public ExitDialogShow chekuanyetanchuang;

    public static class LizText {
        public String text;
    }

    public static class SuccessText {
        public String text;
    }

    public static class ExitDialogShow {
        private int isshow;
        private int shown;

        /**
         * How many times the dialog may show.
         */
        public int getShown() {
            return shown;
        }

        /**
         * Returns true only when isshow is exactly 1, so 0 (the default for an unset field) and
         * any other value such as 2 give false.
         */
        public boolean isShow() {
            return isshow == 1;
        }
    }

    public static class TongHua{
        public String text;
        public String value;
    }

}
