package kr.co.torlenia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game's account server, which is not rebuilt: on this machine's port, it
 * answers each POST to /account.asp with the form's cmd (0 where it has none), the result 0, and
 * the form it received, encrypted with SEED (ECB, PKCS#7) under the all-zero key, as hex.
 */
public class AccountServer {

	final HttpServer server;

	public AccountServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/account.asp", this::answer);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	void answer(HttpExchange exchange) throws IOException {
		byte[] form = exchange.getRequestBody().readAllBytes();
		String cmd = "0";
		for (String field : new String(form, StandardCharsets.UTF_8).split("&")) {
			if (field.startsWith("cmd=")) {
				cmd = URLDecoder.decode(field.substring(4), "UTF-8");
			}
		}
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SEEDEngine());
		cipher.init(true, new KeyParameter(new byte[16]));
		byte[] sealed = new byte[cipher.getOutputSize(form.length)];
		int n = cipher.processBytes(form, 0, form.length, sealed, 0);
		try {
			n += cipher.doFinal(sealed, n);
		} catch (Exception e) {
			throw new IOException(e);
		}
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < n; i++) {
			hex.append(String.format("%02X", sealed[i]));
		}
		byte[] body = (cmd + "\n0\n" + hex + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
