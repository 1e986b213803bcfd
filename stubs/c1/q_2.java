// Stands for AndroidX DataStore's internal actor Message.
package c1;

public abstract class q_2 {
}
