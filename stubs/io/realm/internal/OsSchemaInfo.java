/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The schemas of all model classes of a Realm. */
public class OsSchemaInfo {
    private final List<OsObjectSchemaInfo> objectSchemaInfos;

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        this.objectSchemaInfos = Collections.unmodifiableList(new ArrayList<>(objectSchemaInfos));
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            if (info.getClassName().equals(className)) return info;
        }
        throw new IllegalArgumentException("Class '" + className + "' is not part of the schema.");
    }

    public Collection<OsObjectSchemaInfo> getObjectSchemaInfos() {
        return objectSchemaInfos;
    }
}
