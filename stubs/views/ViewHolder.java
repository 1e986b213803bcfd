// Stands for a library view holder (plain stand-in, no members).
package views;

public class ViewHolder {
}
