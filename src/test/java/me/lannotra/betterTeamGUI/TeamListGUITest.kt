/*
 * Tests the list and team screens end to end with Example's helpers and teams. Those teams are
 * shared top-level values, so invites and joins made in one test carry into later ones.
 */
package me.lannotra.betterTeamGUI

import me.lannotra.betterTeamGUI.gui.*
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.inventory.ClickType
import org.bukkit.inventory.meta.SkullMeta
import kotlin.test.*

class TeamListGUITest {
    @Test
    fun `the command lists each team as its owner's head`() {
        val list = command(Player("Zed"))
        // Teams appear in creation order from slot 0, and slot 3 stays empty with only three
        // teams.
        assertEquals(listOf("Red", "Blue", "Green", null), (0..3).map { list.getItem(it)?.itemMeta?.displayName })
        // The members line is expected to wrap after two names, with §f repeated on the
        // continuation line.
        assertEquals(listOf("§6Owner: §eAnn", "§7Members: §fAlexander_the_Great, Bartholomew_Smith,", "§fCharlemagne_III"), list.getItem(0)!!.itemMeta!!.lore)
        assertTrue((45..53).all { list.getItem(it)!!.type == Material.BLACK_STAINED_GLASS_PANE })
        assertEquals("§cBack", command(Player("Ann")).getItem(49)!!.itemMeta!!.displayName)
    }

    @Test
    fun `shift-clicking a head joins an open or inviting team only`() {
        // Eve is invited to the closed Green, and Dan to the open Blue; Fay gets no invite.
        val (dan, eve, fay) = listOf("Dan", "Eve", "Fay").map(::Player)
        green.invite(eve.uniqueId)
        blue.invite(dan.uniqueId)
        fun shiftClick(player: Player, slot: Int): String {
            command(player)
            click(player, slot, ClickType.SHIFT_LEFT)
            return player.messages.last()
        }
        assertEquals("§aYou joined Blue!", shiftClick(dan, 1))
        // Joining leaves the list open.
        assertNotNull(dan.openInventory)
        // Dan, already in Blue, is refused on Green's head, and the message names Blue, his
        // current team.
        assertEquals("§cYou are already in Blue.", shiftClick(dan, 2))
        assertEquals("§aYou joined Green!", shiftClick(eve, 2))
        // Fay is uninvited and Red is closed, so Red's closed message is expected.
        assertEquals("§cRed is not open.", shiftClick(fay, 0))
    }

    @Test
    fun `every click on the list is cancelled`() {
        val gil = Player("Gil")
        command(gil)
        // Slot 45 is a background pane, yet the click is still cancelled.
        assertTrue(click(gil, 45).isCancelled)
    }

    @Test
    fun `clicking a head opens that team's view with its members' heads`() {
        val hal = Player("Hal")
        command(hal)
        click(hal, 0)
        val view = hal.openInventory!!
        assertIs<TeamGUI>(view.holder)
        val members = (0..4).map { (view.getItem(it)?.itemMeta as? SkullMeta)?.owningPlayer?.name }
        // Red's four heads are expected owner first, then an empty fifth slot.
        assertEquals(red.members.get().map { it.player.name } + null, members)
    }

    @Test
    fun `the back buttons go between the list and the player's own team`() {
        val zed = Player("Zed")
        val list = command(zed)
        click(zed, 49)
        // Zed has no team, so the back button is expected to leave the very same list inventory
        // open.
        assertSame(list, zed.openInventory)
        val ann = Player("Ann")
        command(ann)
        click(ann, 49)
        // From the list, Ann's back button opens her own team, Red; from Red, slot 49 returns to a
        // list.
        assertEquals("Red", ann.openInventory!!.title)
        click(ann, 49)
        assertIs<TeamListGUI>(ann.openInventory!!.holder)
    }
}
