/*
 * Handles clicks in the toggle menu, recognised only by its title matching Menu.Nome from config.
 * It cancels those clicks. On slot 13 it toggles the clicking player's entry in the shared off
 * list, calls setOff and gives chat or title feedback, much as the non-menu branch of OffCommand
 * does. Any inventory with the same title is treated as this menu.
 */
package com.lorsalia.off.events;

import com.lorsalia.off.Main;
import com.lorsalia.off.managers.DesativarPlayersManager;
import com.lorsalia.off.models.LBEvents;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuOffEvent extends LBEvents {

    private FileConfiguration config;
    private String name, titleLine1, titleLine2;

    public MenuOffEvent(Main main) {
        super(main);

        config = main.getConfig();

        name = config.getString("Menu.Nome").replace("&", "§");
        titleLine1 = config.getString("Settings.Title.Linha1").replace("&", "§");
        titleLine2 = config.getString("Settings.Title.Linha2").replace("&", "§");
    }


    @EventHandler
    void playerClickMenuOff (InventoryClickEvent event) {

        if (event.getInventory() == null) return;

        // Clicks on empty slots return before the cancel below, so they are not blocked even
        // inside the menu.
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return;

        // The comparison uses the name after & is converted to §, so it matches only an inventory
        // whose title carries the same converted text.
        if (!event.getInventory().getName().equals(name)) return;

        event.setCancelled(true);

        Player p = (Player) event.getWhoClicked();

        int slot = event.getSlot();

        // Only slot 13 acts; every other non-empty click in the menu is just cancelled.
        switch (slot) {
            case 13:

                if (main.getPlayersOff().contains(p.getName())) {

                    main.getPlayersOff().remove(p.getName());

                    DesativarPlayersManager.setOff(p, false);

                    if (config.getBoolean("Settings.Chat")) {
                        p.sendMessage(config.getString("Settings.Mensagens.Ativou").replace("&", "§"));
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    } else if (config.getBoolean("Settings.Title-Active")) {
                        p.sendTitle(titleLine1, titleLine2.replace("{status}", "§aativou"));
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    }

                    // The menu closes whichever feedback mode applies, even when neither chat nor
                    // title is enabled.
                    p.closeInventory();

                } else {

                    main.getPlayersOff().add(p.getName());

                    DesativarPlayersManager.setOff(p, true);

                    if (config.getBoolean("Settings.Chat")) {

                        p.sendMessage(config.getString("Settings.Mensagens.Desativou").replace("&", "§"));
                        // Unlike the command, disabling here plays ORB_PICKUP in chat mode and
                        // NOTE_PLING in title mode, instead of CREEPER_HISS.
                        p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
                    } else if (config.getBoolean("Settings.Title-Active")) {
                        p.sendTitle(titleLine1, titleLine2.replace("{status}", "§cdesativou"));
                        p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                    }
                    p.closeInventory();
                }

                break;
        }
    }
}
