/*
 * Holds one player's saved home (owner, trusted players, private flag and position) as a Bukkit
 * ConfigurationSerializable. serialize writes the owner as a UUID string and nests the TrustedList
 * and HomeLocation as their own serializable objects. The map constructor reverses this, so the
 * map must already hold TrustedList and HomeLocation instances rather than raw maps. The other
 * constructors build a home from live data, wrapping a raw UUID list or Bukkit Location as needed.
 */
package de.pelrario.mtpah.domain

import java.util.UUID

import org.bukkit.Location
import org.bukkit.configuration.serialization.ConfigurationSerializable
import org.bukkit.entity.Player

class Home : ConfigurationSerializable {

    val owner: UUID
    var trusted: TrustedList
    var private: Boolean
    var location: HomeLocation

    /**
     * A missing or mistyped key makes a cast throw, and a malformed owner string makes
     * UUID.fromString throw.
     */
    constructor(map: Map<String, Any>) {
        this.owner = UUID.fromString(map["owner"].toString())
        this.trusted = map["trusted"] as TrustedList
        this.private = map["private"] as Boolean
        this.location = map["location"] as HomeLocation
    }

    constructor(owner: UUID, trusted: ArrayList<UUID>, private: Boolean, location: HomeLocation) {
        this.owner = owner
        this.trusted = TrustedList(trusted)
        this.private = private
        this.location = location
    }

    constructor(owner: UUID, trusted: ArrayList<UUID>, private: Boolean, location: Location) {
        this.owner = owner
        this.trusted = TrustedList(trusted)
        this.private = private
        this.location = HomeLocation(location)
    }

    constructor(owner: UUID, trustedList: TrustedList, private: Boolean, location: Location) {
        this.owner = owner
        this.trusted = trustedList
        this.private = private
        this.location = HomeLocation(location)
    }

    /**
     * A new home starts private, with no trusted players, at the player's current position.
     */
    constructor(player: Player) {
        this.owner = player.uniqueId
        this.trusted = TrustedList()
        this.private = true
        this.location = HomeLocation(player.location)
    }

    /**
     * These keys must stay identical to those the map constructor reads.
     */
    override fun serialize(): Map<String, Any> = mapOf(
        "owner" to owner.toString(),
        "trusted" to trusted,
        "private" to private,
        "location" to location
    )

}
