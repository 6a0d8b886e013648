/*
 * Holds hard-coded settings: the back button, lore and message templates with placeholders, and
 * the back-button slot.
 */
package me.lannotra.betterTeamGUI.config

object Config {
    /**
     * loadItem reads both keys with getValue, so removing either one throws.
     */
    val backItem = mapOf("material" to "ARROW", "name" to "&cBack")

    object TeamInfo {
        val lore = listOf("&6Owner: &e{player}", "&7Members: &f{members}")
        const val teamJoin = "&aYou joined {team}!"
        const val teamAlreadyJoined = "&cYou are already in {team}."
        const val teamClosed = "&c{team} is not open."
    }

    object TeamListView {
        /**
         * This is the middle slot of the bottom row (45 to 53) of a 54-slot inventory.
         */
        const val backSlot = 49
        val backSlots = listOf<Int>()
    }
}
