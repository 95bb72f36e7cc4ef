/*
 * Plugin entry point: on enable it writes the default config if absent, prints banner lines to the
 * console, creates the command and listener objects, then runs the update check. It owns the
 * shared list of names of players who have hidden others, which the command and listeners read and
 * change through getPlayersOff. The update checker is kept in a field so the staff join listener
 * can read the latest version and link from it.
 */
package com.lorsalia.off;

import com.lorsalia.off.commands.OffCommand;
import com.lorsalia.off.events.MenuOffEvent;
import com.lorsalia.off.events.OffEvents;
import com.lorsalia.off.events.StaffJoinEvent;
import com.lorsalia.off.utils.checkers.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private UpdateChecker updateChecker;
    /**
     * Holds player names, not UUIDs, in memory only; it starts empty on every enable and the shown
     * code never saves it.
     */
    private List<String> playersOff = new ArrayList<>();

    @Override
    public void onEnable() {
        // Must run before register(), because every constructor there reads config keys straight
        // away.
        saveDefaultConfig();

        ConsoleCommandSender console = Bukkit.getConsoleSender();

        console.sendMessage("§b[DemoStore] §7Obrigado por adquirir o plugin §b" + this.getDescription().getName() + "§7 agradeço a preferencia.");
        console.sendMessage("§b[DemoStore] §fDiscord: §bhttps://chat.example/invite");
        console.sendMessage("§b[" + this.getDescription().getName() + "] §fCriado por §bExampleAuthor");
        register();
        checkUpdate();
    }

    private void register() {
        new OffCommand(this);
        new MenuOffEvent(this);
        new OffEvents(this);
    }

    private void checkUpdate() {
        updateChecker = new UpdateChecker(this, 93860);
        // StaffJoinEvent is registered only in this branch, after updateChecker is assigned, so
        // its handler can read the checker.
        if (updateChecker.getUpdateCheckerResult().equals(UpdateChecker.UpdateCheckerResult.OUT_DATED)) {
            updateChecker.messageOutOfDated(Bukkit.getConsoleSender());
            new StaffJoinEvent(this);
        } else {
            Bukkit.getConsoleSender().sendMessage("§b[" + this.getDescription().getName() + "] §fNão há nenhuma atualização no momento.");
        }
    }

    public UpdateChecker getUpdateChecker() {
        return updateChecker;
    }

    public List<String> getPlayersOff() {
        return playersOff;
    }
}
