/*
 * Single-method callback, so the tests can pass lambdas that count game starts.
 */
package org.egret.egretframeworknative.gamesourcetool;

public interface OnGameStartListener {
	void onGameStart();
}
