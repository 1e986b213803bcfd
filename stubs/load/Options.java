// Stands for Glide's Options (final there): the options an encoder is given.
package load;

public final class Options {
}
