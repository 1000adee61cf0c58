/*
 * Shows the game's splash, loading, tip and title screens as a custom View whose frames advance
 * through numbered states. A background thread sleeps 10 to 100 ms depending on the state and then
 * calls postInvalidate. Each onDraw adds one to a shared frame counter, may switch state through
 * setState (which resets the counter and can post messages to the main activity's handler), and
 * then draws the frame for the current state. Touch events store the last position and phase in
 * fields that onDraw reads, and onDraw clears a release once it has handled it. onDraw draws
 * through pkgImage, so remove, which nulls the image packages, belongs after drawing has stopped.
 */
package kr.co.torlenia.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Random;

import kr.co.torlenia.shippuden_en.MainActivity;

public class LoadView extends View implements Runnable {

	/**
	 * Last touch position in screen pixels, taken from the first pointer only.
	 */
	int				m_x, m_y;
	int				m_touchState;

	Rect rect1 = new Rect();
	Rect rect2 = new Rect();
	float sc = 1f;
	boolean test = true;
	
	public static final int[] m_nPosStar =
	{
		//x     	y
		352, 	87,
		336, 	70,
		444, 	298,
		437, 	293,
		437, 	481,
		429, 	473,
		407, 	587,
		397, 	577,
		29, 	632,
		22, 	627,
		16, 	404,
		3, 		390,
		5, 		132,
		0, 		126
	};

	Handler			mHandler;

	static Activity		mActivity;
	ProgressDialog		pdialog;

	int				m_nLCDWidth;
	int				m_nLCDHeight;

	Paint			m_pntMain;
	Typeface		typeFace;

	/**
	 * These three are static, so every LoadView instance shares one state, counter and timestamp,
	 * and the static setState can change them without an instance.
	 */
	static int			m_nState;
	/**
	 * Frames drawn since the last setState. onDraw adds one before testing it, so the first frame
	 * after a state change sees 1.
	 */
	static int			m_nCount;
	/**
	 * Time in ms of the last setState call.
	 */
	static long			m_lTime;

	/**
	 * Chosen once per view, in the range 0 to 4. It selects the load<n>.pkg package, that
	 * package's frame count and the animation's anchor point.
	 */
	int				m_nRandImage;
	/**
	 * Index of the tip shown on the loading screen. Each tip takes three consecutive entries of
	 * textTip.
	 */
	int				m_nRandMsg;

	Rect			srcRect;
	Rect			desRect;

	Thread			thread;
	/**
	 * volatile so the drawing thread sees the false written by remove from another thread and
	 * leaves its loop.
	 */
	volatile boolean	isThread;

	PKGImage		pkgImage;
	PKGImage		pkgLoadImage;

	public LoadView(Activity activity, Handler handler, int nState)
	{
		super(activity);

		mActivity = activity;
		mHandler  = handler;

		pdialog = new ProgressDialog(activity);

		Display	display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// The larger side is always treated as width, so layout assumes landscape whatever the
		// display reports.
		m_nLCDWidth		= Math.max(display.getWidth(), display.getHeight());
		m_nLCDHeight	= Math.min(display.getWidth(), display.getHeight());

		m_pntMain 		= new Paint(Paint.FILTER_BITMAP_FLAG);
		typeFace 		= getTypeface(activity, "fonts/dlftks.ttf");
		m_pntMain.setTypeface(typeFace);
		m_pntMain.setAntiAlias(true);

		m_nCount		= 0;
		Random random 	= new Random(System.currentTimeMillis());
		m_nRandImage	= Math.abs(random.nextInt()) % 5;
		// textTip holds 87 strings, so this gives 29 possible tips, 0 to 28.
		m_nRandMsg 		= Math.abs(random.nextInt()) % (textTip.length/3);
		srcRect			= new Rect();
		desRect			= new Rect();

		// State 0 draws the splash from common.pkg. States 4 and 5 draw the loading screen from
		// load.pkg plus one of five animation packages.
		switch (nState) {

		case 0:
			pkgImage 		= new PKGImage(mActivity, "common.pkg", m_nLCDWidth, m_nLCDHeight);
			pkgLoadImage	= null;
			break;

		case 4: case 5:
			pkgImage		= new PKGImage(mActivity, "load.pkg", m_nLCDWidth, m_nLCDHeight);
			pkgLoadImage	= new PKGImage(mActivity, "load" + m_nRandImage + ".pkg", m_nLCDWidth, m_nLCDHeight);
			break;
		}
		
		// setState runs after the packages are loaded and before the thread starts, so the first
		// frame has images and a reset counter.
		setState(nState);

		thread 		= new Thread(this);
		isThread 	= true;
		thread.start();
	}


