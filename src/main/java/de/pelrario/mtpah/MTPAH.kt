/*
 * Bukkit plugin entry point: onLoad registers three domain classes with
 * ConfigurationSerialization, and onEnable binds the executors and tab completers for the MTPAH,
 * setHome and home commands.
 */
package de.pelrario.mtpah

import de.pelrario.mtpah.commands.HomeCommand
import de.pelrario.mtpah.commands.MTPAHCommand
import de.pelrario.mtpah.commands.SetHomeCommand
import de.pelrario.mtpah.domain.Home
import de.pelrario.mtpah.domain.HomeLocation
import de.pelrario.mtpah.domain.TrustedList
import org.bukkit.configuration.serialization.ConfigurationSerialization
import org.bukkit.plugin.java.JavaPlugin

class MTPAH : JavaPlugin() {

    override fun onLoad() {
        // Registering in onLoad, which runs before onEnable, makes these types readable from YAML
        // before any command touches stored data.
        ConfigurationSerialization.registerClass(TrustedList::class.java)
        ConfigurationSerialization.registerClass(HomeLocation::class.java)
        ConfigurationSerialization.registerClass(Home::class.java)
    }

    override fun onEnable() {
        // getCommand returns null for a command missing from plugin.yml, so the !! throws and
        // enabling fails.
        getCommand("MTPAH")!!.setExecutor(MTPAHCommand())
        getCommand("setHome")!!.setExecutor(SetHomeCommand())
        getCommand("setHome")!!.tabCompleter = SetHomeCommand().tabCompleter
        getCommand("home")!!.setExecutor(HomeCommand())
        getCommand("home")!!.tabCompleter = HomeCommand().tabCompleter

    }

    override fun onDisable() {
        super.onDisable()
    }
}
