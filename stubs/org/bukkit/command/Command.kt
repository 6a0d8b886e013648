// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command

class Command

interface CommandSender {
    val name: String
    fun sendMessage(message: String)
}
