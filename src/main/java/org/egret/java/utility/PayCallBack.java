/*
 * Bridges game purchase requests to the payment SDK. callBack receives a charge point code, and
 * refreshPayMap writes that point's price and trade name into the shared map. pay then sends the
 * map and the stored activity to ZhangPaySdk. The SDK's callback reports success or failure back
 * to the game through ExternalInterface; on success it also records the item purchase and payment
 * with analytics. One instance is shared via getInstance, and SetActivity must run before initSDK
 * or pay, since both pass _activity.
 */
package org.egret.java.utility;

import android.app.Activity;

import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.zhangzhifu.sdk.ZhangPayCallback;
import com.zhangzhifu.sdk.ZhangPaySdk;

import java.util.HashMap;
import java.util.Map;

import org.egret.egretframeworknative.engine.IGameExternalInterface.IGameExternalInterfaceCallBack;
import org.egret.java.externalInterface.ExternalInterface;

public class PayCallBack implements IGameExternalInterfaceCallBack {

    /**
     * Codes the game sends as the callback value. Each code is matched in three separate if-chains
     * (getCurrencyAmount, uploadDCItemBuy, refreshPayMap), so a new code must be added to all
     * three.
     */
    public static final String CHARGEPOINT_FIVE_PROPS = "4118";
    public static final String CHARGEPOINT_STEPS_N_PROP = "4119";
    public static final String CHARGEPOINT_FULL_LIVES = "4120";
    public static final String CHARGEPOINT_LOGIN_PROPS = "4121";
    public static final String CHARGEPOINT_PROP_IN_GAME = "4122";
    public static final String CHARGEPOINT_LEVEL_COMPLETED = "4123";
    public static final String CHARGEPOINT_RANDOM_GIFT = "4124";
    public static final String CHARGEPOINT_PROP_3STEPS_LEFT = "4125";

    private Activity _activity = null;

    //接口秘钥，支付SDK验证秘钥用
    private  String key = "YOUR_PAY_KEY";

    //从账账服务器获得channelId
    private  String channelId = "YOUR_CHANNEL_ID";

    /**
     * Initial price point, paired with money "500" and tradeName below; refreshPayMap overwrites
     * these map entries before every payment.
     */
    private  String priciePointId = CHARGEPOINT_FULL_LIVES;

    private  String appId = "YOUR_APP_ID";

    //渠道号
    private  String qd = "zyap1016_11322_100";
    //计费点价格
    private String money = "500";
    //回调业务参数
    private  String cpparam = "YOUR_CP_PARAM";
    //计费点名称
    private String tradeName = "生命";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PayCallBack instance;

    /**
     * Field initializers, including map declared further down, run before this body, so map is
     * already allocated when these puts execute.
     */
    private PayCallBack(){
        map.put("channelId",channelId);
        map.put("key",key);
        map.put("priciePointId",priciePointId);
        map.put("money",money);
        map.put("cpparam",cpparam);
        map.put("appId",appId);
        map.put("qd",qd);
        map.put("tradeName",tradeName);
    }

    public static PayCallBack getInstance(){
        if (instance == null){
            instance = new PayCallBack();

        }
        return instance;
    }

    private Map<String,String> map = new HashMap<String,String>();

    public void SetActivity(Activity act){
        _activity = act;
    }

    public void initSDK(){
        //账账SDK初始化
        ZhangPaySdk.getInstance().init(_activity, channelId,appId,qd);
    }

    public void callBack(String value){
        pay(value);

    }



    /**
     * The game is called back by name with the charge point as its argument, so the game can tell
     * which purchase finished.
     */
    public void paySuccessCallBack(String chargePoint) {
        ExternalInterface.getInstance().call("paySuccess",chargePoint);


    }

    public void payFailureCallBack(String chargePoint) {
        ExternalInterface.getInstance().call("payFailure",chargePoint);

    }

    /**
     * Returns the analytics amount for a charge point, 0 for unknown codes. Each value is the
     * refreshPayMap money divided by 100; for example "4119" gives 8 here and "800" there.
     */
    private int getCurrencyAmount(String chargePoint){
        int currencyAmount = 0;
        if (chargePoint.equals(CHARGEPOINT_FIVE_PROPS)){//开始5个道具
            currencyAmount = 20;
        }else if (chargePoint.equals(CHARGEPOINT_STEPS_N_PROP)){//道具步数
            currencyAmount = 8;
        }else if (chargePoint.equals(CHARGEPOINT_FULL_LIVES)){//回复生命
            currencyAmount = 5;
        }else if (chargePoint.equals(CHARGEPOINT_LOGIN_PROPS)){//登陆礼包
            currencyAmount = 20;
        }else if (chargePoint.equals(CHARGEPOINT_PROP_IN_GAME)){//游戏中道具
            currencyAmount = 8;
        }else if (chargePoint.equals(CHARGEPOINT_LEVEL_COMPLETED)){//过关
            currencyAmount = 20;
        }else if (chargePoint.equals(CHARGEPOINT_RANDOM_GIFT)){//随机礼包
            currencyAmount = 20;
        }else if (chargePoint.equals(CHARGEPOINT_PROP_3STEPS_LEFT)){//还剩3步
            currencyAmount = 8;
        }
        return currencyAmount;
    }

