/*
 * Plain mutable holder for an applicant's name and identity plus a theme's title, description and
 * content, each a String with its own getter and setter. Nothing is validated or defaulted, so
 * every field stays null until its setter runs.
 */
package com.zalrotro.user.applymaster;

public class ApplyInfoModel2 {

    private String name;
    private String identity;
    private String theme_title;
    private String theme_description;
    private String theme_content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getTheme_title() {
        return theme_title;
    }

    public void setTheme_title(String theme_title) {
        this.theme_title = theme_title;
    }

    public String getTheme_description() {
        return theme_description;
    }

    public void setTheme_description(String theme_description) {
        this.theme_description = theme_description;
    }

    public String getTheme_content() {
        return theme_content;
    }

    public void setTheme_content(String theme_content) {
        this.theme_content = theme_content;
    }
}
