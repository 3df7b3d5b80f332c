/*
 * Handles a tap on a picture's delete icon by removing its path from the adapter, moving its id to
 * deleteIds, redrawing and informing the DeleteListener.
 */
package com.zalrotro.person.editperson;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ImageListAdapter adapter;
    final String path;

    DeleteClickListener(ImageListAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        adapter.remove(path);
        // Reads uploadIds before the removal below; a path with no id is recorded with a null
        // value.
        adapter.deleteIds.put(path, adapter.uploadIds.get(path));
        adapter.uploadIds.remove(path);

        adapter.notifyDataSetChanged();
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(path);
        }

    }
}
