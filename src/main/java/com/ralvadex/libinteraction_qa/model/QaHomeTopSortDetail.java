/*
 * Detail entry inside a home section: id, path, serial id and name, title, cover image and the
 * question tags.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

public class QaHomeTopSortDetail {

    public int id;
    public String path;
    public int serialId;
    public String serialName;
    public String title;
    public String coverImage;

    public List<QaHomeQaTag> questionTags;

    /**
     * Non-static inner class, so creating one directly needs an enclosing QaHomeTopSortDetail
     * instance.
     */
    public class QaHomeQaTag {
        public int tagId;
        public String tagName;
        public int questionCount;
    }
}
