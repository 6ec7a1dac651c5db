package unnamed;

/**
 * Base of the SDK's activity listeners.
 */
public interface ActivityListenerBase {
}
