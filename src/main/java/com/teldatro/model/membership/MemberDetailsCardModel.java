package com.teldatro.model.membership;

/**
 * A card (module) of the member detail page as the member's app-card settings list it: module ("1"
 * consumption details, otherwise store-visit information), tagId (which card, e.g. "ddcsfb" visit
 * times, "ddtqfb" weather, "xhqdmd" favourite shops, "ddgj" route), tagName and isOpen (0 shown,
 * 1 hidden). The edited list is sent back in its new order.
 */
public class MemberDetailsCardModel {

    private String module;
    private String tagId;
    private String tagName;
    private int isOpen;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
