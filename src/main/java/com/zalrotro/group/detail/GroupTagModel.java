/*
 * Child tag entry that fastjson parses from child_tags. Its id goes to a tab fragment and is
 * matched against the preselected child id, and its title labels the tab.
 */
package com.zalrotro.group.detail;

public class GroupTagModel {
	
	private String id;
	
	
	private String title;
	
	private String tag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
