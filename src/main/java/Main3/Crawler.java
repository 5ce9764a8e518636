/*
 * Console helpers that each T thread calls in a fixed order: createFile for the folder, inputUrl
 * or a fixed address, changeURL for a page-number prefix, getpages on that prefix for the total,
 * then startPage. The static getImageListUrl handles one picture per call: it fetches one listing
 * page, follows one thumbnail to its detail page and passes the final image address to
 * DownloadListUrl, which writes the bytes into the folder.
 */
package Main3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import javax.swing.filechooser.FileSystemView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Crawler {
	
	public File createFile() {
		System.out.print("默认路径为(桌面/photos)文件夹\n自动创建photos文件夹无需手动\n是否使用默认路径（1/0）:\t");
		Scanner scanner = new Scanner(System.in);
		int flag = scanner.nextInt();
		File path = null;
		// Choosing 1 creates <home>/photos if it is missing; 0 takes a typed path and then a
		// second, unchecked entry if the first does not exist; any other number returns null.
		if(flag==1) {
			//使用默认路径
			FileSystemView fsv = FileSystemView.getFileSystemView();
			File home=fsv.getHomeDirectory();
			path = new File(home+"/photos");
			if(!path.exists()) path.mkdir();
			System.out.println("桌面photos文件夹已创建");
		}else if(flag==0) {
			//自定义路径
			System.out.print("请输入图片存储路径（格式为：d:\\xxx）:\t");
			String src = scanner.next();
			path = new File(src);
			if(path.exists()) {
				System.out.println("路径输入无误");
			}else {
				System.out.print("请重新输入路径：");
				src = scanner.next();
				path = new File(src);
			}
		}
		return path;
	}
	
	//默认url
	public String defaultUrl() {
		return "https://wall.alphacoders.com/search.php?search=one+piece&w=1920&h=1080&lang=Chinese";
	}
	
	//获取用户输入url
	public String inputUrl() {
		Scanner scanner = new Scanner(System.in);
		System.out.print("输入自定义类型后的url：\t");
		String preurl = scanner.nextLine().trim();
		// An empty or whitespace-only line falls back to defaultUrl.
		if(preurl.isEmpty()) return defaultUrl();
		return preurl;
	}
	
	//得到页面总数
	public int getpages(String url){
		int pages=-1;
		try {
			Document document = Jsoup.parse(new URL(url), Integer.MAX_VALUE);
			//定位div
			Element div=document.getElementsByClass("input-group").get(0);
			//定位input到此div
			Element input = div.getElementsByClass("form-control").get(0);
			//获取placeholder属性值
			String str = input.attr("placeholder");
			// The total is the text after "/" plus one more character of the search box
			// placeholder, e.g. one ending "/ 45" gives 45; on a fetch failure -1 is returned, and
			// the callers' page loops then run zero times.
			int index=str.indexOf("/");
			pages=Integer.parseInt(str.substring(index+2));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return pages;
	}
	
	//改变输入的url使具有页数形式
	public String changeURL(String url) {
		String URL;
		// Builds the prefix: no query gets "?page=", a query lacking "page" gets "&page=", and
		// otherwise the address is cut right after "page=".
		if(url.indexOf("?")==-1) URL=url+"?page=";
		else {
			int indexpage = url.indexOf("page");
			if(indexpage==-1) URL = url+"&page=";
			else URL=url.substring(0, indexpage+5);
		}
		return URL;
	}
	
	public int startPage(int pages) {
		Scanner scanner = new Scanner(System.in);
		System.out.println("当前类型图片一共有"+pages+"页");
		System.out.print("是否从第一页开始下载（1/0）:\t");
		int flag2 = scanner.nextInt();
		int start=0;
		if(flag2==1) {
			return 1;
		}else if(flag2 == 0) {
			System.out.print("输入开始页数（1-"+pages+"):\t");
			start=scanner.nextInt();
			try {
				// Clears the Windows console through cmd; inheritIO lets cls act on this process's
				// console.
				new ProcessBuilder("cmd","/c","cls").inheritIO().start().waitFor();
			} catch (InterruptedException | IOException e) {
				e.printStackTrace();
			}
			// An out-of-range start, like any answer other than 0 or 1, falls back to page 1.
			if(start>=1&&start<=pages)return start;
			else return 1;
		}
		return 1;
	}
	
	
	//获取图片链接
	public static void getImageListUrl(String url,int page,int i,File path) {
		String Pre="https://wall.alphacoders.com/";
		try {
			//得到所有小图链接
			URL temp = new URL(url+page);
			Document document = Jsoup.parse(temp, Integer.MAX_VALUE);
			Elements boxgrids = document.getElementsByClass("boxgrid");
			if(i>=boxgrids.size()) return;
			Element element = boxgrids.get(i);
			Element a=element.getElementsByTag("a").get(0);
			String href=a.attr("href");
			// The thumbnail href is appended directly to the site root to reach the detail page,
			// and the first anchor in its desktop image container holds the download address.
			Document tempdocument = Jsoup.parse(new URL(Pre+href), Integer.MAX_VALUE);
			Element a2=tempdocument.getElementsByClass("center img-container-desktop").get(0).getElementsByTag("a").get(0);
			if(DownloadListUrl(a2.attr("href"),path))
				System.out.println("第"+page+"页"+"第"+(i+1)+"张图片下载完成");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//下载
	public static boolean DownloadListUrl(String str,File path) {
		// Writes the stream under the last segment of its path in path and returns true only after
		// a full copy, false on failure; finally closes both streams.
		InputStream is = null;
		FileOutputStream fos=null;
		try {
			URL url = new URL(str);
			URLConnection connection = url.openConnection();
			connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
			is=connection.getInputStream();
			byte [] b = new byte[1024];
			int len;
			String name=str.substring(str.lastIndexOf("/")+1);
			fos=new FileOutputStream(new File(path,name));
			while ((len = is.read(b)) != -1) {
				fos.write(b, 0, len);
			}
			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			if(is!=null) try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(fos!=null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	
}
