/*
 * Connects native game code to the Java ad, analytics, billing and social layers through one
 * shared instance. The constructor runs once from the hosting BaseGameActivity. It stores itself
 * in opMain, then sets up SDKAgent, GooglePlaySocial and, when a key is given, billing. The static
 * methods below reach the activity through getOpMain() and call those layers, often by posting to
 * the UI thread. Coins and exit requests go back to native code through the native methods such as
 * coinsReward and exitApp, the activity must forward onResume and onPause, and finish clears the
 * shared instance.
 */
package com.melnonor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.common.utils.GooglePlayBillingUtil;
import com.common.utils.GooglePlaySocial;
import com.gamejoy.manager.AdManager;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.melnonor.util.DebugUtil;
import com.melnonor.util.UMengUtil;
import com.telnenia.lib.AdListener;
import com.telnenia.lib.ExitListener;
import com.telnenia.lib.SDKAgent;
import com.telnenia.lib.TaskActiveListener;
import com.telnenia.lib.model.AdBase;
import com.umeng.analytics.MobclickAgent;

public class OpMain {
	public static boolean sCancelInterstitial = false;
	private static final String TAG = "OpMain";
	/**
	 * Set by the constructor and cleared by finish. The static entry points read it, so the
	 * constructor must run before any of them.
	 */
	private static OpMain opMain = null;


	static int pause_count = 0;
	static int result_count;
	public static OpMain getOpMain() {
		return opMain;
	}

	BaseGameActivity mActivity;

	public OpMain(BaseGameActivity activity, String base64Key, String skus) {
		System.out.println("come in opmain");
		// Published first, so any static entry point called during the setup below already finds
		// the instance.
		opMain = this;
		mActivity = activity;

		// On API 16 and lower this forces AsyncTask's static setup to happen on the calling
		// thread. Failures are ignored because the load is done only for that side effect.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
			try {
				Class.forName("android.os.AsyncTask");
			} catch (Throwable ignore) {
			}
		}


		SDKAgent.setUntiyZoneId("rewardedVideo");

		SDKAgent.onCreate(mActivity);
		
		   System.out.println("come in opmain11");
		   try {
			      ApplicationInfo appInfo = mActivity.getPackageManager().
			                getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
			        // A missing key yields 0, which turns GooglePlaySocial.launch off. Any other
			        // value turns it on before GooglePlaySocial's init runs.
			        int	gmsVersion = appInfo.metaData.getInt("com.google.android.gms.version", 0);
			        System.out.println(gmsVersion);
			        if(gmsVersion==0)
			        {
			        	GooglePlaySocial.launch=false;
			        }else{
			        	GooglePlaySocial.launch=true;
			        }
		   
			} catch (PackageManager.NameNotFoundException e1) {
				System.out.println("come in opmain22");
				e1.printStackTrace();
				GooglePlaySocial.launch=false;
			}
		   System.out.println("come in opmain33");
		GooglePlaySocial.getInstance().init();
		showLaunchAd();
		
		showBanner();
		
		// Billing is set up only when a key is passed, so callLaunchPurchaseFlow depends on the
		// caller supplying one.
		if (base64Key != null)
			GooglePlayBillingUtil.getInstance().init(base64Key, skus);
		
		SDKAgent.setUmengGameAnalytics(true);
		SDKAgent.setUmengAnalytics(true);

