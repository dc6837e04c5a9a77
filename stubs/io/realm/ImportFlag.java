/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
