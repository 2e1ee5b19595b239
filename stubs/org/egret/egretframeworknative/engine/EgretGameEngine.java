// Stand-in for the Egret native runtime, which is not rebuilt: it keeps the callbacks and options, shows one solid
// view and logs its life cycle. With no game script, callFromGame and callGame play the game's side.
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.egret.egretframeworknative.engine.IGameExternalInterface.IGameExternalInterfaceCallBack;

public class EgretGameEngine {
    private static final String TAG = "EgretGameEngine";
    private final Map<String, IGameExternalInterfaceCallBack> callBacks = new HashMap<String, IGameExternalInterfaceCallBack>();
    private Map<String, String> options = new HashMap<String, String>();
    private View view;

    public void addCallBack(String name, IGameExternalInterfaceCallBack callBack) {
        callBacks.put(name, callBack);
    }

    public void game_engine_set_options(Map<String, String> options) {
        this.options = options;
    }

    public void game_engine_init(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(32, 96, 160));
        Log.i(TAG, "init " + options);
    }

    public View game_engine_get_view() {
        return view;
    }

    public void run() {
        Log.i(TAG, "run");
    }

    public void game_engine_onPause() {
        Log.i(TAG, "onPause");
    }

    public void game_engine_onResume() {
        Log.i(TAG, "onResume");
    }

    public void game_engine_onStop() {
        Log.i(TAG, "onStop");
    }

    /** The game calls the app: the callback registered under name gets value. */
    public void callFromGame(String name, String value) {
        Log.i(TAG, "game calls " + name + "(" + value + ")");
        callBacks.get(name).callBack(value);
    }

    /** The app calls the game script's function name with value. */
    public void callGame(String name, String value) {
        Log.i(TAG, "call game " + name + "(" + value + ")");
    }
}
