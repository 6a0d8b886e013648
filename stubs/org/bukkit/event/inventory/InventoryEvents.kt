// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory

import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory

/**
 * Bukkit has more click types, such as RIGHT and SHIFT_RIGHT.
 */
enum class ClickType {
    LEFT, SHIFT_LEFT;
    val isShiftClick get() = this == SHIFT_LEFT
}

class InventoryClickEvent(val whoClicked: Player, val inventory: Inventory, val slot: Int, val click: ClickType) {
    var isCancelled = false
    val currentItem get() = inventory.getItem(slot)
}

class InventoryCloseEvent(val inventory: Inventory)

class PrepareAnvilEvent
