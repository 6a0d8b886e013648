/*
 * Builds a chest inventory that shows every loaded team as a player head and handles clicks on it.
 * loadInventory draws the background, reloads the teams, builds each head's lore from config with
 * member names wrapped by wrapText, and adds a back item only for players who are in a team.
 * onClick cancels every click, sends back-slot clicks to the team GUI, plain head clicks to a view
 * of the clicked team, and shift clicks to a join attempt. The head's owning player is what ties a
 * clicked item back to its team.
 */
package me.lannotra.betterTeamGUI.gui

import com.booksaw.betterTeams.PlayerRank
import com.booksaw.betterTeams.Team
import com.booksaw.betterTeams.TeamPlayer
import me.lannotra.betterTeamGUI.config.Config
import me.lannotra.betterTeamGUI.config.Service
import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.inventory.InventoryCloseEvent
import org.bukkit.event.inventory.PrepareAnvilEvent
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.meta.SkullMeta

class TeamListGUI(rows: Int, title: String) : GUIHandler {
    /**
     * This object is the inventory holder, and the size is rows times 9 because Bukkit chest sizes
     * are multiples of 9.
     */
    private val inventory: Inventory = Bukkit.createInventory(this, rows * 9, title)

    override fun getInventory(): Inventory = inventory

    override fun loadInventory(player: Player) {
        GUIManager.insertBackground(inventory)
        // Teams are reloaded before the clone is taken, so the heads reflect current team data.
        Team.getTeamManager().loadTeams()
        val teams = Team.getTeamManager().loadedTeamListClone
        for ((_, team) in teams) {
            // Team owner
            val owner = team.members.getRank(PlayerRank.OWNER).first()


            // Replace {members} with non-owner team players
            val lore = Config.TeamInfo.lore.flatMap { loreLine ->
                if (loreLine.contains("{members}")) {
                    // The color for wrapped lines is the text just before the placeholder in its
                    // word, so "&7Members: &f{members}" gives "&f".
                    val memberPart = loreLine.split(" ").firstOrNull { it.contains("{members}") }
                    val colorPrefix = memberPart?.substringBefore("{members}") ?: "&7"

                    val members = team.members.get()
                    // The owner is left out of the list, and players with no known name are
                    // dropped.
                    val memberNames = members.filter { it.rank != PlayerRank.OWNER }
                        .mapNotNull { it.player.name }
                    val wrappedText = wrapText(memberNames)
                    val lines = wrappedText.split("\n")
                    // Only the first line replaces the placeholder in place. Later lines get just
                    // the color prefix, so the surrounding text is not repeated. With no members,
                    // wrapText returns "", and the placeholder becomes empty.
                    lines.mapIndexed { index, memberLine ->
                        val finalLine = if (index == 0) {
                            loreLine.replace("{members}", memberLine)
                        } else {
                            colorPrefix + memberLine
                        }
                        Service.applyLocalPlaceHolder(finalLine, team, owner)
                    }
                } else {
                    listOf(Service.applyLocalPlaceHolder(loreLine, team, owner))
                }
            }



            // The head is owned by the team owner, and onClick reads that owner to find the team
            // again.
            val playerHeadItem = GUIManager.createHeadItem(team, owner.player, lore)
            inventory.addItem(playerHeadItem)

        }
        if (Team.getTeamManager().isInTeam(player)) {
            // back button slots
            val backSlot = Config.TeamListView.backSlot
            val backSlots = Config.TeamListView.backSlots
            // back button item
            val backSection = Config.backItem
            // If the player's team can't be found, the early return leaves the inventory without a
            // back item.
            GUIManager.loadItem(backSection, inventory, Team.getTeam(player.name) ?: return,
                slots = if (backSlots.isEmpty()) listOf(backSlot) else backSlots,
                Team.getTeam(player.name)?.getTeamPlayer(player) ?: return)
        }
    }

    override fun onClick(event: InventoryClickEvent) {
        // Every click is cancelled, so nothing can be taken out of this inventory.
        event.isCancelled = true
        // check if clicked slot is contains in back slot array or slot if contains index
        val player = event.whoClicked as? Player ?: return
        val item = event.currentItem ?: return
        val backSlot = Config.TeamListView.backSlot
        val backSlots = Config.TeamListView.backSlots
        // Both the single back slot and the slot list are checked, since loadInventory places the
        // item in one or the other.
        if (event.slot == backSlot || backSlots.contains(event.slot)) {
            GUIManager.openTeamGUI(player)
            return
        }
        if (item.type != Material.PLAYER_HEAD) return

        val meta = item.itemMeta as? SkullMeta ?: return
        val owner = meta.owningPlayer ?: return

        val team = Team.getTeam(owner)?: return
        val teamOwner = team.getRank(PlayerRank.OWNER).first() ?: return
        // A player outside the team gets a DEFAULT-rank TeamPlayer, used only for viewing the
        // team.
        val tempTeamPlayer = team.getTeamPlayer(player)?: TeamPlayer(player,PlayerRank.DEFAULT) // you clicked on someone so its temp

        if (!event.click.isShiftClick) {
            // do something if normal click like openning inventory
            GUIManager.openTeamOtherGUI(player, team, tempTeamPlayer)
            return
        }

        // Only reach here if shift-click occurred

        // 1. Look up the team the player is already in
        val existingTeam = Team.getTeam(player)

        // 2. Player is already in a team — block join
        if (existingTeam != null) {
            player.sendMessage(Service.applyLocalPlaceHolder(Config.TeamInfo.teamAlreadyJoined, existingTeam, teamOwner))
            return
        }

        // 3. Player is already a member of this team
        if (team.getTeamPlayer(player) != null) {
            player.sendMessage(Service.applyLocalPlaceHolder(Config.TeamInfo.teamAlreadyJoined, team, teamOwner))
        }
        // 4. Join if the team is open or the player is invited, otherwise block join
        else if (team.isOpen || team.isInvited(player.uniqueId)) {
            // Join runs on the main thread, so it is done before the close check below.
            team.join(player) // Join logic
            player.sendMessage(Service.applyLocalPlaceHolder(Config.TeamInfo.teamJoin, team, teamOwner))
        } else {
            player.sendMessage(Service.applyLocalPlaceHolder(Config.TeamInfo.teamClosed, team, teamOwner))
        }


        // The inventory stays open only when the team is open, the player is invited and the
        // player is now a member.
        if (!team.isOpen || !team.isInvited(player.uniqueId) || team.getTeamPlayer(player) == null) {
            player.closeInventory()
        }


    }

    /**
     * Closing needs no cleanup.
     */
    override fun onClose(event: InventoryCloseEvent) {
    }

    private fun wrapText(names: List<String>): String {
        val maxLineLength = 40
        val result = StringBuilder()
        val line = StringBuilder()

        for ((index, name) in names.withIndex()) {
            // A name is moved to a new line when the current line plus the name and a separator
            // would pass 40. For example, a 36-character line plus a 5-character name gives 43, so
            // the line is flushed. A single name over 40 still fits because an empty line is never
            // flushed.
            if (line.isNotEmpty() && line.length + name.length + 2 > maxLineLength) {
                // trim removes only spaces, so a flushed line keeps its trailing comma.
                result.append(line.toString().trim()).append("\n")
                line.clear()
            }
            line.append(name)
            if (index != names.size - 1) line.append(", ")
        }

        if (line.isNotEmpty()) result.append(line.toString().trim())
        return result.toString()
    }

    override fun onAnvilRename(event: PrepareAnvilEvent) {
        // Anvil renames fall through to the default handling.
        super.onAnvilRename(event)
    }
}
