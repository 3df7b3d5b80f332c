package com.zalrotro.home;

/**
 * Receives the id of the button pressed in a CheckVersionDialog.
 */
public interface UpdateClickListener {
	public void fClick1(int id);
}
