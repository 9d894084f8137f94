/*
 * Response shape pairing a News list with program entries.
 */
package com.ralvadex.news.model;

import java.util.List;

public class QualityArticleProgramModel {
    public List<News> classicalList;
    public List<QualityArticleProgramItemModel> program;

}
