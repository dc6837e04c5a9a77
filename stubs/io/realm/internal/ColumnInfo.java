/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm.internal;

public abstract class ColumnInfo {
}
