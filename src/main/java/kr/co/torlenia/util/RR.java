/*
 * Integer image indices grouped into nested classes, one per image set. Within a set each constant
 * is a position starting at 0, and MAX_IMAGE is the number of images in that set, one past the
 * highest index, so it can size an array or bound a loop over the set.
 */
package kr.co.torlenia.util;

/**
 * Resource Number
 *
 */
public final class RR {
	
	/**
	 * Indices 0 to 4, so MAX_IMAGE is 5.
	 */
	public final static class load4 {
		public final static int char0 = 0;
		public final static int char1 = 1;
		public final static int char2 = 2;
		public final static int char3 = 3;
		public final static int char4 = 4;
		public final static int MAX_IMAGE = 5;	// the max number of images
	}

	/**
	 * load3, load2 and load0 each run 0 to 5, giving MAX_IMAGE 6.
	 */
	public final static class load3 {
		public final static int char0 = 0;
		public final static int char1 = 1;
		public final static int char2 = 2;
		public final static int char3 = 3;
		public final static int char4 = 4;
		public final static int char5 = 5;
		public final static int MAX_IMAGE = 6;	// the max number of images
	}
	
	public final static class load2 {
		public final static int char0 = 0;
		public final static int char1 = 1;
		public final static int char2 = 2;
		public final static int char3 = 3;
		public final static int char4 = 4;
		public final static int char5 = 5;
		public final static int MAX_IMAGE = 6;	// the max number of images
	}
	
	/**
	 * The same five indices as load4.
	 */
	public final static class load1 {
		public final static int char0 = 0;
		public final static int char1 = 1;
		public final static int char2 = 2;
		public final static int char3 = 3;
		public final static int char4 = 4;
		public final static int MAX_IMAGE = 5;	// the max number of images
	}
	
	public final static class load0 {
		public final static int char0 = 0;
		public final static int char1 = 1;
		public final static int char2 = 2;
		public final static int char3 = 3;
		public final static int char4 = 4;
		public final static int char5 = 5;
		public final static int MAX_IMAGE = 6;	// the max number of images
	}
	
	/**
	 * Declaration order differs from index order: the text entries fill 0 to 6 and tipbox comes
	 * last at 7, so MAX_IMAGE is 8.
	 */
	public final static class load {
		public final static int tipbox = 7;
		public final static int text0 = 0;
		public final static int text1 = 1;
		public final static int text2 = 2;
		public final static int text3 = 3;
		public final static int text4 = 4;
		public final static int text5 = 5;
		public final static int text6 = 6;
		public final static int MAX_IMAGE = 8;	// the max number of images
	}
	
	/**
	 * icon_00 is 0, the ld entries take 1 to 7, the logo entries take 8 to 20 and title is 21.
	 * Adding an image means shifting every later index and raising MAX_IMAGE.
	 */
	public final static class common
	{
		public final static int icon_00 = 0;
		public final static int ld00 = 1;
		public final static int ld01 = 2;
		public final static int ld02 = 3;
		public final static int ld03 = 4;
		public final static int ld04 = 5;
		public final static int ld05 = 6;
		public final static int ld06 = 7;
		public final static int logo000 = 8;
		public final static int logo001 = 9;
		public final static int logo002 = 10;
		public final static int logo003 = 11;
		public final static int logo004 = 12;
		public final static int logo005 = 13;
		public final static int logo006 = 14;
		public final static int logo007 = 15;
		public final static int logo008 = 16;
		public final static int logo009 = 17;
		public final static int logo010 = 18;
		public final static int logo011 = 19;
		public final static int logo012 = 20;
		public final static int title = 21;
		public final static int MAX_IMAGE = 22;	// the max number of images
	}
}
