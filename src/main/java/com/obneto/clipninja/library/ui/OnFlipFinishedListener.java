/*
 * Callback a CardFlipper calls when the second half of a flip ends.
 */
package com.obneto.clipninja.library.ui;

public interface OnFlipFinishedListener {
    public abstract void onFlipFinished();
}
