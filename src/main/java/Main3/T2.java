/*
 * Crawls a fixed resolution listing: the constructor asks the Crawler for a File, a converted URL,
 * the page count and the start page. start() then loops pages from the start page to the count
 * inclusive, making 30 getImageListUrl calls per page. The state is static and shared across
 * instances.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T2 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T2(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_resolution.php?w=7680&h=4320&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // The start page comes from the page count, so this call must follow getpages.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // start() is overridden without super.start(), so this loop runs on the calling thread and
        // blocks it until the last page.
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
                // Runs the Windows cls command and waits for it, so the console is cleared before
                // the summary line prints.
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
