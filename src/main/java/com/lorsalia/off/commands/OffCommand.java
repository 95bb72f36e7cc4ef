/*
 * Handles the "desativar" command for players. After the permission and blocked-world checks it
 * either opens the toggle menu, or toggles the player's entry in the shared off list and calls
 * DesativarPlayersManager.setOff to match. It then gives chat or title feedback. The title lines
 * are read and colour-converted once, in the constructor, so later config edits are not seen by
 * this instance.
 */
package com.lorsalia.off.commands;

import com.lorsalia.off.Main;
import com.lorsalia.off.inventories.InventoryOff;
import com.lorsalia.off.managers.DesativarPlayersManager;
import com.lorsalia.off.models.LBCommand;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class OffCommand extends LBCommand {

    private FileConfiguration config;
    private String titleLine1, titleLine2;

    public OffCommand(Main main) {
        super(main, "desativar");

        config = main.getConfig();

        titleLine1 = config.getString("Settings.Title.Linha1").replace("&", "§");
        titleLine2 = config.getString("Settings.Title.Linha2").replace("&", "§");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console and other non-player senders get no reply; returning true stops Bukkit from
        // printing the usage message.
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;

        if (!p.hasPermission("lbdesativar.use")) {
            p.sendMessage("§cVocê não tem permissão para executar este comando.");
            return true;
        }

        // The blocked-world list is read from config on every call, unlike the cached title lines.
        if (config.getStringList("MundosBlock").contains(p.getWorld().getName())) {
            p.sendMessage("§cVocê não pode desativar os jogadores neste mundo.");
            return true;
        }

        // When the menu is enabled the command never toggles directly; MenuOffEvent performs the
        // toggle when slot 13 is clicked.
        if (config.getBoolean("Settings.Menu")) {
            p.openInventory(new InventoryOff(main).menuOff(p));
            p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
            return true;
        } else if (main.getPlayersOff().contains(p.getName())) {

            main.getPlayersOff().remove(p.getName());

            DesativarPlayersManager.setOff(p, false);

            // Chat takes precedence over the title; if both flags are false the toggle still
            // happens, with no message or sound.
            if (config.getBoolean("Settings.Chat")) {

                p.sendMessage(config.getString("Settings.Mensagens.Ativou").replace("&", "§"));
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            } else if (config.getBoolean("Settings.Title-Active")) {
                p.sendTitle(titleLine1, titleLine2.replace("{status}", "§aativou"));
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            }

        } else {

            main.getPlayersOff().add(p.getName());

            DesativarPlayersManager.setOff(p, true);

            if (config.getBoolean("Settings.Chat")) {
                p.sendMessage(config.getString("Settings.Mensagens.Desativou").replace("&", "§"));
                p.playSound(p.getLocation(), Sound.CREEPER_HISS, 1, 1);
            } else if (config.getBoolean("Settings.Title-Active")) {
                // {status} in the second title line is replaced with a coloured word, red here and
                // green in the enabling branch.
                p.sendTitle(titleLine1, titleLine2.replace("{status}", "§cdesativou"));
                p.playSound(p.getLocation(), Sound.CREEPER_HISS, 1, 1);
            }
        }
        return true;
    }
}
