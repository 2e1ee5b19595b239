/*
 * Runs a Runnable; the tests run it inline, the example on a new thread.
 */
package org.egret.egretframeworknative.gamesourcetool;

public interface TaskExecutor {
	void execute(Runnable task);
}
