// Stand-in for the SMS pay SDK, a billing service that is not rebuilt: every payment answers unpaid.
package com.zhangzhifu.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class ZhangPaySdk {
    private static ZhangPaySdk instance;
    private Activity activity;

    public static ZhangPaySdk getInstance() {
        if (instance == null) {
            instance = new ZhangPaySdk();
        }
        return instance;
    }

    public void init(Activity activity, String channelId, String appId, String qd) {
        this.activity = activity;
        Log.i("ZhangPaySdk", "init " + channelId + ", " + appId + ", " + qd);
    }

    public void pay(Activity activity, Map<String, String> params, ZhangPayCallback callback, boolean showDialog) {
        Log.i("ZhangPaySdk", "pay " + params);
        callback.onZhangPayBuyProductFaild(params.get("priciePointId"), "-1");
    }
}
