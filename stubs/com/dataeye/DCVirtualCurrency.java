// Stand-in for the DataEye analytics SDK: each call is logged, nothing is sent.
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
    public static void paymentSuccess(int currencyAmount, String currencyType, String payType) {
        Log.i("DCVirtualCurrency", "paymentSuccess " + currencyAmount + ", " + currencyType + ", " + payType);
    }
}
