/*
 * Sets up the fixture and demo. The plugin is enabled once, then Red, Blue and Green are created
 * as top-level values, so every test shares them. Helpers run the command and send clicks through
 * the registered listener. main prints the first three list items, then shift-clicks Blue as Zed.
 */
package me.lannotra.betterTeamGUI

import com.booksaw.betterTeams.Team
import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.entity.Player
import org.bukkit.event.inventory.*

// The server's part: the plugin enabled once, teams, the command and clicks.
val plugin = TeamListPlugin().apply { onEnable() }
/**
 * Red ends with four members: owner Ann first, then the three long names the tests expect wrapped
 * in lore.
 */
val red = Team("Red", Player("Ann")).apply { listOf("Alexander_the_Great", "Bartholomew_Smith", "Charlemagne_III").forEach { join(Player(it)) } }
val blue = Team("Blue", Player("Bob")).apply { isOpen = true }
val green = Team("Green", Player("Cid"))

/**
 * The command's result is ignored; the inventory the player now has open is returned, and the !!
 * throws if none opened.
 */
fun command(player: Player) = plugin.onCommand(player, Command(), "teams", arrayOf()).let { player.openInventory!! }

fun click(player: Player, slot: Int, type: ClickType = ClickType.LEFT) =
    InventoryClickEvent(player, player.openInventory!!, slot, type).also { Bukkit.getPluginManager().callEvent(it) }

fun main() {
    val zed = Player("Zed")
    for (slot in 0..2) command(zed).getItem(slot)!!.itemMeta!!.let { println("${it.displayName}: ${it.lore}") }
    click(zed, 1, ClickType.SHIFT_LEFT)
    println(zed.messages)
}
