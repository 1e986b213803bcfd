// Plain stand-in for a SCAR load listener: holds the load runnable it reports for, and its role.
package configuration;

public class ConfigTask implements af.b_2 {
    public final Object runnable;
    public final int role;

    public ConfigTask(Object runnable, int role) {
        this.runnable = runnable;
        this.role = role;
    }
}
