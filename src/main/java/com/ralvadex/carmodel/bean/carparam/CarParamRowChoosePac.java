/*
 * A choose-package row that holds text cells plus a desc string. It never shows the config mark,
 * and it reports its cells as the same when every showText equals the first cell's.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.CollectionUtils;

public class CarParamRowChoosePac extends CarParamRow<Cell.DefaultCell> {

    public String desc;

    public CarParamRowChoosePac(String desc, String title, int groupId, String groupName) {
        super(LINE_TYPE_CHOOSE_PAC, title, groupId, groupName, false, 0, "", "");
        this.desc = desc;
    }

    @Override
    protected boolean setSameData() {
        // A null or empty list counts as the same. With a single cell the loop never runs, so the
        // result stays false.
        if (CollectionUtils.isEmpty(mCells)) {
            return true;
        }
        Cell nodeCell = mCells.get(0);
        boolean same = false;
        for (int i = 1, size = mCells.size(); i < size; i++) {
            same = TextUtils.equals(mCells.get(i).showText, mCells.get(0).showText);
            if (!same) {
                break;
            }
        }
        return same;
    }

    @Override
    protected boolean setShowConfig() {
        return false;
    }
}
