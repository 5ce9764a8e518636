/*
 * Crawls one fixed tag listing through the Crawler. The constructor fills static fields with a
 * target File, a converted URL, a page count and a start page. start() walks the pages in
 * inclusive order, making 30 getImageListUrl calls per page with a two-second sleep after each
 * call.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T7 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T7(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/tags.php?tid=2315&filter=4K+Ultra+HD&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // Depends on pages already holding the count from getpages.
        startpage  = C.startPage(pages);
    }
    //重写start()方法
    public synchronized void start()
    {
        // Blocks the calling thread, because this override of start() does not launch a new
        // thread.
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    sleep(2000);
                } catch (InterruptedException e) {
                    // The exception is only printed, so the next call proceeds immediately without
                    // the pause.
                    e.printStackTrace();
                }
            }
            try {
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            // For example, with count 3, finishing page 1 prints 2 remaining.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
