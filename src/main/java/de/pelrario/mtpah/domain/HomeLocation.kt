/*
 * Captures a position as world name, coordinates and view angles so it can be saved with
 * configuration serialization and turned back into a Location later.
 */
package de.pelrario.mtpah.domain

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.configuration.serialization.ConfigurationSerializable

class HomeLocation : ConfigurationSerializable {

    /**
     * Only the world name is kept. The world is looked up again in location.
     */
    val world: String
    val x: Double
    val y: Double
    val z: Double
    val yaw: Float
    val pitch: Float

    constructor(map: Map<String, Any>) {
        world = map["world"].toString()
        // Values are read through Number because a loaded file may give another numeric type, for
        // example a Double for yaw.
        x = (map["x"] as Number).toDouble()
        y = (map["y"] as Number).toDouble()
        z = (map["z"] as Number).toDouble()
        yaw = (map["yaw"] as Number).toFloat()
        pitch = (map["pitch"] as Number).toFloat()
    }

    constructor(location: Location) {
        world = location.world.name
        x = location.x
        y = location.y
        z = location.z
        yaw = location.yaw
        pitch = location.pitch
    }

    override fun serialize(): Map<String, Any> = mapOf(
        "world" to world,
        "x" to x,
        "y" to y,
        "z" to z,
        "yaw" to yaw,
        "pitch" to pitch
    )

    /**
     * Builds a new Location on each access; if no world with that name is loaded, Bukkit.getWorld
     * returns null and the Location has no world.
     */
    val location: Location
        get() = Location(
            Bukkit.getWorld(world),
            x, y, z, yaw, pitch
        )


}
