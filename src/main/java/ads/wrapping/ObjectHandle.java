package ads.wrapping;

/** An object handed across to the ads module (IObjectWrapper). */
public interface ObjectHandle {
}
