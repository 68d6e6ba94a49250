/*
 * Adds a fixed coloured prefix to a message and sends it to one sender, the console, every player,
 * or only those with a permission.
 */
package de.pelrario.mtpah.message

import org.bukkit.Bukkit
import org.bukkit.command.CommandSender

class Transmission(val rawMessage: String) {

    /**
     * The section sign starts a Minecraft colour code, so the arrows and the text get different
     * colours.
     */
    val designedMessage = "\u00a78>> \u00a77$rawMessage"

    public fun send(target: CommandSender) {
        target.sendMessage(designedMessage)
    }

    public fun sendConsole() {
        Bukkit.getConsoleSender().sendMessage(designedMessage)
    }

    public fun broadcast() {
        Bukkit.broadcastMessage(designedMessage)
    }

    public fun broadcast(permission: String) {
        Bukkit.broadcast(designedMessage, permission)
    }

}
