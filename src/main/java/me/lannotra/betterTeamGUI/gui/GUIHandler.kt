/*
 * Contract for each custom screen: the screen holds its own inventory, so events find it; anvil
 * renames do nothing by default.
 */
package me.lannotra.betterTeamGUI.gui

import org.bukkit.entity.Player
import org.bukkit.event.inventory.*
import org.bukkit.inventory.InventoryHolder

interface GUIHandler : InventoryHolder {
    fun loadInventory(player: Player)
    fun onClick(event: InventoryClickEvent)
    fun onClose(event: InventoryCloseEvent)
    fun onAnvilRename(event: PrepareAnvilEvent) {}
}
