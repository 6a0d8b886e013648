// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event

interface Listener

annotation class EventHandler
