/*
 * Starts Main2.Test in a separate JVM on this classpath and reads its output, checking that it
 * prints 1 once a second and keeps running.
 */
package Main2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.jupiter.api.Test;

public class ThreadDemoTest {

	@Test
	public void printsOneEverySecondUntilStopped() throws Exception {
		Process demo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "Main2.Test").start();
		try (BufferedReader out = new BufferedReader(new InputStreamReader(demo.getInputStream()))) {
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
				assertEquals("1", out.readLine());
				long first = System.nanoTime();
				assertEquals("1", out.readLine());
				assertEquals("1", out.readLine());
				// Three lines give two intervals, so about 2 s must pass between the first and
				// third; 1.9 s leaves slack for timing.
				assertTrue(System.nanoTime() - first >= 1_900_000_000L);
			});
			assertTrue(demo.isAlive());
		} finally {
			// Destroyed in finally so the child JVM does not outlive a failed test.
			demo.destroy();
		}
	}
}
