/*
 * Runs a form-encoded POST to the "account.asp" address on a background thread and hands the
 * decoded answer to a Handler. init sets the command, parameters and URL, and startThread launches
 * run. run polls mCmd, checks connectivity, sends mParam, reads a command line, a result line and
 * a comma-separated hex payload, then decrypts the payload with KISA_SEED_ECB and URL-decodes it.
 * Success goes out as Handler message 0 and failures as message 1 with an HTTPMNG_ERROR code;
 * mAlive and mCmd are shared with stopThread, which makes run drop its work at the next check.
 */
package kr.co.torlenia.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Random;
import java.util.StringTokenizer;

import kr.co.torlenia.shippuden_en.R;

public class HttpManager extends Thread {

	/**
	 * Sizes mUrl and the url array in init and is the modulus for curServer; with the value 1,
	 * every index reduces to 0.
	 */
	public static int MAX_WEBSERVER = 1;

	public final static int HTTPMNG_ERROR_URL = 100;
	public final static int HTTPMNG_ERROR_CONNECT = 101;
	public final static int HTTPMNG_ERROR_SEND = 102;
	public final static int HTTPMNG_ERROR_RECEIVE = 103;

	URL[] mUrl = new URL[MAX_WEBSERVER];
	HttpURLConnection mHttp;
	/**
	 * Below zero means idle: run skips a pass while mCmd is negative, and stopThread and every
	 * finished request reset it to -1.
	 */
	volatile int mCmd = -1;
	String mParam;

	FileOutputStream mFos = null;
	InputStream mIs = null;
	ProgressDialog mProgressDialog = null;
	Handler mHandler;
	Context mContext;

	/**
	 * Set by startThread and cleared by stopThread, by a lost network and by every result or
	 * error; run rechecks it after each blocking step.
	 */
	volatile boolean mAlive = false;

	/**
	 * Controls the do-while in run: false gives a single pass, after which the thread ends.
	 */
	boolean isAlways = false; // 항상 대기 하고 잇는 기능

	int curServer = 0;
	int port; // 서버 port
	
	// SEED user key
	byte[] pbUserKey = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	int nMarketNo;
	String strServiceNo = "901";
	String strOSNo = "2";

	/**
	 * This constructor calls init at once and leaves port unset; the other constructor needs init
	 * before mUrl holds anything.
	 */
	public HttpManager(Context context, int cmd, String param,
			ProgressDialog pdialog, String prog, boolean isCancelable,
			Handler handler) {
		mContext = context;

		isAlways = false;

		init(cmd, param, pdialog, prog, isCancelable, handler);
	}

	public HttpManager(Context context, boolean isAlways) {
		mContext = context;
		// Integer.parseInt throws NumberFormatException if the url_port resource is not numeric.
		port = Integer.parseInt(mContext.getResources().getString(R.string.url_port));
		this.isAlways = isAlways;
	}

	public void init(int cmd, String param, ProgressDialog pdialog,
			String prog, boolean isCancelable, Handler handler) {

		String url[] = new String[MAX_WEBSERVER];

		mHandler = handler;

		// 항상 보내야 하는 변수 userkey 넣기

		mParam = param + "&UserKey="
				+ Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

		// mParam now ends with "&UserKey=" plus the device ANDROID_ID, e.g. "id=abc" becomes
		// "id=abc&UserKey=" followed by that id.
		mCmd = cmd;

		// Commands 10200 and 10202 never keep a progress dialog, so no message 100 is sent for
		// them, whatever pdialog is.
		switch (cmd) {
		case 10200:
		case 10202:
			mProgressDialog = null;
			break;
		default:
			mProgressDialog = pdialog;
			break;
		}

		// 마켓 아이디 찾기
		switch (PhoneInfo.TEL_ID / 10) {
		// The tens digit of TEL_ID picks the market number: TEL_ID 25 gives 2 and then nMarketNo
		// 4; any quotient other than 1, 2 or 3 gives 3.
		case 1:
			nMarketNo = 2;
			break;
		case 2:
			nMarketNo = 4;
			break;
		case 3:
			nMarketNo = 5;
			break;
		default:
			nMarketNo = 3;
			break;
		}

		url[0] = mContext.getResources().getString(R.string.url_torlenia);

		url[0] += "account.asp";

		DLog.e("test", "url:" + url[0] + "?" + mParam);

		// Progress가 해당변수에 설정 된경우 발생
		if (mProgressDialog != null) {
			if (!prog.isEmpty()) {
				// Message 100 carries arg1 1, arg2 1 or 0 from isCancelable, and the prog text;
				// the later message 100 calls carry arg1 0.
				mHandler.sendMessage(mHandler.obtainMessage(100, 1,
						isCancelable ? 1 : 0, prog));
			}
		}

		try {

			Random r = new Random(System.currentTimeMillis());
			// serverCon is 0, 1 or 2, but with MAX_WEBSERVER at 1, (serverCon + i) % 1 is 0 for
			// every value, so mUrl[0] always gets url[0].
			int serverCon = Math.abs(r.nextInt()) % 3;

			DLog.e("test", "serverCon:" + serverCon);

			for (int i = 0; i < MAX_WEBSERVER; i++)
				mUrl[i] = new URL(url[(serverCon + i) % MAX_WEBSERVER]);

		} catch (MalformedURLException e) {
			if (mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(1, mCmd,
						HTTPMNG_ERROR_URL));

			if (mProgressDialog != null)
				mHandler.sendMessage(mHandler.obtainMessage(100, 0, 0));
		}

	}

