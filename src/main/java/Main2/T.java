/*
 * The start method is overridden with an empty body, so calling it runs nothing and starts no
 * thread.
 */
package Main2;

class T extends Thread{
	@Override
	public synchronized void start() {
	}
}
