/*
 * Carries no data beyond the inherited SummarizeType, which starts at -1.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeLookMoreBean extends MultiTypeSummarizeBaseBean {
}
