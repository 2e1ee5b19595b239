// Stand-in for the SMS pay SDK's result callback.
package com.zhangzhifu.sdk;

public interface ZhangPayCallback {
    void onZhangPayBuyProductOK(String priciePointId, String okCode);

    void onZhangPayBuyProductFaild(String priciePointId, String errorCode);
}
