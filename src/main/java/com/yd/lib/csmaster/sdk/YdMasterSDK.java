/*
 * Adapts the CSMaster base SDK to the JzUnionSDK channel SDK, always handing the channel the
 * inherited mActivity rather than the Context it is given. Login runs channel login, renames the
 * returned token and user id, resolves them through onGotNewUserInfo and reports to loginCallBack.
 * Payment turns the amount into a whole number, gets an order from onGotNewOrderInfo, then starts
 * the channel payment and reports to payCallBack. submitUserInfo stores the last role so quit can
 * send it to the exit screen, and the float-view listener is stored so the logout listener set up
 * in onCreate can notify it.
 */
package com.yd.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.jiaozi.sdk.union.api.OnExitListener;
import com.jiaozi.sdk.union.api.OnLoginListener;
import com.jiaozi.sdk.union.api.OnLogoutListener;
import com.jiaozi.sdk.union.api.OnPayListener;
import com.jiaozi.sdk.union.api.PayInfo;
import com.jiaozi.sdk.union.api.RoleInfo;
import com.yd.master.api.CSMasterBaseSDK;
import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterQuitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.pay.CSMasterGotPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;
import com.yd.master.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class YdMasterSDK extends CSMasterBaseSDK {
    /**
     * Returned by getChannelName and passed to both the user and the order lookups.
     */
    private final String CHANNEL_NAME = "banma";

    /**
     * Created lazily by getInstance and then reused.
     */
    private static YdMasterSDK masterSDK;
    private boolean mIsInitSuc = false;
    /**
     * Set by setFloatViewSwitchAccountListener and read only when the channel reports a logout, so
     * it can be registered before or after onCreate.
     */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;
    /**
     * Last role passed to submitUserInfo, kept so quit can fill the exit RoleInfo; it stays null
     * until a role is submitted.
     */
    private CSMasterPlatformSubUserInfo mUserInfo;

    private long data_timestamp;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static YdMasterSDK getInstance() {
        if (masterSDK == null) {
            synchronized (YdMasterSDK.class) {
                if (masterSDK == null) {
                    masterSDK = new YdMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    @Override
    public void initGameActivity(final Activity activity) {
        //activity进行初始化
        super.initGameActivity(activity);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Gets mActivity, not the context argument.
        JzUnionSDK.onCreate(mActivity);

        // Only reaches the game when a float-view listener is registered; without one, the logout
        // is only ignored. The game sees the logout as a failure with code -1000103.
        OnLogoutListener onSdkLogoutListener = new OnLogoutListener() {
            @Override            //账户失效的回调
            public void onLogout(Bundle bundle) {
                if(switchCallBack!=null){
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                    Log.e("tag","====退出账号=====");
                }
            }
        };
        JzUnionSDK.setOnSdkLogoutListener(onSdkLogoutListener);
    }

    @Override
    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        // The outcome of the login arrives asynchronously through this listener, not as a return
        // value.
        JzUnionSDK.login(mActivity, new OnLoginListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                Log.e("tag","sdk登录成功");
                Map<String, String> map = new HashMap<>();
                // The channel keys key_token and key_user_id are renamed to token and userid
                // before the user lookup.
                map.put("token", bundle.getString("key_token"));
                map.put("userid", bundle.getString("key_user_id"));

                //!!!!!!!!!! 登录成功后获取新用户信息 !!!!!!!!!!!!!!!!
                onGotNewUserInfo(mActivity, getChannelName(), configInfo.getSdkConfigMap().get("appId"),map, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo userInfo) {
                        loginCallBack.onSuccess(userInfo);
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo csMasterErrorInfo) {
                        // The lookup's own error is dropped and replaced by a fixed message with
                        // code -100103.
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
                    }

                });
            }

            @Override
            public void onLoginFailed(String s) {
                // The channel's failure text s is passed on with the same code as the lookup
                // failure.
                loginCallBack.onFailed(new CSMasterErrorInfo(-100103, s));
            }
        });
    }

    @Override
    public void doPayBySDK(Context context, final CSMasterCpPayInfo masterCpPayInfo, final CSMasterCallBack<Bundle> masterPayCallBack) {
        super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);

        // A non-numeric amount makes the parsing below throw NumberFormatException, so no order is
        // ever requested.
        Log.e("tag","支付serverName:"+masterCpPayInfo.getZoneName()+",zoneId:"+masterCpPayInfo.getZoneId());
        //cp生成的透传参数
        Map<String, Object> paymap = new HashMap<String, Object>();
        // Declared final so the anonymous order callback below can capture it.
        final String finalMoney;
        // Fractional amounts are cut off, not rounded: "12.50" becomes Double 12.5, then "12.5",
        // and the part before the dot gives "12". Whole amounts such as "100" go through Integer
        // unchanged.
        if(masterCpPayInfo.getAmount().contains(".")){
            Double amount = Double.valueOf(masterCpPayInfo.getAmount());
            finalMoney  = String.valueOf(amount).split("\\.")[0];
        }else {
            int amount = Integer.valueOf(masterCpPayInfo.getAmount());
            finalMoney = String.valueOf(amount);
        }
        //!!!!!!!!!! 获取生成的新订单信息 !!!!!!!!!!!!!!!!
        onGotNewOrderInfo(mActivity, getChannelName(), configInfo.getSdkConfigMap().get("appId"),masterCpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(CSMasterGotPayInfo platformOrderInfo) {
                PayInfo payInfo = new PayInfo();
                // Parsed back to an int here because PayInfo takes the price as a number.
                payInfo.setPrice(Integer.valueOf(finalMoney));//下单的商品价格
                payInfo.setBuyNum(masterCpPayInfo.getCount());//购买的数量
                // Uses the order id from the platform order, not one from the CP's pay info.
                payInfo.setOrderId( platformOrderInfo.getOrderId());//游戏方订单id  必填字段
                payInfo.setProductName(masterCpPayInfo.getProductName());//商品名称
                payInfo.setRoleId(masterCpPayInfo.getCpUserInfo().getRoleId());//玩家的角色id
                payInfo.setRoleName(masterCpPayInfo.getCpUserInfo().getRoleName());//玩家角色名
                payInfo.setRoleLevel(masterCpPayInfo.getCpUserInfo().getGameLevel());//角色等级
                payInfo.setServerId(masterCpPayInfo.getZoneId());//游戏区服id   必填字段
                payInfo.setServerName(masterCpPayInfo.getZoneName());//游戏区服名   必填
                // The extra comes from the platform order, so it carries what the order lookup
                // produced.
                payInfo.setExt(platformOrderInfo.getExtra());//必填，客户端回调游戏服务器的参数
                JzUnionSDK.pay(mActivity, payInfo, new OnPayListener() {
                    @Override
                    public void onPaySuccess(Bundle bundle) {
                        // The channel's result Bundle is handed to the game unchanged.
                        payCallBack.onSuccess(bundle);
                    }

                    @Override
                    public void onPayFailed(String s) {
                        // Failure, cancel and order-creation failure all use code -100204 and
                        // differ only in their message; the channel's failure text s is dropped.
                        payCallBack.onFailed(new CSMasterErrorInfo(-100204, "支付失败"));
                    }

                    @Override
                    public void onPayCancel() {
                        payCallBack.onFailed(new CSMasterErrorInfo(-100204, "支付取消"));
                    }
                });
            }

            @Override
            public void onFailed(CSMasterErrorInfo csMasterErrorInfo) {
                payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
            }
        });
    }

    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo userInfo) {
        super.submitUserInfo(context, action, userInfo);
        // Stored before the try, so quit still gets this role even if building or sending the
        // report throws.
        mUserInfo=userInfo;
        try {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId(userInfo.getRoleId());//游戏角色id
            roleInfo.setRoleName(userInfo.getRoleName());//游戏角色名称
            roleInfo.setRoleLevel(userInfo.getGameLevel());//游戏角色等级
            roleInfo.setServerId(userInfo.getZoneId());//区服id
            roleInfo.setServerName(userInfo.getZoneName());//区服名称

            // Only these three actions set a type (1, 2, 3); any other action is still reported,
            // with the type left unset.
            if (action.equals(CSMasterGameAction.CREATE_ROLE)) {
                roleInfo.setType(1);//创建角色
            } else if (action.equals(CSMasterGameAction.ENTER_SERVER)) {
                roleInfo.setType(2);//进入游戏
            } else if (action.equals(CSMasterGameAction.LEVEL_UP)) {
                roleInfo.setType(3);//角色升级
            }
            JzUnionSDK.reportRoleInfo(roleInfo);
        }catch (Exception e){
            Log.e("tag",e.toString());
        }
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.setFloatViewSwitchAccountListener(context, callBack);
        // Only stores the callback; the logout listener registered in onCreate is what uses it.
        switchCallBack=callBack;
    }

    @Override
    public void quit(Context context, CSMasterQuitCallBack quitCallBack) {
        LogUtil.i("==========quit==========");
        // The channel's exit UI always shows; the role fields are filled only after a role has been
        // submitted. Type 5 marks leaving the app.
        RoleInfo roleInfo = new RoleInfo();
        if(mUserInfo!=null){
            roleInfo.setRoleId(mUserInfo.getRoleId());
            roleInfo.setRoleName(mUserInfo.getRoleName());
            roleInfo.setRoleLevel(mUserInfo.getGameLevel());
            roleInfo.setServerId(mUserInfo.getZoneId());
            roleInfo.setServerName(mUserInfo.getZoneName());
        }
        roleInfo.setType(5); //退出应用
        // The empty exit listener means nothing more happens here after the channel exits.
        JzUnionSDK.exitSdk(mActivity, roleInfo, new OnExitListener() {
            @Override
            public void onSdkExit() {

            }
        });
    }

    @Override
    public void logout(Context context, CSMasterCallBack<String> callBack) {
        super.logout(context, callBack);
        // Only the channel logout is called here; callBack is not passed on to the channel.
        JzUnionSDK.logout(mActivity);
    }

    /**
     * Each lifecycle method below first runs the base class version, then forwards the same event
     * to JzUnionSDK with mActivity.
     */
    @Override
    public void onStart(Context context) {
        super.onStart(context);
        JzUnionSDK.onStart(mActivity);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        JzUnionSDK.onPause(mActivity);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        JzUnionSDK.onStop(mActivity);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
        JzUnionSDK.onRestart(mActivity);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        JzUnionSDK.onResume(mActivity);
    }

    @Override
    public void onDestroy(Context context) {
        super.onDestroy(context);
        JzUnionSDK.onDestroy(mActivity);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
        // Forwards the intent as received, bound to mActivity rather than the given context.
        JzUnionSDK.onNewIntent(mActivity,intent);

    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(context, requestCode, resultCode, intent);
        JzUnionSDK.onActivityResult(mActivity,requestCode, resultCode,intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to the channel after the base class has handled them.
        JzUnionSDK.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }

    @Override
    public void destroySDK(Context context) {
        super.destroySDK(context);
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // Tells the base class that the channel shows its own exit screen, which quit opens
        // through exitSdk.
        return true;
    }

    @Override
    public String[] getConfigKeys() {
        // appId is the one config key read here, by both the login lookup and the order lookup.
        return new String[]{"appId"};
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public  String getPlatformVersion(){
        return "v1.0.2";
    }

}
