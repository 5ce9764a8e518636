/*
 * Downloads images from one fixed sub-category listing using a Crawler. The constructor computes a
 * target File, converted URL, page count and start page, storing them in static fields. start()
 * then visits each page in range and makes 30 getImageListUrl calls per page. Each call is
 * followed by a two-second sleep.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T4 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T4(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_sub_category.php?id=169908&name=%E8%8B%B1%E9%9B%84%E8%81%94%E7%9B%9F+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // Must run after getpages, because startPage takes the count as input.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // Because super.start() is not called, this loop runs synchronously in whichever thread
        // calls start().
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt during sleep is printed and ignored, so the crawl does not stop
                    // early.
                    e.printStackTrace();
                }
            }
            try {
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            // Prints after the console has been cleared; with count 8, page 8 reports 0 remaining.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
