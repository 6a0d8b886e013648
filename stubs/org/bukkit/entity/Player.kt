// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity

import org.bukkit.OfflinePlayer
import org.bukkit.command.CommandSender
import org.bukkit.inventory.Inventory
import java.util.UUID

class Player(override val name: String) : OfflinePlayer, CommandSender {
    override val uniqueId: UUID = UUID.nameUUIDFromBytes(name.toByteArray())
    val messages = mutableListOf<String>()
    var openInventory: Inventory? = null
    override fun sendMessage(message: String) { messages += message }
    /**
     * Unlike Bukkit, no close event fires for the previous view.
     */
    fun openInventory(inventory: Inventory) { openInventory = inventory }
    fun closeInventory() { openInventory = null }
}
