/*
 * Stand-in for the wallpaper sites, not part of the program: it answers on this machine for
 * wall.alphacoders.com (read by Main3.Crawler), alpha.wallhaven.cc and wallpapers.wallhaven.cc
 * (read by Main2.Crawler6), over HTTPS on 127.0.0.1 port 443, with only the pages the crawlers read.
 * The files of one folder, taken in name order, are the gallery of both sites; picture ID is the
 * file's place in that order, from 1.
 *
 * Start: java stubs/WallpaperSites.java [picture folder]   (stubs/pictures when none is named)
 * The programs reach it with -Djdk.net.hosts.file=stubs/hosts and the trust store below.
 * Its key pair, target/stubs.p12 (password changeit), is made with keytool when it is missing.
 */
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class WallpaperSites {
	static final int PER_PAGE = 30;
	static final List<String> LISTINGS = List.of("/by_sub_category.php", "/by_category.php", "/by_resolution.php", "/tags.php", "/popular.php", "/search.php");
	static File[] pictures;

	public static void main(String[] args) throws Exception {
		File folder = new File(args.length > 0 ? args[0] : "stubs/pictures");
		pictures = folder.listFiles(File::isFile);
		Arrays.sort(pictures);
		File keys = new File("target/stubs.p12");
		char[] password = "changeit".toCharArray();
		if (!keys.exists()) {
			keys.getParentFile().mkdirs();
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "sites", "-keyalg", "RSA",
					"-dname", "CN=wall.alphacoders.com", "-ext", "SAN=dns:wall.alphacoders.com,dns:alpha.wallhaven.cc,dns:wallpapers.wallhaven.cc",
					"-validity", "3650", "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit")
					.inheritIO().start().waitFor();
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
		keyManagers.init(KeyStore.getInstance(keys, password), password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", WallpaperSites::answer);
		server.start();
		System.out.println("wallpaper sites stand-in: " + pictures.length + " pictures of " + folder + " on https://127.0.0.1:443");
	}

	static void answer(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		String address = "https://" + host + path;
		String page = null;
		byte[] reply = null;
		if (address.startsWith("https://wall.alphacoders.com/") && LISTINGS.contains(path)) {
			page = listing(query, "<div class=\"input-group\"><input class=\"form-control\" placeholder=\"Page %d / %d\"></div>",
					"<div class=\"boxgrid\"><a href=\"big.php?i=%d\"></a></div>", "");
		} else if (address.equals("https://wall.alphacoders.com/big.php") && id(parameter(query, "i")) > 0) {
			page = "<div class=\"center img-container-desktop\"><a href=\"" + alphacoders(id(parameter(query, "i"))) + "\">Download</a></div>";
		} else if (address.equals("https://alpha.wallhaven.cc/search")) {
			page = listing(query, "<div id=\"thumbs\"><section class=\"thumb-listing-page\"><h2><span class=\"thumb-listing-page-num\">%d</span> / %d</h2>",
					"<figure data-wallpaper-id=\"%d\"></figure>", "</section></div>");
		} else if (address.startsWith("https://alpha.wallhaven.cc/wallpaper/") && id(path.substring(11)) > 0) {
			page = "<img id=\"wallpaper\" src=\"" + wallhaven(id(path.substring(11))) + "\">";
		} else {
			for (int id = 1; id <= pictures.length; id++) {
				if (address.equals(alphacoders(id)) || address.equals(wallhaven(id))) reply = Files.readAllBytes(pictures[id - 1].toPath());
			}
		}
		if (page != null) reply = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
		try (OutputStream body = exchange.getResponseBody()) {
			if (reply != null) body.write(reply);
		}
	}

	/** One page of the gallery: page=P, where an empty or missing P means 1, shows pictures 30(P-1)+1 to 30P. */
	static String listing(String query, String head, String picture, String tail) {
		String asked = parameter(query, "page");
		int page = asked == null || asked.isEmpty() ? 1 : Integer.parseInt(asked);
		StringBuilder html = new StringBuilder(String.format(head, page, (pictures.length + PER_PAGE - 1) / PER_PAGE));
		for (int id = (page - 1) * PER_PAGE + 1; id <= Math.min(page * PER_PAGE, pictures.length); id++) html.append(String.format(picture, id));
		return html.append(tail).toString();
	}

	static String alphacoders(int id) {
		return "https://wall.alphacoders.com/pictures/" + pictures[id - 1].getName();
	}

	static String wallhaven(int id) {
		String name = pictures[id - 1].getName();
		return "https://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-" + id + name.replaceFirst("^[^.]*", "");
	}

	/** The picture ID that the text names, or 0 where it names none. */
	static int id(String text) {
		if (text == null || !text.matches("\\d{1,9}")) return 0;
		int id = Integer.parseInt(text);
		return id <= pictures.length ? id : 0;
	}

	static String parameter(String query, String name) {
		if (query == null) return null;
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
		}
		return null;
	}
}
