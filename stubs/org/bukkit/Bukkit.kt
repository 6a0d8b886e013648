// Stand-in for the Bukkit API, not the real one.
package org.bukkit

import org.bukkit.event.*
import org.bukkit.inventory.*
import org.bukkit.plugin.java.JavaPlugin
import java.util.UUID

object Bukkit {
    private val listeners = mutableListOf<Listener>()
    fun createInventory(holder: InventoryHolder?, size: Int, title: String) = Inventory(holder, size, title)
    fun getPluginManager() = this
    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }
            .forEach { it.invoke(listener, event) }
    }
}

enum class Material { PLAYER_HEAD, BLACK_STAINED_GLASS_PANE, ARROW }

object ChatColor {
    /**
     * Unlike Bukkit, which also accepts x and lowercases the code letter, this keeps case and
     * skips x.
     */
    fun translateAlternateColorCodes(code: Char, text: String) = text.replace(Regex("$code(?=[0-9a-fk-orA-FK-OR])"), "§")
}

interface OfflinePlayer {
    val name: String?
    val uniqueId: UUID
}
