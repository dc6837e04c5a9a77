/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm.internal;

import java.util.Collections;
import java.util.List;

/** The schema of one model class: its name and the names of its stored fields. */
public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> fieldNames;

    public OsObjectSchemaInfo(String className, List<String> fieldNames) {
        this.className = className;
        this.fieldNames = Collections.unmodifiableList(fieldNames);
    }

    public String getClassName() {
        return className;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }
}
