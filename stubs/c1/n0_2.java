// Stands for AndroidX DataStore's internal State (the store's current state).
package c1;

public abstract class n0_2 {
}
