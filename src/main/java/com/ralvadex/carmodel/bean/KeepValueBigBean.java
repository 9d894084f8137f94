/*
 * Wraps a public list of KeepValueBean entries and adds nothing else.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class KeepValueBigBean {

    public List<KeepValueBean> list;
}
