/*
 * Callback contract for removing the image at a given slot index.
 */
package com.zalrotro.user.applymaster;

public interface ImageDeleteListener {
    public void deletImage(int position);
}
