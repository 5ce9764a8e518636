/*
 * Calling start prints 1 every second forever on the caller's own thread, because Thread's own
 * start is never reached.
 */
package Main2;

class T1 extends Thread{
	@Override
	public synchronized void start() {
		while (true){
			System.out.println(1);
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
