/*
 * Shows one team's screen: a 54-slot inventory titled with the team name, a bottom row of panes,
 * one head per member, and a back button. Every click is cancelled, so items can't be taken; slot
 * 49 returns to the team list.
 */
package me.lannotra.betterTeamGUI.gui

import com.booksaw.betterTeams.*
import me.lannotra.betterTeamGUI.config.Config
import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.inventory.*
import org.bukkit.inventory.Inventory

class TeamGUI(private val team: Team, private val teamPlayer: TeamPlayer) : GUIHandler {
    private val inventory: Inventory = Bukkit.createInventory(this, 6 * 9, team.name)

    override fun getInventory(): Inventory = inventory

    override fun loadInventory(player: Player) {
        GUIManager.insertBackground(inventory)
        // The background is set first, so addItem's first-empty-slot rule places heads from slot 0
        // in member order. Each head's lore is the member's rank name.
        for (member in team.members.get()) inventory.addItem(GUIManager.createHeadItem(team, member.player, listOf(member.rank.name)))
        // This runs after the background, so the back button replaces the pane at 49.
        GUIManager.loadItem(Config.backItem, inventory, team, listOf(Config.TeamListView.backSlot), teamPlayer)
    }

    override fun onClick(event: InventoryClickEvent) {
        event.isCancelled = true
        if (event.slot == Config.TeamListView.backSlot) GUIManager.openTeamList(event.whoClicked as? Player ?: return)
    }

    override fun onClose(event: InventoryCloseEvent) {
    }
}
