/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm.internal;

/** The schemas of all model classes of a Realm: handed to the mediator's createColumnInfo, which does not read it. */
public class OsSchemaInfo {
}
