/*
 * Rebuilds PNG images from compact records in an asset file and keeps them as Bitmaps in file
 * order. load skips a 4-byte header, then for each block rewrites its records into a complete PNG
 * byte stream, decodes it and appends it to bmpImage. get returns an image by position, and remove
 * recycles and drops them all.
 */
package kr.co.torlenia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.WindowManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 패키지 파일에서 PNG 이미지를 복원 하면서, 이미지 리소스를 관리 한다.
 *
 */
public class PKGImage {
	ArrayList<Bitmap> bmpImage = new ArrayList<Bitmap>();
	private int m_nLCDWidth;
	private int m_nLCDHeight;
	
	private static final byte[] sgnPNG = { (byte) 0x89, (byte) 0x50, (byte) 0x4e, (byte) 0x47, (byte) 0x0d, (byte) 0x0a, (byte) 0x1a, (byte) 0x0a };
	private static final byte[] cnTypeIEND = { (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x49, (byte) 0x45, (byte) 0x4e, (byte) 0x44, (byte) 0xae, (byte) 0x42, (byte) 0x60, (byte) 0x82 };
	/**
	 * Indexed by each record's type byte, so that byte must be 0, 1 or 2.
	 */
	private static final byte[][] cnDataType = { { (byte) 0x49, (byte) 0x48, (byte) 0x44, (byte) 0x52 }, { (byte) 0x50, (byte) 0x4c, (byte) 0x54, (byte) 0x45 }, { (byte) 0x49, (byte) 0x44, (byte) 0x41, (byte) 0x54 }, };
	
	/**
	 * 기본 생성자
	 * 
	 * @param ctx		컨텍스트
	 * @param fileName	파일명
	 */
    public PKGImage(Context ctx, String fileName) {
    	// The default display size becomes the stored width and height.
    	Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	int width = display.getWidth();
    	int height = display.getHeight();
        
        load(ctx, fileName, width, height);
    }
    
	/**
	 * 이미지를 로드 한다.
	 * 
	 * @param ctx
	 * @param fileName
	 * @param nWidth
	 * @param nHeight
	 */
    public PKGImage(Context ctx, String fileName, int nWidth, int nHeight) {
    	load(ctx, fileName, nWidth, nHeight);
    }
    
    /**
	 * 파일에서 Bitmap Image를 생성 합니다.
	 * 
	 * @param ctx
	 * @param name
	 * @param nWidth
	 * @param nHeight
	 */
	public void load(Context ctx, String name, int nWidth, int nHeight) {
    	m_nLCDWidth = nWidth;
    	m_nLCDHeight = nHeight;
    	
        try (InputStream is = ctx.getAssets().open(name)) {
        	
        	// The first 4-byte value is read only to step past it.
        	byte[] hdrSize = new byte[4];
			is.read(hdrSize);
			
			// One pass per image: a 4-byte big-endian length, then that many bytes of records; the
			// loop ends when read returns -1.
			while (is.read(hdrSize)>0) {
				int len = getIntJava(hdrSize, 0);
	        	
				byte[] records = new byte[len];
	        	new DataInputStream(is).readFully(records);
	            
	        	// 청크 개수를 센다
	        	int chunkCount = 0;
	        	// Each record is a 4-byte size dw, one type byte, then dw - 1 bytes of chunk data
	        	// plus its 4-byte CRC, so it spans 4 + dw bytes.
	        	for(int i = 0; i < len;) {
	            	int dw = getIntJava(records, i);
	            	i += 4;
	            	chunkCount++;
	            	
	            	i += 1;			// Type Skip
	            	i += dw - 1;
	            }
	            
	            // Each output chunk takes 4 + 4 + (dw - 1) = dw + 7 bytes, three more than its
	            // record. Example: a record with dw 18 (22 bytes) becomes a 25-byte chunk.
	            byte[] buf = new byte[8 + len + chunkCount*3 + 12];
	            // sgnPNG
	            int i = 0;
	            System.arraycopy(sgnPNG, 0, buf, i, sgnPNG.length);	i += 8;
	            for(int j = 0;j < len;) {
	            	int dw = getIntJava(records, j);
	            	j += 4;
	            	// The chunk length leaves out the type byte and the CRC: dw 18 gives 13.
	            	putIntJava(buf, i, dw - 5);	i += 4;
	            	System.arraycopy(cnDataType[records[j]], 0, buf, i, 4);	i += 4;
	            	j ++;
	            	System.arraycopy(records, j, buf, i, dw - 1);	i += dw - 1;
	            	j += dw - 1;
	            }
	            
	            // IEND
	            System.arraycopy(cnTypeIEND, 0, buf, i, cnTypeIEND.length);	i += cnTypeIEND.length;
	            
	            Bitmap bmpTmp = BitmapFactory.decodeByteArray(buf, 0, buf.length);
	            // Scaling to the bitmap's own size may return the same object, so the source is
	            // recycled only when a new one was made.
	            Bitmap bmpImg = Bitmap.createScaledBitmap(bmpTmp, bmpTmp.getWidth(), bmpTmp.getHeight(), true);
	            if (bmpImg != bmpTmp) bmpTmp.recycle();
	            bmpImage.add(bmpImg);
			}
			
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * 인덱스 번호에 맞는 Bitmap를 반환 한다.
	 * 
	 * @param idx	이미지 인덱스
	 * @return
	 */
	public Bitmap get(int idx) {
		return bmpImage.get(idx);
	}
	
	/**
	 * Bitmap Image를 해제 합니다.
	 */
	public void remove() {
		for (int i=0; i<bmpImage.size(); i++) {
			bmpImage.get(i).recycle();
		}
		// After this, get throws for any index, and Bitmaps returned earlier are recycled.
		bmpImage.clear();
	}
    
    void putIntJava(byte[] b, int pos, int n) {
		b[pos + 3] = (byte) (n >>> 0 & 0xff);
		b[pos + 2] = (byte) (n >>> 8 & 0xff);
		b[pos + 1] = (byte) (n >>> 16 & 0xff);
		b[pos + 0] = (byte) (n >>> 24 & 0xff);
	}
    
    /**
     * Big-endian read matching putIntJava; masking each shifted byte stops sign extension.
     */
    int getIntJava(byte[] b, int pos) {
		return (b[pos + 3] & 0xFF | b[pos + 2] << 8 & 0xFF00
				| b[pos + 1] << 16 & 0xFF0000 | b[pos + 0] << 24 & 0xFF000000);
	}
    
	/**
	 * putInt, getInt, putShort and getShort are little-endian, least significant byte first.
	 */
	void putInt(byte[] b, int pos, int n) {
		b[pos + 0] = (byte) (n >>> 0 & 0xff);
		b[pos + 1] = (byte) (n >>> 8 & 0xff);
		b[pos + 2] = (byte) (n >>> 16 & 0xff);
		b[pos + 3] = (byte) (n >>> 24 & 0xff);
	}
	
	void putShort(byte[] b, int pos, int n) {
		b[pos + 0] = (byte) (n >>> 0 & 0xff);
		b[pos + 1] = (byte) (n >>> 8 & 0xff);
	}

	int getInt(byte[] b, int pos) {
		return (b[pos + 0] << 0 & 0x000000ff | b[pos + 1] << 8 & 0x0000ff00
				| b[pos + 2] << 16 & 0x00ff0000 | b[pos + 3] << 24 & 0xff000000);
	}

	short getShort(byte[] b, int pos) {
		return (short) (b[pos + 0] << 0 & 0x000000ff | b[pos + 1] << 8 & 0x0000ff00);
	}
	
}