	private static HashMap<String, Typeface> typefaceMap = new HashMap<String, Typeface>();
	/**
	 * Caches each asset font by its path in a static map, so repeated views load a font file only
	 * once. The name "DEFAULT" returns the system typeface and is not cached.
	 */
	public static Typeface getTypeface(Context con, String url){

		Typeface typeface = null;
		if("DEFAULT".equals(url)){
			typeface = Typeface.DEFAULT;
		}else{
			if(typefaceMap.get(url) != null){
				typeface = typefaceMap.get(url);
			}else{
		        typeface = Typeface.createFromAsset(con.getAssets(), url);
		        typefaceMap.put(url, typeface);
			}
		}

		return typeface;
    }

	public void remove()
	{
		// Ends the run loop after its current sleep. The thread is not joined, so one last
		// postInvalidate can still follow.
		isThread = false;

		pkgImage.remove();
		pkgImage = null;

		// States other than 4 and 5 never create the load-animation package, so it may be null
		// here.
		if(pkgLoadImage != null) {
			pkgLoadImage.remove();
		}
		pkgLoadImage = null;
		typeFace = null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Message 100 goes to the handler passed to the constructor. The default key handling
			// still runs afterwards.
			mHandler.sendMessage(mHandler.obtainMessage(100));
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * m_touchState: 1 down, 2 move, 3 up. Only the first pointer is tracked, and every event is
	 * consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
	    // Secondary-pointer actions carry the pointer index in their value, so they match no case
	    // and leave the fields unchanged.
	    switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            	m_x = (int)event.getX(0);
    			m_y = (int)event.getY(0);
            	m_touchState = 1;
                break;

            case MotionEvent.ACTION_UP:
    			m_x = (int)event.getX(0);
    			m_y = (int)event.getY(0);
    			m_touchState = 3;
                break;

            case MotionEvent.ACTION_MOVE:
            	m_x = (int)event.getX(0);
    			m_y = (int)event.getY(0);
            	m_touchState = 2;
                break;
	    }
		
