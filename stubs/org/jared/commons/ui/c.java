// Stand-in for an outside library that no registry serves: the page listener of WorkspaceView.
package org.jared.commons.ui;

public interface c {
	/**
	 * Asked before a page is shown; returns the page to show.
	 */
	int a(int requestedState, int currentState, int duration);
}
