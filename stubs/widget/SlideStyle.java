// Plain stand-in for a slide panel's style: its gravity.
package widget;

public class SlideStyle {
    public String gravity;
}
