/*
 * Maps FeedCapshot objects onto a Realm table with three object links (one to Capshot, two to
 * User) and a nullable integer share count. Each instance is a managed proxy:
 * realm$injectObjectContext takes the realm, row and column indices from a thread-local context
 * that newProxyInstance fills, and each realmGet$/realmSet$ pair then reads or writes that row
 * directly. Static helpers bring data in by other routes: JSON objects and streams, copying an
 * unmanaged graph through an identity cache, single and bulk insert or insertOrUpdate by row
 * index, and depth-bounded detached copies. Linked Capshot and User objects not yet found in a
 * cache are handed to their own proxy classes' matching helpers.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import data.model.capshot.Capshot;
import data.model.capshot.FeedCapshot;
import data.model.user.User;

import io.realm.internal.ColumnInfo;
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

public class data_model_capshot_FeedCapshotRealmProxy extends FeedCapshot
        implements RealmObjectProxy, data_model_capshot_FeedCapshotRealmProxyInterface {

    /**
     * Holds the column indices of the four FeedCapshot columns as resolved against one schema, so
     * the accessors can address cells by index instead of by property name.
     */
    static final class FeedCapshotColumnInfo extends ColumnInfo {
        long capshotIndex;
        long deckOwnerUserIndex;
        long sharedByUserIndex;
        long shareCountIndex;
        /**
         * Largest column index in the table's schema; copy passes it to OsObjectBuilder so the
         * builder can size the row it assembles.
         */
        long maxColumnIndexValue;

        /**
         * Looks up each column by property name in the FeedCapshot object schema; super(4)
         * reserves room for the four columns registered below.
         */
        FeedCapshotColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedCapshot");
            this.capshotIndex = addColumnDetails("capshot", "capshot", objectSchemaInfo);
            this.deckOwnerUserIndex = addColumnDetails("deckOwnerUser", "deckOwnerUser", objectSchemaInfo);
            this.sharedByUserIndex = addColumnDetails("sharedByUser", "sharedByUser", objectSchemaInfo);
            this.shareCountIndex = addColumnDetails("shareCount", "shareCount", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base class receives the mutability flag, then copy(src, this)
         * carries over the four indices and the max index.
         */
        FeedCapshotColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeedCapshotColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be FeedCapshotColumnInfo instances, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeedCapshotColumnInfo src = (FeedCapshotColumnInfo) rawSrc;
            final FeedCapshotColumnInfo dst = (FeedCapshotColumnInfo) rawDst;
            dst.capshotIndex = src.capshotIndex;
            dst.deckOwnerUserIndex = src.deckOwnerUserIndex;
            dst.sharedByUserIndex = src.sharedByUserIndex;
            dst.shareCountIndex = src.shareCountIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and describes the table layout this proxy expects;
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor dereferences them, so they must be injected before any getter or setter is used.
     */
    private FeedCapshotColumnInfo columnInfo;
    private ProxyState<FeedCapshot> proxyState;

    /**
     * Marks construction as finished, so setters called from here on take the direct write path
     * instead of the default-value path.
     */
    data_model_capshot_FeedCapshotRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once; a later call leaves the state that is already set
        // untouched.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance stages just before construction and
        // clears just after, so this must run on that thread while the context is set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeedCapshotColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FeedCapshot>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters called during construction may write defaults, and which fields they
        // must skip, both come from the context; newProxyInstance supplies false and an empty
        // list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Capshot realmGet$capshot() {
        // Throws if the owning realm can no longer be used, before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // An unset link yields null; otherwise the stored target row index is resolved into a
        // Capshot proxy with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.capshotIndex)) {
            return null;
        }
        return (Capshot) proxyState.getRealm$realm().get(Capshot.class,
                proxyState.getRow$realm().getLink(columnInfo.capshotIndex),
                false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$capshot(Capshot value) {
        // While the object is still being built, this call counts as assigning a default value: it
        // is dropped unless defaults are accepted and the field is not in the exclusion list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("capshot")) {
                return;
            }
            // An unmanaged Capshot has no row to link to, so it is first copied into this realm
            // and the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.capshotIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the target's row index; the final true records the write as a
                // default value on the table.
                row.getTable().setLink(columnInfo.capshotIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, unlike the path above, an unmanaged value is not copied in;
        // checkValidObject vets the value before its row index is stored as the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.capshotIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.capshotIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same pattern as realmGet$capshot, but the stored row index is resolved in the User table.
     */
    @Override
    @SuppressWarnings("cast")
    public User realmGet$deckOwnerUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deckOwnerUserIndex)) {
            return null;
        }
        return (User) proxyState.getRealm$realm().get(User.class,
                proxyState.getRow$realm().getLink(columnInfo.deckOwnerUserIndex),
                false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$capshot step for step, using the deckOwnerUser column and the
     * "deckOwnerUser" exclusion name.
     */
    @Override
    public void realmSet$deckOwnerUser(User value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deckOwnerUser")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deckOwnerUserIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.deckOwnerUserIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deckOwnerUserIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.deckOwnerUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves through its own column into the User table, so sharedByUser and deckOwnerUser may
     * point at the same user row or at different ones.
     */
    @Override
    @SuppressWarnings("cast")
    public User realmGet$sharedByUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sharedByUserIndex)) {
            return null;
        }
        return (User) proxyState.getRealm$realm().get(User.class,
                proxyState.getRow$realm().getLink(columnInfo.sharedByUserIndex),
                false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$capshot step for step, using the sharedByUser column and the "sharedByUser"
     * exclusion name.
     */
    @Override
    public void realmSet$sharedByUser(User value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sharedByUser")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sharedByUserIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sharedByUserIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sharedByUserIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sharedByUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public Long realmGet$shareCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null is returned as null rather than as zero.
        if (proxyState.getRow$realm().isNull(columnInfo.shareCountIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.shareCountIndex);
    }

    @Override
    public void realmSet$shareCount(Long value) {
        // Unlike the link setters, no exclusion list is consulted here; only the
        // acceptDefaultValue flag can drop a write made during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Both table writes pass true so they are recorded as default values.
                row.getTable().setNull(columnInfo.shareCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.shareCountIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Outside construction a null is written straight to the row, clearing any stored
            // count.
            proxyState.getRow$realm().setNull(columnInfo.shareCountIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.shareCountIndex, value);
        }
    }

    /**
     * Declares four persisted properties and no computed ones; each link names its target class,
     * and shareCount is an integer whose three false flags leave it without primary key, without
     * index and not required, which is why null is stored and read back.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FeedCapshot", 4, 0);
        builder.addPersistedLinkProperty("capshot", RealmFieldType.OBJECT, "Capshot");
        builder.addPersistedLinkProperty("deckOwnerUser", RealmFieldType.OBJECT, "User");
        builder.addPersistedLinkProperty("sharedByUser", RealmFieldType.OBJECT, "User");
        builder.addPersistedProperty("shareCount", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema to resolve the actual column indices for this class.
     */
    public static FeedCapshotColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeedCapshotColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FeedCapshot";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeedCapshot";
    }

    /**
     * Creates a new FeedCapshot row, then applies only the keys the JSON contains: an absent key
     * leaves the new row's value as created, an explicit JSON null clears the field. Nested link
     * objects are built by the linked classes' own JSON helpers with the same update flag.
     * Example: {"shareCount": 3} gives a new row with shareCount 3 and the links as they were at
     * creation.
     */
    public static FeedCapshot createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded from default values during creation, because
        // they are assigned right afterwards; the capacity of 3 matches the three link fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("capshot")) {
            excludeFields.add("capshot");
        }
        if (json.has("deckOwnerUser")) {
            excludeFields.add("deckOwnerUser");
        }
        if (json.has("sharedByUser")) {
            excludeFields.add("sharedByUser");
        }
        // The true argument lets defaults be written while the object is created, apart from the
        // excluded fields.
        FeedCapshot obj = realm.createObjectInternal(FeedCapshot.class, true, excludeFields);

        // By now construction is finished, so the setters below write straight to the new row.
        final data_model_capshot_FeedCapshotRealmProxyInterface objProxy = (data_model_capshot_FeedCapshotRealmProxyInterface) obj;
        if (json.has("capshot")) {
            if (json.isNull("capshot")) {
                objProxy.realmSet$capshot(null);
            } else {
                Capshot capshotObj = data_model_capshot_CapshotRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("capshot"), update);
                objProxy.realmSet$capshot(capshotObj);
            }
        }
        if (json.has("deckOwnerUser")) {
            if (json.isNull("deckOwnerUser")) {
                objProxy.realmSet$deckOwnerUser(null);
            } else {
                User deckOwnerUserObj = data_model_user_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deckOwnerUser"), update);
                objProxy.realmSet$deckOwnerUser(deckOwnerUserObj);
            }
        }
        if (json.has("sharedByUser")) {
            if (json.isNull("sharedByUser")) {
                objProxy.realmSet$sharedByUser(null);
            } else {
                User sharedByUserObj = data_model_user_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sharedByUser"), update);
                objProxy.realmSet$sharedByUser(sharedByUserObj);
            }
        }
        if (json.has("shareCount")) {
            if (json.isNull("shareCount")) {
                objProxy.realmSet$shareCount(null);
            } else {
                // getLong converts the JSON value to a long and throws JSONException if it cannot.
                objProxy.realmSet$shareCount((long) json.getLong("shareCount"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged FeedCapshot and copies it into the realm only after
     * the whole object has been read. Unknown keys are skipped, a repeated key overwrites the
     * earlier value, and nested link objects are read from the same reader by the linked classes'
     * stream helpers.
     */
    @SuppressWarnings("cast")
    public static FeedCapshot createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final FeedCapshot obj = new FeedCapshot();
        final data_model_capshot_FeedCapshotRealmProxyInterface objProxy = (data_model_capshot_FeedCapshotRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("capshot")) {
                // A JSON null still has to be consumed with skipValue so the reader can move on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$capshot(null);
                } else {
                    Capshot capshotObj = data_model_capshot_CapshotRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$capshot(capshotObj);
                }
            } else if (name.equals("deckOwnerUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deckOwnerUser(null);
                } else {
                    User deckOwnerUserObj = data_model_user_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deckOwnerUser(deckOwnerUserObj);
                }
            } else if (name.equals("sharedByUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sharedByUser(null);
                } else {
                    User sharedByUserObj = data_model_user_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sharedByUser(sharedByUserObj);
                }
            } else if (name.equals("shareCount")) {
                // A non-null token is read with nextLong, which throws if the token cannot be read
                // as a long.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shareCount((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shareCount(null);
                }
            } else {
                // Keys this class does not know are consumed and ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object into a managed row and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy for an existing row by staging realm, row and column info in the
     * thread-local context for realm$injectObjectContext to pick up, then constructing the proxy.
     */
    private static data_model_capshot_FeedCapshotRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeedCapshot.class), false, Collections.<String>emptyList());
        data_model_capshot_FeedCapshotRealmProxy obj = new data_model_capshot_FeedCapshotRealmProxy();
        // Clearing right after construction keeps the staged row from being picked up by the next
        // object built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when a realm at the same path on this thread already manages it,
     * the cached copy when this operation has already copied it, and otherwise a new copy. The
     * update flag does not affect FeedCapshot's own row, which copy always creates new; it is only
     * passed on to the linked objects.
     */
    public static FeedCapshot copyOrUpdate(Realm realm, FeedCapshotColumnInfo columnInfo, FeedCapshot object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects from a realm on another thread are refused before the path
            // comparison is even made.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedCapshot) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates the FeedCapshot row with its plain value first, then fills the links, reusing cached
     * copies or copying linked objects through their own copyOrUpdate.
     */
    public static FeedCapshot copy(Realm realm, FeedCapshotColumnInfo columnInfo, FeedCapshot newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this source object was already copied during the same operation, so that
        // copy is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedCapshot) cachedRealmObject;
        }

        final data_model_capshot_FeedCapshotRealmProxyInterface realmObjectSource = (data_model_capshot_FeedCapshotRealmProxyInterface) newObject;

        Table table = realm.getTable(FeedCapshot.class);
        // The builder collects plain column values and writes them in one step when
        // createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // shareCount is the only plain value; the three links are set on the proxy after the row
        // exists.
        builder.addInteger(columnInfo.shareCountIndex, realmObjectSource.realmGet$shareCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created with acceptDefaultValue false, but its construction has finished
        // before the setters below run, so they write directly to the row.
        data_model_capshot_FeedCapshotRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Example: if the Capshot later links back to this FeedCapshot, its copy finds this entry
        // and links to the new row instead of copying the FeedCapshot again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        Capshot capshotObj = realmObjectSource.realmGet$capshot();
        if (capshotObj == null) {
            realmObjectCopy.realmSet$capshot(null);
        } else {
            // A Capshot already copied in this operation is reused, so two FeedCapshots sharing
            // one Capshot end up linked to a single row.
            Capshot cachecapshot = (Capshot) cache.get(capshotObj);
            if (cachecapshot != null) {
                realmObjectCopy.realmSet$capshot(cachecapshot);
            } else {
                // The Capshot column indices are fetched from the schema only when a real copy is
                // needed.
                data_model_capshot_CapshotRealmProxy.CapshotColumnInfo capshotColumnInfo = (data_model_capshot_CapshotRealmProxy.CapshotColumnInfo) realm.getSchema().getColumnInfo(Capshot.class);
                realmObjectCopy.realmSet$capshot(data_model_capshot_CapshotRealmProxy.copyOrUpdate(realm, capshotColumnInfo, capshotObj, update, cache, flags));
            }
        }

        User deckOwnerUserObj = realmObjectSource.realmGet$deckOwnerUser();
        if (deckOwnerUserObj == null) {
            realmObjectCopy.realmSet$deckOwnerUser(null);
        } else {
            User cachedeckOwnerUser = (User) cache.get(deckOwnerUserObj);
            if (cachedeckOwnerUser != null) {
                realmObjectCopy.realmSet$deckOwnerUser(cachedeckOwnerUser);
            } else {
                data_model_user_UserRealmProxy.UserColumnInfo userColumnInfo = (data_model_user_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
                realmObjectCopy.realmSet$deckOwnerUser(data_model_user_UserRealmProxy.copyOrUpdate(realm, userColumnInfo, deckOwnerUserObj, update, cache, flags));
            }
        }

        User sharedByUserObj = realmObjectSource.realmGet$sharedByUser();
        if (sharedByUserObj == null) {
            realmObjectCopy.realmSet$sharedByUser(null);
        } else {
            // When sharedByUser is the same User as deckOwnerUser and the earlier copy was
            // recorded in the cache, this lookup finds it and both links point to one row.
            User cachesharedByUser = (User) cache.get(sharedByUserObj);
            if (cachesharedByUser != null) {
                realmObjectCopy.realmSet$sharedByUser(cachesharedByUser);
            } else {
                data_model_user_UserRealmProxy.UserColumnInfo userColumnInfo = (data_model_user_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
                realmObjectCopy.realmSet$sharedByUser(data_model_user_UserRealmProxy.copyOrUpdate(realm, userColumnInfo, sharedByUserObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object, and any linked objects not yet in the cache, straight into native rows
     * without creating proxies, and returns the row index. An object already managed by a realm at
     * the same path is not rewritten; its existing row index is returned. Because the row is new,
     * null links and a null shareCount are simply left unset.
     */
    public static long insert(Realm realm, FeedCapshot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FeedCapshot.class);
        long tableNativePtr = table.getNativePtr();
        FeedCapshotColumnInfo columnInfo = (FeedCapshotColumnInfo) realm.getSchema().getColumnInfo(FeedCapshot.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are followed, so a linked object that points back
        // here reuses this row instead of inserting it again.
        cache.put(object, rowIndex);

        Capshot capshotObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$capshot();
        if (capshotObj != null) {
            // A cached index means the Capshot was already written in this operation; otherwise it
            // is inserted now and its new row index is used.
            Long cacheFieldcapshot = cache.get(capshotObj);
            if (cacheFieldcapshot == null) {
                cacheFieldcapshot = data_model_capshot_CapshotRealmProxy.insert(realm, capshotObj, cache);
            }
            // The final false means the link is not recorded as a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.capshotIndex, rowIndex, cacheFieldcapshot, false);
        }

        User deckOwnerUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$deckOwnerUser();
        if (deckOwnerUserObj != null) {
            Long cacheFielddeckOwnerUser = cache.get(deckOwnerUserObj);
            if (cacheFielddeckOwnerUser == null) {
                cacheFielddeckOwnerUser = data_model_user_UserRealmProxy.insert(realm, deckOwnerUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deckOwnerUserIndex, rowIndex, cacheFielddeckOwnerUser, false);
        }

        User sharedByUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$sharedByUser();
        if (sharedByUserObj != null) {
            Long cacheFieldsharedByUser = cache.get(sharedByUserObj);
            if (cacheFieldsharedByUser == null) {
                cacheFieldsharedByUser = data_model_user_UserRealmProxy.insert(realm, sharedByUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sharedByUserIndex, rowIndex, cacheFieldsharedByUser, false);
        }

        // Read as Number so that longValue is only called once the null check has passed.
        Number shareCount = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$shareCount();
        if (shareCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, shareCount.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once for all
     * objects. Cached objects are skipped, and managed objects from the same realm path only have
     * their existing row index recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FeedCapshot.class);
        long tableNativePtr = table.getNativePtr();
        FeedCapshotColumnInfo columnInfo = (FeedCapshotColumnInfo) realm.getSchema().getColumnInfo(FeedCapshot.class);
        FeedCapshot object = null;
        while (objects.hasNext()) {
            object = (FeedCapshot) objects.next();
            // Because of this check, an object that appears twice in the iterator, or that was
            // already inserted as another object's link, gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            Capshot capshotObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$capshot();
            if (capshotObj != null) {
                Long cacheFieldcapshot = cache.get(capshotObj);
                if (cacheFieldcapshot == null) {
                    cacheFieldcapshot = data_model_capshot_CapshotRealmProxy.insert(realm, capshotObj, cache);
                }
                // Links here are written through the Table wrapper rather than the static native
                // call, with the same non-default flag.
                table.setLink(columnInfo.capshotIndex, rowIndex, cacheFieldcapshot, false);
            }

            User deckOwnerUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$deckOwnerUser();
            if (deckOwnerUserObj != null) {
                Long cacheFielddeckOwnerUser = cache.get(deckOwnerUserObj);
                if (cacheFielddeckOwnerUser == null) {
                    cacheFielddeckOwnerUser = data_model_user_UserRealmProxy.insert(realm, deckOwnerUserObj, cache);
                }
                table.setLink(columnInfo.deckOwnerUserIndex, rowIndex, cacheFielddeckOwnerUser, false);
            }

            User sharedByUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$sharedByUser();
            if (sharedByUserObj != null) {
                Long cacheFieldsharedByUser = cache.get(sharedByUserObj);
                if (cacheFieldsharedByUser == null) {
                    cacheFieldsharedByUser = data_model_user_UserRealmProxy.insert(realm, sharedByUserObj, cache);
                }
                table.setLink(columnInfo.sharedByUserIndex, rowIndex, cacheFieldsharedByUser, false);
            }

            Number shareCount = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$shareCount();
            if (shareCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, shareCount.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but each field is written explicitly: a null link is nullified and a null
     * shareCount is stored as null. When the object is not already managed at this path, its row
     * is newly created; update behaviour only reaches linked objects through their own
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, FeedCapshot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FeedCapshot.class);
        long tableNativePtr = table.getNativePtr();
        FeedCapshotColumnInfo columnInfo = (FeedCapshotColumnInfo) realm.getSchema().getColumnInfo(FeedCapshot.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        Capshot capshotObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$capshot();
        if (capshotObj != null) {
            Long cacheFieldcapshot = cache.get(capshotObj);
            if (cacheFieldcapshot == null) {
                cacheFieldcapshot = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, capshotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capshotIndex, rowIndex, cacheFieldcapshot, false);
        } else {
            // Unlike insert, a missing link is written out as an explicit null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.capshotIndex, rowIndex);
        }

        User deckOwnerUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$deckOwnerUser();
        if (deckOwnerUserObj != null) {
            Long cacheFielddeckOwnerUser = cache.get(deckOwnerUserObj);
            if (cacheFielddeckOwnerUser == null) {
                cacheFielddeckOwnerUser = data_model_user_UserRealmProxy.insertOrUpdate(realm, deckOwnerUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deckOwnerUserIndex, rowIndex, cacheFielddeckOwnerUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deckOwnerUserIndex, rowIndex);
        }

        User sharedByUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$sharedByUser();
        if (sharedByUserObj != null) {
            Long cacheFieldsharedByUser = cache.get(sharedByUserObj);
            if (cacheFieldsharedByUser == null) {
                cacheFieldsharedByUser = data_model_user_UserRealmProxy.insertOrUpdate(realm, sharedByUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sharedByUserIndex, rowIndex, cacheFieldsharedByUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sharedByUserIndex, rowIndex);
        }

        Number shareCount = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$shareCount();
        if (shareCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, shareCount.longValue(), false);
        } else {
            // A null shareCount is stored as null, with false marking the write as not a default
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.shareCountIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping of cached and already-managed objects as
     * the bulk insert and the same explicit null writes as the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FeedCapshot.class);
        long tableNativePtr = table.getNativePtr();
        FeedCapshotColumnInfo columnInfo = (FeedCapshotColumnInfo) realm.getSchema().getColumnInfo(FeedCapshot.class);
        FeedCapshot object = null;
        while (objects.hasNext()) {
            object = (FeedCapshot) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            Capshot capshotObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$capshot();
            if (capshotObj != null) {
                Long cacheFieldcapshot = cache.get(capshotObj);
                if (cacheFieldcapshot == null) {
                    cacheFieldcapshot = data_model_capshot_CapshotRealmProxy.insertOrUpdate(realm, capshotObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.capshotIndex, rowIndex, cacheFieldcapshot, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.capshotIndex, rowIndex);
            }

            User deckOwnerUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$deckOwnerUser();
            if (deckOwnerUserObj != null) {
                Long cacheFielddeckOwnerUser = cache.get(deckOwnerUserObj);
                if (cacheFielddeckOwnerUser == null) {
                    cacheFielddeckOwnerUser = data_model_user_UserRealmProxy.insertOrUpdate(realm, deckOwnerUserObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deckOwnerUserIndex, rowIndex, cacheFielddeckOwnerUser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deckOwnerUserIndex, rowIndex);
            }

            User sharedByUserObj = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$sharedByUser();
            if (sharedByUserObj != null) {
                Long cacheFieldsharedByUser = cache.get(sharedByUserObj);
                if (cacheFieldsharedByUser == null) {
                    cacheFieldsharedByUser = data_model_user_UserRealmProxy.insertOrUpdate(realm, sharedByUserObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sharedByUserIndex, rowIndex, cacheFieldsharedByUser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sharedByUserIndex, rowIndex);
            }

            Number shareCount = ((data_model_capshot_FeedCapshotRealmProxyInterface) object).realmGet$shareCount();
            if (shareCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, shareCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shareCountIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed FeedCapshot and its links down to maxDepth; links
     * beyond that depth come back null. Example with maxDepth 1: the FeedCapshot at depth 0 is
     * copied, its Capshot and Users at depth 1 are copied, and their own links at depth 2 return
     * null.
     */
    public static FeedCapshot createDetachedCopy(FeedCapshot realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its copy and the smallest depth at which it was
        // copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeedCapshot unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeedCapshot();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so that copy already reaches at
                // least as deep; example: cached at depth 1 and met again at depth 2, it is reused
                // unchanged.
                return (FeedCapshot) cachedObject.object;
            }
            // Met again at a shallower depth, say cached at 2 and now reached at 1, so the same
            // object is refilled below and its links can reach one level further.
            unmanagedObject = (FeedCapshot) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final data_model_capshot_FeedCapshotRealmProxyInterface unmanagedCopy = (data_model_capshot_FeedCapshotRealmProxyInterface) unmanagedObject;
        final data_model_capshot_FeedCapshotRealmProxyInterface realmSource = (data_model_capshot_FeedCapshotRealmProxyInterface) realmObject;

        // Deep copy of capshot
        unmanagedCopy.realmSet$capshot(data_model_capshot_CapshotRealmProxy.createDetachedCopy(realmSource.realmGet$capshot(), currentDepth + 1, maxDepth, cache));

        // Deep copy of deckOwnerUser
        unmanagedCopy.realmSet$deckOwnerUser(data_model_user_UserRealmProxy.createDetachedCopy(realmSource.realmGet$deckOwnerUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sharedByUser
        unmanagedCopy.realmSet$sharedByUser(data_model_user_UserRealmProxy.createDetachedCopy(realmSource.realmGet$sharedByUser(), currentDepth + 1, maxDepth, cache));

        // shareCount is a plain value and is copied at any depth this object is reached.
        unmanagedCopy.realmSet$shareCount(realmSource.realmGet$shareCount());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Validity is checked first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeedCapshot = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("capshot:");
        // Links print only their class name or null, so the string never descends into linked
        // objects.
        stringBuilder.append(realmGet$capshot() != null ? "Capshot" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deckOwnerUser:");
        stringBuilder.append(realmGet$deckOwnerUser() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sharedByUser:");
        stringBuilder.append(realmGet$sharedByUser() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("shareCount:");
        // shareCount is appended as its number when set, otherwise as the text null.
        stringBuilder.append(realmGet$shareCount() != null ? realmGet$shareCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and row index, so two proxies for the same row hash alike. The
     * long row index is folded to an int by XOR of its high and low halves; for index 5, rowIndex
     * ^ (rowIndex >>> 32) is 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point to the same row index in
     * the same table of a realm at the same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        data_model_capshot_FeedCapshotRealmProxy aFeedCapshot = (data_model_capshot_FeedCapshotRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFeedCapshot.proxyState.getRealm$realm().getPath();
        // The comparison is null-safe: two null paths count as equal, one null path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeedCapshot.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFeedCapshot.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
