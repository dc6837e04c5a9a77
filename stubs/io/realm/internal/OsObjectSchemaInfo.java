/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm.internal;

/** The schema of one model class: what each proxy's getExpectedObjectSchemaInfo returns; nothing reads it. */
public class OsObjectSchemaInfo {
}
