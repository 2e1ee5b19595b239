// Stand-in for the DataEye analytics SDK: each call is logged, nothing is sent.
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {
    public static void begin(String levelId) {
        Log.i("DCLevels", "begin " + levelId);
    }

    public static void complete(String levelId) {
        Log.i("DCLevels", "complete " + levelId);
    }

    public static void fail(String levelId, String reason) {
        Log.i("DCLevels", "fail " + levelId + ", " + reason);
    }
}
