// The stand-in server's console, not a Minecraft server: loads the plug-in, then runs the players' actions
// that standard input gives, one a line (README.md).
package standin;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		JavaPlugin.load();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" ", 3);
			if (words.length < 2) continue;
			System.out.println("> " + line);
			String rest = words.length > 2 ? words[2] : "";
			Player player = Bukkit.getPlayer(words[0]);
			if (words[1].equals("join")) {
				Bukkit.join(words[0], rest.split(" "));
			} else if (player == null) {
				System.out.println(words[0] + " não está online.");
			} else if (words[1].equals("click")) {
				player.click(Integer.parseInt(rest));
			} else if (words[1].equals("world")) {
				player.changeWorld(rest);
			} else {
				player.chat(line.substring(words[0].length() + 1));
			}
		}
	}
}
