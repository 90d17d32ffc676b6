package com.telvefen.user.model;

/**
 * A titled rich-text page (agreements, about): name is the title and content the HTML body.
 */
public class AgreementBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
