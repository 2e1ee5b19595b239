// Stand-in for the Egret native runtime's interface of the game's calls into the app; the runtime is not rebuilt.
package org.egret.egretframeworknative.engine;

public interface IGameExternalInterface {
    interface IGameExternalInterfaceCallBack {
        void callBack(String value);
    }
}
