/*
 * Checks the util classes against local HTTP servers and Robolectric shadows. HttpManager's
 * account requests go to the port from R.string.url_port and report through a recording
 * main-looper handler. Picture downloads must reach nativesendimageByte, DataBase keeps int slots,
 * and PhoneInfo builds strings and encodes numbers. Each PKGImage package must load its expected
 * number of images.
 */
package kr.co.torlenia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.torlenia.shippuden_en.DataBase;
import kr.co.torlenia.shippuden_en.GameActivity;
import kr.co.torlenia.shippuden_en.MainActivity;
import kr.co.torlenia.shippuden_en.R;
import kr.co.torlenia.stubs.AccountServer;
import kr.co.torlenia.stubs.ShadowGLView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class EngineCallsTest {

	Activity activity;
	/**
	 * got holds each message as { what, arg1, arg2, obj }. It grows across requests within a test,
	 * so indexes carry on unless it is cleared.
	 */
	List<Object[]> got = new ArrayList<Object[]>();
	/**
	 * Bound to the main looper, so messages posted from the request's thread wait until the looper
	 * is idled.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			got.add(new Object[] { msg.what, msg.arg1, msg.arg2, msg.obj });
		}
	};

	@Before
	public void start() {
		ShadowGLView.calls.clear();
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * join waits for the request to finish, then idling the looper delivers everything it posted.
	 * Every case below expects what 100 with (1, 1, "Wait") first, the result second and what 100
	 * with (0, 0, null) last.
	 */
	List<Object[]> request(int cmd, String param) throws Exception {
		HttpManager manager = new HttpManager(activity, cmd, param, new ProgressDialog(activity), "Wait", true, handler);
		manager.startThread();
		manager.join();
		ShadowLooper.idleMainLooper();
		return got;
	}

	@Test
	public void accountRequest() throws Exception {
		AccountServer server = new AccountServer(Integer.parseInt(activity.getString(R.string.url_port)));
		try {
			// The result is expected as what 0, arg1 cmd 7 and arg2 0, the server's status. Its
			// obj is the sent form with &UserKey= appended, read back from the server's encrypted
			// echo.
			request(7, "cmd=7&name=%ED%95%9C+b");
			assertArrayEquals(new Object[] { 100, 1, 1, "Wait" }, got.get(0));
			assertArrayEquals(new Object[] { 0, 7, 0 }, Arrays.copyOf(got.get(1), 3));
			assertTrue((String) got.get(1)[3], ((String) got.get(1)[3]).startsWith("cmd=7&name=%ED%95%9C+b&UserKey="));
			assertArrayEquals(new Object[] { 100, 0, 0, null }, got.get(2));
		} finally {
			server.stop();
		}
	}

	@Test
	public void accountAnswerWithoutPayloadOrNumbers() throws Exception {
		// With no third line the payload is "" and the second line, 3, becomes arg2.
		String[] answer = { "7\n3\n" };
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(activity.getString(R.string.url_port))), 0);
		server.createContext("/account.asp", exchange -> {
			byte[] body = answer[0].getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			request(7, "a=1");
			assertArrayEquals(new Object[] { 0, 7, 3, "" }, got.get(1));
			assertArrayEquals(new Object[] { 100, 0, 0, null }, got.get(2));

			got.clear();
			// A reply that is not numeric gives what 1 with HTTPMNG_ERROR_RECEIVE, and still the
			// closing what 100 message.
			answer[0] = "<html>Server Error</html>\n";
			request(7, "a=1");
			assertArrayEquals(new Object[] { 1, 7, HttpManager.HTTPMNG_ERROR_RECEIVE, null }, got.get(1));
			assertArrayEquals(new Object[] { 100, 0, 0, null }, got.get(2));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void accountRequestWithoutNetwork() throws Exception {
		ConnectivityManager net = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No server is started here: without an active network the request fails as
		// HTTPMNG_ERROR_URL.
		shadowOf(net).setActiveNetworkInfo(null);
		request(7, "a=1");
		assertArrayEquals(new Object[] { 1, 7, HttpManager.HTTPMNG_ERROR_URL, null }, got.get(1));
		assertArrayEquals(new Object[] { 100, 0, 0, null }, got.get(2));
	}

	@Test
	public void pictureDownload() throws Exception {
		Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3366cc);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system pick a free port, read back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/pic.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.createContext("/page.html", exchange -> {
			exchange.sendResponseHeaders(200, 4);
			exchange.getResponseBody().write("<p/>".getBytes());
			exchange.close();
		});
		server.start();
		try {
			// An address that is no URL, or an answer that is no picture, sends nothing.
			MainActivity.getImage2("", 6);
			MainActivity.getImage2("http://localhost:" + server.getAddress().getPort() + "/page.html", 5);
			assertTrue(ShadowGLView.calls.isEmpty());

			// The 200x150 picture (30000 pixels) is expected to arrive as 16384 pixels of its
			// colour, with num 3. bmImg still keeps the full 200-pixel width.
			Url_image download = new Url_image("http://localhost:" + server.getAddress().getPort() + "/pic.png", 3);
			download.start();
			download.join();
		} finally {
			server.stop(0);
		}
		int[] pixels = (int[]) ShadowGLView.calls.get(0)[1];
		assertEquals(16384, pixels.length);
		assertEquals(0xff3366cc, pixels[0]);
		assertEquals(0xff3366cc, pixels[16383]);
		assertEquals(3, ShadowGLView.calls.get(0)[2]);
		assertEquals(200, MainActivity.bmImg.getWidth());

		// The server was stopped in the finally block, so this download fails and the call count
		// stays at 1.
		Url_image nowhere = new Url_image("http://localhost:" + server.getAddress().getPort() + "/pic.png", 4);
		nowhere.start();
		nowhere.join();
		assertEquals(1, ShadowGLView.calls.size());
	}

	@Test
	public void savedData() {
		// An unsaved slot reads as zeros of the asked length. Reads longer than the saved data pad
		// with zeros (5, -6, 7, 0, 0), and shorter reads cut it (5, -6). Saving slot 0 again
		// replaces it whole, giving 1, 0 and not 1, -6, and leaves slot 1 alone.
		DataBase data = new DataBase("0101234");
		assertFalse(data.chkDB(0, activity));
		assertArrayEquals(new int[3], data.loadData(0, 3, activity));

		data.saveData(0, new int[] { 5, -6, 7 }, activity);
		data.saveData(1, new ArrayList<Integer>(Arrays.asList(9, 8)), activity);
		assertTrue(data.chkDB(0, activity));
		assertArrayEquals(new int[] { 5, -6, 7, 0, 0 }, data.loadData(0, 5, activity));
		assertArrayEquals(new int[] { 5, -6 }, data.loadData(0, 2, activity));
		assertArrayEquals(new int[] { 9, 8 }, data.loadData(1, 2, activity));
		assertFalse(data.chkDB(2, activity));
		assertArrayEquals(new int[2], data.loadData(3, 2, activity));

		data.saveData(0, new ArrayList<Integer>(Arrays.asList(1)), activity);
		assertArrayEquals(new int[] { 1, 0 }, data.loadData(0, 2, activity));
		assertArrayEquals(new int[] { 9, 8 }, data.loadData(1, 2, activity));
	}

	@Test
	public void phoneInfo() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// No device id: the number is sent as 0.
		PhoneInfo.TEL_ID = 47;
		PhoneInfo.PHONE_TYPE = "d";
		shadowOf(phone).setDeviceId(null);
		// Without an operator, pnum is the device id's first 12 digits (356938035643 from
		// 356938035643809) and ptype stays "d".
		shadowOf(phone).setSimOperator("");
		assertTrue(PhoneInfo.getPhoneInfo(activity).endsWith("&pnum=0&ptype=d&tel=40"));
		shadowOf(phone).setDeviceId("356938035643809");
		shadowOf(phone).setLine1Number("+82 10-1234-5678");
		String[][] operators = { { "", "0" }, { "45005", "1" }, { "45002", "2" }, { "45004", "2" },
				{ "45008", "2" }, { "45006", "3" }, { "31026", "4" } };
		for (String[] operator : operators) {
			PhoneInfo.TEL_ID = 47;
			PhoneInfo.PHONE_TYPE = "d";
			shadowOf(phone).setSimOperator(operator[0]);
			String info = PhoneInfo.getPhoneInfo(activity);
			// TEL_ID is rebuilt as 40 plus the operator's digit: "" gives 0, 45005 gives 1, 45002,
			// 45004 and 45008 give 2, 45006 gives 3 and 31026 gives 4. With an operator, ptype
			// becomes "p" and pnum is a 19-digit code.
			assertEquals(40 + Integer.parseInt(operator[1]), PhoneInfo.TEL_ID);
			if (operator[0].isEmpty()) {
				assertTrue(info, info.endsWith("&pnum=356938035643&ptype=d&tel=40"));
			} else {
				assertTrue(info, info.matches("&model=.*&pnum=[1-8][0-9]{18}&ptype=p&tel=4" + operator[1]));
			}
		}

		// 1234567890 - 1012345678 = 222222212; each digit moves by 65 - r at even places, 65 + r at odd.
		String code = PhoneInfo.encodePhoneNumber("01012345678");
		int r = code.charAt(0) - '0';
		StringBuilder expected = new StringBuilder().append(r);
		for (int i = 0; i < 9; i++) {
			expected.append("222222212".charAt(i) - '0' + (i % 2 == 1 ? 65 + r : 65 - r));
		}
		assertEquals(expected.toString(), code);
		// A number that does not start with 010 is returned unchanged.
		assertEquals("0212345678", PhoneInfo.encodePhoneNumber("0212345678"));
		assertEquals("01012345678", PhoneInfo.getPhoneNumber(activity));
		// Above the check code, 016 to 019 numbers go as they are.
		PhoneInfo.PHONE_TYPE = "d";
		shadowOf(phone).setLine1Number("016-1234-5678");
		// tel=44 comes from the last loop pass (operator 31026), because TEL_ID is not reset here.
		assertTrue(PhoneInfo.getPhoneInfo(activity).endsWith("&pnum=01612345678&ptype=d&tel=44"));
	}

	@Test
	public void imagePackages() {
		String[] names = { "common.pkg", "load.pkg", "load0.pkg", "load1.pkg", "load2.pkg", "load3.pkg", "load4.pkg" };
		int[] counts = { RR.common.MAX_IMAGE, RR.load.MAX_IMAGE, RR.load0.MAX_IMAGE, RR.load1.MAX_IMAGE,
				RR.load2.MAX_IMAGE, RR.load3.MAX_IMAGE, RR.load4.MAX_IMAGE };
		for (int i = 0; i < names.length; i++) {
			// Each package name is paired with its MAX_IMAGE count.
			assertEquals(names[i], counts[i], new PKGImage(activity, names[i], 1000, 600).bmpImage.size());
		}
		// The title image takes the 1000 width passed to the constructor.
		assertEquals(1000, new PKGImage(activity, "common.pkg", 1000, 600).get(RR.common.title).getWidth());
	}
}
