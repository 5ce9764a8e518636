/*
 * Crawls a fixed sub-category listing page by page through the Crawler. The constructor computes
 * the target File, the converted URL, the page count and the start page, in that order, into
 * static fields. start() then makes 30 getImageListUrl calls for each page, pausing two seconds
 * after each call. Creating another instance replaces the shared fields.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T9 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T9(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_sub_category.php?id=226257&name=%E8%BD%A6%E6%A8%A1+%E5%A3%81%E7%BA%B8&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // Uses the count set just above, so these two lines cannot be reordered.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        // Because super.start() is not called, the loop runs synchronously on the calling thread.
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop moves on to the next index.
                    e.printStackTrace();
                }
            }
            try {
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } catch (InterruptedException | IOException e) {
                e.printStackTrace();
            }
            // For example, with count 9, finishing page 9 prints 0 remaining.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
