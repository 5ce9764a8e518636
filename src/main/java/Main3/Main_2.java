package Main3;

import java.util.Scanner;

public class Main_2 {
	static Scanner scanner = new Scanner(System.in);
	public static Thread getThread(Crawler C) {
		Thread T12 = null;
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
		// Any unlisted number, including 0, leaves T12 null and main exits. The constructors ask
		// their questions here, before start.
		switch (i) {
			case 1:T12=new T1(C);
			break;
			case 2:T12=new T2(C);
			break;
			case 3:T12=new T3(C);
			break;
			case 4:T12=new T4(C);
			break;
			case 5:T12=new T5(C);
			break;
			case 6:T12=new T6(C);
			break;
			case 7:T12=new T7(C);
			break;
			case 8:T12=new T8(C);
			break;
			case 9:T12=new T9(C);
			break;
			case 10:T12=new T10(C);
			break;
			case 11:T12=new T11(C);
			break;
			case 12:T12=new T(C);
			break;
		}
		return  T12;
	}
	
	public static void main(String[] args) {
		Crawler C = new Crawler();
		Thread T = getThread(C);
		if(T!=null) {
			// start is overridden in these classes to run inline, so the message below prints only
			// after every page is done.
			T.start();
			System.out.print("<============]===0--下-载-完 -成--0===[============>");
			scanner.next();
		}
	}
	
}