    /**
     * Unknown codes return before anything is reported. orderId is set to the charge point itself,
     * so repeat purchases of one point share an order id.
     */
    private void uploadDCItemBuy(String chargePoint){
        String itemId = "";//商品名称
        String itemType = "";//商品类型
        int itemCnt = 0;//商品数量
        int currencyAmount = 0;//商品总价
        String currencyType = "";//货币类型
        String payType = "";//支付方式
        String orderId = "";
        if (chargePoint.equals(CHARGEPOINT_FIVE_PROPS)){//开始5个道具
            itemId = "开始5个道具";
            itemType = "道具";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_STEPS_N_PROP)){//道具步数
            itemId = "道具步数";
            itemType = "道具";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_FULL_LIVES)){//回复生命
            itemId = "回复生命";
            itemType = "生命";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_LOGIN_PROPS)){//登陆礼包
            itemId = "登录礼包";
            itemType = "道具";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_PROP_IN_GAME)){//游戏中道具
            itemId = "游戏中道具";
            itemType = "道具";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_LEVEL_COMPLETED)){//过关
            itemId = "过关";
            itemType = "道具";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_RANDOM_GIFT)){//随机礼包
            itemId = "随机礼包";
            itemType = "道具";
            itemCnt = 1;
        }else if (chargePoint.equals(CHARGEPOINT_PROP_3STEPS_LEFT)){//还剩3步
            itemId = "剩3步道具";
            itemType = "道具";
            itemCnt = 1;
        }else
        {
            return;
        }

        currencyAmount = getCurrencyAmount(chargePoint);
        currencyType = "CNY";
        payType = "SMS";
        orderId = chargePoint;
        DCItem.buy(itemId, itemType, itemCnt, currencyAmount, currencyType, orderId); //购买道具
        DCVirtualCurrency.paymentSuccess(currencyAmount, currencyType, payType);//充值成功（短信）
    }

    /**
     * On success the game is told first, then analytics is updated; on failure only the game is
     * told.
     */
    private ZhangPayCallback callBack = new ZhangPayCallback() {

        @Override
        public void onZhangPayBuyProductOK(String priciePointId, String okCode) {

            paySuccessCallBack(priciePointId);
            uploadDCItemBuy(priciePointId);
            //支付成功
        }

        @Override
        public void onZhangPayBuyProductFaild(String priciePointId,  String errorCode) {
            payFailureCallBack(priciePointId);
        }
    };


    //为计费点填充信息
    private boolean refreshPayMap(String chargePoint){
        String money = "";
        String tradeName = "";
        if(chargePoint.equals(CHARGEPOINT_FIVE_PROPS)){
            money = "2000";
            tradeName = "道具（5个）";
        }else if (chargePoint.equals(CHARGEPOINT_STEPS_N_PROP)){
            money = "800";
            tradeName = "额外移动次数";
        }else if (chargePoint.equals(CHARGEPOINT_FULL_LIVES)){
            money = "500";
            tradeName = "生命";
        }else if (chargePoint.equals(CHARGEPOINT_LOGIN_PROPS)){
            money = "2000";
            tradeName = "登陆游戏购买道具";
        }else if (chargePoint.equals(CHARGEPOINT_PROP_IN_GAME)){
            money = "800";
            tradeName = "游戏中使用道具";
        }else if (chargePoint.equals(CHARGEPOINT_LEVEL_COMPLETED)){
            money = "2000";
            tradeName = "恭喜过关付费";
        }else if (chargePoint.equals(CHARGEPOINT_RANDOM_GIFT)){
            money = "2000";
            tradeName = "随机宝箱";
        }else if (chargePoint.equals(CHARGEPOINT_PROP_3STEPS_LEFT)){
            money = "800";
            tradeName = "还剩3步引导使用道具";
        }else {
            return false;
        }
        map.put("priciePointId",chargePoint);
        map.put("money",money);
        map.put("tradeName",tradeName);
        return true;
    }

    /**
     * For an unknown code the SDK is never called and neither paySuccess nor payFailure reaches
     * the game.
     */
    private void pay(String chargePoint) {
        if (refreshPayMap(chargePoint)){
            ZhangPaySdk.getInstance().pay(_activity,map,callBack,true);
        }
    }


}
