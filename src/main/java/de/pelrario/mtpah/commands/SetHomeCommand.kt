/*
 * Runs the setHome command: a player without arguments gets a new Home built from themselves,
 * which is passed to their PlayerHomeManager's update. Any argument only returns the usage text,
 * and a sender that is not a player is refused.
 */
package de.pelrario.mtpah.commands

import de.pelrario.mtpah.domain.Home
import de.pelrario.mtpah.manager.PlayerHomeManager
import de.pelrario.mtpah.message.Transmission
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import org.bukkit.entity.Player

class SetHomeCommand : CommandExecutor {
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (!sender.hasPermission(command.permission)) {
            sender.sendMessage(command.permissionMessage)
        } else if (args.isEmpty()) {
            if (sender is Player) {
                val playerHomeManager = PlayerHomeManager(sender)
                playerHomeManager.update(Home(sender))
                Transmission("§aSuccessfully§7 set the new HomePoint to your current §ePlayer position§7!").send(sender)
            } else {
                Transmission("§cTo set you a HomePoint, you must be a player!").send(sender)
            }
        } else {
            Transmission("Please use §c${command.usage.replace("<command>", label)}§7!").send(sender)
        }

        // Always true, so Bukkit never adds its own usage message.
        return true
    }

    /**
     * A non-empty list with one blank entry replaces Bukkit's default player-name suggestions.
     */
    val tabCompleter = TabCompleter { _, _, _, _ ->
        listOf(" ")
    }
}
