/*
 * Callback given the path of a picture just removed from ImageListAdapter.
 */
package com.zalrotro.person.editperson;

public  interface DeleteListener {
    void onDelete(String path);
}
