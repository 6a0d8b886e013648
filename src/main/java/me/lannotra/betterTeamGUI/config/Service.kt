/*
 * Fills the {team} and {player} placeholders, then turns & codes into § colour codes.
 */
package me.lannotra.betterTeamGUI.config

import com.booksaw.betterTeams.Team
import com.booksaw.betterTeams.TeamPlayer
import org.bukkit.ChatColor

object Service {
    /**
     * A player with a null name becomes an empty string.
     */
    fun applyLocalPlaceHolder(text: String, team: Team, teamPlayer: TeamPlayer): String = ChatColor.translateAlternateColorCodes('&',
        text.replace("{team}", team.name).replace("{player}", teamPlayer.player.name ?: ""))
}
