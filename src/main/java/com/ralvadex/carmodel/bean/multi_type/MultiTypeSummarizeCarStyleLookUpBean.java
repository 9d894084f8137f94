/*
 * Adds nothing to the base. Only its class type sets it apart.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeCarStyleLookUpBean extends MultiTypeSummarizeBaseBean {
}
