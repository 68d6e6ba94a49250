/*
 * Checks storage on files in a temporary folder. FileManager creates its file, writes each value
 * through and marks the file installed. A Home with its trusted list and location comes back whole
 * from the YAML.
 */
package de.pelrario.mtpah

import de.pelrario.mtpah.configuration.FileManager
import de.pelrario.mtpah.domain.Home
import de.pelrario.mtpah.domain.HomeLocation
import java.io.File
import java.util.UUID
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.configuration.file.YamlConfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StorageTest {

    @TempDir
    lateinit var folder: File

    @Test
    fun fileManagerSetsAndGetsOnAFileItCreates() {
        val file = File(folder, "data/test.yml")
        val fileManager = FileManager(file)
        fileManager["count"] = 3
        fileManager["names"] = listOf("Alex", "Steve")
        assertEquals(3, fileManager.get<Int>("count"))
        assertEquals(listOf("Alex", "Steve"), fileManager.getList<String>("names"))
        val written = YamlConfiguration.loadConfiguration(file)
        assertEquals(true, written.get("installed"))
        assertEquals(3, written.get("count"))
    }

    @Test
    fun homeIsReadBackFromTheFile() {
        // Reading a Home back goes through ConfigurationSerialization, which throws for a class
        // not registered, so the plugin's load step runs first.
        MTPAH().onLoad()
        val file = File(folder, "homes.yml")
        val owner = UUID.randomUUID()
        val friend = UUID.randomUUID()
        // World has a single method, so a lambda giving "nether" serves as the world.
        FileManager(file)["home"] = Home(owner, arrayListOf(friend), false, HomeLocation(Location(World { "nether" }, 1.5, 64.0, -3.0, 90f, 10f)))
        val home = YamlConfiguration.loadConfiguration(file).get("home") as Home
        val location = home.location
        // One list comparison checks every field at once, so a failure shows them all side by
        // side.
        assertEquals(
            listOf(owner, listOf(friend), false, "nether", 1.5, 64.0, -3.0, 90f, 10f),
            listOf(home.owner, home.trusted.trusted, home.private, location.world, location.x, location.y, location.z, location.yaw, location.pitch)
        )
    }
}
