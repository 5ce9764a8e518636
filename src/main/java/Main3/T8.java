/*
 * Downloads images from a fixed popular listing through a Crawler. The constructor stores a target
 * File, converted URL, page count and start page in static fields. start() loops from the start
 * page to the count, making 30 getImageListUrl calls per page with two-second pauses. The static
 * fields are shared by every instance.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T8 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T8(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/popular.php?lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // Must follow getpages, since the start page is computed from the count.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // With start page 1 and count 4, pages 1 through 4 are fetched, so the loop makes 120
        // crawler calls.
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Waits for cmd's cls to finish so the cleared screen does not race the next
                // print.
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            // The count printed after the final page is always 0.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