		return true;
	}
	
	@Override
	public void run() 
	{
		while(isThread)
		{

			try {
				// States 1 and 3 run at about 10 frames per second, state 100 at about 100, and
				// all others at about 20. The frame timing of every animation depends on these
				// delays.
				if (m_nState == 1) {
					Thread.sleep(100);
				} else if (m_nState == 3) {
					Thread.sleep(100);
				} else if (m_nState == 100) {
					Thread.sleep(10);
				} else {
					Thread.sleep(50);
				}
				// postInvalidate is the variant that can be called off the UI thread, and it makes
				// onDraw run there.
				postInvalidate();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		int		i;

		m_nCount++;

		// The first switch only moves between states. Because setState resets m_nCount, a frame
		// that changes state is drawn by the second switch with the new state and a count of 0.
		switch (m_nState) {

		case 0: // none
			// About 36 frames at 50 ms each, so the splash lasts roughly 1.8 s before the init
			// state.
			if (m_nCount > 35) {
				// loadAgree always returns true, so this path always goes to state 1.
				if (loadAgree()) {
					setState(1);
				} else { // agree dialog
					setState(106);
				}
			}
			break;

		case 1: // init
			if (m_nCount > 10) {
				// State 104 posts its server-check message from setState and shows the loading
				// screen for 11 frames before the title.
				setState(104); // goto server check
			}
			break;

		case 102: // title
			// Every release on the title screen triggers the native check and message 102. The
			// release is cleared at the end of this frame, so each release fires at most once.
			if (m_touchState == 3) {
				GLView.nativeServerCheck();
				MainActivity.mHandlerMain.sendMessage(MainActivity.mHandlerMain.obtainMessage(102));
			}
			break;

		case 103:
			if (m_nCount > 10) {
				setState(102);
			}
			break;

		case 104:
			if (m_nCount > 10) {
				setState(102);
			}
			break;
		}

		switch (m_nState) {

		case 0: // none
			if (m_nCount > -1) {
				canvas.drawRGB(255, 255, 255);

				int		nPosX, nPosY;

				nPosX 	= 296;
				nPosY 	= 334;

				// Counts 1 and 2 fade the logo in at about 30% and then 50% alpha while it rises.
				// From count 3 on it is drawn fully opaque, because alpha is reset to 0xff at the
				// end of every frame.
				switch (m_nCount) {
				case 1:
					m_pntMain.setAlpha(0x4c);
					draw(canvas, 13, nPosX, nPosY, m_pntMain);
					break;

				case 2:
					m_pntMain.setAlpha(0x7f);
					draw(canvas, 13, nPosX, nPosY - 33, m_pntMain);
					break;

				default:
					if (m_nCount >= 3) {
						draw(canvas, 13, nPosX, nPosY - 65, m_pntMain);
					}

					// fire cloud, fire ball
					if (m_nCount >= 4) {
						// Counts 4 to 7 step through four fire frames, and from count 8 on frame
						// 12 stays.
						if (m_nCount < 5) {
							draw(canvas, 8, nPosX-55, nPosY-20, m_pntMain);
						} else if (m_nCount < 6) {
							draw(canvas, 9, nPosX-67, nPosY-70, m_pntMain);
						} else if (m_nCount < 7) {
							draw(canvas, 10, nPosX-52, nPosY-143, m_pntMain);
						} else if (m_nCount < 8) {
							draw(canvas, 11, nPosX-52, nPosY-186, m_pntMain);
						} else {
							draw(canvas, 12, nPosX-52, nPosY-174, m_pntMain);
						}
					}

					if (m_nCount >= 9) {
						// For counts 9 and 10 the break leaves the m_nCount switch, so image 14
						// and the sweep below first appear at count 11.
						if (m_nCount < 10) {
							m_pntMain.setAlpha(0x4c);
							draw(canvas, 15, nPosX+112, nPosY-62, m_pntMain);
							break;
						} else if (m_nCount < 11) {
							m_pntMain.setAlpha(0x7f);
							draw(canvas, 15, nPosX+112, nPosY-62, m_pntMain);
							break;
						} else {
							draw(canvas, 15, nPosX+112, nPosY-62, m_pntMain);
						}

						draw(canvas, 14, nPosX-49, nPosY-2, m_pntMain);

						// Counts 14 to 18 each show one frame of a sweep moving right, one image
						// per frame. From count 19 nothing more is added.
						switch (m_nCount) {
						case 14:
							draw(canvas, 16, nPosX+112, nPosY-62, m_pntMain);
							break;

						case 15:
							draw(canvas, 17, nPosX+162, nPosY-62, m_pntMain);
							break;

						case 16:
							draw(canvas, 18, nPosX+234, nPosY-62, m_pntMain);
							break;

						case 17:
							draw(canvas, 19, nPosX+318, nPosY-62, m_pntMain);
							break;

						case 18:
							draw(canvas, 20, nPosX+397, nPosY-62, m_pntMain);
							break;
						}
					}
				}
			}

			m_pntMain.setAlpha(0xff);
			break;

		case 4: // bg LOADING
		case 5:
			// Rebuilt every frame, so a raised letter is drawn raised for a single frame only.
			int[] arrPosY = {485,485,485,485,485,485,485};
			int[] arrLoadImageNo = {6,5,6,6,5};
			Point pntBitmap = new Point(0,0);

			canvas.drawRGB(0, 0, 0);

			// rider
			draw(canvas, 7, 150, 133, m_pntMain);

			// Text size scales with the screen height against a 600-unit design height. On a
			// 720-pixel-high screen, 30 gives 36 px.
			m_pntMain.setTextSize((m_nLCDHeight * 30) / 600);
			m_pntMain.setTextAlign(Align.CENTER);
			m_pntMain.setARGB(255,255, 255, 255);
			m_pntMain.setStyle(Style.FILL);
			canvas.drawText(textTip[m_nRandMsg * 3 + 0], (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (200) / 600), m_pntMain);
			m_pntMain.setTextSize((m_nLCDHeight * 20) / 600);
			canvas.drawText(textTip[m_nRandMsg * 3 + 1], (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (240) / 600), m_pntMain);
			canvas.drawText(textTip[m_nRandMsg * 3 + 2], (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (270) / 600), m_pntMain);
			
			switch(m_nRandImage){
				case 0:
					pntBitmap.set(110,346);
				break;
				case 1:
					pntBitmap.set(101,347);
				break;
				case 2:
					pntBitmap.set(117,345);
				break;
				case 3:
					pntBitmap.set(132,354);
				break;
				case 4:
					pntBitmap.set(109,346);
				break;
			}
			
			
			// The frame index wraps at the chosen package's frame count. With m_nRandImage 1 (5
			// frames) and count 12, frame 2 is drawn.
			draw2(canvas, 0+(m_nCount%arrLoadImageNo[m_nRandImage]), pntBitmap.x, pntBitmap.y, m_pntMain);
			
			for(i = 0; i < 7; i ++) 
			{
				// Letters are lifted one per frame during the first 7 frames of every other
				// 21-frame block. At count 44, 44/21=2 is even and 44%21=2, so letter 2 is drawn
				// at 471. At count 25 the block is odd and all letters stay at 485.
				if((m_nCount/21)%2==0 && m_nCount%21 == i)
				{
					arrPosY[i] = 470;
				}
				
				if(arrPosY[i] < 485)
				{
					arrPosY[i]++;
				}
			}
			
			draw(canvas, 0, 61, arrPosY[0], m_pntMain);
			draw(canvas, 1, 87, arrPosY[1], m_pntMain);
			draw(canvas, 2, 115, arrPosY[2], m_pntMain);
			draw(canvas, 3, 144, arrPosY[3], m_pntMain);
			draw(canvas, 4, 174, arrPosY[4], m_pntMain);
			draw(canvas, 5, 187, arrPosY[5], m_pntMain);
			draw(canvas, 6, 216, arrPosY[6], m_pntMain);


			break;

		case 102: // game title
			draw(canvas, 21, 0, 0, m_pntMain); // back

			draw(canvas, 0, 875, 6, m_pntMain); // logo

			// The prompt shows for 5 frames and hides for 5, so it blinks.
			if ((m_nCount / 5) % 2 == 0) {
				m_pntMain.setTextSize((m_nLCDHeight * 30) / 600);
				m_pntMain.setARGB(255,255, 255, 255);
				// The text is drawn twice: first a white 5-pixel stroke as an outline, then a red
				// fill over it.
				m_pntMain.setStyle(Style.STROKE);
				m_pntMain.setStrokeWidth(5);
				m_pntMain.setTextAlign(Align.CENTER);
				canvas.drawText("Touch the screen", (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (570) / 600), m_pntMain);
				m_pntMain.setARGB(255,255, 0, 0);
				m_pntMain.setStyle(Style.FILL);
				canvas.drawText("Touch the screen", (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (570) / 600), m_pntMain);
			}
			break;
			
		case 106:
			draw(canvas, 21, 0, 0, m_pntMain); // back
			draw(canvas, 0, 875, 6, m_pntMain); // logo
			break;

		case 107:
			draw(canvas, 21, 0, 0, m_pntMain); // back
			draw(canvas, 0, 875, 6, m_pntMain); // logo
			break;
			
		default: // loading
			String text = null;

			canvas.drawRGB(255, 255, 255);

			draw(canvas, 21, 0, 0, m_pntMain); // back

			draw(canvas, 0, 875, 6, m_pntMain); // logo

			// rotating spinner, the current segment is highlighted
			for (i = 0; i < 8; i++) {
				// One of the 8 segments, m_nCount % 8, is fully opaque and the rest use alpha 136,
				// so the highlight moves one segment per frame.
				if (m_nCount % 8 == i) {
					m_pntMain.setAlpha(255);
				} else {
					m_pntMain.setAlpha(136);
				}

				// save and restore keep each 45-degree rotation from adding to the next. All
				// rotations pivot on design point (515, 405) scaled to the screen.
				canvas.save();
				canvas.rotate((i * 45) % 360, (m_nLCDWidth * (515))/1000, (m_nLCDHeight * (405))/600);
				draw(canvas, 1, 510, 358, m_pntMain);
				canvas.restore();
			}
			
			m_pntMain.setAlpha(0xff);
			
			// Cycles through six letter images, one per frame.
			switch (m_nCount % 6) {
			case 0:
				draw(canvas, 2, 498, 393, m_pntMain); // b
				break;

			case 1:
				draw(canvas, 3, 498, 394, m_pntMain); // u
				break;

			case 2:
				draw(canvas, 4, 499, 394, m_pntMain); // r
				break;

			case 3:
				draw(canvas, 5, 498, 393, m_pntMain); // n
				break;

			case 4:
				draw(canvas, 6, 499, 393, m_pntMain); // i
				break;

			case 5:
				draw(canvas, 7, 498, 394, m_pntMain); // n
				break;
			}

			switch (m_nState) {
			case 1:
				text = "Loading images.....";
				break;

			case 2:
				text = "Connect to server.";
				break;

			case 3:
				text = "Check the account.";
				break;

			case 4:
				text = "Game loading...";
				break;

			case 101:
				text = "Connecting the server.";
				break;

			case 103:
				text = "Loading...";
				break;

			case 104:
				text = "Connecting the server.";
				break;

			case 105:
				text = "Check the account.";
				break;
			}

			m_pntMain.setTextSize((m_nLCDHeight * 30) / 600);
			m_pntMain.setARGB(255,255, 255, 255);
			m_pntMain.setStyle(Style.STROKE);
			m_pntMain.setStrokeWidth(5);
			m_pntMain.setTextAlign(Align.CENTER);
			canvas.drawText(text, (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (570) / 600), m_pntMain);
			m_pntMain.setARGB(255,255, 0, 0);
			m_pntMain.setStyle(Style.FILL);
			canvas.drawText(text, (m_nLCDWidth * 500) / 1000, (m_nLCDHeight * (570) / 600), m_pntMain);
			break;
		}

		// Only a release is cleared. Down and move states stay until the next touch event.
		if(m_touchState == 3) {
			m_touchState = 0;
		}

		super.onDraw(canvas);
	}

	private static final String textTip[] = 
	{
		"Tip 1.",
		"Melee attack is more powerful than long range attack.",
		"",
		
		"Tip 2.",
		"In emergency situation, special attack make play useful.",
		"",
		
		"Tip 3.",
		"Transform scroll is changing the character invincible.",
		"",
		
		"Tip 4.",
		"If you use teleport scroll item, start the game in 1,000m. ",
		"",
	
		"Tip 5.",
		"If you want to get more score, rush of soul item is useful.",
		"",
		
		"Tip 6",
		"Dragon's armor is increased the 1 life.",
		"",
		
		"Tip 7.",
		"Relay Item effect : Next Second character run the battlefields",
		"when first character is dead.",

		"Tip 8.",
		"Gold Magic Circle (Positive Effect),",
		"Puple Magic Circle (Negative Effect).",
		
		"Tip 9.",
		"Rolling barrel is destroyed by 2 times melee attack.",
		"",
		
		"Tip 10.",
		"Enter the golden wagon time! Touch Touch Touch!!!",
		"",
		
		"Tip 11.",
		"You can play game easily through item.",
		"",
		
		"Tip 12.",
		"Kill the bomb soldier!"
		+" He will cleared the lane.",
		"",
		
		"Tip 13.",
		"Each Character has different special attack and damage.",
		"",
		
		"Tip 14.",
		"Upgrade Character : Increasing golden wagon time.",
		"",
		
		"Tip 15.",
		"If You want to meet merlin, Run Run Run!! ",
		"",
		
		"Tip 16.",
		"Upgrade Weapon : Change of weapon shapes and increase damage.",
		"",
		
		"Tip 17.",
		"Upgrade Character : Increase Golden-Wagon time.",
		"",
		
		"Tip 18.",
		"White Bear Ability : Increase attack damage.",
		"",
		
		"Tip 19",
		"Flying horse's ability is take random item.",
		"",
		
		"Tip 20.",
		"Lion's ability is acquired score x 1.5",
		"",
		
		"Tip 21.",
		"Black Dragon's abilities are revival(1 times)",
		"and increase the attack damage.",
		
		"Tip 22.",
		"Red Dragon's ailities are shield(regeneration 1min)",
		"and increase the attack damage.",
		
		"Tip 23.",
		"Blue horse's ability : Rush 500m.",
		"",
		
		"Tip 24.",
		"You can play game easily with 108 souls.",
		"",
		
		"Tip 25.",
		"If you are equipped with same souls,"
		+" You will get set effects.",
		"",
		
		"Tip 26.",
		"Infinite mode and stage mode are shared characters level.",
		"",
		
		"Tip 27.",
		"Stage mode does not supported to complete",
		"the daily mission and get the titles.",
		
		"Tip 28.",
		"If you want to get keys, Acquired buy point.",
		"",
		
		"Tip 29.",
		"How to get buy point : Buy item, Gold, Horseshoes, Privy seals.",
		"",
	};
	

	/**
	 * Writes j big-endian, most significant byte first, at aitarget[i..i+3].
	 */
	void putIntJava(byte[] aitarget, int i, int j) {
		aitarget[i + 3] = (byte)((j >>> 0) & 0xff);
		aitarget[i + 2] = (byte)((j >>> 8) & 0xff);
		aitarget[i + 1] = (byte)((j >>> 16) & 0xff);
		aitarget[i + 0] = (byte)((j >>> 24) & 0xff);
	}

	/**
	 * Reads a big-endian int. The masks undo the sign extension of Java bytes. Bytes 12 34 56 78
	 * give 0x12345678.
	 */
	int getIntJava(byte b1[], int j) {
		return (
				((b1[j + 3] << 0)        & 0x000000ff) |
	            ((b1[j + 2] << 8)        & 0x0000ff00) |
	            ((b1[j + 1] << 16)       & 0x00ff0000) |
	            ((b1[j + 0] << 24)       & 0xff000000)
	           );
	}

	/**
	 * Writes j little-endian, least significant byte first.
	 */
	void putInt(byte[] aitarget, int i, int j) {
        aitarget[i + 0] = (byte)((j >>> 0) & 0xFF);
        aitarget[i + 1] = (byte)((j >>> 8) & 0xFF);
        aitarget[i + 2] = (byte)((j >>> 16) & 0xFF);
        aitarget[i + 3] = (byte)((j >>> 24) & 0xFF);
	}

	/**
	 * Only the low 16 bits of j are stored, little-endian.
	 */
	void putShort(byte[] aitarget, int i, int j) {
        aitarget[i + 0] = (byte)((j >>> 0) & 0xFF);
        aitarget[i + 1] = (byte)((j >>> 8) & 0xFF);
	}

	/**
	 * Little-endian counterpart of getIntJava. Bytes 78 56 34 12 give 0x12345678.
	 */
	int getInt(byte b1[], int j) {
		return (
					((b1[j + 0] << 0)        & 0x000000ff) |
		            ((b1[j + 1] << 8)        & 0x0000ff00) |
		            ((b1[j + 2] << 16)       & 0x00ff0000) |
		            ((b1[j + 3] << 24)       & 0xff000000)
		           );
	}

	/**
	 * The cast keeps the sign, so bytes FF FF give -1.
	 */
	short getShort(byte b1[], int j) {
		return (short)(
						((b1[j + 0] << 0)        & 0x00ff) |
			            ((b1[j + 1] << 8)        & 0xff00)
			           );
	}
	
	static void setState(int nState) {
		// Every state change restarts the frame counter, so each state's count thresholds measure
		// frames since entry.
		m_lTime		= System.currentTimeMillis();
		m_nCount	= 0;

		if (nState < 1) {
			m_nCount = 0;
		} else {
			switch (nState) {

			case 102: // game title
				break;

			case 104: // server check
				// Message 50006 is posted once when the server-check state is entered.
				MainActivity.mHandlerMain.sendMessage(MainActivity.mHandlerMain.obtainMessage(50006));
				break;

			case 106: // agree
				// Message 101 is posted with both arguments 0, and then setState(107) runs before
				// this call finishes.
				MainActivity.mHandlerMain.sendMessage(MainActivity.mHandlerMain.obtainMessage(101, 0, 0));
				setState(107);
				break;
			}
		}

		// m_nState is assigned last, after any messages have been posted.
		m_nState = nState;
	}

	boolean loadAgree() {
		return true;
	}
	
	/**
	 * Maps a position in a 1000×600 design space to screen pixels and scales the bitmap's own
	 * pixel size the same way. On a 1280×720 screen, image 0 at (875, 6) starts at (1120, 7.2).
	 */
	void draw(Canvas canvas, int iImgNum, float posX, float posY, Paint paint) {
		Rect src = new Rect();
		RectF dst = new RectF();

		src.set(0, 0, pkgImage.get(iImgNum).getWidth(),pkgImage.get(iImgNum).getHeight());
		dst.set(
					(((m_nLCDWidth) * (posX)) / 1000.0f),
					(((m_nLCDHeight) * (posY)) / 600.0f),
					(((m_nLCDWidth) * (posX+pkgImage.get(iImgNum).getWidth())) / 1000.0f),
					(((m_nLCDHeight) * (posY+pkgImage.get(iImgNum).getHeight())) / 600.0f)
				);
		canvas.drawBitmap(pkgImage.get(iImgNum), src, dst, paint);
	}
	
	/**
	 * Same scaling as draw, but it reads from the load-animation package, which exists only in
	 * states 4 and 5.
	 */
	void draw2(Canvas canvas, int iImgNum, float posX, float posY, Paint paint) {
		Rect src = new Rect();
		RectF dst = new RectF();

		src.set(0, 0, pkgLoadImage.get(iImgNum).getWidth(),pkgLoadImage.get(iImgNum).getHeight());
		dst.set(
					(((m_nLCDWidth) * (posX)) / 1000.0f),
					(((m_nLCDHeight) * (posY)) / 600.0f),
					(((m_nLCDWidth) * (posX+pkgLoadImage.get(iImgNum).getWidth())) / 1000.0f),
					(((m_nLCDHeight) * (posY+pkgLoadImage.get(iImgNum).getHeight())) / 600.0f)
				);
		canvas.drawBitmap(pkgLoadImage.get(iImgNum), src, dst, paint);
	}
}
