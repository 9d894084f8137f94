// Stand-in for the RongCloud IM SDK (not served): whom a group message mentions.
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {
    public enum MentionedType {
        NONE, ALL, PART
    }

    private final MentionedType type;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
    }

    public MentionedType getType() {
        return type;
    }
}
