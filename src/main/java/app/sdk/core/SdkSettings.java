package app.sdk.core;

import com.anchorfree.toolkit.clz.ClassSpec;

import java.util.List;

import bolts.Task;

/** The SDK settings a credentials load reads: the validators to run first. */
public interface SdkSettings {
    /**
     * SessionService answers with an already-completed task holding an empty list.
     */
    Task<List<ClassSpec>> getValidatorSpecs();
}