	public void startThread() {
		// A Thread object can be started only once, and the mAlive test keeps a call made during a
		// request from reaching start again.
		if (mAlive == false) {
			mAlive = true;
			start();
		}
	}

	/**
	 * Only resets curServer and sets mAlive; it does not call start, so the looping run must
	 * already be running to serve the next mCmd.
	 */
	public void startAlwaysThread() {
		if (mAlive == false) {
			curServer = 0;
			mAlive = true;
		}
	}

	public void stopThread() {
		mAlive = false;
		mCmd = -1;
	}

	@Override
	public void run() {

		// Each pass sleeps 50 ms first; continue in a do-while jumps to the while (isAlways) test,
		// so with isAlways false every skipped step ends run.
		do {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}

			if (mCmd < 0) {
				continue;
			}

			// 인터넷 연결 체크
			if (checkNetwork() == 0) {
				mAlive = false;

				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(1, mCmd,
							HTTPMNG_ERROR_URL));

				if (mProgressDialog != null)
					mHandler.sendMessage(mHandler.obtainMessage(100, 0, 0));

				mCmd = -1;
				continue;
			}

			if (mAlive == false)
				continue;

			try {
				mHttp = (HttpURLConnection) mUrl[curServer].openConnection();
				mHttp.setConnectTimeout(1000 * 15); // 연결 제한시간 15초로 설정
				mHttp.setReadTimeout(1000 * 30); // 결과 제한시간 30초로 설정
			} catch (IOException e2) {
				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(1, mCmd,
							HTTPMNG_ERROR_URL));

				if (mProgressDialog != null)
					mHandler.sendMessage(mHandler.obtainMessage(100, 0, 0));

				// A failed open moves curServer on, modulo MAX_WEBSERVER, for the next pass; with
				// one server it stays 0.
				curServer++;
				curServer %= MAX_WEBSERVER;

