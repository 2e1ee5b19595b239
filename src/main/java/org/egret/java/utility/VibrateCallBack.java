/*
 * Turns a JSON request from the game into device vibration. A positive duration vibrates for that
 * many milliseconds; any other value cancels vibration.
 */
package org.egret.java.utility;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

import org.egret.egretframeworknative.engine.IGameExternalInterface.IGameExternalInterfaceCallBack;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrateCallBack implements IGameExternalInterfaceCallBack{
    private Activity _activity = null;
    public void SetActivity(Activity act){
        _activity = act;
    }
    public void callBack(String value){
        // On a parse failure this empty object stays, duration reads as 0 and the request becomes
        // a cancel.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(value);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long val = 0;
        try {
            val = json.getLong("duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // SetActivity must have been called first, since both branches fetch the vibrator service
        // from _activity.
        if (val > 0){
            Vibrate(_activity,val);
        }else{
            Cancle(_activity);
        }

    }

    public void Vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * A repeat index of 1 loops the pattern from its second element, while -1 plays it once.
     */
    public void Vibrate(final Activity activity, long[] pattern,boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    public void Cancle(final Activity activity) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.cancel();
    }

}
