// Plain stand-in for an ad renderer's result.
package render;

public class RenderResult {
}
