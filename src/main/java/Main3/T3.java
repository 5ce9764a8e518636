/*
 * Crawls one fixed category listing page by page through the Crawler. The constructor fills static
 * fields in order: the target File, the URL converted from url, the page count taken from that
 * URL, and a start page taken from the count. start() reads those fields, so a newer instance
 * changes what an older one crawls.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T3 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T3(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_category.php?id=24&name=%E6%91%84%E5%BD%B1+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // The bounds are inclusive; for example, start page 3 and count 5 give pages 3, 4 and 5.
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    // Pauses two seconds between the 30 calls per page, so one page takes at least
                    // a minute.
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
            // Remaining is pages minus i, so the final page reports 0.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
