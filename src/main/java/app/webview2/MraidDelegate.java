/*
 * Contract that takes a command name with its CommandArguments and returns a boolean result.
 */
package app.webview2;

import commands.CommandArguments;

public interface MraidDelegate {
    boolean processCommand(String command, CommandArguments args);
}
