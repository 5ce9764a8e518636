/*
 * Downloads images page by page from one fixed listing URL through the given Crawler. The
 * constructor stores a target File, a converted URL, a page count and a start page, and start()
 * reads them. These fields are static, so constructing a later instance overwrites them for every
 * instance.
 */
package Main3;

import java.io.File;
import java.io.IOException;

public class T11 extends Thread{
    Crawler C;
    static File path ;
    static String url;
    static String URL;
    static int pages ;
    static int startpage ;
    static int count = 0;

    public T11(Crawler C) {
        this.C=C;
        path=C.createFile();
        url = "https://wall.alphacoders.com/by_category.php?id=3&name=%E5%8A%A8%E6%BC%AB+%E5%A3%81%E7%BA%B8&filter=4K+Ultra+HD&lang=Chinese";
        URL = C.changeURL(url);
        pages  = C.getpages(URL);
        // startPage receives the page count, so getpages must run first; if the start page is
        // above the count, start() downloads nothing.
        startpage  = C.startPage(pages);
    }

    //重写start()方法
    public synchronized void start()
    {
        for (int i=startpage;i<=pages; i++){
            System.out.println("--------------正在开始第"+i+"页图片下载--------------");
            for(int j=0; j<30; j++){
                try {
                    C.getImageListUrl(URL,i,j,path);
                    // Waits two seconds after each of the 30 calls per page; an interrupt is only
                    // printed and the loop continues.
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
            // For example, with pages 10, finishing page 4 prints 6 pages remaining.
            System.out.println("--------------第"+ i +"页下载完毕，还剩"+(pages-i)+"页--------------");
        }
    }
}
