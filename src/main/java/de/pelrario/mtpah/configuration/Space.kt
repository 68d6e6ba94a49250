package de.pelrario.mtpah.configuration

import java.io.File

/**
 * The plugin's storage files, in its data folder under the server's working directory.
 */
object Space {
    val homes = FileManager(File("plugins/MTPAH", "homes.yml"))
}
