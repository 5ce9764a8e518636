/*
 * Downloads one fixed category page by page, like T1. The constructor asks for the folder and the
 * start page and reads the page total. start makes 30 tries per page, with a 2-second pause after
 * each.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T10 extends Thread {
	Crawler C;
	/**
	 * These fields are static, so every T10 instance shares them, and each constructor call
	 * overwrites them.
	 */
	static File path;
	static String url;
	static String URL;
	static int pages;
	static int startpage;
	static int count=0;
	public T10(Crawler C) {
		this.C = C;
		path = C.createFile();
		url = "https://wall.alphacoders.com/by_category.php?id=10&name=%E8%87%AA%E7%84%B6+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese";
		URL = C.changeURL(url);
		pages = C.getpages(URL);
		startpage = C.startPage(pages);
	}	
	@Override
	public synchronized void start() {
		for(int i = startpage;i<=pages;i++) {
			System.out.println("--------------正在开始第"+i+"页图片下载--------------");
			for(int j = 0;j<30;j++) {
				try {
					C.getImageListUrl(URL,i,j,path);
					sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				new ProcessBuilder("cmd","/c","cls").inheritIO().start().waitFor();
			} catch (InterruptedException | IOException e) {
				e.printStackTrace();
			}
			System.out.println("--------------第"+i+"页下载完毕，还剩"+(pages-i)+"页--------------");
		}
	}
}
