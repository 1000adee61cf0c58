package kr.co.torlenia.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Random;

public class PhoneInfo {

	public final static String SEND_ID = "YOUR_GCM_SENDER_ID";

	public static String GCM_ID = null;
	public static String DEVICE_ID = null;

	public static int TEL_ID = 0;
	public static String PHONE_TYPE = "d";

	/**
	 * Builds a fragment of "&name=value" pairs.
	 */
	public static String getPhoneInfo(Context context) {

		TelephonyManager tMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String res = "&model=" + Build.MODEL;

		if (GCM_ID != null) {
			res += "&gcm=" + GCM_ID;
		}

		// TEL_ID keeps its tens and above, and only its last digit is replaced: 0 with no SIM,
		// otherwise 1 to 4 by operator. Example: 37 becomes 30, then 31.
		TEL_ID = ((TEL_ID / 10) * 10) + 0;

		// With fewer than 3 operator characters the device ID is sent instead, and it must have at
		// least 12 characters; with no device ID, 0 is sent.
		if (tMgr.getSimOperator().length() < 3) {
			// SIM카드가 없을때
			String deviceId = tMgr.getDeviceId();
			res += "&pnum=" + (deviceId == null ? "0" : deviceId.substring(0, 12));
		} else {

			String m_strMCCMNC = tMgr.getSimOperator();

			if ((m_strMCCMNC.compareTo("45005") == 0)) { // SKT
				TEL_ID = ((TEL_ID / 10) * 10) + 1;
			} else if ((m_strMCCMNC.compareTo("45002") == 0)
					|| (m_strMCCMNC.compareTo("45004") == 0)
					|| (m_strMCCMNC.compareTo("45008") == 0)) { // KT
				TEL_ID = ((TEL_ID / 10) * 10) + 2;
			} else if ((m_strMCCMNC.compareTo("45006") == 0)) { // LG U+
				TEL_ID = ((TEL_ID / 10) * 10) + 3;
			} else {
				// 기타상황
				TEL_ID = ((TEL_ID / 10) * 10) + 4;
			}

			String pnum = tMgr.getLine1Number();
			if (pnum == null) {
				pnum = "0";
			}
			if (pnum.startsWith("+82")) {
				pnum = "0" + pnum.substring(3);
			}
			pnum = pnum.replaceAll("[^0-9]", "");
			res += "&pnum=" + encodePhoneNumber(pnum);
		}

		// encodePhoneNumber may set PHONE_TYPE, so it has to run before this line.
		res += "&ptype=" + PHONE_TYPE + "&tel=" + TEL_ID;

		return res;
	}

	public static void getDivaceid(Context context) {
		TelephonyManager tMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		DEVICE_ID = tMgr.getDeviceId();
	}

	/**
	 * Example: "+82 10-1234-5678" becomes "01012345678", and null becomes "0".
	 */
	public static String getPhoneNumber(Context context) {

		TelephonyManager tMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String pnum = tMgr.getLine1Number();
		DLog.e("test", "pnum:" + pnum);
		if (pnum == null) {
			pnum = "0";
		} else {

			if (pnum.startsWith("+82")) {
				pnum = "0" + pnum.substring(3);
			}
			pnum = pnum.replaceAll("[^0-9]", "");
		}
		return pnum;
	}

	public static String encodePhoneNumber(String num) {

		Random rd = new Random();
		int ck_code = 1234567890;

		String pp = "";

		// Only numbers starting with "01" and no greater than ck_code are encoded, and PHONE_TYPE
		// then stays "p" for later calls.
		if (num.startsWith("01") && Long.parseLong(num) <= ck_code) {

			PHONE_TYPE = "p";

			rd.setSeed(System.currentTimeMillis());
			int r_code = rd.nextInt(8) + 1;

			// p is never negative here. Example: "01012345678" gives p =
			// 222222212; with r_code 3, even positions add 62 and odd ones add 68, giving
			// "3647064706470646964".
			int p = ck_code - Integer.parseInt(num);
			int leng = ("" + p).length();
			int r_plus;
			for (int i = 0; i < leng; i++) {

				if (i % 2 == 1) {
					r_plus = r_code + 65;
				} else {
					r_plus = 65 - r_code;
				}

				pp += Integer.parseInt(("" + p).substring(i, i + 1)) + r_plus;
			}

			return r_code + pp;
		}

		return num;

	}
}
