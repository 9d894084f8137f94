/*
 * Plain data holder whose inner record carries two integer switch values, activateDB and
 * deleteTable.
 */
package com.ralvadex.interaction.daoadapter.bean;

public class OfflineDbBean {

    public SwitchManagerData switchManagerData;

    public class SwitchManagerData {

        public int activateDB;
        public int deleteTable;
    }
}
