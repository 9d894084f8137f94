/*
 * Holds the string keys used by the search module, such as keyword, search id, page index and
 * position keys; as interface fields they are implicitly public static final.
 */
package com.ralvadex.search.utils;

public interface SearchConstants {

    String CTITLE = "ctitle";
    String CTTITLE = "cttitle";
    String SRH_TYPE = "srh_type";
    String KEY_WORD = "keyWord";
    String SRH_KEYWORD = "srh_keyword";
    String CPOS = "cpos";
    String REFID = "refid";
    String CID = "cid";
    String REFTYPE = "reftype";
    String DTYPE = "dtype";
    String SEARCH_ID = "search_id";
    String PFROM_RGN = "pfrom_rgn";
    String CRGN = "crgn";
    String PFROM_ID = "pfrom_id";
    String PFROM_TYPE = "pfrom_type";
    String PAGE_INDEX = "page_index";
    String SRH_KEYWORD_TYPE = "srh_keyword_type";
    String CTRGN = "ctrgn";
    String CTPOS = "ctpos";
    String CTID = "ctid";
    String LTYPE = "ltype";
    String REFTITLE = "reftitle";
    String CLIENT_TITLE = "client_title";
    String PTITLE = "ptitle";
    String PFROM = "pfrom";
}
