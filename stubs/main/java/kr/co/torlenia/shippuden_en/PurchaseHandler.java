package kr.co.torlenia.shippuden_en;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's billing and Google's game services, which are not rebuilt: it keeps
 * each message it is given (what, arg1, arg2, obj) and grants nothing, so a purchase stays unpaid.
 */
public class PurchaseHandler extends Handler {

	public static final List<Object[]> messages = new ArrayList<Object[]>();

	@Override
	public void handleMessage(Message msg) {
		messages.add(new Object[] { msg.what, msg.arg1, msg.arg2, msg.obj });
	}
}
