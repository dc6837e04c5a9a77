/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

public enum Case {
    INSENSITIVE
}
