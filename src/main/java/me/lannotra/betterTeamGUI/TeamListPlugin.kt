/*
 * Plugin entry point that wires the team screens into the server and opens the team list for any
 * player who runs one of its commands.
 */
package me.lannotra.betterTeamGUI

import me.lannotra.betterTeamGUI.gui.GUIManager
import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin

class TeamListPlugin : JavaPlugin() {
    /**
     * Without this registration no click or close reaches a screen's handler, so clicks would not
     * be cancelled either.
     */
    override fun onEnable() = Bukkit.getPluginManager().registerEvents(GUIManager, this)

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean {
        // A console or other non-player sender gets false and sees no screen.
        if (sender !is Player) return false
        GUIManager.openTeamList(sender)
        return true
    }
}
