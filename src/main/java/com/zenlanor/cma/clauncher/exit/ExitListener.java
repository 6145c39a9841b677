/*
 * Declares a single no-argument callback, onExit, that implementations run on exit.
 */
package com.zenlanor.cma.clauncher.exit;

public interface ExitListener {
	
	void onExit();
}
