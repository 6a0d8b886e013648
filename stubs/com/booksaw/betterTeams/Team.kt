// Stand-in for the BetterTeams plugin, not the real one: its teams live in memory only.
package com.booksaw.betterTeams

import org.bukkit.OfflinePlayer
import java.util.UUID

enum class PlayerRank { DEFAULT, OWNER }

class TeamPlayer(val player: OfflinePlayer, val rank: PlayerRank)

class Members : ArrayList<TeamPlayer>() {
    fun get() = toList()
    fun getRank(rank: PlayerRank) = filter { it.rank == rank }
}

class Team(val name: String, owner: OfflinePlayer) {
    val members = Members()
    var isOpen = false
    private val invited = mutableSetOf<UUID>()

    init {
        join(owner, PlayerRank.OWNER)
        manager.teams[UUID.randomUUID()] = this
    }

    fun getRank(rank: PlayerRank) = members.getRank(rank)
    fun getTeamPlayer(player: OfflinePlayer) = members.firstOrNull { it.player.uniqueId == player.uniqueId }
    fun isInvited(uuid: UUID) = uuid in invited
    fun invite(uuid: UUID) { invited += uuid }
    fun join(player: OfflinePlayer, rank: PlayerRank = PlayerRank.DEFAULT) { members += TeamPlayer(player, rank) }

    companion object {
        private val manager = TeamManager()
        fun getTeamManager() = manager
        fun getTeam(player: OfflinePlayer) = manager.teams.values.firstOrNull { it.getTeamPlayer(player) != null }
        fun getTeam(playerName: String) = manager.teams.values.firstOrNull { team -> team.members.any { it.player.name == playerName } }
    }
}

class TeamManager {
    val teams = LinkedHashMap<UUID, Team>()
    /**
     * Empty here, while BetterTeams loads the stored teams.
     */
    fun loadTeams() {}
    val loadedTeamListClone get() = LinkedHashMap(teams)
    fun isInTeam(player: OfflinePlayer) = Team.getTeam(player) != null
}
