// Plain stand-in for the arguments of a Vungle MRAID command.
package commands;

public class CommandArguments {
}
