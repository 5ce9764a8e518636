/*
 * Crawls a fixed category listing through the Crawler, page by page. The constructor sets static
 * fields for the target File, the converted URL, the page count and the start page. start() uses
 * those fields to make 30 getImageListUrl calls per page, sleeping two seconds after each call.
 * The static fields are shared, so any new instance replaces them.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T5 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T5(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_category.php?id=33&name=%E5%A5%B3%E6%80%A7+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese&page=9";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // This call depends on pages, so it must come after getpages.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // If the start page is greater than the count, the loop body never runs.
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    // Index j runs from 0 to 29 and is passed on to the crawler with the page
                    // number.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            try {
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            // For example, with count 12, finishing page 5 prints 7 remaining.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
