/*
 * Maps the Deck model onto one row of the "Deck" table. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column indices resolved once into
 * DeckColumnInfo. Static helpers move data in the other direction: JSON import from an object or a
 * stream, copy, copyOrUpdate and update from unmanaged objects, bulk insert and insertOrUpdate
 * through native table calls, and createDetachedCopy, which builds unmanaged copies down to a
 * depth limit. A proxy must be constructed while BaseRealm.objectContext holds the realm, row and
 * column info for the current thread, and that context is cleared afterwards. Linked Capshot
 * objects are handed to data_model_capshot_CapshotRealmProxy, and a cache passed through every
 * helper maps each source object to one row so shared and cyclic references are written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that integrates with Realm, transparently defining it's persisted properties (getters and setters backed by Realm).
 * This is the proxy object that is actually used by Realm and standing in for {@see data.model.capshot.Deck}
 */
public class data_model_capshot_DeckRealmProxy extends data.model.capshot.Deck
    implements RealmObjectProxy, data_model_capshot_DeckRealmProxyInterface {

    /**
     * Holds the column index of each Deck property in the current table layout, so accessors can
     * address cells by index instead of by name.
     */
    static final class DeckColumnInfo extends ColumnInfo {
        long deckIdIndex;
        long feedIdIndex;
        long lastModifiedIndex;
        long originalCapshotIndex;
        long capshotsIndex;
        long deckTypeIndex;
        long noOfRemixesIndex;
        long noOfRepliesIndex;
        /**
         * Highest column index in the object schema; OsObjectBuilder is sized from it in copy and
         * update.
         */
        long maxColumnIndexValue;

        DeckColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to the superclass matches the eight addColumnDetails calls below.
            // Adding a persisted property means raising this count and adding a matching index
            // field.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Deck");
            // addColumnDetails resolves the index of the named property inside the "Deck" object
            // schema. Java name and column name are the same for every property here.
            this.deckIdIndex = addColumnDetails("deckId", "deckId", objectSchemaInfo);
            this.feedIdIndex = addColumnDetails("feedId", "feedId", objectSchemaInfo);
            this.lastModifiedIndex = addColumnDetails("lastModified", "lastModified", objectSchemaInfo);
            this.originalCapshotIndex = addColumnDetails("originalCapshot", "originalCapshot", objectSchemaInfo);
            this.capshotsIndex = addColumnDetails("capshots", "capshots", objectSchemaInfo);
            this.deckTypeIndex = addColumnDetails("deckType", "deckType", objectSchemaInfo);
            this.noOfRemixesIndex = addColumnDetails("noOfRemixes", "noOfRemixes", objectSchemaInfo);
            this.noOfRepliesIndex = addColumnDetails("noOfReplies", "noOfReplies", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). It delegates to copy(src, this) so the
         * per-column indices are carried over as well as the base state.
         */
        DeckColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DeckColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeckColumnInfo src = (DeckColumnInfo) rawSrc;
            final DeckColumnInfo dst = (DeckColumnInfo) rawDst;
            dst.deckIdIndex = src.deckIdIndex;
            dst.feedIdIndex = src.feedIdIndex;
            dst.lastModifiedIndex = src.lastModifiedIndex;
            dst.originalCapshotIndex = src.originalCapshotIndex;
            dst.capshotsIndex = src.capshotsIndex;
            dst.deckTypeIndex = src.deckTypeIndex;
            dst.noOfRemixesIndex = src.noOfRemixesIndex;
            dst.noOfRepliesIndex = src.noOfRepliesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's object context; every accessor reads
     * column indices from it.
     */
    private DeckColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the realm, the backing row,
     * the default-value flag and the excluded fields for this proxy.
     */
    private ProxyState<data.model.capshot.Deck> proxyState;
    /**
     * Lazily created view of the capshots list column, kept so repeated realmGet$capshots calls
     * return the same RealmList instance.
     */
    private RealmList<data.model.capshot.Capshot> capshotsRealmList;

    /**
     * The body needs proxyState to be filled in by realm$injectObjectContext before it runs. The
     * field has no initializer, so a value stored during the superclass constructor is kept.
     * Marking construction finished switches the setters from default-value handling to normal
     * managed writes.
     */
    data_model_capshot_DeckRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the injection idempotent: a second call keeps the first realm and row instead of
        // rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled just before the proxy is constructed, for
        // example by newProxyInstance or by copyOrUpdate. It must still be set when this runs, or
        // the proxy would be bound to whatever the context currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeckColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<data.model.capshot.Deck>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$deckId() {
        // checkIfValid is called first so a closed realm or a wrong thread fails before the native
        // row is touched; every accessor below follows the same order.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deckIdIndex);
    }

    public void realmSet$deckId(String value) {
        // While under construction the setter is being reached through the Deck's own
        // initialization rather than by user code, and the key is instead fixed by
        // createObjectInternal or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to changed for managed RealmObjects.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, so a managed Deck's key can only be chosen
        // when its row is created.
        throw new RealmException("Primary key field 'deckId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$feedId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the accessor narrows it to int. A stored value
        // outside the int range comes back wrapped.
        return (int) proxyState.getRow$realm().getLong(columnInfo.feedIdIndex);
    }

    public void realmSet$feedId(int value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue comes from the object context. newProxyInstance and copyOrUpdate
            // pass false, so initial values assigned during construction are discarded for
            // existing rows, while createOrUpdateUsingJsonObject passes true when it creates a new
            // object.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the trailing true marking the value as a default; the
            // row is addressed by index because the proxy is not finished yet.
            row.getTable().setLong(columnInfo.feedIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path for a constructed managed object; the caller must be inside a write
        // transaction for setLong to succeed.
        proxyState.getRow$realm().setLong(columnInfo.feedIdIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$lastModified() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastModifiedIndex);
    }

    public void realmSet$lastModified(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastModifiedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastModifiedIndex, value);
    }

    public data.model.capshot.Capshot realmGet$originalCapshot() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is reported as null rather than as a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.originalCapshotIndex)) {
            return null;
        }
        // Builds a fresh Capshot proxy for the linked row on each call; acceptDefaultValue is
        // false and no fields are excluded, so building it does not write to the linked row.
        return proxyState.getRealm$realm().get(data.model.capshot.Capshot.class, proxyState.getRow$realm().getLink(columnInfo.originalCapshotIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$originalCapshot(data.model.capshot.Capshot value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "originalCapshot" to the excluded fields when its
            // JSON carries that key. The default value is then skipped, so no Capshot is created
            // that the JSON value would replace straight away.
            if (proxyState.getExcludeFields$realm().contains("originalCapshot")) {
                return;
            }
            // An unmanaged default value is copied into the realm first, because a link can only
            // point at a row. The cast assumes the proxy lives in a Realm rather than another
            // BaseRealm subclass.
            if (value != null && !RealmObject.isManaged(value)) {
                value =  ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.originalCapshotIndex);
            } else {
                // checkValidObject rejects an object that is invalid or belongs to a different
                // realm before its row index is used as a link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.originalCapshotIndex, row.getIndex(),  ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.originalCapshotIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row index, so value must already be managed in this
        // realm; an unmanaged Capshot fails checkValidObject.
        proxyState.getRow$realm().setLink(columnInfo.originalCapshotIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public RealmList<data.model.capshot.Capshot> realmGet$capshots() {
        // The cached list stays bound to this row's list column. Later changes to the column show
        // through it, and it is never rebuilt for this proxy.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (capshotsRealmList != null) {
            return capshotsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.capshotsIndex);
            capshotsRealmList = new RealmList<data.model.capshot.Capshot>(data.model.capshot.Capshot.class, osList, proxyState.getRealm$realm());
            return capshotsRealmList;
        }
    }

    public void realmSet$capshots(RealmList<data.model.capshot.Capshot> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same exclusion rule as originalCapshot: a JSON import that carries "capshots" keeps
            // the constructor's default list out.
            if (proxyState.getExcludeFields$realm().contains("capshots")) {
                return;
            }
            // An unmanaged default list is rebuilt with managed items. Null items and already
            // managed items are kept as they are, and each unmanaged item is copied with
            // copyToRealm. This branch does not return, so the rebuilt list then goes through the
            // managed write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<data.model.capshot.Capshot> original = value;
                value = new RealmList<data.model.capshot.Capshot>();
                for (data.model.capshot.Capshot item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The target list column is fetched fresh here instead of through capshotsRealmList.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.capshotsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: with 3 stored links and a 3-element value, setRow overwrites slots 0 to 2
            // in place. With 2 stored links and 3 items the lengths differ, so the else branch
            // empties the column and appends 3 rows.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                data.model.capshot.Capshot linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value therefore clears every stored link instead of leaving the old ones in
            // place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                data.model.capshot.Capshot linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each item is checked before its row index is appended. An invalid item throws
                // partway through, leaving the list holding only the items appended so far.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$deckType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deckTypeIndex);
    }

    public void realmSet$deckType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deckTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deckTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$noOfRemixes() {
        proxyState.getRealm$realm().checkIfValid();
        // noOfRemixes is a nullable column, so a stored null is returned as null before the
        // narrowing int conversion.
        if (proxyState.getRow$realm().isNull(columnInfo.noOfRemixesIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.noOfRemixesIndex);
    }

    public void realmSet$noOfRemixes(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default becomes a stored null, marked as a default through the table with
                // the trailing true.
                row.getTable().setNull(columnInfo.noOfRemixesIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.noOfRemixesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // setNull is accepted because the column is declared nullable in
            // createExpectedObjectSchemaInfo.
            proxyState.getRow$realm().setNull(columnInfo.noOfRemixesIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.noOfRemixesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$noOfReplies() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as noOfRemixes. The two columns are independent, so one can be null
        // while the other holds a number.
        if (proxyState.getRow$realm().isNull(columnInfo.noOfRepliesIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.noOfRepliesIndex);
    }

    public void realmSet$noOfReplies(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noOfRepliesIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.noOfRepliesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noOfRepliesIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.noOfRepliesIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 is the count of persisted properties and the 0 the count of computed ones. Adding
        // a field means updating this count, the builder calls and DeckColumnInfo together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Deck", 8, 0);
        // The flags mark deckId as primary key and indexed. Its last flag, like that of the three
        // int columns, is true, while noOfRemixes and noOfReplies pass false, matching their
        // nullable Integer accessors.
        builder.addPersistedProperty("deckId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("feedId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lastModified", RealmFieldType.INTEGER, false, false, true);
        // Both link properties point at the "Capshot" table: one as a single link, one as an
        // ordered list.
        builder.addPersistedLinkProperty("originalCapshot", RealmFieldType.OBJECT, "Capshot");
        builder.addPersistedLinkProperty("capshots", RealmFieldType.LIST, "Capshot");
        builder.addPersistedProperty("deckType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("noOfRemixes", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("noOfReplies", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Compared against the schema stored on disk when a realm is opened with this model.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DeckColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeckColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used throughout, "Deck".
     */
    public static String getSimpleClassName() {
        return "Deck";
    }

    public static final class ClassNameHelper {
        /**
         * Same name as getSimpleClassName, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "Deck";
    }

    @SuppressWarnings("cast")
    public static data.model.capshot.Deck createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 fits the two link fields, the only names that are ever added.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("originalCapshot")) {
            excludeFields.add("originalCapshot");
        }
        if (json.has("capshots")) {
            excludeFields.add("capshots");
        }
        data.model.capshot.Deck obj = null;
        // With update set, an existing row with the same deckId is reused. A JSON null key leaves
        // rowIndex at NO_MATCH, so the code falls through to creating a new object.
        if (update) {
            Table table = realm.getTable(data.model.capshot.Deck.class);
            DeckColumnInfo columnInfo = (DeckColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Deck.class);
            long pkColumnIndex = columnInfo.deckIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("deckId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deckId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with acceptDefaultValue false so the proxy binds to the
                    // existing row without overwriting it with defaults. The finally clear keeps a
                    // failed construction from leaving the context set for the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(data.model.capshot.Deck.class), false, Collections.<String> emptyList());
                    obj = new io.realm.data_model_capshot_DeckRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("deckId")) {
                if (json.isNull("deckId")) {
                    // createObjectInternal receives the key value and true for acceptDefaultValue,
                    // so the new row gets the Deck's defaults except for the excluded link fields.
                    obj = (io.realm.data_model_capshot_DeckRealmProxy) realm.createObjectInternal(data.model.capshot.Deck.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.data_model_capshot_DeckRealmProxy) realm.createObjectInternal(data.model.capshot.Deck.class, json.getString("deckId"), true, excludeFields);
                }
            } else {
                // Reached whenever no existing row was reused and the JSON has no "deckId" key,
                // whatever the update flag.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deckId'.");
            }
        }
        // From here on only keys present in the JSON are written. Example:
        // {"deckId":"a","feedId":3} with update true and an existing row "a" changes only feedId,
        // and every other column keeps its stored value.
        final data_model_capshot_DeckRealmProxyInterface objProxy = (data_model_capshot_DeckRealmProxyInterface) obj;
        if (json.has("feedId")) {
            if (json.isNull("feedId")) {
                // The row has already been created or bound at this point, so the exception leaves
                // it in place with the fields written so far; the caller's transaction decides
                // whether that is kept.
                throw new IllegalArgumentException("Trying to set non-nullable field 'feedId' to null.");
            } else {
                objProxy.realmSet$feedId((int) json.getInt("feedId"));
            }
        }
        if (json.has("lastModified")) {
            if (json.isNull("lastModified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastModified' to null.");
            } else {
                objProxy.realmSet$lastModified((long) json.getLong("lastModified"));
            }
        }
        if (json.has("originalCapshot")) {
            if (json.isNull("originalCapshot")) {
                objProxy.realmSet$originalCapshot(null);
            } else {
                // Nested objects are imported with the same update flag, so a nested Capshot with
                // a known key may update an existing row.
                data.model.capshot.Capshot originalCapshotObj = data_model_capshot_CapshotRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("originalCapshot"), update);
                objProxy.realmSet$originalCapshot(originalCapshotObj);
            }
        }
        if (json.has("capshots")) {
            if (json.isNull("capshots")) {
                objProxy.realmSet$capshots(null);
            } else {
                // The list is cleared first so the JSON array replaces the stored links instead of
                // being appended to them. An empty array leaves the list empty.
                objProxy.realmGet$capshots().clear();
                JSONArray array = json.getJSONArray("capshots");
                for (int i = 0; i < array.length(); i++) {
                    data.model.capshot.Capshot item = data_model_capshot_CapshotRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$capshots().add(item);
                }
            }
        }
        if (json.has("deckType")) {
            if (json.isNull("deckType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deckType' to null.");
            } else {
                objProxy.realmSet$deckType((int) json.getInt("deckType"));
            }
        }
        if (json.has("noOfRemixes")) {
            if (json.isNull("noOfRemixes")) {
                objProxy.realmSet$noOfRemixes(null);
            } else {
                objProxy.realmSet$noOfRemixes((int) json.getInt("noOfRemixes"));
            }
        }
        if (json.has("noOfReplies")) {
            if (json.isNull("noOfReplies")) {
                objProxy.realmSet$noOfReplies(null);
            } else {
                objProxy.realmSet$noOfReplies((int) json.getInt("noOfReplies"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static data.model.capshot.Deck createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged Deck first because a streamed object can list deckId after
        // other fields; the whole object is copied into the realm at the end.
        data.model.capshot.Deck obj = new data.model.capshot.Deck();
        final data_model_capshot_DeckRealmProxyInterface objProxy = (data_model_capshot_DeckRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deckId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // objProxy is the unmanaged Deck here, so this calls the model's own setter,
                    // not the proxy's one that rejects key changes.
                    objProxy.realmSet$deckId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deckId(null);
                }
                // Set even for a JSON null, so an explicit null key counts as present and only a
                // missing key is rejected after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("feedId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader past
                    // this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feedId' to null.");
                } else {
                    objProxy.realmSet$feedId((int) reader.nextInt());
                }
            } else if (name.equals("lastModified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastModified' to null.");
                } else {
                    objProxy.realmSet$lastModified((long) reader.nextLong());
                }
            } else if (name.equals("originalCapshot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$originalCapshot(null);
                } else {
                    // The nested object is read straight from the same reader, which is then
                    // positioned after it for the next name.
                    data.model.capshot.Capshot originalCapshotObj = data_model_capshot_CapshotRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$originalCapshot(originalCapshotObj);
                }
            } else if (name.equals("capshots")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$capshots(null);
                } else {
                    // A new empty list is set before items are appended, so the stored list holds
                    // just the array's elements.
                    objProxy.realmSet$capshots(new RealmList<data.model.capshot.Capshot>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        data.model.capshot.Capshot item = data_model_capshot_CapshotRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$capshots().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("deckType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deckType' to null.");
                } else {
                    objProxy.realmSet$deckType((int) reader.nextInt());
                }
            } else if (name.equals("noOfRemixes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noOfRemixes((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$noOfRemixes(null);
                }
            } else if (name.equals("noOfReplies")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noOfReplies((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$noOfReplies(null);
                }
            } else {
                // Unknown names are skipped, value included, so extra JSON keys do not break the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object is consumed even when the key is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deckId'.");
        }
        // copyToRealm writes the unmanaged Deck and its nested Capshots and returns the managed
        // proxy.
        return realm.copyToRealm(obj);
    }

    private static data_model_capshot_DeckRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(data.model.capshot.Deck.class), false, Collections.<String>emptyList());
        data_model_capshot_DeckRealmProxy obj = new data_model_capshot_DeckRealmProxy();
        // Cleared straight after construction so the next proxy built on this thread does not pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    public static data.model.capshot.Deck copyOrUpdate(Realm realm, DeckColumnInfo columnInfo, data.model.capshot.Deck object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so an object from another thread fails even when
            // it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by this realm file is returned unchanged; nothing is
            // copied or updated.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to proxies created earlier in this same import, which lets
        // shared and cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (data.model.capshot.Deck) cachedRealmObject;
        }

        data.model.capshot.Deck obj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(data.model.capshot.Deck.class);
            long pkColumnIndex = columnInfo.deckIdIndex;
            String value = ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckId();
            // Looks up the existing row by the source's deckId. With no match, canUpdate drops to
            // false and the object is inserted through copy even though update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    obj = new io.realm.data_model_capshot_DeckRealmProxy();
                    // The proxy is cached before update runs, so a Capshot that links back to this
                    // Deck during the update finds it here instead of recursing.
                    cache.put(object, (RealmObjectProxy) obj);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, obj, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static data.model.capshot.Deck copy(Realm realm, DeckColumnInfo columnInfo, data.model.capshot.Deck newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (data.model.capshot.Deck) cachedRealmObject;
        }

        data_model_capshot_DeckRealmProxyInterface realmObjectSource = (data_model_capshot_DeckRealmProxyInterface) newObject;

        Table table = realm.getTable(data.model.capshot.Deck.class);
        // The builder collects column values and creates the row with all of them at once;
        // maxColumnIndexValue sizes its storage.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.deckIdIndex, realmObjectSource.realmGet$deckId());
        builder.addInteger(columnInfo.feedIdIndex, realmObjectSource.realmGet$feedId());
        builder.addInteger(columnInfo.lastModifiedIndex, realmObjectSource.realmGet$lastModified());

        // Ignore object fields in first pass

        // Add integer fields
        builder.addInteger(columnInfo.deckTypeIndex, realmObjectSource.realmGet$deckType());
        builder.addInteger(columnInfo.noOfRemixesIndex, realmObjectSource.realmGet$noOfRemixes());
        builder.addInteger(columnInfo.noOfRepliesIndex, realmObjectSource.realmGet$noOfReplies());

        // The row is created with scalar columns only; links are filled in afterwards because
        // linked objects may themselves need this Deck's row first.
        UncheckedRow row = builder.createNewObject();
        data_model_capshot_DeckRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before links are copied so a cycle that leads back to newObject gets this copy
        // rather than a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        data.model.capshot.Capshot originalCapshotObj = realmObjectSource.realmGet$originalCapshot();
        if (originalCapshotObj == null) {
            realmObjectCopy.realmSet$originalCapshot(null);
        } else {
            // A Capshot already copied in this run is reused, so one source object shared by
            // several links becomes one row.
            data.model.capshot.Capshot cachedcapshots = (data.model.capshot.Capshot) cache.get(originalCapshotObj);
            if (cachedcapshots != null) {
                realmObjectCopy.realmSet$originalCapshot(cachedcapshots);
            } else {
                // An uncached Capshot is copied or updated recursively, passing on the update flag
                // and the shared cache.
                realmObjectCopy.realmSet$originalCapshot(data_model_capshot_CapshotRealmProxy.copyOrUpdate(realm, (data_model_capshot_CapshotRealmProxy.CapshotColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Capshot.class), originalCapshotObj, update, cache, flags));
            }
        }

        RealmList<data.model.capshot.Capshot> capshotsList = ((data_model_capshot_DeckRealmProxyInterface) newObject).realmGet$capshots();
        if (capshotsList != null) {
            RealmList<data.model.capshot.Capshot> capshotsRealmList = realmObjectCopy.realmGet$capshots();
            // The new row's list is cleared before filling, which removes anything a default value
            // may have put there.
            capshotsRealmList.clear();
            for (int i = 0; i < capshotsList.size(); i++) {
                data.model.capshot.Capshot capshotsItem = capshotsList.get(i);
                data.model.capshot.Capshot cachecapshots = (data.model.capshot.Capshot) cache.get(capshotsItem);
                if (cachecapshots != null) {
                    capshotsRealmList.add(cachecapshots);
                } else {
                    capshotsRealmList.add(data_model_capshot_CapshotRealmProxy.copyOrUpdate(realm, (data_model_capshot_CapshotRealmProxy.CapshotColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Capshot.class), capshotsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, data.model.capshot.Deck object, Map<RealmModel,Long> cache) {
        // Same realm file: the object already has a row, so its index is returned and nothing is
        // written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(data.model.capshot.Deck.class);
        long tableNativePtr = table.getNativePtr();
        DeckColumnInfo columnInfo = (DeckColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Deck.class);
        long pkColumnIndex = columnInfo.deckIdIndex;
        Object primaryKeyValue = ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // A null deckId skips the lookup. With rowIndex left at NO_MATCH,
            // createRowWithPrimaryKey is asked for a null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert treats an existing key as an error instead of overwriting; insertOrUpdate
            // differs only in this choice.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists so linked objects pointing back to this Deck reuse
        // rowIndex instead of inserting it again.
        cache.put(object, rowIndex);

        // The trailing false marks these as ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.feedIdIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$feedId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$lastModified(), false);

        data.model.capshot.Capshot originalCapshotObj =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$originalCapshot();
        if (originalCapshotObj != null) {
            Long cachecapshots =  cache.get(originalCapshotObj);
            if (cachecapshots == null) {
                // An uncached Capshot is inserted recursively; its returned row index is then
                // written as the link.
                cachecapshots = data_model_capshot_CapshotRealmProxy.insert(realm, originalCapshotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.originalCapshotIndex, rowIndex, cachecapshots, false);
        }

        RealmList<data.model.capshot.Capshot> capshotsList =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$capshots();
        if (capshotsList != null) {
            // The row is new, so its list starts empty and items are only appended.
            OsList capshotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capshotsIndex);
            for (data.model.capshot.Capshot capshotsItem : capshotsList) {
                Long cachecapshots = cache.get(capshotsItem);
                if (cachecapshots == null) {
                    cachecapshots = data_model_capshot_CapshotRealmProxy.insert(realm, capshotsItem, cache);
                }
                capshotsOsList.addRow(cachecapshots);
            }
        }


        Table.nativeSetLong(tableNativePtr, columnInfo.deckTypeIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckType(), false);

        Number realmNoOfRemixes =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfRemixes();
        // A null count is not written, so on this new row the column keeps the value the row was
        // created with.
        if (realmNoOfRemixes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfRemixesIndex, rowIndex, realmNoOfRemixes.longValue(), false);
        }
        Number realmNoOfReplies =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfReplies();
        if (realmNoOfReplies != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfRepliesIndex, rowIndex, realmNoOfReplies.longValue(), false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(data.model.capshot.Deck.class);
        long tableNativePtr = table.getNativePtr();
        DeckColumnInfo columnInfo = (DeckColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Deck.class);
        long pkColumnIndex = columnInfo.deckIdIndex;
        data.model.capshot.Deck object = null;
        while (objects.hasNext()) {
            object = (data.model.capshot.Deck) objects.next();
            // Objects already handled, including ones reached as links of earlier objects, are
            // skipped, which makes repeated elements harmless.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm is only recorded in the cache so later
                    // links can resolve to its row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Any key collision aborts the batch at this element; rows inserted for
                    // earlier elements are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.feedIdIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$feedId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$lastModified(), false);

                data.model.capshot.Capshot originalCapshotObj =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$originalCapshot();
                if (originalCapshotObj != null) {
                    Long cachecapshots =  cache.get(originalCapshotObj);
                    if (cachecapshots == null) {
                        cachecapshots = data_model_capshot_CapshotRealmProxy.insert(realm, originalCapshotObj, cache);
                    }
                    table.setLink(columnInfo.originalCapshotIndex, rowIndex, cachecapshots, false);
                }

                RealmList<data.model.capshot.Capshot> capshotsList =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$capshots();
                if (capshotsList != null) {
                    OsList capshotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capshotsIndex);
                    for (data.model.capshot.Capshot capshotsItem : capshotsList) {
                        Long cachecapshots = cache.get(capshotsItem);
                        if (cachecapshots == null) {
                            cachecapshots = data_model_capshot_CapshotRealmProxy.insert(realm, capshotsItem, cache);
                        }
                        capshotsOsList.addRow(cachecapshots);
                    }
                }


                Table.nativeSetLong(tableNativePtr, columnInfo.deckTypeIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckType(), false);

                Number realmNoOfRemixes =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfRemixes();
                if (realmNoOfRemixes != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfRemixesIndex, rowIndex, realmNoOfRemixes.longValue(), false);
                }
                Number realmNoOfReplies =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfReplies();
                if (realmNoOfReplies != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfRepliesIndex, rowIndex, realmNoOfReplies.longValue(), false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, data.model.capshot.Deck object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(data.model.capshot.Deck.class);
        long tableNativePtr = table.getNativePtr();
        DeckColumnInfo columnInfo = (DeckColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Deck.class);
        long pkColumnIndex = columnInfo.deckIdIndex;
        Object primaryKeyValue = ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No duplicate check here: an existing row with the same key is reused and overwritten
            // column by column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.feedIdIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$feedId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$lastModified(), false);

        data.model.capshot.Capshot originalCapshotObj =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$originalCapshot();
        if (originalCapshotObj != null) {
            Long cachecapshots =  cache.get(originalCapshotObj);
            if (cachecapshots == null) {
                cachecapshots = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, originalCapshotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.originalCapshotIndex, rowIndex, cachecapshots, false);
        } else {
            // Unlike insert, a null link is cleared explicitly because a reused row may still
            // point at an old Capshot.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.originalCapshotIndex, rowIndex);
        }

        OsList capshotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capshotsIndex);
        RealmList<data.model.capshot.Capshot> capshotsList =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$capshots();
        // Example: a stored list of 2 links and a source list of 2 items gives two setRow calls. A
        // source of 3 items takes the else branch, which clears and appends 3.
        if (capshotsList != null && capshotsList.size() == capshotsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = capshotsList.size();
            for (int i = 0; i < objects; i++) {
                data.model.capshot.Capshot capshotsItem = capshotsList.get(i);
                Long cachecapshots = cache.get(capshotsItem);
                if (cachecapshots == null) {
                    cachecapshots = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, capshotsItem, cache);
                }
                capshotsOsList.setRow(i, cachecapshots);
            }
        } else {
            // Also taken when the source list is null, which leaves the stored list empty.
            capshotsOsList.removeAll();
            if (capshotsList != null) {
                for (data.model.capshot.Capshot capshotsItem : capshotsList) {
                    Long cachecapshots = cache.get(capshotsItem);
                    if (cachecapshots == null) {
                        cachecapshots = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, capshotsItem, cache);
                    }
                    capshotsOsList.addRow(cachecapshots);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.deckTypeIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckType(), false);

        Number realmNoOfRemixes =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfRemixes();
        if (realmNoOfRemixes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfRemixesIndex, rowIndex, realmNoOfRemixes.longValue(), false);
        } else {
            // Nulls are written explicitly since a reused row may hold an earlier count.
            Table.nativeSetNull(tableNativePtr, columnInfo.noOfRemixesIndex, rowIndex, false);
        }
        Number realmNoOfReplies =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfReplies();
        if (realmNoOfReplies != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfRepliesIndex, rowIndex, realmNoOfReplies.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noOfRepliesIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(data.model.capshot.Deck.class);
        long tableNativePtr = table.getNativePtr();
        DeckColumnInfo columnInfo = (DeckColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Deck.class);
        long pkColumnIndex = columnInfo.deckIdIndex;
        data.model.capshot.Deck object = null;
        while (objects.hasNext()) {
            object = (data.model.capshot.Deck) objects.next();
            // As in the batch insert, objects already in the cache are skipped so one object
            // reached twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing key creates a new row; a found key reuses it, with no duplicate
                    // error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.feedIdIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$feedId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastModifiedIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$lastModified(), false);

                data.model.capshot.Capshot originalCapshotObj =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$originalCapshot();
                if (originalCapshotObj != null) {
                    Long cachecapshots =  cache.get(originalCapshotObj);
                    if (cachecapshots == null) {
                        cachecapshots = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, originalCapshotObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.originalCapshotIndex, rowIndex, cachecapshots, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.originalCapshotIndex, rowIndex);
                }

                OsList capshotsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capshotsIndex);
                RealmList<data.model.capshot.Capshot> capshotsList =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$capshots();
                // Per-object variant of the equal-length rule; the counter is named objectsSize
                // because objects already names the iterator.
                if (capshotsList != null && capshotsList.size() == capshotsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = capshotsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        data.model.capshot.Capshot capshotsItem = capshotsList.get(i);
                        Long cachecapshots = cache.get(capshotsItem);
                        if (cachecapshots == null) {
                            cachecapshots = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, capshotsItem, cache);
                        }
                        capshotsOsList.setRow(i, cachecapshots);
                    }
                } else {
                    capshotsOsList.removeAll();
                    if (capshotsList != null) {
                        for (data.model.capshot.Capshot capshotsItem : capshotsList) {
                            Long cachecapshots = cache.get(capshotsItem);
                            if (cachecapshots == null) {
                                cachecapshots = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, capshotsItem, cache);
                            }
                            capshotsOsList.addRow(cachecapshots);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.deckTypeIndex, rowIndex,  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$deckType(), false);

                Number realmNoOfRemixes =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfRemixes();
                if (realmNoOfRemixes != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfRemixesIndex, rowIndex, realmNoOfRemixes.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noOfRemixesIndex, rowIndex, false);
                }
                Number realmNoOfReplies =  ((data_model_capshot_DeckRealmProxyInterface) object).realmGet$noOfReplies();
                if (realmNoOfReplies != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.noOfRepliesIndex, rowIndex, realmNoOfReplies.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noOfRepliesIndex, rowIndex, false);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public static data.model.capshot.Deck createDetachedCopy(data.model.capshot.Deck realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth starts at the caller's value and grows by one per link followed. Past maxDepth, or
        // for a null source, nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        data.model.capshot.Deck unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new data.model.capshot.Deck();
            // The cache records the depth at which each managed object was first copied, so the
            // same object reached again returns the same unmanaged copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: copied first at depth 1, then reached again at depth 2, the existing
                // copy is returned as is.
                return (data.model.capshot.Deck)cachedObject.object;
            }
            unmanagedObject = (data.model.capshot.Deck)cachedObject.object;
            // Reached at a shallower depth than before, the existing copy is filled again from
            // this level. Example: first met at depth 2 with maxDepth 2, its capshots became null;
            // met later at depth 0, the list is now copied.
            cachedObject.minDepth = currentDepth;
        }
        data_model_capshot_DeckRealmProxyInterface unmanagedCopy = (data_model_capshot_DeckRealmProxyInterface) unmanagedObject;
        data_model_capshot_DeckRealmProxyInterface realmSource = (data_model_capshot_DeckRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$deckId(realmSource.realmGet$deckId());
        unmanagedCopy.realmSet$feedId(realmSource.realmGet$feedId());
        unmanagedCopy.realmSet$lastModified(realmSource.realmGet$lastModified());

        // Deep copy of originalCapshot
        unmanagedCopy.realmSet$originalCapshot(data_model_capshot_CapshotRealmProxy.createDetachedCopy(realmSource.realmGet$originalCapshot(), currentDepth + 1, maxDepth, cache));

        // Deep copy of capshots
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null instead of to an empty list, so callers
            // can tell "not loaded" from "empty".
            unmanagedCopy.realmSet$capshots(null);
        } else {
            RealmList<data.model.capshot.Capshot> managedcapshotsList = realmSource.realmGet$capshots();
            RealmList<data.model.capshot.Capshot> unmanagedcapshotsList = new RealmList<data.model.capshot.Capshot>();
            // The unmanaged list is attached before it is filled; items are added to the same
            // instance the copy holds.
            unmanagedCopy.realmSet$capshots(unmanagedcapshotsList);
            int nextDepth = currentDepth + 1;
            int size = managedcapshotsList.size();
            for (int i = 0; i < size; i++) {
                data.model.capshot.Capshot item = data_model_capshot_CapshotRealmProxy.createDetachedCopy(managedcapshotsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcapshotsList.add(item);
            }
        }
        unmanagedCopy.realmSet$deckType(realmSource.realmGet$deckType());
        unmanagedCopy.realmSet$noOfRemixes(realmSource.realmGet$noOfRemixes());
        unmanagedCopy.realmSet$noOfReplies(realmSource.realmGet$noOfReplies());

        return unmanagedObject;
    }

    static data.model.capshot.Deck update(Realm realm, DeckColumnInfo columnInfo, data.model.capshot.Deck realmObject, data.model.capshot.Deck newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // realmObject is the proxy bound to the existing row; newObject supplies the values.
        data_model_capshot_DeckRealmProxyInterface realmObjectTarget = (data_model_capshot_DeckRealmProxyInterface) realmObject;
        data_model_capshot_DeckRealmProxyInterface realmObjectSource = (data_model_capshot_DeckRealmProxyInterface) newObject;
        Table table = realm.getTable(data.model.capshot.Deck.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.deckIdIndex, realmObjectSource.realmGet$deckId());
        builder.addInteger(columnInfo.feedIdIndex, realmObjectSource.realmGet$feedId());
        builder.addInteger(columnInfo.lastModifiedIndex, realmObjectSource.realmGet$lastModified());

        // Add all "object reference" fields, all lists and objects are recreated
        data.model.capshot.Capshot originalCapshotObj = realmObjectSource.realmGet$originalCapshot();
        if (originalCapshotObj == null) {
            // A null source link clears the stored link instead of leaving the old target.
            builder.addNull(columnInfo.originalCapshotIndex);
        } else {
            data.model.capshot.Capshot cachecapshots = (data.model.capshot.Capshot) cache.get(originalCapshotObj);
            if (cachecapshots != null) {
                builder.addObject(columnInfo.originalCapshotIndex, cachecapshots);
            } else {
                // Nested objects are always copied with update true here, whatever flag the caller
                // first passed to copyOrUpdate.
                builder.addObject(columnInfo.originalCapshotIndex, data_model_capshot_CapshotRealmProxy.copyOrUpdate(realm, (data_model_capshot_CapshotRealmProxy.CapshotColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Capshot.class), originalCapshotObj, true, cache, flags));
            }
        }

        RealmList<data.model.capshot.Capshot> capshotsList = realmObjectSource.realmGet$capshots();
        if (capshotsList != null) {
            // Built as a fresh list of managed Capshots and handed to the builder, which replaces
            // the stored list as a whole.
            RealmList<data.model.capshot.Capshot> capshotsManagedCopy = new RealmList<data.model.capshot.Capshot>();
            for (int i = 0; i < capshotsList.size(); i++) {
                data.model.capshot.Capshot capshotsItem = capshotsList.get(i);
                data.model.capshot.Capshot cachecapshots = (data.model.capshot.Capshot) cache.get(capshotsItem);
                if (cachecapshots != null) {
                    capshotsManagedCopy.add(cachecapshots);
                } else {
                    capshotsManagedCopy.add(data_model_capshot_CapshotRealmProxy.copyOrUpdate(realm, (data_model_capshot_CapshotRealmProxy.CapshotColumnInfo) realm.getSchema().getColumnInfo(data.model.capshot.Capshot.class), capshotsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.capshotsIndex, capshotsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are removed.
            builder.addObjectList(columnInfo.capshotsIndex, new RealmList<data.model.capshot.Capshot>());
        }
        builder.addInteger(columnInfo.deckTypeIndex, realmObjectSource.realmGet$deckType());
        builder.addInteger(columnInfo.noOfRemixesIndex, realmObjectSource.realmGet$noOfRemixes());
        builder.addInteger(columnInfo.noOfRepliesIndex, realmObjectSource.realmGet$noOfReplies());
        // All collected values are written in one step onto the stored object. The proxy passed in
        // is returned, and it now reflects the new values.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string before any accessor is used, since the getters
        // would throw on a deleted row or closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Deck = proxy[");
        stringBuilder.append("{deckId:");
        stringBuilder.append(realmGet$deckId() != null ? realmGet$deckId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedId:");
        stringBuilder.append(realmGet$feedId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModified:");
        stringBuilder.append(realmGet$lastModified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalCapshot:");
        // Links are shown only by type name, and the list only by size below, so the output does
        // not walk into linked objects.
        stringBuilder.append(realmGet$originalCapshot() != null ? "Capshot" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capshots:");
        stringBuilder.append("RealmList<Capshot>[").append(realmGet$capshots().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deckType:");
        stringBuilder.append(realmGet$deckType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noOfRemixes:");
        stringBuilder.append(realmGet$noOfRemixes() != null ? realmGet$noOfRemixes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noOfReplies:");
        stringBuilder.append(realmGet$noOfReplies() != null ? realmGet$noOfReplies() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state so helpers such as copyOrUpdate and insert can read the realm and row
        // behind a Deck.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and row index, not from field values,
        // so two proxies for the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by XOR of its high and low halves. Example:
        // index 5 contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only another proxy of exactly this class can match. An unmanaged Deck is never equal to
        // a proxy, even with the same field values.
        if (getClass() != o.getClass()) return false;
        data_model_capshot_DeckRealmProxy aDeck = (data_model_capshot_DeckRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeck.proxyState.getRealm$realm().getPath();
        // Compares the same three parts used by hashCode, realm path, table name and row index, so
        // equal proxies hash alike.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeck.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, table and row index means both proxies stand for the same stored row.
        if (proxyState.getRow$realm().getIndex() != aDeck.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
