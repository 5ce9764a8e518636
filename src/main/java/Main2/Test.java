/*
 * main calls T1's overridden start, so the main thread itself loops forever.
 */
package Main2;

public class Test {
	
	public static void  fun(){
		 System.out.println(11);
	 }
	static int i=0;
	public static void main(String[] args) {
		T1 t1=new T1();
		t1.start();
	}
}
