/*
 * Runs the home command: with no arguments it teleports a player to their own stored home, and
 * with one argument it teleports them to a named player's home, which needs an extra ".other"
 * permission. Every lookup builds a fresh PlayerHomeManager for the player involved. The tab
 * completer offers the names of known offline players for the first argument.
 */
package de.pelrario.mtpah.commands

import de.pelrario.mtpah.manager.PlayerHomeManager
import de.pelrario.mtpah.message.Transmission
import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import org.bukkit.entity.Player

class HomeCommand : CommandExecutor {
    /**
     * The base permission is checked first, so arguments are only looked at once it passes.
     */
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (!sender.hasPermission(command.permission)) {
            sender.sendMessage(command.permissionMessage)
        } else if (args.isEmpty()) {
            if (sender is Player) {
                val playerHomeManager = PlayerHomeManager(sender)
                if (playerHomeManager.hasHome) {
                    sender.teleport(playerHomeManager.home!!.location.location)
                    Transmission("You have been §asuccessfully§7 transported to your home!").send(sender)
                } else {
                    Transmission("§cTo teleport to your home you have to mark one first!").send(sender)
                }
            } else {
                Transmission("§cTo set you a HomePoint, you must be a player!").send(sender)
            }
        } else if (args.size == 1) {
            // The sub-permission is the command's permission plus ".other", so a permission p
            // requires p.other as well.
            if (sender.hasPermission(command.permission + ".other")) {
                if (sender is Player) {
                    // getOfflinePlayer by name returns an object even for unknown names, so
                    // hasPlayedBefore is what separates real players from typos.
                    val targetPlayer = Bukkit.getOfflinePlayer(args[0])
                    if (targetPlayer != null && targetPlayer.hasPlayedBefore()) {
                        val homeManager = PlayerHomeManager(targetPlayer)
                        if (homeManager.hasHome) {
                            sender.teleport(homeManager.home!!.location.location)
                            Transmission("You have been §asuccessfully§7 transported to his home!").send(sender)
                        } else {
                            Transmission("§7This person has §cnot §7yet marked his home!").send(sender)
                        }
                    } else {
                        Transmission("§cUnfortunately§7, the selected player has §cnever been on this server§7 before. Check the spelling!").send(sender)
                    }
                } else {
                    Transmission("§cTo teleport you to a HomePoint, you must be a player!").send(sender)
                }
            } else {
                Transmission("§cFor this sub-Action you also need the permission §e${command.permission}.other§c!").send(sender)
            }
        } else {
            // The "<command>" placeholder in the usage text is replaced by the label actually
            // typed, so an alias appears as the player wrote it.
            Transmission("Please use §c${command.usage.replace("<command>", label)}§7!").send(sender)
        }
        // Returning true in every branch keeps Bukkit from printing its own usage message.
        return true
    }

    /**
     * Only the first argument gets suggestions, and a sender lacking the ".other" permission is
     * sent the notice each time completion fires.
     */
    val tabCompleter = TabCompleter { sender, command, alias, args ->
        val output: ArrayList<String> = arrayListOf()
        if (args.size == 1) {
            if (sender.hasPermission("${command.permission}.other")) {
                for (player in Bukkit.getOfflinePlayers()) {
                    output.add(player.name)
                }
            } else {
                Transmission("§cFor this sub-Action you also need the permission §e${command.permission}.other§c!").send(sender)
            }
        }
        // Keep only the names matching what has been typed so far
        output.filter {
            // An empty last argument keeps every name; otherwise the prefix check ignores case, so
            // "st" keeps "Steve".
            args[args.size-1].isNullOrEmpty() || it.startsWith(args[args.size-1], true)
        }
    }

}
