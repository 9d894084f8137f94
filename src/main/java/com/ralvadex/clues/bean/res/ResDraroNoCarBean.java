/*
 * Plain data holder: XunJia carries a boolean shown, JiangJia an int shown, and dealerWindow a
 * DealerExitDialogBean.
 */
package com.ralvadex.clues.bean.res;

import com.ralvadex.clues.bean.DealerExitDialogBean;

public class ResDraroNoCarBean {
    public XunJia xunJia;
    public JiangJia jiangJia;
    public DealerExitDialogBean dealerWindow;

    public static class XunJia {
        public boolean shown;
    }

    public static class JiangJia {
        public int shown;
    }
}
