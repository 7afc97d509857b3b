/*
 * Connects a Unity game to QuickSDK on Android. Unity calls the static methods, which find the
 * running instance through UnityPlayer.currentActivity and cast it to this class, so they work
 * only while this activity is current. Login, logout, account switch, payment and exit results
 * come back through the notifiers registered in onCreate, which pass them to the Unity object
 * "__XianYuSDK" with UnitySendMessage. setGameRoleInfo stores role details in static fields that
 * doPay later copies into each order, so setGameRoleInfo should run first. Each lifecycle callback
 * is forwarded to Sdk, and a local broadcast receiver is registered on create and resume and
 * dropped on pause.
 */
package com.dormefen.jqydy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;
import com.dormefen.GameActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class BasketballStarsActivity extends GameActivity	{

    // FB
	static boolean isFacebookLikeAvailable = false;
	
    protected FrameLayout mMain;
    
    protected boolean isInGame = false;
    /**
     * Read only by unityBackPressed, which returns its negation.
     */
    protected boolean interOnTop = false;
    
    /**
     * Role details cached by setGameRoleInfo and copied by doPay into each order's GameRoleInfo;
     * they stay null until a role has been submitted.
     */
    private static String playerName;
    private static String playerGameBalance;
    private static String playerLevel;
	private static String playerID;
	private static String advertisingId = "";
	
	public static String getAdvertisingId()
	{
		return advertisingId;
	}
	
	/**
	 * Key that createGameSign passes to RSAUtil.sha256WithRsa together with the payload.
	 */
	private static String buoyPrivateKey = GlobalParam.BUOY_SECRET;                //金流密鑰
	
	/**
	 * Channel type followed by the QuickSDK UID. Set when a login or account switch succeeds,
	 * reset to null by doLogout, and returned by getUserId_2.
	 */
	private static String quickUserID = null;
	
	/**
	 * Created in onCreate and registered or unregistered with LocalBroadcastManager, guarded by
	 * isReceiverRegistered.
	 */
	private BroadcastReceiver mRegistrationBroadcastReceiver;
	private static String deviceToken = "";
    private static String opponent = "";
    private static String opponent_name = "";
    /**
     * Stays -1 until setMatchRequestTier is called.
     */
    private static int tier = -1;
    
    public static void initSDK()
    {
    }
	
 	// Asks the Huawei game service to check for a game update
    private static void checkUpdate() {
    	// The cast throws ClassCastException if Unity's current activity is not this class, and
    	// the same holds for every static method here that casts it.
    	BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
    	GameServiceSDK.checkUpdate(self, new GameEventHandler() {
            @Override
            public void onResult(Result result) {
                if (result.rtnCode != 0) {
                }
            }

            @Override
            public String getGameSign(String appId, String cpId, String ts) {
                   return null;
            }
        });
    }
    
    /**
     * Builds a QuickSDK order from the arguments and the cached role fields and hands it to
     * Payment. The outcome arrives later through the PayNotifier set in onCreate, which sends
     * payResultFromSDK to Unity.
     */
    public static void doPay(String amounts,String productName,int productCount,String productId,String uid,String serverId){

        try{
        	// The order ID is the current local time down to milliseconds. hh is the 12-hour hour
        	// with no AM/PM marker, so 14:05:09.123 gives a time part of 02-05-09-123.
        	DateFormat df = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss-SSS", Locale.US);
        	Date d = new Date();
        	String  currTimeStr = df.format(d); 
        	//计费点标识位
        	String chargePoint = productId;
        	// The extras hold the uid, the product ID and serverId as JSON, for example
        	// {"uid":"u1","id":"p7","serverType":"s1"}, and are then Base64-encoded.
        	JSONObject js = new JSONObject();
            js.put("uid", uid);
            js.put("id", chargePoint);
            js.put("serverType", serverId);
            String extReserved = js.toString();
            // Base64.DEFAULT wraps its output into lines and ends it with a newline, so
            // extReserved carries those line breaks; getBytes uses the platform default charset.
            byte[] result = Base64.encode(extReserved.getBytes(), Base64.DEFAULT);
            extReserved = new String(result);
            BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
        	GameRoleInfo gameRoleInfo = new GameRoleInfo();
        	// Server fields, VIP level and party name are sent empty; only name, ID, level and
        	// balance come from setGameRoleInfo.
        	gameRoleInfo.setServerID("");		      //服务器ID
        	gameRoleInfo.setServerName("");		//角色所在服名字
        	gameRoleInfo.setGameRoleName(playerName);	//角色名字
        	gameRoleInfo.setGameRoleID(playerID);	//角色ID
        	gameRoleInfo.setGameUserLevel(playerLevel);		//用户等级
        	gameRoleInfo.setVipLevel("");	//vip等级
        	gameRoleInfo.setGameBalance(playerGameBalance);		//游戏币余额
        	gameRoleInfo.setPartyName("");			//所属工会名称
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(currTimeStr);
            orderInfo.setGoodsName(productName);
            orderInfo.setCount(productCount);
            // A non-numeric amount throws NumberFormatException and a null one throws
            // NullPointerException. Both are caught below before pay is called, so no order is
            // placed.
            orderInfo.setAmount(Double.valueOf(amounts));
            orderInfo.setGoodsID(productId);
            orderInfo.setExtrasParams(extReserved);

            Payment.getInstance().pay(self, orderInfo, gameRoleInfo);
            
        }catch(Exception e){
            Log.i("####", "#### -------------error1---------------" + e.getCause());
            Log.i("####", "#### -------------error2---------------" + e.getMessage());
            e.printStackTrace();
        }
        
        
    }
    
    /**
     * Opens the QuickSDK login flow. The result is delivered later to the LoginNotifier, so the
     * completion log below only marks that the call returned.
     */
    public static void doLogin(int loginType) {
    	Log.v("BasketballStarsActivity", " doLogin ");

        BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
        User.getInstance().login(self);
        Log.v("BasketballStarsActivity", " =======================DoLogin------------complete ");
    }

    
     /**
      * Caches the role details for doPay, then submits them to QuickSDK. When type is true a
      * creation timestamp is added, and type is also passed on to the SDK call.
      */
     public static void setGameRoleInfo(boolean type,String gameRoleName,String gameRoleBalance,String gameRoleLevel,String gameRoleID){
    	 playerName = gameRoleName;
         playerGameBalance = gameRoleBalance;
         playerLevel = gameRoleLevel;
         playerID = gameRoleID;

    	 GameRoleInfo gameRoleInfo = new GameRoleInfo();
         gameRoleInfo.setServerID("");	//服务器ID

         gameRoleInfo.setServerName("");	//服务器名称

         gameRoleInfo.setGameRoleName(gameRoleName);	//游戏角色名称

         gameRoleInfo.setGameRoleID(gameRoleID);	//游戏角色Id号

         gameRoleInfo.setGameBalance(gameRoleBalance);	//游戏币余额

         gameRoleInfo.setVipLevel("");	//Vip等级

         gameRoleInfo.setGameUserLevel(gameRoleLevel);	//角色等级

         gameRoleInfo.setPartyName("");	//公会名称

         if(type){
        	 // Creation time in whole seconds, as produced by creatTimeString.
        	 gameRoleInfo.setRoleCreateTime(creatTimeString());//需要用10位的时间戳
         }
  
         gameRoleInfo.setPartyId("");		// 公会ID，可为空
         gameRoleInfo.setGameRoleGender("");
         gameRoleInfo.setGameRolePower("");	// 角色战力，可为空
         gameRoleInfo.setPartyRoleId("");	// 角色所拥有的权限，可为空
         gameRoleInfo.setPartyRoleName("");	// 角色所拥有的权限，可为空
         gameRoleInfo.setProfessionId("");		// 角色职业ID，可为空
         gameRoleInfo.setProfession("");		// 角色职业名称，可为空
         //好友关系列表的json字符串，可为空
         String friendJson = "无";
         gameRoleInfo.setFriendlist(friendJson);
         Log.v("BasketballStarsActivity", " =======================setGameRoleInfo--------- "+type+"--roleName: "+gameRoleName+ "gameRoleBalance: "+gameRoleBalance+ "---gameRoleLevel: "+gameRoleLevel+ "--gameRoleID: ---: "+creatTimeString());
         //调用sdk提供的接口 提交角色信息
         BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
         User.getInstance().setGameRoleInfo(self, gameRoleInfo,type);
     }
     
     /**
      * Takes the first ten digits of the millisecond clock, which equal the seconds count while
      * the millisecond value has 13 digits: 1700000000123 becomes "1700000000".
      */
     private static String creatTimeString(){
         Date date = new Date();
         long temp = date.getTime();
         String str = temp+"";
         return str.substring(0,10);
     }

    /**
     * Starts the launcher activity of package com.tencent.mm in a new task. If that app is absent,
     * ActivityNotFoundException is swallowed and the call does nothing.
     */
    public static void jumpToWechat() {//跳转到微信界面
        try {
        	BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            self.startActivity(intent);
        }catch (ActivityNotFoundException e) {
        }
    }
    
    /**
     * Signs the UTF-8 bytes of the parameter string with buoyPrivateKey through
     * RSAUtil.sha256WithRsa; on any exception it prints the trace and returns null.
     */
    private static String createGameSign(String gamePayAllParams) {//生成gameSign
        String sign = null;
        try {
            sign = RSAUtil.sha256WithRsa(gamePayAllParams.getBytes("UTF-8"), buoyPrivateKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
    
    /**
     * Returns null before the first successful login and after doLogout.
     */
    public static String getUserId_2()
    {
    	return quickUserID;
    }
    
    public static boolean isLogin()
    {
    	return false;
    }

	/**
	 * Clears quickUserID right after asking the SDK to log out, without waiting for the
	 * LogoutNotifier, so getUserId_2 returns null at once.
	 */
	public static void doLogout() {//登出
		BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
		User.getInstance().logout(self);
		quickUserID = null;
	}
        
	/**
	 * If QuickSDK reports that it shows its own exit dialog, exit is delegated directly. Otherwise
	 * a local confirm dialog calls Sdk exit only on the positive button, and the negative button
	 * with a null listener just dismisses it. The ExitNotifier then finishes the activity.
	 */
	public static void exit() {

		final BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
		
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(self);
        } else {
            new AlertDialog.Builder(self)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                            Sdk.getInstance().exit(self);
                        }
                    }).setNegativeButton("取消", null).show();
        }

    }

	/**
	 * Used by the login and switch notifiers to prefix the UID. By string concatenation, channel 9
	 * with UID "abc" yields "9abc".
	 */
	public int getChannelType() {
		return Extend.getInstance().getChannelType();
	}

    /**
     * Returns the device's Settings.Secure ANDROID_ID, read through the application context.
     */
    public static String getAndroidId()
    {
        return Settings.Secure.getString(UnityPlayer.currentActivity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
   
    public static void SetFlurryAppVersion()
    {
    }
 
    void getAdvertisingIdThread()
    {
    }

	public static void showHtmlDialog(String htmlText) {
     }

    /**
     * Reads the app's bool resource is_tablet and logs the string resource tablet_coming_from. If
     * is_tablet is missing, getIdentifier returns 0, the lookup throws and the result stays false;
     * if only the string is missing, the bool already read is still returned.
     */
    public static boolean DeviceIsTablet()
    {
    	boolean is_tablet = false;
    	try
    	{
	    	Activity unityactivity = UnityPlayer.currentActivity;
	
	    	Resources res = unityactivity.getResources();
	    	int resourceID = res.getIdentifier("is_tablet", "bool", unityactivity.getPackageName());
	    	is_tablet = res.getBoolean(resourceID);
	    	
	    	resourceID = res.getIdentifier("tablet_coming_from", "string", unityactivity.getPackageName());
	    	String coming_from = res.getString(resourceID);
	    	
	    	Log.i(unityactivity.getPackageName(), "### java is TABLET: " + is_tablet + " - coming from: " + coming_from);
    	}
    	catch (Exception e)
    	{
            Log.i(UnityPlayer.currentActivity.getPackageName(), "Could not detect if device is tablet - " + e.getMessage());
        }
    	
    	return is_tablet;
    }

	/**
	 * Both calls go to methods inherited from GameActivity, since neither is declared in this
	 * class.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	void SetImmersiveMode()
	{
	    SetImmersiveModeFlag();
	    SetSystemVisibilityChangeListener();
	}
	
	/**
	 * Reapplies immersive mode to the activity. On KitKat and later it then copies the activity's
	 * decor view system UI flags onto the dialog, and copies them again whenever the dialog's
	 * visibility changes; below KitKat only the activity is updated.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void CopySystemUIVisibility(final Dialog dialog)
	{
		((BasketballStarsActivity)UnityPlayer.currentActivity).SetImmersiveMode();

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	    {
	    	dialog.getWindow().getDecorView().setSystemUiVisibility(UnityPlayer.currentActivity.getWindow().getDecorView().getSystemUiVisibility());
	    	dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
	    	{
                @Override
                public void onSystemUiVisibilityChange(int visibility)
                {
                	dialog.getWindow().getDecorView().setSystemUiVisibility(UnityPlayer.currentActivity.getWindow().getDecorView().getSystemUiVisibility());
                }
            });
	    }
	}

    /**
     * setIntent comes first so that ManageViewIntent, run from onResume, reads the new intent
     * rather than the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
          setIntent(intent);
          super.onNewIntent(intent);
  		  Sdk.getInstance().onNewIntent(intent);
    }
    
	/**
	 * For a VIEW intent whose URI has a ticket query parameter, passes the ticket to Unity's
	 * Services object. The intent is then cleared so later resumes don't send the same ticket
	 * again; without a ticket the intent is kept.
	 */
	private void ManageViewIntent()
    {
    	Intent intent = getIntent();
 		
        if (intent != null)
        {
     		final String action = intent.getAction();

        	if (Intent.ACTION_VIEW.equals(action))
        	{
        		final Uri data = intent.getData();

                String ticketCode = data.getQueryParameter("ticket");
                if (ticketCode != null)
                {
                	UnityPlayer.UnitySendMessage("Services", "StartRequestForTicket", ticketCode);
                	setIntent(null);
                }
        	}
        }
    }
	
	private static final String FLURRY_APP_ID_ANDROID_MINICLIP = "YOUR_FLURRY_APP_ID";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private  static final boolean IS_KINDLE_FIRE = false;
		
	public Activity currentActivity;
	/**
	 * Stops registerReceiver from adding the receiver twice; onPause resets it.
	 */
	private boolean isReceiverRegistered;

	AsyncTask<Void, Void, String> createRegIdTask;

	/**
	 * Sdk init and Sdk onCreate run before the notifiers are set, and each notifier forwards its
	 * result to Unity.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
        Log.i("####", "#### --------------- BasketballStarsActivity - onCreate ---------------");
        super.onCreate(bundle);
        
        currentActivity = UnityPlayer.currentActivity;
        
        try {
			isFacebookLikeAvailable = true;
        }
        catch (Exception e) {
        	isFacebookLikeAvailable = false;
        }

        setTheme(android.R.style.Theme_Holo);
		SetImmersiveMode();
      
  		Sdk.getInstance().init(this, "YOUR_QUICKSDK_PRODUCT_CODE","YOUR_QUICKSDK_PRODUCT_KEY");
  		
  		Sdk.getInstance().onCreate(this);
  		
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailed(String message, String trace) {
			}
			
		});
 
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
                Log.i("####", "#### ---------------QuickSDK -  -login----success!!!---------------");
				// Same composition as in the switch notifier; see getChannelType.
				quickUserID = getChannelType() + userInfo.getUID();
				// Login reports "1" for success and "0" for cancel or failure.
				UnityPlayer.UnitySendMessage("__XianYuSDK", "OnLogin", "1");
			}

			@Override
			public void onCancel() {
                Log.i("####", "#### ---------------QuickSDK -  -login----onCancel---------------");
				UnityPlayer.UnitySendMessage("__XianYuSDK", "OnLogin", "0");
			}

			@Override
			public void onFailed(String message, String trace) {
                Log.i("####", "#### ---------------QuickSDK -  -login----failed---------------");
				UnityPlayer.UnitySendMessage("__XianYuSDK", "OnLogin", "0");
			}
		});
		
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				UnityPlayer.UnitySendMessage("__XianYuSDK", "OnLogout", "1");
			}
			@Override
			public void onFailed(String message, String trace) {
			}
		});

		QuickSDK.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {

					@Override
					public void onSuccess(UserInfo userInfo) {
						// An account switch is reported to Unity as a logout with "1", then the
						// stored ID is replaced by the new account's.
						UnityPlayer.UnitySendMessage("__XianYuSDK", "OnLogout", "1");
						quickUserID = getChannelType() + userInfo.getUID();
					}

					@Override
					public void onCancel() {
					}

					@Override
					public void onFailed(String message, String trace) {
					}
				});

		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// Payment codes are the reverse of login: "0" means success, and "1" means failure
				// or cancel.
				UnityPlayer.UnitySendMessage("__XianYuSDK", "payResultFromSDK", "0");
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				UnityPlayer.UnitySendMessage("__XianYuSDK", "payResultFromSDK", "1");
			}

			@Override
			public void onCancel(String cpOrderID) {
				UnityPlayer.UnitySendMessage("__XianYuSDK", "payResultFromSDK", "1");
			}
		});
		
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// Finishing here is what closes the game after exit succeeds in the SDK.
				finish();
			}

			@Override
			public void onFailed(String message, String trace) {

			}

		});

      Log.i("####", "#### --------------- onCreate - calling FlurryAgent init ---------------");
     	
    	// Handles the registration-complete and registration-error broadcasts and logs which one
    	// arrived. It then logs whether the SENT_TOKEN_TO_SERVER preference is set, which reads
    	// false when absent.
    	mRegistrationBroadcastReceiver = new BroadcastReceiver() {
    	    @Override
    	    public void onReceive(Context context, Intent intent) {

    	        if(intent.getAction().endsWith(QuickstartPreferences.REGISTRATION_COMPLETE)){ // registration token received
    	            Log.i("####", "GCM --------------- token");
    	            String token = intent.getStringExtra("token");
    	        }
    	        else if (intent.getAction().equals(QuickstartPreferences.REGISTRATION_ERROR)){ // This is the failure part on retrieving the registration token.
                    Log.i("####", "GCM --------------- registration error!!!");
    	        }

    	        boolean sentToken = PreferenceManager
    	                .getDefaultSharedPreferences(context)
    	                .getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false);
    	 
    	        if (sentToken) {
    	            Log.i("####", "GCM --------------- onCreate -  SENT_TOKEN_TO_SERVER");
    	        } else {
                    Log.i("####", "GCM --------------- onCreate - ERROR SENT_TOKEN_TO_SERVER");
    	        }
               
    	    }
    	};
    	
    	// onResume also calls this, and the flag keeps the second call from registering again.
    	registerReceiver();
	}
	
	public void InitFBLike()	{
	}
	
	public void onClick(View v) {
	}
	
	public static void FBLB_setPosition()	{
	}

	public static void InitFBLikeView() {
	}

	public static void unityShowFBLikeView() {
	}
	
	public void showFBLikeView() {
	}

	/**
	 * Posts the hide call to the UI thread, where view work must run, since Unity can call this
	 * from its own thread.
	 */
	public static void unityHideFBLikeView() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
		    public void run()
		    {
		    	BasketballStarsActivity self = (BasketballStarsActivity)UnityPlayer.currentActivity;
		    	self.hideFBLikeView();
		    }
		});
	}

	public void hideFBLikeView() {
	}

	public static boolean IsFacebookLikeAvailable() {
		return isFacebookLikeAvailable;
	}
	
	
	/**
	 * Like the other lifecycle overrides, this forwards to the matching Sdk callback after calling
	 * super.
	 */
	@Override
    public void onDestroy() {
        Log.i("####", "#### --------------- onDestroy ---------------");
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
        SetImmersiveMode();
	}
	
    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
        SetImmersiveMode();
     }
	
 	@Override
    public void onPause() {
        Log.i("####", "#### --------------- onPause ---------------");
 		super.onPause();
 		Sdk.getInstance().onPause(this);
       
        // Unregistering here and clearing the flag lets onResume register again, so registrations
        // and removals stay paired.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        isReceiverRegistered = false;
        SetImmersiveMode();
	}
 		
 	@Override
    public void onResume() {
        Log.i("####", "#### --------------- onResume ---------------");
	    super.onResume();
	    
	    Sdk.getInstance().onResume(this);
        SetImmersiveMode();
        // Runs on every resume, so a ticket link received at launch or through onNewIntent reaches
        // Unity when the activity comes forward.
        ManageViewIntent();
        registerReceiver();
    }  
 	
       
    @Override
    protected void onRestart() {
        super.onRestart();  
		Sdk.getInstance().onRestart(this);
    }
	
	/**
	 * Returns the negation of interOnTop: false while it is set, true otherwise.
	 */
	public static boolean unityBackPressed()	{
		
		boolean ret = ((BasketballStarsActivity)UnityPlayer.currentActivity).interOnTop;
		
        Log.i("####", "#### --------------- unityBackPressed -  " + ret);
		
		return !ret;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
    
    /**
     * Registers the one receiver under two filters, one per action, both on the app-local
     * broadcast manager.
     */
    private void registerReceiver(){
        if(!isReceiverRegistered) {
            Log.i("####", "GCM ---------------registerReceiver");
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(QuickstartPreferences.REGISTRATION_ERROR));
            isReceiverRegistered = true;
        }
    }

	private boolean checkPlayServices() {
        return false;
    }
	
	public static String getRemoteNotificationToken()	{
		// Maps a null token to an empty string.
		return (deviceToken != null)? deviceToken : "";
	}
	
	public static void setRemoteNotificationToken(String gcmdeviceToken)	{
		deviceToken = gcmdeviceToken;
    }
	
	public static String getMatchRequestOpponentId()	{
		return (opponent != null)? opponent : "";
	}
	
	/**
	 * After this, getMatchRequestOpponentId returns "" because the getter maps null to empty.
	 */
	public static void ResetPushNotificationMatchRequest()	{
		if (opponent != null)
			opponent = null;
	}
	
	public static void setMatchRequestOpponentId(String opp)	{
		opponent = opp;
    }
	
	public static String getMatchRequestOpponentName()	{
		return (opponent_name != null)? opponent_name : "";
	}
	
	public static void setMatchRequestOpponentName(String oppname)	{
		opponent_name = oppname;
    }
	
	/**
	 * Returns -1 when no tier has been set.
	 */
	public static int getMatchRequestTier()	{
		return tier;
	}
	
	public static void setMatchRequestTier(int tr)	{
		tier = tr;
    }
}
