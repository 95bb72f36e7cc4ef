// Loopback stand-in for the SpigotMC update site: answers /legacy/update.php?resource=<id> with the version
// given for that id at start (arguments: <port> <id>=<version> ...), else 404.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class UpdateSite {

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			versions.put(args[i].split("=")[0], args[i].split("=")[1]);
		}
		start(Integer.parseInt(args[0]), versions);
	}

	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		site.createContext("/legacy/update.php", exchange -> {
			String version = versions.get(String.valueOf(exchange.getRequestURI().getQuery()).replace("resource=", ""));
			byte[] body = version == null ? new byte[0] : version.getBytes("UTF-8");
			exchange.sendResponseHeaders(version == null ? 404 : 200, version == null ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		site.start();
		return site;
	}
}