				continue;
			}

			if (mAlive == false) {
				mHttp.disconnect();
				continue;
			}

			// Connection 성공
			OutputStreamWriter outStream = null;
			try {
				mHttp.setDefaultUseCaches(false);
				mHttp.setDoInput(true);
				mHttp.setDoOutput(true);
				mHttp.setRequestMethod("POST");
				mHttp.setRequestProperty("content-type",
						"application/x-www-form-urlencoded");

				outStream = new OutputStreamWriter(mHttp.getOutputStream(),
						"UTF8");
				PrintWriter writer = new PrintWriter(outStream);
				DLog.d("test", "strParam:" + mParam);
				writer.write(mParam);

				writer.flush();
				writer.close();

				outStream.close();

			} catch (IOException e1) {
				// A send failure reports HTTPMNG_ERROR_SEND, and the method still goes on to read
				// a response below.
				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(1, mCmd,
							HTTPMNG_ERROR_SEND));
			}

			InputStreamReader isr = null;
			try {
				isr = new InputStreamReader(mHttp.getInputStream(), "UTF8");
				BufferedReader br = new BufferedReader(isr);

				StringBuffer sbTemp = new StringBuffer();

				int getType = 0;
				int cmd = 0, result = 0;

				String strFromServer = "";
				while ((strFromServer = br.readLine()) != null) {
					// After stopThread, reading stops with mAlive still false, so the decode block
					// is skipped and no message is sent.
					if (mAlive == false) {
						mHttp.disconnect();
						isr.close();
						break;
					}

					switch (getType) {
					case 0:
						cmd = Integer.parseInt(strFromServer);
						break;
					case 1:
						result = Integer.parseInt(strFromServer);
						break;
					default:
						sbTemp.append(strFromServer + "\n");

						break; // Temp data

					}

					getType++;

				}

				if (mAlive == true) { // 모든 데이터를 다 받았을 경우
					// Seed 암호화된 hex 데이터 복호화
					strFromServer = sbTemp.toString();
					// Dropping commas turns a payload line "0a,1f" (stored as "0a,1f\n") into
					// "0a1f\n", five characters, which hexToByteArray reads as 2 bytes because
					// length/2 ignores the trailing newline.
					StringTokenizer strToken = new StringTokenizer(
							strFromServer, ",");
					sbTemp = new StringBuffer();
					while (strToken.hasMoreTokens()) {
						sbTemp.append(strToken.nextToken());
					}

					DLog.d("test", "tokens:" + sbTemp.toString());

					byte[] data = hexToByteArray(sbTemp.toString());
					// An answer with no payload lines hands on an empty text.
					byte[] decrypt_data = data == null ? new byte[0] : KISA_SEED_ECB.SEED_ECB_Decrypt(
							pbUserKey, data, 0, data.length);
					StringBuffer sbTemp1 = new StringBuffer();

					// Each decrypted byte becomes %xx, and URLDecoder then reads the run as UTF-8:
					// bytes 0x41 0x42 give "%41%42" and then "AB". A negative byte formats as two
					// digits, e.g. -1 as "ff", so multi-byte characters decode whole.
					for (int i = 0; i < decrypt_data.length; i++) {
						sbTemp1.append('%');
						sbTemp1.append(String.format("%02x", decrypt_data[i]));
					}

					strFromServer = sbTemp1.toString();
					strFromServer = URLDecoder.decode(strFromServer, "UTF-8");
					
					DLog.d("test", strFromServer);

					mHttp.disconnect();
					if (isr != null)
						isr.close();

					mCmd = -1;
					mAlive = false;

					// Message 0 carries the parsed cmd and result as arg1 and arg2 and the decoded
					// text as obj.
					if (mHandler != null)
						mHandler.sendMessage(mHandler.obtainMessage(0, cmd,
								result, strFromServer));

					if (mProgressDialog != null)
						mHandler.sendMessage(mHandler.obtainMessage(100, 0, 0));

				}

			} catch (UnsupportedEncodingException e) {

				mHttp.disconnect();
				if (isr != null)
					try {
						isr.close();
					} catch (IOException ex) {
						e.printStackTrace();
					}

				mAlive = false;

				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(1, mCmd,
							HTTPMNG_ERROR_RECEIVE));

				if (mProgressDialog != null)
					mHandler.sendMessage(mHandler.obtainMessage(100, 0, 0));

				mCmd = -1;

			} catch (IOException | NumberFormatException e) {

				mHttp.disconnect();
				if (isr != null)
					try {
						isr.close();
					} catch (IOException ex) {
						e.printStackTrace();
					}

				mAlive = false;

				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(1, mCmd,
							HTTPMNG_ERROR_RECEIVE));

				if (mProgressDialog != null)
					mHandler.sendMessage(mHandler.obtainMessage(100, 0, 0));

				mCmd = -1;

			}

		} while (isAlways);
	}

	/**
	 * Reads two characters per byte, e.g. "0a1f" gives {10, 31}. Null or empty input returns null,
	 * which run turns into an empty array. An odd final character is ignored, and a non-hex pair
	 * throws NumberFormatException.
	 */
	public static byte[] hexToByteArray(String hex) {
		byte[] ba;
		if (hex == null || hex.length() == 0) {
			return null;
		}
		ba = new byte[hex.length() / 2];
		for (int i = 0; i < ba.length; i++) {
			ba[i] = (byte) Integer.parseInt(
					hex.substring(2 * i, 2 * i + 2), 16);
		}
		return ba;
	}
	
	/**
	 * Returns 1 whenever the system reports an active network and 0 when it reports none.
	 */
	int checkNetwork() {

		ConnectivityManager cManager;
		NetworkInfo netInfo;

		cManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		netInfo = cManager.getActiveNetworkInfo();
		if (netInfo == null) {
			return 0;
		}
		return 1;

	}
}
