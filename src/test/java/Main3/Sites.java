package Main3;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Starts the stand-in for the wallpaper sites (stubs/WallpaperSites.java) once for all tests, on 31
 * pictures: two listing pages, the second with one picture. Feeds the programs' questions.
 */
public class Sites {
	static Path pictures;

	public static synchronized Path pictures() throws Exception {
		// Synchronized so the server starts once per test JVM; later calls reuse the folder.
		if (pictures == null) {
			pictures = Files.createTempDirectory("pictures");
			// Zero-padding keeps name order equal to number order, so picture ID n is pNN.jpg.
			for (int i = 1; i <= 31; i++) Files.write(pictures.resolve(String.format("p%02d.jpg", i)), ("picture " + i).getBytes());
			Process sites = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/WallpaperSites.java", pictures.toString())
					.redirectError(Redirect.INHERIT).start();
			Runtime.getRuntime().addShutdownHook(new Thread(sites::destroy));
			// Blocks until the server prints its ready line, so no test connects before it
			// listens.
			new BufferedReader(new InputStreamReader(sites.getInputStream())).readLine();
		}
		return pictures;
	}

	/** Answers the next questions on System.in, one line per read, as a terminal does. */
	public static void answer(String... lines) {
		Iterator<String> next = Arrays.asList(lines).iterator();
		System.setIn(new InputStream() {
			@Override
			public int read() {
				// Only bulk reads are served; a reader that reads single bytes fails here.
				throw new UnsupportedOperationException();
			}

			@Override
			public int read(byte[] b, int off, int len) {
				if (!next.hasNext()) return -1;
				byte[] line = (next.next() + "\n").getBytes();
				// Each call hands out exactly one answer, which must fit in len; later calls give
				// the following answers.
				System.arraycopy(line, 0, b, off, line.length);
				return line.length;
			}
		});
	}
}
