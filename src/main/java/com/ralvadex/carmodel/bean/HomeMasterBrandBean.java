package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A brand of the new-car brand list, with its initial and labels.
 */
public class HomeMasterBrandBean extends com.ralvadex.cardao.bean.MasterBrand {
    private List<LabelsBean> labelList;

    public List<LabelsBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelsBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * A label beside the brand name.
     */
    public static class LabelsBean {
        private String content;
        private String color;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
