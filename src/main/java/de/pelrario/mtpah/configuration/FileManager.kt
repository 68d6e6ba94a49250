/*
 * Wraps one YAML file: every set or get reloads it from disk first, and set saves immediately. A
 * missing file gets an "installed" flag written, which creates it. Failed casts yield null.
 */
package de.pelrario.mtpah.configuration

import java.io.File
import java.io.FileNotFoundException
import org.bukkit.configuration.file.YamlConfiguration

class FileManager(val file: File) {
    val loader = YamlConfiguration.loadConfiguration(file)
    private fun load() {
        try {
            loader.load(file)
        } catch (e: FileNotFoundException) {
            // Writing the flag makes save create the file, so later loads find it.
            loader.set("installed", true)
            save()
        }
    }

    private fun save() {
        loader.save(file)
    }

    operator fun set(path: String, v: Any?) {
        load()
        loader[path] = v
        save()
    }

    operator fun <T> get(path: String): T? {
        load()
        var output: T? = null
        try {
            output = loader[path] as T?
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return output
    }

    fun <T> getList(path: String): List<T>? {
        load()
        var output: List<T>? = null
        try {
            output = loader.getList(path) as List<T>?
        } catch (e: ClassCastException) {
        }
        return output
    }

}
