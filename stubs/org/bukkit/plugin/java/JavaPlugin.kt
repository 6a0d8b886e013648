// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java

import org.bukkit.command.Command
import org.bukkit.command.CommandSender

open class JavaPlugin {
    open fun onEnable() {}
    open fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>) = false
}
