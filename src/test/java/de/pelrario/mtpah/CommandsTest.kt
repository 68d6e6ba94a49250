package de.pelrario.mtpah

import de.pelrario.mtpah.configuration.Space
import de.pelrario.mtpah.domain.Home
import de.pelrario.mtpah.message.Transmission
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.bukkit.Bukkit
import org.bukkit.StandInServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Starts the stand-in server, which loads MTPAH from plugin.yml, runs the lines, then [then]; returns what was printed.
 */
private fun serve(vararg lines: String, then: () -> Unit = {}): List<String> {
    val bytes = ByteArrayOutputStream()
    val server = StandInServer(PrintStream(bytes, true, Charsets.UTF_8))
    lines.forEach(server::handle)
    then()
    // println ends every line with a line break, so splitting leaves one empty string at the end,
    // which is dropped.
    return bytes.toString(Charsets.UTF_8).lines().dropLast(1)
}

class CommandsTest {

    @Test
    fun setHomeThenHomeBringsThePlayerBack() {
        val output = serve("join Alex", "move Alex world 10 70 -20", "Alex /setHome", "move Alex world 0 64 0", "Alex /home")
        assertEquals("[Alex] teleported to world 10.0 70.0 -20.0", output[1])
        assertTrue(Space.homes.get<Home>(Bukkit.getOfflinePlayer("Alex").uniqueId.toString()) is Home)
    }

    @Test
    fun homeNameTakesAnOtherHolderToThatHome() {
        val output = serve("join Alex", "join Steve", "op Steve", "move Alex nether 5 6 7", "Alex /setHome", "Steve /home alex")
        assertEquals("[Steve] teleported to nether 5.0 6.0 7.0", output[1])
    }

    @Test
    fun mtpahTellsNameVersionAndCommands() {
        assertEquals(
            listOf(
                "[Alex] §8>> §7§eMTPAH§7 version §e1.0.0",
                "[Alex] §8>> §7§c/MTPAH§7: Tells about this plugin",
                "[Alex] §8>> §7§c/setHome§7: Marks your home here",
                "[Alex] §8>> §7§c/home§7: Takes you home, or to a player's home"
            ),
            serve("join Alex", "Alex /mtpah")
        )
    }

    @Test
    fun transmissionReachesItsTargets() {
        // then() runs after the lines, so both players are online. The permission broadcast
        // reaches only op Steve; the plain one reaches both, in join order.
        val output = serve("join Alex", "join Steve", "op Steve") {
            Transmission("to holders").broadcast("mtpah.home.other")
            Transmission("to all").broadcast()
            Transmission("to console").sendConsole()
        }
        assertEquals(
            listOf("[Steve] §8>> §7to holders", "[Alex] §8>> §7to all", "[Steve] §8>> §7to all", "[console] §8>> §7to console"),
            output
        )
    }

    @Test
    fun mistakesAreAnswered() {
        val output = serve(
            "join Newcomer", "join Steve", "op Steve",
            "console /setHome", "console /home", "console /home Steve",
            "Newcomer /home", "Steve /home Newcomer", "Steve /home Nobody", "Newcomer /home Steve",
            "Newcomer /setHome now", "Newcomer /home a b"
        )
        assertEquals(
            listOf(
                "[console] §8>> §7§cTo set you a HomePoint, you must be a player!",
                "[console] §8>> §7§cTo set you a HomePoint, you must be a player!",
                "[console] §8>> §7§cTo teleport you to a HomePoint, you must be a player!",
                "[Newcomer] §8>> §7§cTo teleport to your home you have to mark one first!",
                "[Steve] §8>> §7§7This person has §cnot §7yet marked his home!",
                "[Steve] §8>> §7§cUnfortunately§7, the selected player has §cnever been on this server§7 before. Check the spelling!",
                "[Newcomer] §8>> §7§cFor this sub-Action you also need the permission §emtpah.home.other§c!",
                "[Newcomer] §8>> §7Please use §c/setHome§7!",
                "[Newcomer] §8>> §7Please use §c/home [player]§7!"
            ),
            output
        )
    }

    @Test
    fun tabCompletionOffersNamesToOtherHoldersAndABlankForSetHome() {
        // Tab lines keep a trailing empty argument, so "/home " completes from "". "aL" matches
        // Alex and albert whatever the case. Alex, not op, gets the permission message and an
        // empty list.
        assertEquals(
            listOf(
                "[Alex, albert]",
                "[Alex, Steve, albert]",
                "[Alex] §8>> §7§cFor this sub-Action you also need the permission §emtpah.home.other§c!",
                "[]",
                "[ ]"
            ),
            serve("join Alex", "join Steve", "join albert", "op Steve", "tab Steve /home aL", "tab Steve /home ", "tab Alex /home ", "tab Alex /setHome ")
        )
    }
}
