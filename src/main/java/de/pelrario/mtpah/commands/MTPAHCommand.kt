/*
 * Answers /mtpah for a sender holding the command's permission. With no arguments it sends the
 * plugin's name and version, then one line per command in the plugin description with that
 * command's description. With any argument it sends the usage, its <command> placeholder replaced
 * by the label typed. Without the permission, only the permission message is sent.
 */
package de.pelrario.mtpah.commands

import de.pelrario.mtpah.MTPAH
import de.pelrario.mtpah.message.Transmission
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.plugin.java.JavaPlugin

/**
 * Tells the plugin's name, version and commands, as plugin.yml declares them.
 */
class MTPAHCommand : CommandExecutor {
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (!sender.hasPermission(command.permission)) {
            sender.sendMessage(command.permissionMessage)
        } else if (args.isEmpty()) {
            val description = JavaPlugin.getPlugin(MTPAH::class.java).description
            Transmission("§e${description.name}§7 version §e${description.version}").send(sender)
            description.commands.forEach { (name, entry) ->
                Transmission("§c/$name§7: ${entry["description"]}").send(sender)
            }
        } else {
            Transmission("Please use §c${command.usage.replace("<command>", label)}§7!").send(sender)
        }

        // Always true, so Bukkit never appends its own usage message.
        return true
    }
}
