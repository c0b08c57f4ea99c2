/* Stand-in for the VPN SDK's com.anchorfree.toolkit.clz.ClassSpec (not served by any registry): names a class
 * to be created by reflection, written from the project's callers. */
package com.anchorfree.toolkit.clz;

public class ClassSpec<T> {
    private final String className;

    public ClassSpec(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
