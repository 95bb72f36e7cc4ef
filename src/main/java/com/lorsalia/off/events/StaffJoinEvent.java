/*
 * On join, players with the lbminas.admin permission are told that a newer version exists. They
 * see the running version from the plugin description and the latest version and link from the
 * shared UpdateChecker. The listener is registered only when the check at enable found the plugin
 * outdated, so it does not check again.
 */
package com.lorsalia.off.events;

import com.lorsalia.off.Main;
import com.lorsalia.off.models.LBEvents;
import com.lorsalia.off.utils.checkers.UpdateChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffJoinEvent extends LBEvents {

    public StaffJoinEvent(Main main) {
        super(main);
    }

    @EventHandler
    void playerJoin(PlayerJoinEvent event) {

        Player p = event.getPlayer();

        // The same checker instance created at enable is reused for every join.
        UpdateChecker updateChecker = main.getUpdateChecker();

        if (p.hasPermission("lbminas.admin")) {

            p.sendMessage("");
            p.sendMessage("§b[DemoStore] §fO plugin §b" + main.getDescription().getName() + " §ftem uma nova atualização disponível.");
            p.sendMessage("");
            p.sendMessage("§b[DemoStore] §fVersão Utilizada: §b" + main.getDescription().getVersion());
            p.sendMessage("§b[DemoStore] §fVersão Atual: §b" + updateChecker.getLastVersion());
            p.sendMessage("");
            p.sendMessage("§b[DemoStore] §fCaso queira atualizar o plugin, entre neste link:");
            p.sendMessage("§b" + updateChecker.getResourceURL());
            p.sendMessage("");
        }
    }
}
