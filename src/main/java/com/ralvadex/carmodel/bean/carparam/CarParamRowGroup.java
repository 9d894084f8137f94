/*
 * A header row for a parameter group. Its row kind comes from the caller, and both hooks always
 * return false.
 */
package com.ralvadex.carmodel.bean.carparam;

public class CarParamRowGroup extends CarParamRow {

    public CarParamRowGroup(int rowType, String title, int groupId, String groupName) {
        super(rowType, title, groupId, groupName, false, 0, "", "");
    }

    @Override
    protected boolean setSameData() {
        return false;
    }

    @Override
    protected boolean setShowConfig() {
        return false;
    }
}
