/*
 * Reads and writes one player's home in Space.homes under the player's UUID string. Nothing is
 * cached, so each access reads the store again.
 */
package de.pelrario.mtpah.manager

import de.pelrario.mtpah.configuration.Space
import de.pelrario.mtpah.domain.Home

import org.bukkit.OfflinePlayer

class PlayerHomeManager(val player: OfflinePlayer) {

    /**
     * Goes through the home getter, so it performs a fresh lookup.
     */
    val hasHome: Boolean
        get() = home != null

    var home: Home?
        get() = Space.homes.loader.get(player.uniqueId.toString()) as Home?
        set(value) {
            Space.homes.set(player.uniqueId.toString(), value)
        }

    public fun update(home: Home?) {
        this.home = home
    }

}
