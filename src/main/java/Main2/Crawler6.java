/*
 * Downloads full-size wallpapers from a paged search listing into a local folder, driven by
 * console prompts. main first picks the folder, then calls getpages, which stores the page total
 * in the static pages field. getImageListUrl depends on that field: it walks the listing pages up
 * to pages, opens each thumbnail's detail page to build a full-image address, and hands that
 * address to DownloadListUrl, which writes the bytes to a file. If getpages fails, pages stays -1
 * and no listing page is fetched.
 */
package Main2;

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

public class Crawler6 {
	/**
	 * Page total written by getpages and read by getImageListUrl and main; -1 means it was never
	 * read or reading failed.
	 */
	static int pages=-1;
	
	public static File createDirectory() {
		FileSystemView fsv = FileSystemView.getFileSystemView();
		File home=fsv.getHomeDirectory();
		File photos = new File(home+"/photos");
		if(!photos.exists()) photos.mkdir();
		return photos;
	}
	
	public static void getpages(String url) {
		try {
			Document document = Jsoup.parse(new URL(url), Integer.MAX_VALUE);
			//得到页面总数
			Element div=document.getElementById("thumbs");
			Element section=div.getElementsByClass("thumb-listing-page").get(0);
			Element pagespan=document.getElementsByClass("thumb-listing-page-num").get(0);
			Element h2=pagespan.parent();
			String str = h2.text();
			// The total is the text after the slash and one more character, e.g. a heading "3 /
			// 120" gives "120"; a non-numeric remainder throws NumberFormatException, which
			// neither catch here handles.
			pages=Integer.parseInt(str.substring(str.indexOf("/")+2));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//获取图片链接
	public static void getImageListUrl(String url,int i,File path) {
		String Pre="https://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-";
		String Pre2="https://alpha.wallhaven.cc/wallpaper/";
		try {
			String URL1;
			// Builds a prefix that a page number is appended to: an address with no query gets
			// "?page=", a query without "page" gets "&page=", and an existing page parameter is
			// cut just after "page=" (indexpage+5), so "...&page=3" becomes "...&page=".
			if(url.indexOf("?")==-1) URL1=url+"?page=";
			else {
				int indexpage = url.indexOf("page");
				if(indexpage==-1) URL1 = url+"&page=";
				else URL1=url.substring(0, indexpage+5);
			}
			// Pages run from i through pages inclusive; both catches sit outside this loop, so one
			// IOException ends the whole run, not just the current picture.
			for(int j=i;j<=pages;j++) {
				System.out.println("--------------正在开始第"+j+"页图片下载--------------");
				int count = 1;
				URL temp  = new URL(URL1+j);
				Document document = Jsoup.parse(temp, Integer.MAX_VALUE);
				//获取图片页面
				Elements figures = document.getElementsByTag("figure");
				for(int h=0;h<figures.size();h++) {
					Element element = figures.get(h);
					//获取图片id
					String id = element.attr("data-wallpaper-id");
					URL temp2  = new URL(Pre2+id);
					Document tempdocument = Jsoup.parse(temp2, Integer.MAX_VALUE);
					//获取名称并组成下载链接
					Element wallpaper=tempdocument.getElementById("wallpaper");
					String str=wallpaper.attr("src");
					// The file part is whatever follows the last hyphen of the preview src, e.g.
					// "...-abc123.jpg" gives "abc123.jpg", and it is joined to the full-size
					// prefix.
					String name=str.substring(str.lastIndexOf("-")+1);
					if(DownloadListUrl(Pre+name,path))
						System.out.println("第"+j+"页"+"第"+count+"张图片下载完成");
					count++;
				}
				System.out.println("--------------第"+j+"页下载完毕，还剩"+(pages-j)+"页--------------");
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//下载
	public static boolean DownloadListUrl(String str,File path) {
		// Saves the resource under the last segment of its path, overwriting any file of that
		// name; returns true only after the whole stream is copied and false on any failure, and
		// finally closes both streams either way.
		InputStream is = null;
		FileOutputStream fos=null;
		try {
			System.out.println(str);
			URL url = new URL(str);
			URLConnection connection = url.openConnection();
			//防403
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
	
	public static void main(String[] args) {
		System.out.print("默认路径为(桌面/photos)文件夹\n自动创建photos文件夹无需手动\n是否使用默认路径（1/0）:\t");
		Scanner scanner = new Scanner(System.in);
		int flag = scanner.nextInt();
		File path = null;
		// Choosing 1 uses createDirectory; 0 takes a typed path and, if it does not exist, accepts
		// a second entry without checking it; any other number leaves path null, and new
		// File(null, name) then resolves file names against the working directory.
		if(flag==1) {
			//使用默认路径
			path = createDirectory();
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
		//输入类型url
		String preurl="https://alpha.wallhaven.cc/search?q=id%3A1394&page=3";
		//得到页面总数 
		getpages(preurl);
		System.out.println("当前类型图片一共有"+pages+"页");
		System.out.print("是否从第一页开始下载（1/0）:\t");
		int flag2 = scanner.nextInt();
		int start=0;
		// Choosing 1 starts at page 1; 0 asks for a start page and downloads nothing if it lies
		// outside 1..pages; any other answer skips downloading.
		if(flag2==1) {
			getImageListUrl(preurl,1,path);
		}else if(flag2 == 0) {
			System.out.print("输入开始页数（1-"+pages+"):\t");
			start=scanner.nextInt();
			if(start>=1&&start<=pages) getImageListUrl(preurl,start,path);
		}
		
		System.out.print("<===================]====0--回-车-退--0====[===================>");
		scanner.next();
	}
}
