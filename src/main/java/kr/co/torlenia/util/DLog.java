/*
 * Offers log calls named by level (e, w, i, d, v) that take either a tag or a Context; every body
 * is empty, so calls produce no output, although callers still build the message strings they
 * pass.
 */
package kr.co.torlenia.util;

import android.content.Context;

public class DLog 
{
	public static final void e(String TAG, String msg) 					{}
	public static final void w(String TAG, String msg) 					{}
	public static final void i(String TAG, String msg) 					{}
	public static final void d(String TAG, String msg) 					{}
	public static final void v(String TAG, String msg) 					{}
	public static final void e(Context context, String msg) 					{}
	public static final void w(Context context, String msg) 					{}
	public static final void i(Context context, String msg) 					{}
	public static final void d(Context context, String msg) 					{}
	public static final void v(Context context, String msg) 					{}

}
