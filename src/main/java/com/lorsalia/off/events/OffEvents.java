/*
 * Keeps the off state in line with world changes and rewrites command aliases. With ManterOff.Usar
 * on, entering a blocked world shows other players again but keeps the list entry. Entering any
 * other world while listed applies the off state again and sends a notice. With the flag off,
 * entering a blocked world clears the entry completely.
 */
package com.lorsalia.off.events;

import com.lorsalia.off.Main;
import com.lorsalia.off.managers.DesativarPlayersManager;
import com.lorsalia.off.models.LBEvents;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class OffEvents extends LBEvents {

    private FileConfiguration config;
    private String message;

    public OffEvents(Main main) {
        super(main);

        config = main.getConfig();

        message = config.getString("Settings.ManterOff.Mensagem").replace("&", "§");
    }

    @EventHandler
    void playerChangeWorldBlock(PlayerChangedWorldEvent event) {

        Player p = event.getPlayer();

        if (config.getBoolean("Settings.ManterOff.Usar")) {

            if (config.getStringList("MundosBlock").contains(p.getWorld().getName())) {
                // The name stays in the list, so moving to an unblocked world later reapplies the
                // off state through the branch below.
                DesativarPlayersManager.setOff(p, false);
            } else if (main.getPlayersOff().contains(p.getName())) {
                DesativarPlayersManager.setOff(p, true);
                p.sendMessage(message);
            }
        } else if (config.getStringList("MundosBlock").contains(p.getWorld().getName())) {
            // Here the entry is removed, so the player must run the command again after leaving
            // the blocked world.
            main.getPlayersOff().remove(p.getName());
            DesativarPlayersManager.setOff(p, false);
        }
    }
    // Rewrites the /off and /esconder aliases to /of
    @EventHandler
    void onCommandOff(PlayerCommandPreprocessEvent event) {

        if (event.getMessage().equalsIgnoreCase("/off") || event.getMessage().equalsIgnoreCase("/esconder")) {
            event.setMessage("/of");
        }
    }

}
