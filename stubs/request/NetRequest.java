// Plain stand-in for an ad SDK's network request.
package request;

public class NetRequest {
}
