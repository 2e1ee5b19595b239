// Stand-in for the DataEye analytics SDK: each call is logged, nothing is sent.
package com.dataeye;

import android.util.Log;

public class DCItem {
    public static void buy(String itemId, String itemType, int itemCount, int currencyAmount, String currencyType, String orderId) {
        Log.i("DCItem", "buy " + itemId + ", " + itemType + ", " + itemCount + ", " + currencyAmount + ", " + currencyType + ", " + orderId);
    }
}
