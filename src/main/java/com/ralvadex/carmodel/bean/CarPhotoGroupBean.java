package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The first page of a car's pictures with the groups they fall into.
 */
public class CarPhotoGroupBean extends CarPhotoBean {
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * A picture group.
     */
    public static class Group {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
