/*
 * Drives Main_2.main through whole menu sessions with queued answers and checks that each
 * download, into a default or a typed folder, leaves just picture 31.
 */
package Main3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each download is one listing page: page 2 of the stand-in's gallery, which holds picture p31 alone. */
public class MenuTest {

	static void menu(String... answers) {
		Sites.answer(answers);
		// Sites.answer replaces System.in, so the static scanner must be rebuilt, because an old
		// Scanner would keep reading the previous stream.
		Main_2.scanner = new Scanner(System.in);
		Main_2.main(new String[0]);
	}

	static void assertOnlyLastPicture(Path folder) throws Exception {
		assertEquals(1, folder.toFile().list().length);
		assertArrayEquals(Files.readAllBytes(Sites.pictures().resolve("p31.jpg")), Files.readAllBytes(folder.resolve("p31.jpg")));
	}

	@Test
	public void presetCategoryDownloadsTheChosenPageIntoTheDefaultFolder(@TempDir Path home) throws Exception {
		Sites.pictures();
		System.setProperty("user.home", home.toString());
		menu("1", "1", "0", "2", "x");
		assertOnlyLastPicture(home.resolve("photos"));
	}

	@Test
	public void customTypeDownloadsTheTypedListing(@TempDir Path folder) throws Exception {
		Sites.pictures();
		// Answer 12 picks a custom type, and the typed listing URL comes between the folder
		// answers and the page answers.
		menu("12", "0", folder.toString(), "https://wall.alphacoders.com/search.php?search=x", "0", "2", "x");
		assertOnlyLastPicture(folder);
	}

	@Test
	public void customTypeWithNoURLDownloadsTheDefaultListing(@TempDir Path folder) throws Exception {
		Sites.pictures();
		// An empty URL line still reaches page 2 of the gallery.
		menu("12", "0", folder.toString(), "", "0", "2", "x");
		assertOnlyLastPicture(folder);
	}

	@Test
	public void zeroEndsWithoutAskingMore() {
		// Menu choice 0 must return without reading further answers; a further read would find the
		// input ended and throw.
		assertDoesNotThrow(() -> menu("0"));
	}
}
