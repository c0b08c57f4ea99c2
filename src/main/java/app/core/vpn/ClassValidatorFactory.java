package app.core.vpn;

import com.anchorfree.toolkit.clz.ClassSpec;

import app.sdk.vpn.ValidatorFactory;

/** Makes the validators named by the SDK settings, by reflection. */
public class ClassValidatorFactory implements ValidatorFactory {
    @Override
    public Validator create(ClassSpec spec) {
        try {
            // Needs a public no-argument constructor; a class that isn't a Validator throws
            // ClassCastException, which is not wrapped.
            return (Validator) Class.forName(spec.getClassName()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
