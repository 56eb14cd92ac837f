/*
 * Maps the StaticPersistedData model onto a Realm table row keyed by the integer primary key
 * staticKey. The row holds three string lists, a boolean, a nullable string and two nullable
 * integers. Column indices are resolved once per schema into StaticPersistedDataColumnInfo and
 * shared by every accessor. Each managed instance carries a ProxyState (realm, row, construction
 * flags) that realm$injectObjectContext fills from a thread-local context; callers set that
 * context just before constructing a proxy and clear it right after. Accessors check the realm and
 * read or write the row directly, while the static helpers copy unmanaged objects in, bulk-insert
 * by primary key, import JSON objects or streams, and build detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import data.util.StaticPersistedData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class data_util_StaticPersistedDataRealmProxy extends StaticPersistedData
    implements RealmObjectProxy, data_util_StaticPersistedDataRealmProxyInterface {

    /**
     * Holds the column index of each persisted property, looked up by name from the live schema.
     * Every getter, setter and static helper here addresses cells through these indices rather
     * than by name. The copy constructor and the two copy methods let the base class make mutable
     * or frozen snapshots with the same indices.
     */
    static final class StaticPersistedDataColumnInfo extends ColumnInfo {
        long staticKeyIndex;
        long tutorialsShownIndex;
        long isClearCacheEnabledIndex;
        long networkOverrideUrlIndex;
        long eventsLoggedIndex;
        long feedTagsIndex;
        long noOfCapshotsForInviteIndex;
        long currentCapshotPostedCountIndex;
        /**
         * Highest column index reported by the schema; copy and update hand it to OsObjectBuilder
         * together with the per-property indices.
         */
        long maxColumnIndexValue;

        StaticPersistedDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight is the number of addColumnDetails calls below; it must change with them when a
            // property is added or removed.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StaticPersistedData");
            // The same string is passed as both names, so each Java field and its stored column
            // share one name; each returned index is kept in the matching field for all later cell
            // access.
            this.staticKeyIndex = addColumnDetails("staticKey", "staticKey", objectSchemaInfo);
            this.tutorialsShownIndex = addColumnDetails("tutorialsShown", "tutorialsShown", objectSchemaInfo);
            this.isClearCacheEnabledIndex = addColumnDetails("isClearCacheEnabled", "isClearCacheEnabled", objectSchemaInfo);
            this.networkOverrideUrlIndex = addColumnDetails("networkOverrideUrl", "networkOverrideUrl", objectSchemaInfo);
            this.eventsLoggedIndex = addColumnDetails("eventsLogged", "eventsLogged", objectSchemaInfo);
            this.feedTagsIndex = addColumnDetails("feedTags", "feedTags", objectSchemaInfo);
            this.noOfCapshotsForInviteIndex = addColumnDetails("noOfCapshotsForInvite", "noOfCapshotsForInvite", objectSchemaInfo);
            this.currentCapshotPostedCountIndex = addColumnDetails("currentCapshotPostedCount", "currentCapshotPostedCount", objectSchemaInfo);
            // Read after all columns are registered so that it reflects the full object schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor copies only the base state, so copy(src, this) is needed to carry
         * the eight index fields over; without it every index here would stay 0 and all accessors
         * would hit the first column.
         */
        StaticPersistedDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a snapshot with the same indices; the mutable flag only decides whether the
            // base class allows later changes.
            return new StaticPersistedDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this subclass, so passing any other ColumnInfo type
            // throws ClassCastException; every index field, including any added later, has to be
            // copied here.
            final StaticPersistedDataColumnInfo src = (StaticPersistedDataColumnInfo) rawSrc;
            final StaticPersistedDataColumnInfo dst = (StaticPersistedDataColumnInfo) rawDst;
            dst.staticKeyIndex = src.staticKeyIndex;
            dst.tutorialsShownIndex = src.tutorialsShownIndex;
            dst.isClearCacheEnabledIndex = src.isClearCacheEnabledIndex;
            dst.networkOverrideUrlIndex = src.networkOverrideUrlIndex;
            dst.eventsLoggedIndex = src.eventsLoggedIndex;
            dst.feedTagsIndex = src.feedTagsIndex;
            dst.noOfCapshotsForInviteIndex = src.noOfCapshotsForInviteIndex;
            dst.currentCapshotPostedCountIndex = src.currentCapshotPostedCountIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; all accessors dereference both fields without null
     * checks.
     */
    private StaticPersistedDataColumnInfo columnInfo;
    private ProxyState<StaticPersistedData> proxyState;
    /**
     * Lazily created wrappers over the row's stored lists, one per list property, so repeated
     * getter calls return the same RealmList object.
     */
    private RealmList<String> tutorialsShownRealmList;
    private RealmList<String> eventsLoggedRealmList;
    private RealmList<String> feedTagsRealmList;

    data_util_StaticPersistedDataRealmProxy() {
        // proxyState must already be non-null here, which requires realm$injectObjectContext to
        // have run before this body; marking construction finished switches the setters from their
        // default-value branch to their normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance; a second call would otherwise rebuild
        // proxyState from whatever context happens to be current on the thread.
        if (this.proxyState != null) {
            return;
        }

        // The context is a thread-local filled by newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject immediately before they construct a proxy and cleared
        // right after, so the row and column info taken here belong to that one construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (StaticPersistedDataColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<StaticPersistedData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values drive the under-construction branch of every setter: acceptDefaultValue
        // decides whether values assigned during construction reach the row, and excludeFields
        // names list fields that must be left untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$staticKey() {
        // checkIfValid guards against reading through a realm that can no longer be used; the
        // stored 64-bit value is then narrowed to int, so a stored 4294967297 would come back as
        // 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.staticKeyIndex);
    }

    @Override
    public void realmSet$staticKey(int value) {
        // While the proxy is still being built the call is ignored, because the key was already
        // fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call throws, even one passing the current value; the validity
        // check runs first so a closed realm reports that error instead.
        throw new RealmException("Primary key field 'staticKey' cannot be changed after object was created.");
    }

    @Override
    public RealmList<String> realmGet$tutorialsShown() {
        // The first call wraps the row's stored list in a RealmList bound to this realm and caches
        // it; later calls return the cached wrapper, so changes made through it are visible to
        // every holder.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tutorialsShownRealmList != null) {
            return tutorialsShownRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tutorialsShownIndex, RealmFieldType.STRING_LIST);
            tutorialsShownRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return tutorialsShownRealmList;
        }
    }

    @Override
    public void realmSet$tutorialsShown(RealmList<String> value) {
        // During construction the value is written only when defaults are accepted and the field
        // is not excluded; when written it falls through to the normal replace path below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes this name when its JSON carries the list, so
            // a value assigned during construction is not stored before the JSON content replaces
            // it.
            if (proxyState.getExcludeFields$realm().contains("tutorialsShown")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tutorialsShownIndex, RealmFieldType.STRING_LIST);
        // Assignment replaces the whole list: existing entries are removed first. For example, a
        // stored [a, b] set to [c, null] becomes [c, null], and a null argument leaves the list
        // empty rather than null.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null elements are kept as null entries, which the schema allows because the list
        // elements are declared nullable.
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public boolean realmGet$isClearCacheEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required, so the row holds a plain boolean value here and no null
        // check is made.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isClearCacheEnabledIndex);
    }

    @Override
    public void realmSet$isClearCacheEnabled(boolean value) {
        // Under construction the value is written through the table with the default flag set to
        // true, and the validity check is skipped; if defaults are not accepted the value is
        // dropped and the cell keeps what row creation gave it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isClearCacheEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path after construction: a direct write to this row's cell.
        proxyState.getRow$realm().setBoolean(columnInfo.isClearCacheEnabledIndex, value);
    }

    @Override
    public String realmGet$networkOverrideUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null is a legitimate result here and callers must handle it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.networkOverrideUrlIndex);
    }

    @Override
    public void realmSet$networkOverrideUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null values take separate table calls both during construction (default
            // flag true) and afterwards, since a null string is stored as a null cell.
            if (value == null) {
                row.getTable().setNull(columnInfo.networkOverrideUrlIndex,  row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.networkOverrideUrlIndex,  row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.networkOverrideUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.networkOverrideUrlIndex, value);
    }

    @Override
    public RealmList<String> realmGet$eventsLogged() {
        // Same lazy caching as tutorialsShown, kept in its own field so each list property has an
        // independent wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventsLoggedRealmList != null) {
            return eventsLoggedRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.eventsLoggedIndex, RealmFieldType.STRING_LIST);
            eventsLoggedRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return eventsLoggedRealmList;
        }
    }

    @Override
    public void realmSet$eventsLogged(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded name must match the string added in createOrUpdateUsingJsonObject
            // exactly, or a value assigned during construction would be written before the JSON
            // list.
            if (proxyState.getExcludeFields$realm().contains("eventsLogged")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.eventsLoggedIndex, RealmFieldType.STRING_LIST);
        // Replace semantics as for tutorialsShown: clear, then append each element, with null
        // elements stored as nulls.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$feedTags() {
        // Cached wrapper for feedTags, created from the row's string list on first access.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (feedTagsRealmList != null) {
            return feedTagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.feedTagsIndex, RealmFieldType.STRING_LIST);
            feedTagsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return feedTagsRealmList;
        }
    }

    @Override
    public void realmSet$feedTags(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when JSON supplies feedTags; the name must match the one
            // excluded in createOrUpdateUsingJsonObject.
            if (proxyState.getExcludeFields$realm().contains("feedTags")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.feedTagsIndex, RealmFieldType.STRING_LIST);
        // Clears before appending so an assignment never merges with old entries; a null argument
        // leaves the stored list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$noOfCapshotsForInvite() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell maps to a null Integer instead of 0; otherwise the stored long is narrowed
        // to int.
        if (proxyState.getRow$realm().isNull(columnInfo.noOfCapshotsForInviteIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.noOfCapshotsForInviteIndex);
    }

    @Override
    public void realmSet$noOfCapshotsForInvite(Integer value) {
        // Under construction the value is stored with the default flag or dropped, exactly like
        // the other scalar setters; the Integer is unboxed and widened to long for the table call.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noOfCapshotsForInviteIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.noOfCapshotsForInviteIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction null clears the cell and any other value is stored as a long.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noOfCapshotsForInviteIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.noOfCapshotsForInviteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$currentCapshotPostedCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-to-null and long-to-int rules as noOfCapshotsForInvite.
        if (proxyState.getRow$realm().isNull(columnInfo.currentCapshotPostedCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.currentCapshotPostedCountIndex);
    }

    @Override
    public void realmSet$currentCapshotPostedCount(Integer value) {
        // Mirrors realmSet$noOfCapshotsForInvite, targeting the currentCapshotPostedCount column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentCapshotPostedCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.currentCapshotPostedCountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentCapshotPostedCountIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.currentCapshotPostedCountIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares eight persisted properties and no computed ones; the names and order here must
        // agree with the column lookups in StaticPersistedDataColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StaticPersistedData", 8, 0);
        // staticKey is declared as primary key, indexed and required; isClearCacheEnabled is
        // required, while networkOverrideUrl and the two integer columns are nullable.
        builder.addPersistedProperty("staticKey", RealmFieldType.INTEGER, true, true, true);
        // The trailing false marks list elements as not required, which is what lets the setters
        // store null entries.
        builder.addPersistedValueListProperty("tutorialsShown", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("isClearCacheEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("networkOverrideUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("eventsLogged", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("feedTags", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("noOfCapshotsForInvite", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("currentCapshotPostedCount", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load.
        return expectedObjectSchemaInfo;
    }

    public static StaticPersistedDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves this model's column indices against the given schema; the result is what every
        // static helper here receives or looks up as columnInfo.
        return new StaticPersistedDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The bare model name, the same string used as the schema object name and the internal
        // class name below.
        return "StaticPersistedData";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table-level name of the model, identical to the simple class name.
         */
        public static final String INTERNAL_CLASS_NAME = "StaticPersistedData";
    }

    /**
     * With update set, an existing row whose staticKey matches the JSON is wrapped and then
     * overwritten; otherwise a new object is created with that key. Only keys present in the JSON
     * change the object, and a missing staticKey on the create path throws
     * IllegalArgumentException.
     */
    public static StaticPersistedData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three matches the number of list fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        data_util_StaticPersistedDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(StaticPersistedData.class);
            long pkColumnIndex = ((StaticPersistedDataColumnInfo) realm.getSchema().getColumnInfo(StaticPersistedData.class)).staticKeyIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for both an absent key and an explicit null, so either
            // case skips the lookup and falls through to creation.
            if (!json.isNull("staticKey")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("staticKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set, the proxy built and the context cleared in finally, so a
                    // failed construction does not leave the thread-local set for the next one;
                    // defaults are not accepted, so the existing row keeps its values until the
                    // JSON is applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StaticPersistedData.class), false, Collections.<String> emptyList());
                    obj = new data_util_StaticPersistedDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // On the create path, every list field the JSON carries is excluded from construction
            // defaults, because its contents are written from the JSON a few lines later.
            if (json.has("tutorialsShown")) {
                excludeFields.add("tutorialsShown");
            }
            if (json.has("eventsLogged")) {
                excludeFields.add("eventsLogged");
            }
            if (json.has("feedTags")) {
                excludeFields.add("feedTags");
            }
            if (json.has("staticKey")) {
                if (json.isNull("staticKey")) {
                    // A JSON null key is passed through as null to createObjectInternal, which
                    // decides what a null primary key means.
                    obj = (data_util_StaticPersistedDataRealmProxy) realm.createObjectInternal(StaticPersistedData.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON number to int before it becomes the new row's
                    // primary key.
                    obj = (data_util_StaticPersistedDataRealmProxy) realm.createObjectInternal(StaticPersistedData.class, json.getInt("staticKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'staticKey'.");
            }
        }
        // ProxyUtils fills the managed list from the JSON entry of the same name; what an absent
        // or null entry does is decided there.
        ProxyUtils.setRealmListWithJsonObject(((data_util_StaticPersistedDataRealmProxyInterface) obj).realmGet$tutorialsShown(), json, "tutorialsShown");
        // Absent means unchanged; an explicit null throws, and by then a new row may already have
        // been created.
        if (json.has("isClearCacheEnabled")) {
            if (json.isNull("isClearCacheEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClearCacheEnabled' to null.");
            } else {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$isClearCacheEnabled((boolean) json.getBoolean("isClearCacheEnabled"));
            }
        }
        // For this nullable string, an explicit JSON null clears the cell, while an absent key
        // leaves it as is.
        if (json.has("networkOverrideUrl")) {
            if (json.isNull("networkOverrideUrl")) {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$networkOverrideUrl(null);
            } else {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$networkOverrideUrl((String) json.getString("networkOverrideUrl"));
            }
        }
        // The other two lists are filled in the same way, after the scalar fields above.
        ProxyUtils.setRealmListWithJsonObject(((data_util_StaticPersistedDataRealmProxyInterface) obj).realmGet$eventsLogged(), json, "eventsLogged");
        ProxyUtils.setRealmListWithJsonObject(((data_util_StaticPersistedDataRealmProxyInterface) obj).realmGet$feedTags(), json, "feedTags");
        // A numeric value is narrowed by getInt, so 12.7 is stored as 12; an explicit null clears
        // the cell.
        if (json.has("noOfCapshotsForInvite")) {
            if (json.isNull("noOfCapshotsForInvite")) {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$noOfCapshotsForInvite(null);
            } else {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$noOfCapshotsForInvite((int) json.getInt("noOfCapshotsForInvite"));
            }
        }
        // Same absent/null/value handling as noOfCapshotsForInvite.
        if (json.has("currentCapshotPostedCount")) {
            if (json.isNull("currentCapshotPostedCount")) {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$currentCapshotPostedCount(null);
            } else {
                ((data_util_StaticPersistedDataRealmProxyInterface) obj).realmSet$currentCapshotPostedCount((int) json.getInt("currentCapshotPostedCount"));
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    public static StaticPersistedData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a plain model object first and copied into the realm only once
        // the whole JSON object has been read.
        StaticPersistedData obj = new StaticPersistedData();
        data_util_StaticPersistedDataRealmProxyInterface objProxy = (data_util_StaticPersistedDataRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("staticKey")) {
                // The null token is consumed before throwing, so the reader is past this value
                // when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'staticKey' to null.");
                } else {
                    objProxy.realmSet$staticKey((int) reader.nextInt());
                }
                // Set only after a non-null key was read; if the key appears twice, the last value
                // wins.
                foundPrimaryKey = true;
            } else if (name.equals("tutorialsShown")) {
                // The list is read from the stream into a new RealmList and assigned in one step.
                objProxy.realmSet$tutorialsShown(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("isClearCacheEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isClearCacheEnabled' to null.");
                } else {
                    objProxy.realmSet$isClearCacheEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("networkOverrideUrl")) {
                // For nullable fields a JSON null is consumed and stored as null rather than
                // rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$networkOverrideUrl(null);
                } else {
                    objProxy.realmSet$networkOverrideUrl((String) reader.nextString());
                }
            } else if (name.equals("eventsLogged")) {
                objProxy.realmSet$eventsLogged(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("feedTags")) {
                objProxy.realmSet$feedTags(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("noOfCapshotsForInvite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$noOfCapshotsForInvite(null);
                } else {
                    objProxy.realmSet$noOfCapshotsForInvite((int) reader.nextInt());
                }
            } else if (name.equals("currentCapshotPostedCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currentCapshotPostedCount(null);
                } else {
                    objProxy.realmSet$currentCapshotPostedCount((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their values, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key is only detected after the whole object has been consumed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'staticKey'.");
        }
        // Inserting happens only here, after every field is set on the unmanaged object.
        return realm.copyToRealm(obj);
    }

    private static data_util_StaticPersistedDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are not accepted and nothing is excluded, so constructing the wrapper leaves
        // every cell of the existing row as it is.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StaticPersistedData.class), false, Collections.<String> emptyList());
        data_util_StaticPersistedDataRealmProxy obj = new data_util_StaticPersistedDataRealmProxy();
        // Cleared right after construction so the next proxy built on this thread does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Objects already managed by a realm with the same path are returned unchanged, and objects
     * from a realm on another thread are rejected. Otherwise the source is copied as a new row,
     * or, when update is set and a row with its staticKey exists, that row is overwritten.
     */
    public static StaticPersistedData copyOrUpdate(Realm realm, StaticPersistedDataColumnInfo columnInfo, StaticPersistedData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already stored here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for one copy operation, so the
        // same source met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StaticPersistedData) cachedRealmObject;
        }

        data_util_StaticPersistedDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StaticPersistedData.class);
            long pkColumnIndex = columnInfo.staticKeyIndex;
            // The lookup uses the source object's key; if no row matches, canUpdate drops to false
            // and the object is copied as a new row instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new data_util_StaticPersistedDataRealmProxy();
                    // The new wrapper is cached before update writes the fields, so later
                    // encounters of the same source within this operation reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites an existing row; copy creates one, here with the original update flag
        // passed along.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static StaticPersistedData copy(Realm realm, StaticPersistedDataColumnInfo columnInfo, StaticPersistedData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation returns its earlier result instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StaticPersistedData) cachedRealmObject;
        }

        data_util_StaticPersistedDataRealmProxyInterface realmObjectSource = (data_util_StaticPersistedDataRealmProxyInterface) newObject;

        Table table = realm.getTable(StaticPersistedData.class);
        // The builder gathers every column value and then creates the row in one step; the import
        // flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.staticKeyIndex, realmObjectSource.realmGet$staticKey());
        // Lists are added in full from the source; every property, including null values, is
        // written to the new row.
        builder.addStringList(columnInfo.tutorialsShownIndex, realmObjectSource.realmGet$tutorialsShown());
        builder.addBoolean(columnInfo.isClearCacheEnabledIndex, realmObjectSource.realmGet$isClearCacheEnabled());
        builder.addString(columnInfo.networkOverrideUrlIndex, realmObjectSource.realmGet$networkOverrideUrl());
        builder.addStringList(columnInfo.eventsLoggedIndex, realmObjectSource.realmGet$eventsLogged());
        builder.addStringList(columnInfo.feedTagsIndex, realmObjectSource.realmGet$feedTags());
        builder.addInteger(columnInfo.noOfCapshotsForInviteIndex, realmObjectSource.realmGet$noOfCapshotsForInvite());
        builder.addInteger(columnInfo.currentCapshotPostedCountIndex, realmObjectSource.realmGet$currentCapshotPostedCount());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped without accepting defaults, so the values just written stay as
        // they are.
        data_util_StaticPersistedDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the row index of the inserted object. Rows already managed in this same realm are
     * not copied, and a key that already exists in the table throws a duplicate-primary-key
     * exception instead of overwriting.
     */
    public static long insert(Realm realm, StaticPersistedData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StaticPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        StaticPersistedDataColumnInfo columnInfo = (StaticPersistedDataColumnInfo) realm.getSchema().getColumnInfo(StaticPersistedData.class);
        long pkColumnIndex = columnInfo.staticKeyIndex;
        Object primaryKeyValue = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey();
        long rowIndex = Table.NO_MATCH;
        // The key is a boxed int here, so the lookup by staticKey is made before creating a row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with only its primary key; every other field is written
            // afterwards through native setters.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its row index before the fields are written.
        cache.put(object, rowIndex);
        RealmList<String> tutorialsShownList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$tutorialsShown();
        if (tutorialsShownList != null) {
            // The row was just created, so the list is only appended to, with no clearing; a null
            // source list leaves it as created.
            OsList tutorialsShownOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tutorialsShownIndex);
            for (String tutorialsShownItem : tutorialsShownList) {
                if (tutorialsShownItem == null) {
                    tutorialsShownOsList.addNull();
                } else {
                    tutorialsShownOsList.addString(tutorialsShownItem);
                }
            }
        }
        // The final false is the default flag: these writes count as real values, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClearCacheEnabledIndex, rowIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$isClearCacheEnabled(), false);
        String realmGet$networkOverrideUrl = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$networkOverrideUrl();
        // A null string or null integer is simply not written, so the new row keeps the value it
        // was created with instead of an explicit null.
        if (realmGet$networkOverrideUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkOverrideUrlIndex, rowIndex, realmGet$networkOverrideUrl, false);
        }
        RealmList<String> eventsLoggedList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$eventsLogged();
        if (eventsLoggedList != null) {
            OsList eventsLoggedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventsLoggedIndex);
            for (String eventsLoggedItem : eventsLoggedList) {
                if (eventsLoggedItem == null) {
                    eventsLoggedOsList.addNull();
                } else {
                    eventsLoggedOsList.addString(eventsLoggedItem);
                }
            }
        }
        RealmList<String> feedTagsList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$feedTags();
        if (feedTagsList != null) {
            OsList feedTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feedTagsIndex);
            for (String feedTagsItem : feedTagsList) {
                if (feedTagsItem == null) {
                    feedTagsOsList.addNull();
                } else {
                    feedTagsOsList.addString(feedTagsItem);
                }
            }
        }
        Integer noOfCapshotsForInvite = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$noOfCapshotsForInvite();
        if (noOfCapshotsForInvite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfCapshotsForInviteIndex, rowIndex, noOfCapshotsForInvite, false);
        }
        Integer currentCapshotPostedCount = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$currentCapshotPostedCount();
        if (currentCapshotPostedCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentCapshotPostedCountIndex, rowIndex, currentCapshotPostedCount, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects with one table lookup and one column-info lookup. Objects already
     * present in the cache are skipped, so an object repeated in the iterator is inserted once. A
     * duplicate key throws partway through, leaving the rows already written for earlier objects
     * as they are.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StaticPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        StaticPersistedDataColumnInfo columnInfo = (StaticPersistedDataColumnInfo) realm.getSchema().getColumnInfo(StaticPersistedData.class);
        long pkColumnIndex = columnInfo.staticKeyIndex;
        StaticPersistedData object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields some other model type.
            object = (StaticPersistedData) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already stored in this realm are not copied; their existing row index is
                // recorded so later lookups in the cache still resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
                } else {
                    // Unlike insertOrUpdate, an existing row with the same key is an error here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<String> tutorialsShownList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$tutorialsShown();
                if (tutorialsShownList != null) {
                    OsList tutorialsShownOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tutorialsShownIndex);
                    for (String tutorialsShownItem : tutorialsShownList) {
                        if (tutorialsShownItem == null) {
                            tutorialsShownOsList.addNull();
                        } else {
                            tutorialsShownOsList.addString(tutorialsShownItem);
                        }
                    }
                }
                // Fields are written as in single insert: default flag false, with null scalars
                // and null lists left unwritten.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClearCacheEnabledIndex, rowIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$isClearCacheEnabled(), false);
                String realmGet$networkOverrideUrl = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$networkOverrideUrl();
                if (realmGet$networkOverrideUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkOverrideUrlIndex, rowIndex, realmGet$networkOverrideUrl, false);
                }
                RealmList<String> eventsLoggedList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$eventsLogged();
                if (eventsLoggedList != null) {
                    OsList eventsLoggedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventsLoggedIndex);
                    for (String eventsLoggedItem : eventsLoggedList) {
                        if (eventsLoggedItem == null) {
                            eventsLoggedOsList.addNull();
                        } else {
                            eventsLoggedOsList.addString(eventsLoggedItem);
                        }
                    }
                }
                RealmList<String> feedTagsList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$feedTags();
                if (feedTagsList != null) {
                    OsList feedTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feedTagsIndex);
                    for (String feedTagsItem : feedTagsList) {
                        if (feedTagsItem == null) {
                            feedTagsOsList.addNull();
                        } else {
                            feedTagsOsList.addString(feedTagsItem);
                        }
                    }
                }
                Integer noOfCapshotsForInvite = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$noOfCapshotsForInvite();
                if (noOfCapshotsForInvite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfCapshotsForInviteIndex, rowIndex, noOfCapshotsForInvite, false);
                }
                Integer currentCapshotPostedCount = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$currentCapshotPostedCount();
                if (currentCapshotPostedCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentCapshotPostedCountIndex, rowIndex, currentCapshotPostedCount, false);
                }
            }
        }
    }

    /**
     * Finds the row by staticKey, creating it if absent, then overwrites every field from the
     * object. Unlike insert, nulls are written explicitly and lists are cleared first, so a row
     * with networkOverrideUrl "x" updated from an object holding null ends with a null cell.
     */
    public static long insertOrUpdate(Realm realm, StaticPersistedData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StaticPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        StaticPersistedDataColumnInfo columnInfo = (StaticPersistedDataColumnInfo) realm.getSchema().getColumnInfo(StaticPersistedData.class);
        long pkColumnIndex = columnInfo.staticKeyIndex;
        long rowIndex = Table.NO_MATCH;
        if (Integer.valueOf(((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no match was found; an existing row is reused in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey()));
        }
        cache.put(object, rowIndex);
        // Clearing first makes the stored list equal the source list; a null source list leaves it
        // empty.
        OsList tutorialsShownOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tutorialsShownIndex);
        tutorialsShownOsList.removeAll();
        RealmList<String> tutorialsShownList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$tutorialsShown();
        if (tutorialsShownList != null) {
            for (String tutorialsShownItem : tutorialsShownList) {
                if (tutorialsShownItem == null) {
                    tutorialsShownOsList.addNull();
                } else {
                    tutorialsShownOsList.addString(tutorialsShownItem);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClearCacheEnabledIndex, rowIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$isClearCacheEnabled(), false);
        String realmGet$networkOverrideUrl = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$networkOverrideUrl();
        if (realmGet$networkOverrideUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkOverrideUrlIndex, rowIndex, realmGet$networkOverrideUrl, false);
        } else {
            // An explicit null write replaces any earlier value; insert skips this step.
            Table.nativeSetNull(tableNativePtr, columnInfo.networkOverrideUrlIndex, rowIndex, false);
        }
        OsList eventsLoggedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventsLoggedIndex);
        eventsLoggedOsList.removeAll();
        RealmList<String> eventsLoggedList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$eventsLogged();
        if (eventsLoggedList != null) {
            for (String eventsLoggedItem : eventsLoggedList) {
                if (eventsLoggedItem == null) {
                    eventsLoggedOsList.addNull();
                } else {
                    eventsLoggedOsList.addString(eventsLoggedItem);
                }
            }
        }
        // The feedTags list gets the same clear-and-refill treatment.
        OsList feedTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feedTagsIndex);
        feedTagsOsList.removeAll();
        RealmList<String> feedTagsList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$feedTags();
        if (feedTagsList != null) {
            for (String feedTagsItem : feedTagsList) {
                if (feedTagsItem == null) {
                    feedTagsOsList.addNull();
                } else {
                    feedTagsOsList.addString(feedTagsItem);
                }
            }
        }
        Integer noOfCapshotsForInvite = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$noOfCapshotsForInvite();
        if (noOfCapshotsForInvite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfCapshotsForInviteIndex, rowIndex, noOfCapshotsForInvite, false);
        } else {
            // Nulls are written for both integer columns so stale counts from an existing row are
            // removed.
            Table.nativeSetNull(tableNativePtr, columnInfo.noOfCapshotsForInviteIndex, rowIndex, false);
        }
        Integer currentCapshotPostedCount = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$currentCapshotPostedCount();
        if (currentCapshotPostedCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.currentCapshotPostedCountIndex, rowIndex, currentCapshotPostedCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentCapshotPostedCountIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object in turn, with table and column info fetched once.
     * Cached objects and objects already in this realm are skipped, the latter only recorded with
     * their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StaticPersistedData.class);
        long tableNativePtr = table.getNativePtr();
        StaticPersistedDataColumnInfo columnInfo = (StaticPersistedDataColumnInfo) realm.getSchema().getColumnInfo(StaticPersistedData.class);
        long pkColumnIndex = columnInfo.staticKeyIndex;
        StaticPersistedData object = null;
        while (objects.hasNext()) {
            object = (StaticPersistedData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (Integer.valueOf(((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing row is created with the key; an existing one is reused rather than
                    // rejected.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$staticKey());
                }
                cache.put(object, rowIndex);
                // Each list is cleared and refilled per object, exactly as in the single-object
                // version.
                OsList tutorialsShownOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tutorialsShownIndex);
                tutorialsShownOsList.removeAll();
                RealmList<String> tutorialsShownList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$tutorialsShown();
                if (tutorialsShownList != null) {
                    for (String tutorialsShownItem : tutorialsShownList) {
                        if (tutorialsShownItem == null) {
                            tutorialsShownOsList.addNull();
                        } else {
                            tutorialsShownOsList.addString(tutorialsShownItem);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClearCacheEnabledIndex, rowIndex, ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$isClearCacheEnabled(), false);
                String realmGet$networkOverrideUrl = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$networkOverrideUrl();
                if (realmGet$networkOverrideUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkOverrideUrlIndex, rowIndex, realmGet$networkOverrideUrl, false);
                } else {
                    // Null scalars overwrite the stored values explicitly so a reused row ends up
                    // with exactly the source's state.
                    Table.nativeSetNull(tableNativePtr, columnInfo.networkOverrideUrlIndex, rowIndex, false);
                }
                OsList eventsLoggedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.eventsLoggedIndex);
                eventsLoggedOsList.removeAll();
                RealmList<String> eventsLoggedList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$eventsLogged();
                if (eventsLoggedList != null) {
                    for (String eventsLoggedItem : eventsLoggedList) {
                        if (eventsLoggedItem == null) {
                            eventsLoggedOsList.addNull();
                        } else {
                            eventsLoggedOsList.addString(eventsLoggedItem);
                        }
                    }
                }
                OsList feedTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feedTagsIndex);
                feedTagsOsList.removeAll();
                RealmList<String> feedTagsList = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$feedTags();
                if (feedTagsList != null) {
                    for (String feedTagsItem : feedTagsList) {
                        if (feedTagsItem == null) {
                            feedTagsOsList.addNull();
                        } else {
                            feedTagsOsList.addString(feedTagsItem);
                        }
                    }
                }
                Integer noOfCapshotsForInvite = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$noOfCapshotsForInvite();
                if (noOfCapshotsForInvite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfCapshotsForInviteIndex, rowIndex, noOfCapshotsForInvite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noOfCapshotsForInviteIndex, rowIndex, false);
                }
                Integer currentCapshotPostedCount = ((data_util_StaticPersistedDataRealmProxyInterface) object).realmGet$currentCapshotPostedCount();
                if (currentCapshotPostedCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.currentCapshotPostedCountIndex, rowIndex, currentCapshotPostedCount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentCapshotPostedCountIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged StaticPersistedData holding the managed object's current values. It
     * returns null for a null object or when currentDepth exceeds maxDepth (depth 3 with max 2
     * gives null). The cache remembers the shallowest depth each object was copied at.
     */
    public static StaticPersistedData createDetachedCopy(StaticPersistedData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StaticPersistedData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StaticPersistedData();
            // Cached before copying fields, keyed by the managed object with the depth it was
            // first reached at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is reused as is; if an object
                // cached at depth 2 is met again at depth 1, minDepth drops to 1 and the fields
                // are copied again.
                return (StaticPersistedData) cachedObject.object;
            }
            unmanagedObject = (StaticPersistedData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        data_util_StaticPersistedDataRealmProxyInterface unmanagedCopy = (data_util_StaticPersistedDataRealmProxyInterface) unmanagedObject;
        data_util_StaticPersistedDataRealmProxyInterface realmSource = (data_util_StaticPersistedDataRealmProxyInterface) realmObject;
        // On a fresh unmanaged object these setters store values directly.
        unmanagedCopy.realmSet$staticKey(realmSource.realmGet$staticKey());
        // A new standalone list is created and filled with addAll, so the detached copy never
        // shares a managed list with the realm.
        unmanagedCopy.realmSet$tutorialsShown(new RealmList<String>());
        unmanagedCopy.realmGet$tutorialsShown().addAll(realmSource.realmGet$tutorialsShown());
        unmanagedCopy.realmSet$isClearCacheEnabled(realmSource.realmGet$isClearCacheEnabled());
        unmanagedCopy.realmSet$networkOverrideUrl(realmSource.realmGet$networkOverrideUrl());
        unmanagedCopy.realmSet$eventsLogged(new RealmList<String>());
        unmanagedCopy.realmGet$eventsLogged().addAll(realmSource.realmGet$eventsLogged());
        unmanagedCopy.realmSet$feedTags(new RealmList<String>());
        unmanagedCopy.realmGet$feedTags().addAll(realmSource.realmGet$feedTags());
        // Nullable integers are copied as Integer values, null included.
        unmanagedCopy.realmSet$noOfCapshotsForInvite(realmSource.realmGet$noOfCapshotsForInvite());
        unmanagedCopy.realmSet$currentCapshotPostedCount(realmSource.realmGet$currentCapshotPostedCount());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row from newObject in one builder pass and
     * returns the managed object, not the source. staticKey is written too, with the value the row
     * was just found by.
     */
    static StaticPersistedData update(Realm realm, StaticPersistedDataColumnInfo columnInfo, StaticPersistedData realmObject, StaticPersistedData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        data_util_StaticPersistedDataRealmProxyInterface realmObjectTarget = (data_util_StaticPersistedDataRealmProxyInterface) realmObject;
        data_util_StaticPersistedDataRealmProxyInterface realmObjectSource = (data_util_StaticPersistedDataRealmProxyInterface) newObject;
        Table table = realm.getTable(StaticPersistedData.class);
        // Uses the same column indices and import flags as copy, but applies them to the existing
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.staticKeyIndex, realmObjectSource.realmGet$staticKey());
        builder.addStringList(columnInfo.tutorialsShownIndex, realmObjectSource.realmGet$tutorialsShown());
        builder.addBoolean(columnInfo.isClearCacheEnabledIndex, realmObjectSource.realmGet$isClearCacheEnabled());
        builder.addString(columnInfo.networkOverrideUrlIndex, realmObjectSource.realmGet$networkOverrideUrl());
        builder.addStringList(columnInfo.eventsLoggedIndex, realmObjectSource.realmGet$eventsLogged());
        builder.addStringList(columnInfo.feedTagsIndex, realmObjectSource.realmGet$feedTags());
        builder.addInteger(columnInfo.noOfCapshotsForInviteIndex, realmObjectSource.realmGet$noOfCapshotsForInvite());
        builder.addInteger(columnInfo.currentCapshotPostedCountIndex, realmObjectSource.realmGet$currentCapshotPostedCount());

        // Applies the collected values to the existing row rather than creating a new one.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm yields this fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StaticPersistedData = proxy[");
        stringBuilder.append("{staticKey:");
        stringBuilder.append(realmGet$staticKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialsShown:");
        // Lists are shown only by size, for example RealmList<String>[3], not by their contents.
        stringBuilder.append("RealmList<String>[").append(realmGet$tutorialsShown().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isClearCacheEnabled:");
        stringBuilder.append(realmGet$isClearCacheEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{networkOverrideUrl:");
        // Nullable fields print the word null when empty.
        stringBuilder.append(realmGet$networkOverrideUrl() != null ? realmGet$networkOverrideUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsLogged:");
        stringBuilder.append("RealmList<String>[").append(realmGet$eventsLogged().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedTags:");
        stringBuilder.append("RealmList<String>[").append(realmGet$feedTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noOfCapshotsForInvite:");
        stringBuilder.append(realmGet$noOfCapshotsForInvite() != null ? realmGet$noOfCapshotsForInvite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentCapshotPostedCount:");
        stringBuilder.append(realmGet$currentCapshotPostedCount() != null ? realmGet$currentCapshotPostedCount() : "null");
        stringBuilder.append("}");
        // The result has the form StaticPersistedData =
        // proxy[{staticKey:1},{tutorialsShown:RealmList<String>[0]},...].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the realm reach this proxy's realm and row; the static helpers use it to detect
        // objects already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on realm path, table name and row index, not on field values, so
        // two proxies over the same row hash alike while values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; an index of 5 contributes
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; an unmanaged StaticPersistedData
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        data_util_StaticPersistedDataRealmProxy aStaticPersistedData = (data_util_StaticPersistedDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStaticPersistedData.proxyState.getRealm$realm().getPath();
        // Same realm file, same table and same row index make two proxies equal; field values are
        // never compared, matching hashCode.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStaticPersistedData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aStaticPersistedData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
