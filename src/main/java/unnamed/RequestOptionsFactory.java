package unnamed;

/**
 * Request options holding the transformation applied to the decoded bitmap.
 */
public class RequestOptionsFactory {
    final BitmapTransformation transformation;

    private RequestOptionsFactory(BitmapTransformation transformation) {
        this.transformation = transformation;
    }

    public static RequestOptionsFactory transform(BitmapTransformation transformation) {
        return new RequestOptionsFactory(Preconditions.checkNotNull(transformation));
    }
}
