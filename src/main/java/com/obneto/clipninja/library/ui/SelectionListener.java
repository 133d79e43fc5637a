/*
 * Receives the id of the chosen MenuItem, not its row position.
 */
package com.obneto.clipninja.library.ui;

public interface SelectionListener {
	public void onItemSelected (int which) ;
}
