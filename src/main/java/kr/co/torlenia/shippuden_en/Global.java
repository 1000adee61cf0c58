/*
 * Holds one shared static Random and a channel limit of 8.
 */
package kr.co.torlenia.shippuden_en;

import java.util.Random;

public class Global {
    static Random rand = new Random(); // 랜덤 변수 생성
    static int MAX_channel = 8;
}
