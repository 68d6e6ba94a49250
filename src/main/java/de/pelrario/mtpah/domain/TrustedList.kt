/*
 * Keeps trusted player UUIDs in its own list and saves them under "players" as strings, which the
 * map constructor parses back.
 */
package de.pelrario.mtpah.domain

import java.util.UUID

import org.bukkit.configuration.serialization.ConfigurationSerializable

class TrustedList : ConfigurationSerializable {

    val trusted: ArrayList<UUID> = ArrayList()

    constructor()

    /**
     * A malformed string throws and stops the loop part way.
     */
    constructor(trusted: Array<String>) {
        trusted.forEach { s -> this.trusted.add(UUID.fromString(s)) }
    }

    /**
     * Copies the UUIDs, so later changes to the passed list do not show here.
     */
    constructor(trusted: List<UUID>) {
        this.trusted.addAll(trusted)
    }

    constructor(map: Map<String, Any>) {
        val players = map["players"] as List<String>
        players.forEach { s -> trusted.add(UUID.fromString(s)) }
    }

    public fun getTrustedAsStrings() : List<String> {
        val output = mutableListOf<String>()
        trusted.forEach { output.add(it.toString()) }
        return output
    }

    override fun serialize(): Map<String, Any> = mapOf("players" to getTrustedAsStrings())

}
