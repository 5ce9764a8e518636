/*
 * Checks three Crawler input helpers one by one, the page choice, the folder choice and the
 * listing URL ending, with answers queued on System.in by Sites.answer.
 */
package Main3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CrawlerTest {
	Crawler crawler = new Crawler();

	@Test
	public void startPageIsOneATypedPageOrOneWhenOutOfRange() {
		Sites.answer("1");
		assertEquals(1, crawler.startPage(2));
		Sites.answer("0", "2");
		assertEquals(2, crawler.startPage(2));
		// Only 1 and 2 are valid for 2 pages, so a typed 3 gives 1.
		Sites.answer("0", "3");
		assertEquals(1, crawler.startPage(2));
	}

	@Test
	public void folderIsPhotosUnderHomeOrATypedPathAskedAgainWhenMissing(@TempDir Path home) {
		System.setProperty("user.home", home.toString());
		Sites.answer("1");
		File photos = crawler.createFile();
		assertEquals(home.resolve("photos").toFile(), photos);
		assertTrue(photos.isDirectory());
		Sites.answer("0", home.toString());
		assertEquals(home.toFile(), crawler.createFile());
		// A path that does not exist is asked for again, and the next existing one is returned.
		Sites.answer("0", home.resolve("missing").toString(), home.toString());
		assertEquals(home.toFile(), crawler.createFile());
	}

	@Test
	public void changeURLEndsEveryFormReadyForAPageNumber() {
		assertEquals("https://wall.alphacoders.com/popular.php?page=", crawler.changeURL("https://wall.alphacoders.com/popular.php"));
		assertEquals("https://wall.alphacoders.com/popular.php?lang=Chinese&page=", crawler.changeURL("https://wall.alphacoders.com/popular.php?lang=Chinese"));
		// An existing page value is dropped, which keeps the other parameters and leaves an empty
		// page= ready for a number.
		assertEquals("https://wall.alphacoders.com/by_category.php?id=33&page=", crawler.changeURL("https://wall.alphacoders.com/by_category.php?id=33&page=9"));
	}
}
