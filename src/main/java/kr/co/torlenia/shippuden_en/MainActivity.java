/*
 * Wraps a host Activity rather than being one, and is driven by lifecycle calls forwarded from it.
 * onCreate builds mHandlerMain, a hub that receives numeric codes and routes them. UI changes go
 * to FHView, purchase codes are passed on to the purchase handler under new codes, and other codes
 * open dialogs or start share, market, mail and text-input intents. The GL view sits under the
 * FHView overlay in one RelativeLayout. The views and handlers are static so other classes can
 * reach them, which means the constructor must run before onCreate, and onCreate before any
 * message is sent.
 */
package kr.co.torlenia.shippuden_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import kr.co.torlenia.util.ActivityEditText;
import kr.co.torlenia.util.DLog;
import kr.co.torlenia.util.FHView;
import kr.co.torlenia.util.GLView;
import kr.co.torlenia.util.PhoneInfo;

public class MainActivity {

	/**
	 * Static, so the handlers and static helpers use the activity passed to the most recently
	 * constructed instance.
	 */
	static Activity mActivity;
	
	// 뷰
	public static GLView.GameThread mThread;
	
	RelativeLayout mRLMain;
	public static GLView mViewGL;
	public static FHView mViewFH;

	// 핸들러
	public static Handler mHandlerMain;
	public static Handler mHandlerPurchase;
	
	// 옵션 데이터
	public static SharedPreferences pref;
	public static Bitmap bmImg = null;

	// 마켓 이동
	Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
	public static int nEditBoxLen = 0;
	public static int cross_reward = 0;
	public static boolean isPurchasing;

	public static final int[] res_ids = new int[] {
			R.string.achievement00, R.string.achievement01, R.string.achievement02,
			R.string.achievement03, R.string.achievement04, R.string.achievement05,
			R.string.achievement06, R.string.achievement07, R.string.achievement08,
			R.string.achievement09, R.string.achievement10, R.string.achievement11,
			R.string.achievement12, R.string.achievement13, R.string.achievement14,
			R.string.achievement15, R.string.achievement16, R.string.achievement17,
			R.string.achievement18, R.string.achievement19, R.string.achievement20,
			R.string.achievement21, R.string.achievement22, R.string.achievement23,
			R.string.achievement24, R.string.achievement25, R.string.achievement26,
			R.string.leaderboard_rank0, R.string.leaderboard_rank1
		};

	// 생성자
	public MainActivity (Activity activity,
							Handler purchasehandler) {
		mActivity = activity;
		mHandlerPurchase = purchasehandler;
	}
	
