/* Stand-in for the VPN SDK's com.anchorfree.sdk.fireshield.FireshieldCategoryRule (not served by any
 * registry): only its Gson factory is used; the project's rules are plain objects Gson handles itself. */
package com.anchorfree.sdk.fireshield;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class FireshieldCategoryRule {
    public static final TypeAdapterFactory SERIALIZER = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return null;
        }
    };
}
