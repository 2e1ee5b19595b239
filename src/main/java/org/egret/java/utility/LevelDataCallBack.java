/*
 * Reports level progress from the game to the analytics plugin. callBack parses a JSON string and
 * reads level and status. A status of begin, complete or fail calls the matching DCLevels method
 * with that level.
 */
package org.egret.java.utility;

import android.app.Activity;

import com.dataeye.plugin.DCLevels;

import org.egret.egretframeworknative.engine.IGameExternalInterface.IGameExternalInterfaceCallBack;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelDataCallBack implements IGameExternalInterfaceCallBack{
    private Activity _activity = null;

    public void SetActivity(Activity act){
        _activity = act;
    }

    public void callBack(String value){
        // If parsing fails, this empty object stays, so level keeps "0", status stays "" and no
        // branch below runs.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(value);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String level = "0";
        try {
            level = json.getString("level");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String status = "";
        try {
            status = json.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any other status, including a missing one, is silently ignored.
        if (status.equals("begin")){
            DCLevels.begin(level);//关卡开始
        }else if (status.equals("complete")){
            DCLevels.complete(level);//关卡完成
        }else if (status.equals("fail")){
            DCLevels.fail(level,"算了吧");//关卡失败，参数是失败原因
        }
    }
}
