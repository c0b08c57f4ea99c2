package ads.internal.client;

import android.content.Context;
import android.os.IBinder;

import java.util.function.Function;

/** Loads a creator class of the ads module by name and turns its Binder into the creator interface. */
public final class RemoteCreatorLoader {
    private RemoteCreatorLoader() {
    }

    public static <T> T load(Context context, String className, Function<IBinder, T> asInterface) throws RemoteCreatorLoadException {
        try {
            // The class needs an accessible no-argument constructor and must be an IBinder;
            // otherwise the failure is wrapped below.
            IBinder binder = (IBinder) context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            // asInterface may still return null, and that null is returned as is.
            return asInterface.apply(binder);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RemoteCreatorLoadException("Could not load creator class " + className, e);
        }
    }
}
