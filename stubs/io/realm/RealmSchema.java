/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

import io.realm.internal.ColumnInfo;
import java.util.Map;

/** The column infos the mediator created for each model class of the store. */
public class RealmSchema {
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos;

    RealmSchema(Map<Class<? extends RealmModel>, ColumnInfo> columnInfos) {
        this.columnInfos = columnInfos;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        return info;
    }
}
