/*
 * Shows a numbered menu, then builds the matching download thread, whose constructor runs all the
 * setup prompts, and calls its start. Each thread class overrides start, so the download runs on
 * the main thread, and the closing banner appears only after it finishes.
 */
package Main3;

import java.util.Scanner;

public class Main_2 {
	/**
	 * Reads the menu choice and the final wait; Crawler's methods open their own scanners on the
	 * same System.in.
	 */
	static Scanner scanner = new Scanner(System.in);
	public static Thread getThread(Crawler C) {
		Thread thread = null;
		System.out.println("-----------------------------------------------\n"
				+ "\t\t1---4K海贼王壁纸\n"
				+ "\t\t2---8 K 壁 纸\n"
				+ "\t\t3---4K摄影壁纸\n"
				+ "\t\t4---4K英雄联盟壁纸\n"
				+ "\t\t5---4K女性壁纸\n"
				+ "\t\t6---4K亚洲女性壁纸\n"
				+ "\t\t7---4K模特壁纸\n"
				+ "\t\t8---近期最受欢迎壁纸\n"
				+ "\t\t9---车模壁纸\n"
				+ "\t\t10---4K自然壁纸\n"
				+ "\t\t11---4K动漫壁纸\n"
				+ "\t\t12---自定义类型下载\n"
				+ "\t\t0---退出\n"
				+ "-----------------------------------------------");
		System.out.print("输-入-操-作 ：");
		int i=scanner.nextInt();
		// Any unlisted number, including 0, leaves thread null and main exits. The constructors ask
		// their questions here, before start.
		switch (i) {
			case 1:thread=new T1(C);
			break;
			case 2:thread=new T2(C);
			break;
			case 3:thread=new T3(C);
			break;
			case 4:thread=new T4(C);
			break;
			case 5:thread=new T5(C);
			break;
			case 6:thread=new T6(C);
			break;
			case 7:thread=new T7(C);
			break;
			case 8:thread=new T8(C);
			break;
			case 9:thread=new T9(C);
			break;
			case 10:thread=new T10(C);
			break;
			case 11:thread=new T11(C);
			break;
			case 12:thread=new T(C);
			break;
		}
		return  thread;
	}
	
	public static void main(String[] args) {
		Crawler C = new Crawler();
		Thread thread = getThread(C);
		if(thread!=null) {
			thread.start();
			System.out.print("<============]===0--下-载-完 -成--0===[============>");
			// Waits for one more token before exiting.
			scanner.next();
		}
	}
	
}
