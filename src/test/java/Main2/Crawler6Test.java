/*
 * Runs Crawler6.main against the locally served 31-picture gallery, answering its questions
 * through Sites.answer, and checks which files it saves and their bytes.
 */
package Main2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Main3.Sites;

public class Crawler6Test {

	@Test
	public void downloadsEveryPageIntoTheDefaultFolder(@TempDir Path home) throws Exception {
		Path pictures = Sites.pictures();
		System.setProperty("user.home", home.toString());
		Sites.answer("1", "1", "x");
		Crawler6.main(new String[0]);
		assertEquals(31, home.resolve("photos").toFile().list().length);
		for (int id = 1; id <= 31; id++) {
			// Gallery IDs follow the sorted order of the picture names, so ID 7 is p07.jpg and
			// must arrive as wallhaven-7.jpg with identical bytes.
			assertArrayEquals(Files.readAllBytes(pictures.resolve(String.format("p%02d.jpg", id))), Files.readAllBytes(home.resolve("photos/wallhaven-" + id + ".jpg")));
		}
	}

	@Test
	public void startsFromATypedPageAndDownloadsNothingOutOfRange(@TempDir Path folder) throws Exception {
		Sites.pictures();
		// The missing folder is asked for again, and page 3 lies past the gallery's two pages, so
		// nothing is saved.
		Sites.answer("0", folder.resolve("missing").toString(), folder.toString(), "0", "3", "x");
		Crawler6.main(new String[0]);
		assertEquals(0, folder.toFile().list().length);
		// Page 2 holds only ID 31, since each page lists 30.
		Sites.answer("0", folder.toString(), "0", "2", "x");
		Crawler6.main(new String[0]);
		assertArrayEquals(new String[] {"wallhaven-31.jpg"}, folder.toFile().list());
	}
}
