package unnamed;

/**
 * A resource that prepares its value for use before it is first shown.
 */
public interface Recyclable {

    void initialize();
}
