/*
 * Same job as T for one fixed listing address. The constructor asks for the folder and the start
 * page and reads the page total. start then tries 30 picture indices per page with a 2-second
 * pause each and clears the console after every page.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T1 extends Thread {
	Crawler C;
	static File path;
	static String url;
	static String URL;
	static int pages;
	static int startpage;
	static int count=0;
	public T1(Crawler C) {
		this.C = C;
		path = C.createFile();
		url = "https://wall.alphacoders.com/by_sub_category.php?id=173190&name=%E6%B5%B7%E8%B4%BC%E7%8E%8B+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese";
		URL = C.changeURL(url);
		pages = C.getpages(URL);
		startpage = C.startPage(pages);
	}	
	@Override
	public synchronized void start() {
		// Runs on the caller's thread, since Thread's own start is never invoked; an interrupted
		// sleep is printed and the loop goes on.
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
