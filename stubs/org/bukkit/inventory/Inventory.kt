// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.*

interface InventoryHolder {
    fun getInventory(): Inventory
}

class Inventory(val holder: InventoryHolder?, val size: Int, val title: String) {
    private val items = arrayOfNulls<ItemStack>(size)
    fun getItem(slot: Int) = items[slot]
    fun setItem(slot: Int, item: ItemStack) { items[slot] = item }
    /**
     * A full inventory drops the item silently; Bukkit returns leftovers instead.
     */
    fun addItem(item: ItemStack) { items.indexOf(null).takeIf { it >= 0 }?.let { items[it] = item } }
}

class ItemStack(val type: Material) {
    var itemMeta: ItemMeta? = if (type == Material.PLAYER_HEAD) SkullMeta() else ItemMeta()
}
