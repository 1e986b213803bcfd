// Stands for the grouped map's optional settings (plain stand-in; only passed as null).
package settings;

public final class GroupedMapSettings {
}
