package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/**
 * Loads the drawable an "android.resource" URI names: android.resource://package/id or
 * android.resource://package/type/name.
 */
public class ResourceDrawableLoader {
    private final Context context;

    public ResourceDrawableLoader(Context context) {
        this.context = context;
    }

    /**
     * The drawable, or null when the package or resource is not found.
     */
    public Resource<Drawable> load(Uri source, int width, int height, Options options) {
        String packageName = source.getAuthority();
        try {
            Context resourceContext = packageName == null || packageName.equals(context.getPackageName())
                    ? context : context.createPackageContext(packageName, 0);
            List<String> segments = source.getPathSegments();
            int id = segments.size() == 2
                    ? resourceContext.getResources().getIdentifier(segments.get(1), segments.get(0), packageName)
                    : Integer.parseInt(segments.get(0));
            if (id == 0) {
                AdLog.warn("No resource for " + source);
                return null;
            }
            return DrawableBitmapResource.create(ResourceDrawableHelper.getDrawable(context, resourceContext, id));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            AdLog.warn("Cannot load " + source + ": " + e);
            return null;
        }
    }
}
