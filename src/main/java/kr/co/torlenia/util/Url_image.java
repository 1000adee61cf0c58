/*
 * Runs one call to MainActivity.getImage2 with the given URL and number on its own thread, then
 * ends.
 */
package kr.co.torlenia.util;

import kr.co.torlenia.shippuden_en.MainActivity;

public class Url_image extends Thread{
	String FileUrl =null;
	boolean thread_run = true;
	int num=0;
	public Url_image (String url,int number){
	FileUrl =url;
	num=number;	
	}
	public void run (){
		while (thread_run) {
			MainActivity.getImage2(FileUrl, num);
			thread_run = false;
		}
	}
}