		System.out.println("Opmain create is finish");
	}

	public BaseGameActivity getMainActivity() {
		return mActivity;
	}

	public void setBannerPos(int bannerGravityInParent, int bannerAlign) {

	}

	public static boolean isNativeAdsAvailable() {
		return true;
	}
	
	public static void showNativeAd(int type, int width, int height) {
	}
	
	public static void showNativeAdByPostion(float width){
	}
	public static void showNativeAdByUp(int width, int height) {
	 
		AdManager.showMobAndFB();
	
	}

	public static void OrderByButtonNativeAd(float heightRatio) {
		// The native ad spans the full screen width and half the screen height, with its y
		// position at heightRatio of the height. On a 1080x1920 screen with 0.75 this passes width
		// 1080, height 960 and y 1440, and the int cast truncates any fraction.
		DisplayMetrics dis = OpMain.getOpMain().getMainActivity().getResources().getDisplayMetrics();
		int width = dis.widthPixels;
		int height = dis.heightPixels;
		
		int pointy=(int)(height*heightRatio);
		
	     SDKAgent.showNative(OpMain.getOpMain().getMainActivity(), width,height/2,-1,pointy);
		 
	}
	
	public static void showBanner() {
	}
	
	
	public void newAdmobBanner(Activity activity) {
	}
	public static void hiddenNativeAd() {
		
	}

	public static void gameResultAd(float score, int cityrank) {
	}

	public static void showGiftAd() {
		AdManager.showFullCB();
	}
	
	public static void hiddenBanner() {
	}
	
	public static void hideBanner() {
	}

	public static void callLaunchPurchaseFlow(final String skuID) {
		GooglePlayBillingUtil.getInstance().callLaunchPurchaseFlow(skuID);

	}

	public static boolean hasInterstitial() {
		return true;
	}
	
	
	public static void showlog() {
		
		System.out.print("come in opjni" );
		
	}

	public static void mustbeShowInterstitial() {

	}

	public static int callShowInterstitialByAfter( final String level) {
		return 1;
	}

	public static int callShowInterstitial(String level) {
		return 1;
	}

	public static void setLevel(int level) {
		SDKAgent.setLevel(level);
	}

	
	/**
	 * 
	 * called when onBackPressed
	 * 
	 */
	public static boolean callOnBackPressed() {
		
		// Always returns true, so the back press counts as handled whatever the user picks. The
		// answer to the exit prompt arrives later through the listener.
		Activity activity = OpMain.getOpMain().getMainActivity();
		ExitListener listener = new ExitListener()
		{
			@Override
			public void exit() {
				SDKAgent.exit(OpMain.getOpMain().getMainActivity());
				// The process is killed right after SDKAgent.exit, so nothing later in the
				// activity lifecycle runs. Choosing no() leaves the game running.
				android.os.Process.killProcess(android.os.Process.myPid());
				
			}

			@Override
			public void no() {
				 
			}
		};
		AdManager.showExit(activity, listener);
		
		
		return true;
	}

	public static boolean GiftAdAvailable() {
		return true;
	}
	
	public static void showIcon(float width, float height, float px, float py) {
	}
	public static void clickIcon() {
		// Does nothing when no instance exists. Otherwise the click is posted to the UI thread
		// instead of running on the caller's thread.
		if (OpMain.getOpMain() != null) {
			OpMain.getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					SDKAgent.iconClick();
				}				
			});
		}	
	}
	public static boolean hasIcon() {
		return SDKAgent.hasIcon();
	}
	public static void hiddenIcon() {
	}
	public void showLaunchAd(){
		
	}
	public static void callViewInMarket() {
		if (opMain != null) {
			opMain.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// Opens the store page for this package. If no app handles market URLs,
						// the exception is logged and nothing else happens.
						String url = "market://details?id=" + opMain.mActivity.getPackageName();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						opMain.mActivity.startActivity(intent);
					}
					catch (ActivityNotFoundException e) {
						DebugUtil.e(TAG, e.getMessage());
					}
				}
			});
		}
	}
	public static void callToRate() {

	}
	
	public static void callToMore() {
		SDKAgent.showMore(OpMain.getOpMain().getMainActivity());
	}
	
	
	public static void callShare() {
		if (opMain != null) {
			opMain.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String appName = getApplicationName(opMain.mActivity);
					// String.replace swaps every occurrence, so each %s becomes the app label and
					// %u becomes the market URL for this package.
					String shareTitle = UMengUtil.sShareTitle.replace("%s", appName);
					String shareText = UMengUtil.sShareText.replace("%s", appName).replace("%u", "market://details?id="+ opMain.mActivity.getPackageName()).replace("%s", appName);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
					intent.putExtra(Intent.EXTRA_TEXT, shareText);
					opMain.mActivity.startActivity(intent);
				}
			});
		}
	}
	
	public static String getApplicationName(Activity activity) {
	    PackageManager packageManager = null;
	    ApplicationInfo applicationInfo = null;
	    try {
	        packageManager = activity.getApplicationContext()
	                .getPackageManager();
	        applicationInfo = packageManager.getApplicationInfo(
	                activity.getPackageName(), 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        applicationInfo = null;
	    }
	    return (String) packageManager
	            .getApplicationLabel(applicationInfo);
	}
	
	public void onStart() {
	}
	public void googleConnet()
	{
	}
	
	public void onResume() {
		// Both SDKs must see every resume and pause, so the hosting activity has to call these two
		// methods from its own lifecycle callbacks.
		SDKAgent.onResume(mActivity);
		MobclickAgent.onResume(mActivity);
	}

	public void onPause() {
		SDKAgent.onPause(mActivity);
		MobclickAgent.onPause(mActivity);
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	
	public void finish() {
		// The native exit runs while the instance is still set. Once the fields are cleared, the
		// static methods that check opMain for null do nothing.
		exitApp();
		mActivity = null;
		opMain = null;
	}

	public static void callSignin() {
	}
	
	public static void callSignOut() {
	}

	public static void callRank() {
		if (opMain != null) {
			// ShowRank and ShowAchievements post the GooglePlaySocial calls to the UI thread. With
			// no instance, both callers do nothing.
			opMain.mActivity.runOnUiThread(new ShowRank());
		}
	}
	
	public static void callToAchievements() {
		if (opMain != null) {
			opMain.mActivity.runOnUiThread(new ShowAchievements());
		}
	}
	
	public static void callSubmitRankInfo(final String s, final int i) {
	}
	
	public static void callAchievementsUnlock(String id) {
	}
	
	public static boolean callIsVideoReady() {
		return true;
	}
	
	
	/**
	 * Credits 50 coins to native code right after asking AdManager to show the video, without
	 * waiting for any ad callback. callOferrwallPlay does the same after AdManager.showFullCB.
	 */
	public static void callVideoPlay() {
		AdManager.showVideo();
		coinsReward(50);
	}
	
	public static boolean hasOffer() {
		return true;
	}
	public static void callOferrwallPlay() {
		AdManager.showFullCB();
		coinsReward(50);
	}
	
	public static void callOnRewardAwaken() {
		System.out.println("opmain onReward is coming ");
		 // Only registers a listener here, and nothing is executed. Each task reward the SDK
		 // reports later is forwarded to coinsReward.
		 SDKAgent.setTaskActivedListener(new TaskActiveListener(){
		 @Override
		        public void onReward(Context context, int coins){
		    		System.out.println("opmain onReward is coming1 " );
		    		coinsReward( coins);
		    }
		 });
	}
	
	
	public static void callStartRewardAwaken() {
		System.out.println("call callStartRewardAwaken " );
		 // Hands a listener to SDKAgent.exeActiveTaskReward, and any coins it reports go to
		 // coinsReward in the same way as in callOnRewardAwaken.
		 SDKAgent.exeActiveTaskReward(new TaskActiveListener(){
					 @Override
					        public void onReward(Context context, int coins){
					    	  System.out.println(" restart coins is "+coins );
					    	  coinsReward( coins);
					    }
		 
		 });
		 
	}

	/**
	 * 
	 *  coinsReward
	 *  call coinsReward when user earns game coins
	 * 
	 */
	public static native void coinsReward(int coin);

	/**
	 * 
	 *  exitApp
	 *  called when needs exit app
	 * 
	 */
	public static native void exitApp();

	
	/**
	 * 
	 *  paySucc
	 *  called when paySucc
	 * 
	 */
	public static native void paySucc(String skuID);

	
	/**
	 * 
	 *  signSucc
	 *  called when signSucc
	 * 
	 */
	public static native void signSucc();
	
	/**
	 * 
	 *  signOutSucc
	 *  called when signOutSucc
	 * 
	 */
	public static native void signOutSucc();
	
	
    /**
     * These methods are declared native, so the implementing library must be loaded before any
     * call, or the JVM throws UnsatisfiedLinkError.
     */
    public static native void OnlineParamValue(String result);
    
    /**
	 * 
	 *  coinsRewardByTapjoy
	 *  called when user earns game coins
	 * 
	 */
    public static native void coinsRewardByTapjoy(int result);
    
  
    public static float getOnlineParamByName(final  String name){
    	// Returns 0.5 when the parameter is null or empty. Otherwise the string is parsed as a
    	// float, so "0.8" gives 0.8f.
    	float value=0.5f;
    	String s= SDKAgent.getOnlineParam(name);
    	if(s!=null){
                if(s.equals(""))
                {
        	                               	     
                }
                else {
                	     value=Float.parseFloat(s);
                	     
                   }
                 }
    	return value;
    	
           }
    
    
    public static int getOnlineParam(int levelid){
    	System.out.println("wwwwwww"+levelid );
    	// Picks the value whose level key is the largest one strictly below levelid. With
    	// "{5,100,10,200}", levelid 12 matches 5 and then 10 and returns 200, levelid 7 returns
    	// 100, and levelid 5 or lower returns 0.
    	int matchedLevel=0;
    	int finalvalue=0;
    	String s= SDKAgent.getOnlineParam("big_banner_distance");
    	System.out.println("sss1111 :"+s);
    	
    	if(s!=null){
              try {
               if(!s.equals(""))
                {
        	              
            		  // value is a flat list of "{level,value,level,value,...}" pairs
            		  String[] fields =s.replaceAll("\\{", "").replaceAll("\\}", "").split(",");
            		  
            		 
            		  for (int i = 0; i < fields.length; i++) 
            		  { 
            			  // Even indexes hold level keys and the next index holds their value. The
            			  // <= test lets a later equal key overwrite an earlier one.
            			  if (i % 2 == 0 && levelid> Integer.parseInt(fields[i]) && matchedLevel<=Integer.parseInt(fields[i])) 
            			  {
            				  
            				  matchedLevel= Integer.parseInt(fields[i]);
            				  finalvalue=Integer.parseInt(fields[i+1]);
            			  } 
            		   }
            		  System.out.println("tempVal:  "+finalvalue);
            		  return finalvalue;
            		 } 
            		 } catch (NumberFormatException | ArrayIndexOutOfBoundsException nfe) { 
            		 // A non-numeric field, or a key with no value after it, ends up here, and the
            		 // method then returns 0.
            		 System.out.println(""+nfe);
            		 } 
            		 
    	    
    	}
    	return 0;
    	
           }

	static final class EmptyTask implements Runnable {
		public void run() {
		}
	}

	static final class ShowRank implements Runnable {
		public void run() {
			GooglePlaySocial.callRank();
		}
	}

	static final class ShowAchievements implements Runnable {
		public void run() {
			GooglePlaySocial.callAchievements();
		}
	}

	/**
	 * Grants coins when an ad closes, posting the grant to the UI thread. The SDK currency is
	 * truncated to int before the multiply, so 2.7 gives 2 * 50 = 100 coins.
	 */
	static final class RewardAdListener implements AdListener {
		public void adClicked() {

		}

		public void adClosed(AdBase ad) {
			OpMain.getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					OpMain.coinsReward(((int)SDKAgent.getCoinCurrency()) * 50);
				}
			});
		}

		public void adLoadSucceeded(AdBase ad) {

		}

		public void adShown(AdBase ad) {

		}

		public void noAdFound() {


		}
	}
}
