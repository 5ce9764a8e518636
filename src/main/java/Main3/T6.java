/*
 * Downloads images from a fixed sub-category listing through a Crawler. The constructor computes
 * the target File, converted URL, page count and start page, and stores them in static fields.
 * start() then makes 30 getImageListUrl calls for every page from the start page to the count,
 * pausing two seconds between calls.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T6 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T6(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_sub_category.php?id=169040&name=%E4%BA%9A%E6%B4%B2+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // startPage takes the page count, so it must be called after getpages.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // The loop runs on the caller's thread because start() is overridden and super.start() is
        // never called.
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
                // Clears the console with cmd's cls command and waits for it before reporting
                // progress.
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            // Remaining pages are pages minus i; for example, 6 minus 2 prints 4.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