	// 액티비티 생성후 호출
	public void onCreate(Bundle savedInstanceState) { 
		// Built with no Looper argument, so the handler binds to the looper of the thread running
		// onCreate. It must exist before FHView is constructed below, because FHView receives it.
		mHandlerMain = new Handler() {
			public void handleMessage(Message msg) {
				DLog.e("test", "MainHandle:" + msg.what + "/" + msg.arg1 + "/" + msg.arg2);
				switch (msg.what) {
				case 3:
					mViewFH.set(3, 0);
					break;
				case 6:
					mViewFH.set(6, msg.arg1);
					break;
				case 100: // 종료 확인 팝업
					AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);
					mAlertDialog.setMessage("Quit the game?");
					mAlertDialog.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) {
				            // OK 버튼 클릭시 설정
				        	mActivity.moveTaskToBack(true);
				        	mActivity.finish();
				        }
				    });
					mAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) {
				            // Cancel 버튼 클릭시 설정
				        	dialog.cancel();
				        }
				    });
					// 백버튼 및 백그라운드 터치시 팝업창 종료안되게
					mAlertDialog.setCancelable(false);

					mAlertDialog.create();
					mAlertDialog.show();
					break;
				case 101:
					mViewFH.set(msg.arg1, msg.arg2);
					break;
				case 102:
					mViewFH.removeView();
					break;
				case 103:
					// RelativeLayout is tested first because it is itself a View. Testing View
					// first would never reach the layout overload.
					if (msg.obj instanceof RelativeLayout)
						mViewFH.removeRelativeLayout((RelativeLayout)msg.obj);
					else
						mViewFH.removeView((View)msg.obj);
					break;
				case 104:
					mActivity.moveTaskToBack(true);
					mActivity.finish();
					break;
				// 결제 핸들러로 전달
				case 300:
					mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(200));
					break;
				case 301:
					mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(201));
					break;
				case 302:
					// arg1 0 sends res_ids[27] and arg1 4 sends res_ids[28]. Any other arg1 sends
					// nothing. ""+msg.obj turns a null obj into the text "null".
					switch (msg.arg1) {
					case 0:
						mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(
								202, res_ids[27], 0, ""+msg.obj));
						break;
					case 4:
						mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(
								202, res_ids[28], 0, ""+msg.obj));
						break;
					}
					break;
				case 303:
					// arg1 indexes res_ids directly, so it must be 0 to 28. Indexes 0 to 26 are
					// the achievement ids.
					mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(
							203, res_ids[msg.arg1], 0));
					break;
				case 304:
					mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(204));
					break;
				case 305: // 공유하기
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, 
							"Exciting Infinite Rush! Fantastic effects and action. Invite the legend of dragon!\n" +
							"http://m.gamestudio.example/and/loden/post.php?tel="+PhoneInfo.TEL_ID/10);
					sendIntent.setType("text/plain");
					mActivity.startActivity(Intent.createChooser(sendIntent, "공유하기"));
					break;
				case 10000: //테스트용 버전 체크
				{
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR, 2014);
					cal.set(Calendar.MONTH, 10);
					cal.set(Calendar.DATE, 30);
					// 테스트 기한이 지났을때
					if(cal.getTime().getTime() < System.currentTimeMillis()) {
						AlertDialog.Builder dongDialog = new AlertDialog.Builder(mActivity);
						dongDialog.setMessage("테스트 기간이 지났습니다.");
						dongDialog.setPositiveButton("확인",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										// 게임 종료
										mActivity.moveTaskToBack(true);
										mActivity.finish();
									}
								});
						dongDialog.setCancelable(false);
						dongDialog.create();
						dongDialog.show();
						return;
					}
					break;
				}

				case 20000: {
					DLog.i("test", "MainActivity "+msg.arg1+"  "+msg.arg2);
					Intent intent = new Intent(mActivity, ActivityEditText.class);
					intent.putExtra("EditValue", msg.arg2);						
					intent.putExtra("Max", msg.arg1);			
					// Saved so onActivityResult can cut the returned text to arg1 characters.
					// Request code 1 here matches case 1 there.
					nEditBoxLen = msg.arg1;
					mActivity.startActivityForResult(intent, 1);
					break;
				}
				
				case 30005: {
					// obj must be a String holding a URI, otherwise the cast throws.
					marketLaunch.setData(Uri.parse((String)msg.obj));
					mActivity.startActivity(marketLaunch);
					break;
				}

				case 30006: {
					// Restarts the activity by finishing it and launching its own intent again.
					Intent intent = mActivity.getIntent();
					mActivity.finish();
					mActivity.startActivity(intent);
					break;
				}
				
				case 50004: {
					DLog.e("cross down", "cross down");
					DLog.e("cross", ""+msg.obj);
					marketLaunch.setData(Uri.parse((String)msg.obj));
					mActivity.startActivity(marketLaunch);
					break;
				}
				case 50006: {
					mViewGL.nativeCheck_JAVA();
					break;
				}
				case 131072: {
					// Forwarded with what 0 and args and obj unchanged.
					mHandlerPurchase.sendMessage(mHandlerPurchase.obtainMessage(0, msg.arg1, msg.arg2, msg.obj));
					break;
				}
				case 131073: { // 게임 문의 메일
					String market = "알수없는마켓";
					String m_strPhModel = Build.MODEL;
					// TEL_ID / 10 picks a store label for the values 1 to 5. Any other value keeps
					// the default label.
					switch(PhoneInfo.TEL_ID / 10)
					{
					case 1:
						market = "TStore";
						break;
					case 2:
						market = "Olleh";
						break;
					case 3:
						market = "UPlus";
						break;
					case 4:
						market = "Google";
						break;
					case 5:
						market = "Naver";
						break;
					}
					
						// 이메일 설정
						Uri u = Uri.parse("mailto:help@gamestudio.example");
						Intent Advice = new Intent(Intent.ACTION_SENDTO, u);
				         
				        // 제목
						Advice.putExtra(Intent.EXTRA_SUBJECT,"[" + mActivity.getResources().getString(R.string.app_name) + "] 게임 문의");
						
						// 내용
						Advice.putExtra(Intent.EXTRA_TEXT,
								"PhoneNumber : " + PhoneInfo.getPhoneNumber(mActivity) + "\n" +
								"Market : " + market + "\n" +
								"PhoneModel : " + m_strPhModel + "\n" +
								"OSVer : " + Build.VERSION.RELEASE + "\n" +
								"GameVer : " + MainActivity.getVersionName(mActivity) + "\n" +
								"GameTitle : " + mActivity.getResources().getString(R.string.app_name) + "\n" +
								"Inquiry : ");
						
						mActivity.startActivity(Advice);
						
					break;
				}
				}
				// Reached for every code except 10000 after the cutoff, which returns early.
				super.handleMessage(msg);
			}
		};

		// 옵션 로드
		pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);

		mRLMain = new RelativeLayout(mActivity);

		mViewGL = new GLView(mActivity);
		mRLMain.addView(mViewGL);

		// Added after the GL view, so it is drawn on top. set(4, 0) gives it its starting state.
		mViewFH = new FHView(mActivity, mHandlerMain);
		mViewFH.set(4, 0);
		mRLMain.addView(mViewFH);

		mActivity.setContentView(mRLMain);

		// 크래킹 체크
		boolean crack_check = chkCrackingAPK();
		if (crack_check)
		{
			AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);

			//대화창메세지 
			mAlertDialog.setMessage("Detecting hack program. You can't use this app.");

			mAlertDialog.setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// 게임 종료
					mActivity.moveTaskToBack(true);
					mActivity.finish();
				}
			});

			// 백버튼 및 백그라운드 터치시 팝업창 종료안되게
			mAlertDialog.setCancelable(false);

			AlertDialog alertDialog = mAlertDialog.create();

			alertDialog.show();

		}
	}

	public void onDestroy(){	
		// The null checks cover calls that arrive before onCreate has created the view.
		if (mViewGL != null) {
			mViewGL.onDestroy();
		}
	}

	public void onPause() {
		if (mViewGL != null) {
			mViewGL.onPause();
		}
	}

	public void onResume() {
		if (mViewGL != null) {
			mViewGL.onResume();
		}
	}

	public void onSignSwitch(int sw) {
		// Forwards only once onCreate has created the GL view.
		if (MainActivity.mViewGL != null)
			GLView.nativeGoogleSwitch(sw);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch event without looking at it.
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(MainActivity.mViewFH != null) {
			mViewFH.onKeyDown(keyCode, event);
		}
		// Returns false whatever FHView did, so the caller sees the key as unhandled.
		return false;
	}

	/**
	 * Downloads on the calling thread and blocks until done. An address that is no URL sends nothing.
	 * bmImg keeps the last full-size image (null after an answer that is no picture), and the native
	 * side gets 128×128 = 16384 ARGB ints.
	 */
	public static void getImage2(String resURL, int num) {
		URL url = null;
		try {
			url = new URL(resURL);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return;
			}
			 try {
			   
					URLConnection conn = url.openConnection();
					conn.setDoInput(true);
					conn.connect();
					BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
					try {
						bmImg = BitmapFactory.decodeStream(bis);
					} finally {
						bis.close();
					}
					// An answer that is no picture sends nothing.
					if (bmImg == null)
						return;
					// Scales to a fixed 128×128 without keeping the aspect ratio, so a 256×128
					// image is squashed horizontally.
					Bitmap scaled = Bitmap.createScaledBitmap(bmImg, 128, 128, true);
					int pixels[] = new int[scaled.getWidth() * scaled.getHeight()];
					// Stride equals the width, so the pixels fill the array row by row with no
					// gaps.
					scaled.getPixels(pixels, 0,  scaled.getWidth(), 0, 0,  scaled.getWidth(), scaled.getHeight());
					 GLView.nativesendimageByte(pixels, num);
			   
			   
			 } catch (IOException e) {
			  e.printStackTrace();
			 }
		}


	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DLog.e("onActivityResult", "enter");
		DLog.d("test", "resultCode:" + resultCode + "/requestCode:" + requestCode);
    	// Only RESULT_OK results are handled. Cancelled results are ignored, even for the text
    	// box.
    	if (resultCode == Activity.RESULT_OK) {    		
    		switch (requestCode) { 
				case 1:
					String strResult = data.getStringExtra("EditValue");
					int strLen = data.getIntExtra("EditLen", 0);
					// Cut to the length saved when the box was opened. With a max of 8,
					// "abcdefghij" becomes "abcdefgh". The EditLen extra is sent as arg1 as it
					// arrived.
					strResult = strResult.substring(0, Math.min(nEditBoxLen, strResult.length()));		
					GLView.glHandler.sendMessage(GLView.glHandler.obtainMessage(20000,strLen, 0, strResult));					
					break;
				case 4:
					//웹뷰 꺼짐
					DLog.e("resultForweb", "웹뷰 꺼짐");
					// Request code 4 resumes the GL view after the web view closes.
					mViewGL.onResume();
					break;
				default:
					// Any other request code is passed on to FHView.
					mViewFH.onActivityResult(requestCode, resultCode, data);
					break;
    		}
    	}
    }

	//versionname 받아오는 formal한 방법
	public static String getVersionName(Context context) {
		// The fallback text is returned when the package lookup throws. Otherwise the manifest's
		// versionName is returned.
		String s = "알수없음";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			s = pi.versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
		}
		return s;
	}

	/**
	 * Splits the list on ';' (StringTokenizer skips empty tokens) and returns true at the first
	 * entry that equals an installed package name, ignoring case. Each entry is checked against
	 * every installed package.
	 */
	public boolean chkCrackingAPK() {
		//긁어온 애들
		String strCrackingAPK = "co.kr.fuckingdetect;org.aqua.gg;com.bluestacks.home;cn.mc.sq;com.android.ggjb;com.android.xxx;mon.blue.warcat340;mon.blue.warcat521;mon.blue.warcat520;mon.blue.warcat510;" +
		"mon.blue.warcat500;mon.blue.warcat400;mon.blue.warcat331;mon.blue.warcat310;mon.blue.warcat203;mon.blue.warcat332;com.google.android.xyz;idv.aqua.bulldog;" +
		"com.google.android.kkk;com.cih.game_cih;com.cih.gamecih;cn.maocai.gamekiller;cn.luomao.gamekiller;com.cih.gamecih2";
		// 추가한 애들
		strCrackingAPK += "co.kr.fuckingdetect;org.aqua.gg;com.bluestacks.home;cn.mc.sq;com.android.ggjb;com.android.xxx;mon.blue.warcat340;mon.blue.warcat521;mon.blue.warcat520;mon.blue.warcat510;" +
				"mon.blue.warcat500;mon.blue.warcat400;mon.blue.warcat331;mon.blue.warcat310;mon.blue.warcat203;mon.blue.warcat332;com.google.android.xyz;idv.aqua.bulldog;" +
				"com.google.android.kkk;com.cih.game_cih;com.cih.gamecih;cn.maocai.gamekiller;cn.luomao.gamekiller;com.cih.gamecih2;";
		strCrackingAPK += "biz.bokhorst.xprivacy;";
		StringTokenizer strToken = new StringTokenizer(strCrackingAPK, ";");
		// Only packageName is read from each entry.
		List<PackageInfo> appinfo = mActivity.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);

		while (strToken.hasMoreTokens()) {
			String strTemp = strToken.nextToken();
			for (int appNum = 0; appNum < appinfo.size(); appNum++) {
				PackageInfo pi = appinfo.get(appNum);

				if(strTemp.compareToIgnoreCase(pi.packageName) == 0) {
					return true;
				}
			}
		}
		return false;
	}
}
