/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

/** Named by the mediator's copyOrUpdate; the stand-in passes no flags. */
public enum ImportFlag {
}
