/*
 * Download job for a typed address: the constructor runs every Crawler prompt into static fields,
 * and start walks pages startpage through pages on the calling thread.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T extends Thread {
	Crawler C;
	static File path;
	static String url;
	static String URL;
	static int pages;
	static int startpage;
	static int count=0;
	public T(Crawler C) {
		this.C = C;
		path = C.createFile();
		url = C.inputUrl();
		URL = C.changeURL(url);
		pages = C.getpages(URL);
		startpage = C.startPage(pages);
	}	
	@Override
	public synchronized void start() {
		for(int i = startpage;i<=pages;i++) {
			System.out.println("--------------正在开始第"+i+"页图片下载--------------");
			// Makes 30 tries per page; indices past the page's pictures return at once, but each
			// try still sleeps 2 seconds, so pages 3..5 mean 90 tries and at least 180 s asleep.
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
