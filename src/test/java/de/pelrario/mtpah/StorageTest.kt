package de.pelrario.mtpah

import de.pelrario.mtpah.configuration.FileManager
import java.io.File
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
}
