/*
 * News subclass carrying a ProgramListBean list and reporting view type 1007.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class TabColumnItemViewModel extends News implements Serializable {
    public List<ProgramListBean> list;

    @Override
    public int getViewType() {
        return 1007;
    }
}
