package com.ralvadex.carmodel.bean;

/**
 * The loan switch of the app's configuration.
 */
public class ResIOSAppStoreBean {
    private Switch iOSLoan;

    public Switch getiOSLoan() {
        return iOSLoan;
    }

    public void setiOSLoan(Switch iOSLoan) {
        this.iOSLoan = iOSLoan;
    }

    /**
     * A switch of the configuration.
     */
    public static class Switch {
        private boolean isShown;

        public boolean isShown() {
            return isShown;
        }
    }
}
