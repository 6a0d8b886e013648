/*
 * Builds items for the screens, then opens and dispatches them. open() has a GUIHandler fill its
 * inventory and then shows it. The two listeners find the handler again as the inventory's holder
 * and pass each click or close to it. Inventories whose holder is not a GUIHandler are left
 * untouched. The item helpers make the background row, player heads, and configured items whose
 * names get placeholders and colour codes.
 */
package me.lannotra.betterTeamGUI.gui

import com.booksaw.betterTeams.*
import me.lannotra.betterTeamGUI.config.Service
import org.bukkit.*
import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.inventory.*
import org.bukkit.inventory.*
import org.bukkit.inventory.meta.*

object GUIManager : Listener {
    fun insertBackground(inventory: Inventory) {
        // Covers only the last nine slots, so a 54-slot inventory gets panes in 45 to 53. Anything
        // else must be set afterwards to replace a pane.
        for (slot in inventory.size - 9 until inventory.size) inventory.setItem(slot, item(Material.BLACK_STAINED_GLASS_PANE, " "))
    }

    fun createHeadItem(team: Team, player: OfflinePlayer, lore: List<String>) =
        item(Material.PLAYER_HEAD, team.name, lore) { (it as SkullMeta).owningPlayer = player }

    fun loadItem(section: Map<String, String>, inventory: Inventory, team: Team, slots: List<Int>, teamPlayer: TeamPlayer) {
        val name = Service.applyLocalPlaceHolder(section.getValue("name"), team, teamPlayer)
        // The material string must be a Material constant name, or valueOf throws; the name is
        // built once and reused for every slot.
        for (slot in slots) inventory.setItem(slot, item(Material.valueOf(section.getValue("material")), name))
    }

    private fun item(type: Material, name: String, lore: List<String>? = null, edit: (ItemMeta) -> Unit = {}) = ItemStack(type).apply {
        // The meta is written back after editing because Bukkit's getItemMeta returns a copy. A
        // null meta leaves the stack unnamed.
        itemMeta = itemMeta?.also { it.displayName = name; it.lore = lore; edit(it) }
    }

    fun openTeamGUI(player: Player) {
        val team = Team.getTeam(player) ?: return
        // Does nothing for a player with no team or no matching member entry.
        open(player, TeamGUI(team, team.getTeamPlayer(player) ?: return))
    }

    fun openTeamOtherGUI(player: Player, team: Team, teamPlayer: TeamPlayer) = open(player, TeamGUI(team, teamPlayer))

    fun openTeamList(player: Player) = open(player, TeamListGUI(6, "Teams"))

    private fun open(player: Player, gui: GUIHandler) {
        // This must run before openInventory so the player sees the filled slots.
        gui.loadInventory(player)
        player.openInventory(gui.getInventory())
    }

    @EventHandler
    fun onClick(event: InventoryClickEvent) {
        (event.inventory.holder as? GUIHandler)?.onClick(event)
    }

    @EventHandler
    fun onClose(event: InventoryCloseEvent) {
        (event.inventory.holder as? GUIHandler)?.onClose(event)
    }
}
