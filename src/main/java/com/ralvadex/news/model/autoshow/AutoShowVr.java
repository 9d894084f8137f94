/*
 * VR list block that keeps the base view type of 0, while each item reports 9.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowVr extends BaseMoreAndList<AutoShowVr.AutoShowVrItem> {
    public class AutoShowVrItem extends AutoShowCommonFiled implements IAutoShowData{
        public int position;

        @Override
        public int getViewType() {
            return 9;
        }
    }
}
