/*
 * Holds one selectable user: an id, an avatar path, a group, a position, a real name and an
 * isselect flag.
 */
package com.wh.cgplatform.model.net;

public class USerSelectListBean {

    private String id;
    private String avatar;
    private GroupBean group;
    private String position;
    private String realName;
    /**
     * This is the only field with a setter. It starts false unless the input has it, and callers
     * flip it to mark the user as chosen.
     */
    private boolean isselect;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public GroupBean getGroup() {
        return group;
    }

    public String getPosition() {
        return position;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    /**
     * Carries only the group's name.
     */
    public static class GroupBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
