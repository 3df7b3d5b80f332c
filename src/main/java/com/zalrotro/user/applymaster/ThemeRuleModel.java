/*
 * Plain mutable holder for a theme rule: type, a can_free flag, description, rule text, color and
 * title, each with a getter and setter. String fields start null and can_free starts false, so a
 * rule whose flag was never set reads as not free.
 */
package com.zalrotro.user.applymaster;

public class ThemeRuleModel {

    private String type;
    private boolean can_free;
    private String description;
    private String rule;
    private String color;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCan_free() {
        return can_free;
    }

    public void setCan_free(boolean can_free) {
        this.can_free = can_free;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
