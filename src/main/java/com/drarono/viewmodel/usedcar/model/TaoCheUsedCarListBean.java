package com.drarono.viewmodel.usedcar.model;

import java.io.Serializable;

/**
 * A used car on sale, as the used-car lists send it; prices are in 10,000 yuan, as text.
 */
public class TaoCheUsedCarListBean implements Serializable {
    public String uCarId;
    public String carName;
    public String coverUrl;
    public String displayPrice;
    public String financialPrice;
    public String source;
    private boolean showBottomDivider = true;

    public boolean isShowBottomDivider() {
        return showBottomDivider;
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }
}
