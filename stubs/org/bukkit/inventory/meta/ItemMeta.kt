// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory.meta

import org.bukkit.OfflinePlayer

open class ItemMeta {
    var displayName: String? = null
    var lore: List<String>? = null
}

class SkullMeta : ItemMeta() {
    var owningPlayer: OfflinePlayer? = null
}
