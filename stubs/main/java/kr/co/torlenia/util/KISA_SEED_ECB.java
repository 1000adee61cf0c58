package kr.co.torlenia.util;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Arrays;

/**
 * Stand-in for KISA's SEED code: the one member HttpManager calls, handing on to BouncyCastle's
 * SEEDEngine in ECB mode with the PKCS#7 padding removed.
 */
public class KISA_SEED_ECB {

	public static byte[] SEED_ECB_Decrypt(byte[] key, byte[] data, int offset, int length) {
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SEEDEngine());
		cipher.init(false, new KeyParameter(key));
		byte[] out = new byte[cipher.getOutputSize(length)];
		int n = cipher.processBytes(data, offset, length, out, 0);
		try {
			n += cipher.doFinal(out, n);
		} catch (InvalidCipherTextException e) {
			throw new IllegalArgumentException(e);
		}
		return Arrays.copyOf(out, n);
	}
}
