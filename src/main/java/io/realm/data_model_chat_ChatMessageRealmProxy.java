/*
 * Maps the ChatMessage model onto one Realm table row and back. A proxy instance reads and writes
 * its stored row through ProxyState, using the column indexes cached in ChatMessageColumnInfo.
 * Static methods bring data in from several sources: JSON objects or streams, unmanaged
 * ChatMessage instances (copy, copyOrUpdate, update), and bulk row writes (insert, insertOrUpdate)
 * that go straight to the native table. Linked EmojiReaction and LinkOgp lists are handled by
 * passing each element to the matching child proxy class, with a caller-supplied cache map so an
 * object reached twice in one graph is handled once. createDetachedCopy goes the other way,
 * turning a managed object into an unmanaged one down to a chosen depth. Building a proxy needs
 * the thread-local object context to be set just before its constructor runs and cleared right
 * after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import data.model.chat.ChatMessage;
import data.model.chat.EmojiReaction;
import data.model.content.LinkOgp;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so managed instances can be handed out as ChatMessage, while each
 * realmGet$/realmSet$ accessor here reads or writes the stored row instead of Java fields; the
 * interface gives static helpers one way to call these accessors on managed and unmanaged objects
 * alike.
 */
public class data_model_chat_ChatMessageRealmProxy extends ChatMessage
        implements RealmObjectProxy, data_model_chat_ChatMessageRealmProxyInterface {

    /**
     * Holds, for one opened schema, the native column index of each ChatMessage property, so
     * accessors address columns by number rather than looking them up by name on every read or
     * write.
     */
    static final class ChatMessageColumnInfo extends ColumnInfo {
        /**
         * Largest column index reported by the schema; copy and update size their OsObjectBuilder
         * from it.
         */
        long maxColumnIndexValue;
        /**
         * Column of the string primary key; JSON import, copyOrUpdate, insert and insertOrUpdate
         * all search this column to find an existing row.
         */
        long idIndex;
        long serverMessageIdIndex;
        long toUserIdIndex;
        long fromUserIdIndex;
        long noteIndex;
        long captionIndex;
        long capshotMediaUrlIndex;
        long thumbUrlIndex;
        long uneditedUrlIndex;
        long sentAtIndex;
        long sentAtSyncedIndex;
        long deliveredAtIndex;
        long deliveryStatusIndex;
        long isMediaUploadedIndex;
        long conversationIdIndex;
        long responseToMessageIdIndex;
        long responseTypeIndex;
        long deckIdIndex;
        long contentTypeIndex;
        long systemMessageIndex;
        long isStickerIndex;
        long contentWidthIndex;
        long contentHeightIndex;
        /**
         * The two list columns hold links to EmojiReaction and LinkOgp rows rather than plain
         * values.
         */
        long reactionsIndex;
        long linksOgpIndex;

        /**
         * Resolves every column index from the ChatMessage object schema of an opened Realm; the
         * names passed here must match those declared in createExpectedObjectSchemaInfo.
         */
        ChatMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 is the number of persisted properties registered below: 23 value columns plus the
            // two list columns.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatMessage");
            // Each call records the property under its Java name and its stored name, identical
            // here, and returns the column index that is kept in the matching field.
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.serverMessageIdIndex = this.addColumnDetails("serverMessageId", "serverMessageId", objectSchemaInfo);
            this.toUserIdIndex = this.addColumnDetails("toUserId", "toUserId", objectSchemaInfo);
            this.fromUserIdIndex = this.addColumnDetails("fromUserId", "fromUserId", objectSchemaInfo);
            this.noteIndex = this.addColumnDetails("note", "note", objectSchemaInfo);
            this.captionIndex = this.addColumnDetails("caption", "caption", objectSchemaInfo);
            this.capshotMediaUrlIndex = this.addColumnDetails("capshotMediaUrl", "capshotMediaUrl", objectSchemaInfo);
            this.thumbUrlIndex = this.addColumnDetails("thumbUrl", "thumbUrl", objectSchemaInfo);
            this.uneditedUrlIndex = this.addColumnDetails("uneditedUrl", "uneditedUrl", objectSchemaInfo);
            this.sentAtIndex = this.addColumnDetails("sentAt", "sentAt", objectSchemaInfo);
            this.sentAtSyncedIndex = this.addColumnDetails("sentAtSynced", "sentAtSynced", objectSchemaInfo);
            this.deliveredAtIndex = this.addColumnDetails("deliveredAt", "deliveredAt", objectSchemaInfo);
            this.deliveryStatusIndex = this.addColumnDetails("deliveryStatus", "deliveryStatus", objectSchemaInfo);
            this.isMediaUploadedIndex = this.addColumnDetails("isMediaUploaded", "isMediaUploaded", objectSchemaInfo);
            this.conversationIdIndex = this.addColumnDetails("conversationId", "conversationId", objectSchemaInfo);
            this.responseToMessageIdIndex = this.addColumnDetails("responseToMessageId", "responseToMessageId", objectSchemaInfo);
            this.responseTypeIndex = this.addColumnDetails("responseType", "responseType", objectSchemaInfo);
            this.deckIdIndex = this.addColumnDetails("deckId", "deckId", objectSchemaInfo);
            this.contentTypeIndex = this.addColumnDetails("contentType", "contentType", objectSchemaInfo);
            this.systemMessageIndex = this.addColumnDetails("systemMessage", "systemMessage", objectSchemaInfo);
            this.isStickerIndex = this.addColumnDetails("isSticker", "isSticker", objectSchemaInfo);
            this.contentWidthIndex = this.addColumnDetails("contentWidth", "contentWidth", objectSchemaInfo);
            this.contentHeightIndex = this.addColumnDetails("contentHeight", "contentHeight", objectSchemaInfo);
            this.reactionsIndex = this.addColumnDetails("reactions", "reactions", objectSchemaInfo);
            this.linksOgpIndex = this.addColumnDetails("linksOgp", "linksOgp", objectSchemaInfo);
            // Taken from the schema info rather than from the fields above, so it covers the whole
            // table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state and the
         * mutable flag, then copy(src, this) fills in the per-column fields.
         */
        ChatMessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Returns a new instance filled from this one, with the requested mutability.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new ChatMessageColumnInfo(this, mutable);
        }

        /**
         * Copies every index field one by one; a property added to this class must also be added
         * here, or copies would keep that field's default value of 0.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ChatMessageColumnInfo src = (ChatMessageColumnInfo)rawSrc;
            ChatMessageColumnInfo dst = (ChatMessageColumnInfo)rawDst;
            dst.idIndex = src.idIndex;
            dst.serverMessageIdIndex = src.serverMessageIdIndex;
            dst.toUserIdIndex = src.toUserIdIndex;
            dst.fromUserIdIndex = src.fromUserIdIndex;
            dst.noteIndex = src.noteIndex;
            dst.captionIndex = src.captionIndex;
            dst.capshotMediaUrlIndex = src.capshotMediaUrlIndex;
            dst.thumbUrlIndex = src.thumbUrlIndex;
            dst.uneditedUrlIndex = src.uneditedUrlIndex;
            dst.sentAtIndex = src.sentAtIndex;
            dst.sentAtSyncedIndex = src.sentAtSyncedIndex;
            dst.deliveredAtIndex = src.deliveredAtIndex;
            dst.deliveryStatusIndex = src.deliveryStatusIndex;
            dst.isMediaUploadedIndex = src.isMediaUploadedIndex;
            dst.conversationIdIndex = src.conversationIdIndex;
            dst.responseToMessageIdIndex = src.responseToMessageIdIndex;
            dst.responseTypeIndex = src.responseTypeIndex;
            dst.deckIdIndex = src.deckIdIndex;
            dst.contentTypeIndex = src.contentTypeIndex;
            dst.systemMessageIndex = src.systemMessageIndex;
            dst.isStickerIndex = src.isStickerIndex;
            dst.contentWidthIndex = src.contentWidthIndex;
            dst.contentHeightIndex = src.contentHeightIndex;
            dst.reactionsIndex = src.reactionsIndex;
            dst.linksOgpIndex = src.linksOgpIndex;
            // maxColumnIndexValue is copied as well, because copy and update size their builder
            // from whichever ColumnInfo they are given.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set once by realm$injectObjectContext; every accessor then reads it to locate columns.
     */
    private ChatMessageColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and carries the construction-time flags (accept
     * defaults, excluded fields) that the setters check.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private ProxyState<ChatMessage> proxyState;
    /**
     * Lazily created wrapper around the reactions OsList that later realmGet$reactions calls
     * reuse; linksOgpRealmList below plays the same role for links.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private RealmList<EmojiReaction> reactionsRealmList;
    @SuppressWarnings("FieldCanBeLocal")
    private RealmList<LinkOgp> linksOgpRealmList;
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Instances are created only after a caller has filled BaseRealm.objectContext; proxyState
     * must already be set by realm$injectObjectContext before this body runs.
     */
    data_model_chat_ChatMessageRealmProxy() {
        // Ends the construction phase: from here on the setters skip the construction rules and
        // always check the Realm before writing through the row.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and construction flags out of the thread-local context
     * that the caller prepared (see newProxyInstance).
     */
    public void realm$injectObjectContext() {
        // A second call returns early, so a proxy that is already wired is never rebound to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so setting it up and calling the constructor must happen on
        // the same thread, with no other construction using the context in between.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatMessageColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<ChatMessage>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // When false, setter calls made while the object is still under construction are dropped,
        // so they leave the stored row untouched.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields that the list setters must skip during construction;
        // createOrUpdateUsingJsonObject fills this for lists present in the JSON.
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Getters check the Realm first, then read the column straight from the row; no value is kept
     * in Java fields, so each call sees the current stored value.
     */
    public String realmGet$id() {
        // Fails for a closed Realm or a call from the wrong thread before any row access is
        // attempted.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * The primary key is written when the row is created, so a call during construction does
     * nothing and any later call throws after the validity check.
     */
    public void realmSet$id(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$serverMessageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.serverMessageIdIndex);
    }

    /**
     * Required string: null is refused with IllegalArgumentException in both phases, before
     * anything is written.
     */
    public void realmSet$serverMessageId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // When default values are not accepted, writes made during construction are dropped
            // silently rather than failing.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverMessageId' to null.");
            }

            // During construction the write goes through the Table with the trailing flag set to
            // true, which marks it as a default-value write for this row.
            row$realm.getTable().setString(this.columnInfo.serverMessageIdIndex, row$realm.getIndex(), value, true);
        } else {
            // Outside construction the Realm must be valid and the write goes to the row directly;
            // as with any managed Realm object, this needs an open write transaction.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverMessageId' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.serverMessageIdIndex, value);
        }
    }

    public String realmGet$toUserId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.toUserIdIndex);
    }

    /**
     * Nullable string: null becomes an explicit setNull on the column rather than an error.
     */
    public void realmSet$toUserId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                // The table-level setNull also carries the default-value flag, matching the
                // setString branch.
                row$realm.getTable().setNull(this.columnInfo.toUserIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.toUserIdIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.toUserIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.toUserIdIndex, value);
            }
        }
    }

    public String realmGet$fromUserId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fromUserIdIndex);
    }

    /**
     * Required like serverMessageId: a null sender is refused in both phases.
     */
    public void realmSet$fromUserId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromUserId' to null.");
            }

            row$realm.getTable().setString(this.columnInfo.fromUserIdIndex, row$realm.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromUserId' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.fromUserIdIndex, value);
        }
    }

    public String realmGet$note() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.noteIndex);
    }

    /**
     * Nullable string, same shape as toUserId.
     */
    public void realmSet$note(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.noteIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.noteIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.noteIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.noteIndex, value);
            }
        }
    }

    public String realmGet$caption() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.captionIndex);
    }

    /**
     * Nullable caption; null clears the column.
     */
    public void realmSet$caption(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.captionIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.captionIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.captionIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.captionIndex, value);
            }
        }
    }

    public String realmGet$capshotMediaUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.capshotMediaUrlIndex);
    }

    /**
     * Nullable; same null handling as note and caption.
     */
    public void realmSet$capshotMediaUrl(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.capshotMediaUrlIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.capshotMediaUrlIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.capshotMediaUrlIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.capshotMediaUrlIndex, value);
            }
        }
    }

    public String realmGet$thumbUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.thumbUrlIndex);
    }

    /**
     * Nullable string column with the same two-phase handling.
     */
    public void realmSet$thumbUrl(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.thumbUrlIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.thumbUrlIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.thumbUrlIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.thumbUrlIndex, value);
            }
        }
    }

    public String realmGet$uneditedUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.uneditedUrlIndex);
    }

    /**
     * Nullable column, same pattern as the other optional strings.
     */
    public void realmSet$uneditedUrl(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.uneditedUrlIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.uneditedUrlIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.uneditedUrlIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.uneditedUrlIndex, value);
            }
        }
    }

    /**
     * Stored as a 64-bit integer and returned as is.
     */
    public long realmGet$sentAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.sentAtIndex);
    }

    /**
     * Primitive long, so there is no null case to handle; the value is written as given in both
     * phases.
     */
    public void realmSet$sentAt(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.sentAtIndex, row$realm.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.sentAtIndex, value);
        }
    }

    /**
     * Second required 64-bit column, read like sentAt.
     */
    public long realmGet$sentAtSynced() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.sentAtSyncedIndex);
    }

    /**
     * Same write path as realmSet$sentAt, on its own column.
     */
    public void realmSet$sentAtSynced(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.sentAtSyncedIndex, row$realm.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.sentAtSyncedIndex, value);
        }
    }

    /**
     * Nullable integer: isNull is checked first because getLong alone cannot express an absent
     * value, so an empty column comes back as null rather than 0.
     */
    public Long realmGet$deliveredAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.deliveredAtIndex) ? null : this.proxyState.getRow$realm().getLong(this.columnInfo.deliveredAtIndex);
    }

    /**
     * Takes a Long: null clears the column, and any other value is unboxed and stored.
     */
    public void realmSet$deliveredAt(Long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.deliveredAtIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(this.columnInfo.deliveredAtIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.deliveredAtIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.deliveredAtIndex, value);
            }
        }
    }

    /**
     * The stored 64-bit integer is narrowed to int here.
     */
    public int realmGet$deliveryStatus() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.deliveryStatusIndex);
    }

    /**
     * Widened to long for storage; the getter narrows it back, so any int value round-trips
     * unchanged.
     */
    public void realmSet$deliveryStatus(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.deliveryStatusIndex, row$realm.getIndex(), (long)value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.deliveryStatusIndex, (long)value);
        }
    }

    /**
     * Required boolean column read directly from the row.
     */
    public boolean realmGet$isMediaUploaded() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isMediaUploadedIndex);
    }

    /**
     * Primitive boolean, written in both phases without a null branch.
     */
    public void realmSet$isMediaUploaded(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.isMediaUploadedIndex, row$realm.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isMediaUploadedIndex, value);
        }
    }

    /**
     * Reads the required conversation string; the schema marks it required.
     */
    public String realmGet$conversationId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.conversationIdIndex);
    }

    /**
     * Required: a null conversation id is refused in both phases.
     */
    public void realmSet$conversationId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversationId' to null.");
            }

            row$realm.getTable().setString(this.columnInfo.conversationIdIndex, row$realm.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conversationId' to null.");
            }

            this.proxyState.getRow$realm().setString(this.columnInfo.conversationIdIndex, value);
        }
    }

    /**
     * Nullable string, stored as plain text with no check against other rows.
     */
    public String realmGet$responseToMessageId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.responseToMessageIdIndex);
    }

    public void realmSet$responseToMessageId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.responseToMessageIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.responseToMessageIdIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.responseToMessageIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.responseToMessageIdIndex, value);
            }
        }
    }

    /**
     * Nullable integer returned as Integer: null when the column is empty, otherwise the stored
     * long narrowed to int and boxed.
     */
    public Integer realmGet$responseType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.responseTypeIndex) ? null : (int)this.proxyState.getRow$realm().getLong(this.columnInfo.responseTypeIndex);
    }

    /**
     * Null clears the column; otherwise the Integer is unboxed and widened to long before it is
     * stored.
     */
    public void realmSet$responseType(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.responseTypeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(this.columnInfo.responseTypeIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.responseTypeIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.responseTypeIndex, value);
            }
        }
    }

    /**
     * Nullable string column.
     */
    public String realmGet$deckId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.deckIdIndex);
    }

    public void realmSet$deckId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.deckIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.deckIdIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.deckIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.deckIdIndex, value);
            }
        }
    }

    /**
     * Required integer narrowed to int, like deliveryStatus.
     */
    public int realmGet$contentType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.contentTypeIndex);
    }

    /**
     * Stored widened to long, like deliveryStatus.
     */
    public void realmSet$contentType(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.contentTypeIndex, row$realm.getIndex(), (long)value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.contentTypeIndex, (long)value);
        }
    }

    /**
     * Nullable string column.
     */
    public String realmGet$systemMessage() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.systemMessageIndex);
    }

    public void realmSet$systemMessage(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(this.columnInfo.systemMessageIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.systemMessageIndex, row$realm.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.systemMessageIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.systemMessageIndex, value);
            }
        }
    }

    /**
     * Required boolean, like isMediaUploaded.
     */
    public boolean realmGet$isSticker() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isStickerIndex);
    }

    public void realmSet$isSticker(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.isStickerIndex, row$realm.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isStickerIndex, value);
        }
    }

    /**
     * Required integer; width and height share the same int-to-long storage.
     */
    public int realmGet$contentWidth() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.contentWidthIndex);
    }

    public void realmSet$contentWidth(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.contentWidthIndex, row$realm.getIndex(), (long)value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.contentWidthIndex, (long)value);
        }
    }

    /**
     * Same int-to-long storage as contentWidth.
     */
    public int realmGet$contentHeight() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.contentHeightIndex);
    }

    public void realmSet$contentHeight(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.contentHeightIndex, row$realm.getIndex(), (long)value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.contentHeightIndex, (long)value);
        }
    }

    /**
     * Returns a live RealmList over the row's link list, created on the first call and cached in
     * reactionsRealmList; edits made through it change the stored list directly.
     */
    public RealmList<EmojiReaction> realmGet$reactions() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.reactionsRealmList != null) {
            return this.reactionsRealmList;
        } else {
            // getModelList returns the native list of row links held in this column.
            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.reactionsIndex);
            this.reactionsRealmList = new RealmList<EmojiReaction>(EmojiReaction.class, osList, this.proxyState.getRealm$realm());
            return this.reactionsRealmList;
        }
    }

    /**
     * Replaces the stored reactions with the given list; a null value leaves the stored list
     * empty.
     */
    public void realmSet$reactions(RealmList<EmojiReaction> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject excludes this field when the JSON carries it, so the
            // list is filled from the JSON afterwards instead of here.
            if (this.proxyState.getExcludeFields$realm().contains("reactions")) {
                return;
            }

            // An unmanaged list may hold unmanaged items, which have no rows to link to; those are
            // copied into the Realm first and the list is rebuilt with the managed copies, while
            // null or already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<EmojiReaction> original = value;
                value = new RealmList<EmojiReaction>();
                Iterator iterator = original.iterator();

                while(iterator.hasNext()) {
                    EmojiReaction item = (EmojiReaction)iterator.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        ((RealmList) value).add(item);
                    } else {
                        ((RealmList) value).add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end here: construction-time calls that passed the checks above and normal
        // calls alike write through the OsList.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.reactionsIndex);
        int objects;
        // When the sizes differ, or value is null, the stored list is cleared and rebuilt by
        // appending; when they match, entries are overwritten in place. Example: 3 stored links
        // and a new list of 3 give three setRow calls; a new list of 2 clears the list and appends
        // 2.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                // Each element must be a valid object managed by this Realm; its row index is what
                // the list stores.
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            objects = value.size();

            // Same-size path: position i of the stored list is pointed at the row of the new
            // element at i.
            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live list as realmGet$reactions, for the LinkOgp column.
     */
    public RealmList<LinkOgp> realmGet$linksOgp() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.linksOgpRealmList != null) {
            return this.linksOgpRealmList;
        } else {
            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.linksOgpIndex);
            this.linksOgpRealmList = new RealmList<LinkOgp>(LinkOgp.class, osList, this.proxyState.getRealm$realm());
            return this.linksOgpRealmList;
        }
    }

    /**
     * Mirrors realmSet$reactions for the LinkOgp list: null empties it, unmanaged items are copied
     * in during construction, and the sizes decide between in-place overwrite and rebuild.
     */
    public void realmSet$linksOgp(RealmList<LinkOgp> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Skipped when the JSON import has claimed this list.
            if (this.proxyState.getExcludeFields$realm().contains("linksOgp")) {
                return;
            }

            // Unmanaged items are turned into managed copies so their rows can be linked.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<LinkOgp> original = value;
                value = new RealmList<LinkOgp>();
                Iterator iterator = original.iterator();

                while(iterator.hasNext()) {
                    LinkOgp item = (LinkOgp)iterator.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        ((RealmList) value).add(item);
                    } else {
                        ((RealmList) value).add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.linksOgpIndex);
        int objects;
        // The size check picks rebuild or in-place overwrite, as in realmSet$reactions.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            objects = value.size();

            for(int i = 0; i < objects; ++i) {
                RealmModel linkedObject = (RealmModel)value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the expected ChatMessage table: 25 properties with their types and flags, using the
     * same names that ChatMessageColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the class name, the count of persisted properties and the count of
        // computed properties, which is zero.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatMessage", 25, 0);
        // The flags after the type are primary key, indexed and required; id is the only property
        // with the first two set.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // Required flags match the accessors: properties marked true here either take primitives
        // or have proxy setters that refuse null.
        builder.addPersistedProperty("serverMessageId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("toUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromUserId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("capshotMediaUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uneditedUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sentAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sentAtSynced", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deliveredAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deliveryStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isMediaUploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("conversationId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("responseToMessageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("responseType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deckId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contentType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("systemMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isSticker", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("contentWidth", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("contentHeight", RealmFieldType.INTEGER, false, false, true);
        // List properties link to other object types, named by their stored class names.
        builder.addPersistedLinkProperty("reactions", RealmFieldType.LIST, "EmojiReaction");
        builder.addPersistedLinkProperty("linksOgp", RealmFieldType.LIST, "LinkOgp");
        return builder.build();
    }

    /**
     * Returns the schema info built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh index info from an opened schema.
     */
    public static ChatMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatMessageColumnInfo(schemaInfo);
    }

    /**
     * Stored class name of the model, matching the schema and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ChatMessage";
    }

    /**
     * Imports one JSON object. With update set, an existing row with the same id is reused;
     * otherwise a new row is created with that id. Keys present in the JSON overwrite the matching
     * fields, and absent keys leave the row as it was, so an update keeps the stored values of
     * fields the JSON omits.
     */
    public static ChatMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the list fields present in the JSON, so the new object's list setters skip them
        // during construction.
        ArrayList<String> excludeFields = new ArrayList(2);
        data_model_chat_ChatMessageRealmProxy obj = null;
        // Update looks for an existing row first; if the id is null or no row matches, obj stays
        // null and a new row is created below.
        if (update) {
            Table table = realm.getTable(ChatMessage.class);
            long pkColumnIndex = ((ChatMessageColumnInfo)realm.getSchema().getColumnInfo(ChatMessage.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for a missing key, so a null or absent id is never searched for
            // and always falls through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }

            if (rowIndex != Table.NO_MATCH) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

                try {
                    // The existing row is wrapped by setting the thread-local context,
                    // constructing the proxy, and clearing the context in finally, so a failure
                    // does not leave the context set for the next object; acceptDefaultValue is
                    // false, so nothing is written during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ChatMessage.class), false, Collections.emptyList());
                    obj = new data_model_chat_ChatMessageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Create path: reached for any import without update and for an update that found no row.
        if (obj == null) {
            // Only list keys are recorded; value fields are always written by the setters below.
            if (json.has("reactions")) {
                excludeFields.add("reactions");
            }

            if (json.has("linksOgp")) {
                excludeFields.add("linksOgp");
            }

            // The id key must be present; a JSON null id is passed on as a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // excludeFields keeps the list setters from writing these lists during
                    // construction, because they are filled from the JSON below.
                    obj = (data_model_chat_ChatMessageRealmProxy)realm.createObjectInternal(ChatMessage.class, null, true, excludeFields);
                } else {
                    obj = (data_model_chat_ChatMessageRealmProxy)realm.createObjectInternal(ChatMessage.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing key, as opposed to a null value, is an error.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is managed, so each setter writes directly to the row.
        data_model_chat_ChatMessageRealmProxyInterface objProxy = (data_model_chat_ChatMessageRealmProxyInterface)obj;
        // String fields: a JSON null is passed to the setter as null, which clears nullable
        // columns and throws for required ones such as serverMessageId.
        if (json.has("serverMessageId")) {
            if (json.isNull("serverMessageId")) {
                objProxy.realmSet$serverMessageId((String)null);
            } else {
                objProxy.realmSet$serverMessageId((String)json.getString("serverMessageId"));
            }
        }

        if (json.has("toUserId")) {
            if (json.isNull("toUserId")) {
                objProxy.realmSet$toUserId((String)null);
            } else {
                objProxy.realmSet$toUserId((String)json.getString("toUserId"));
            }
        }

        if (json.has("fromUserId")) {
            if (json.isNull("fromUserId")) {
                objProxy.realmSet$fromUserId((String)null);
            } else {
                objProxy.realmSet$fromUserId((String)json.getString("fromUserId"));
            }
        }

        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note((String)null);
            } else {
                objProxy.realmSet$note((String)json.getString("note"));
            }
        }

        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption((String)null);
            } else {
                objProxy.realmSet$caption((String)json.getString("caption"));
            }
        }

        if (json.has("capshotMediaUrl")) {
            if (json.isNull("capshotMediaUrl")) {
                objProxy.realmSet$capshotMediaUrl((String)null);
            } else {
                objProxy.realmSet$capshotMediaUrl((String)json.getString("capshotMediaUrl"));
            }
        }

        if (json.has("thumbUrl")) {
            if (json.isNull("thumbUrl")) {
                objProxy.realmSet$thumbUrl((String)null);
            } else {
                objProxy.realmSet$thumbUrl((String)json.getString("thumbUrl"));
            }
        }

        if (json.has("uneditedUrl")) {
            if (json.isNull("uneditedUrl")) {
                objProxy.realmSet$uneditedUrl((String)null);
            } else {
                objProxy.realmSet$uneditedUrl((String)json.getString("uneditedUrl"));
            }
        }

        // Primitive fields refuse a JSON null here, before the setter is reached; a value that
        // cannot be read as a number makes getLong throw JSONException.
        if (json.has("sentAt")) {
            if (json.isNull("sentAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentAt' to null.");
            }

            objProxy.realmSet$sentAt((long)json.getLong("sentAt"));
        }

        if (json.has("sentAtSynced")) {
            if (json.isNull("sentAtSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sentAtSynced' to null.");
            }

            objProxy.realmSet$sentAtSynced((long)json.getLong("sentAtSynced"));
        }

        // Nullable integer: a JSON null clears the column.
        if (json.has("deliveredAt")) {
            if (json.isNull("deliveredAt")) {
                objProxy.realmSet$deliveredAt((Long)null);
            } else {
                objProxy.realmSet$deliveredAt((long)json.getLong("deliveredAt"));
            }
        }

        // getInt throws JSONException for values that cannot be read as a number.
        if (json.has("deliveryStatus")) {
            if (json.isNull("deliveryStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deliveryStatus' to null.");
            }

            objProxy.realmSet$deliveryStatus(json.getInt("deliveryStatus"));
        }

        // A JSON null is refused; getBoolean throws JSONException for values it cannot read as a
        // boolean.
        if (json.has("isMediaUploaded")) {
            if (json.isNull("isMediaUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMediaUploaded' to null.");
            }

            objProxy.realmSet$isMediaUploaded(json.getBoolean("isMediaUploaded"));
        }

        // Required string: a JSON null reaches the setter, which throws.
        if (json.has("conversationId")) {
            if (json.isNull("conversationId")) {
                objProxy.realmSet$conversationId((String)null);
            } else {
                objProxy.realmSet$conversationId((String)json.getString("conversationId"));
            }
        }

        if (json.has("responseToMessageId")) {
            if (json.isNull("responseToMessageId")) {
                objProxy.realmSet$responseToMessageId((String)null);
            } else {
                objProxy.realmSet$responseToMessageId((String)json.getString("responseToMessageId"));
            }
        }

        if (json.has("responseType")) {
            if (json.isNull("responseType")) {
                objProxy.realmSet$responseType((Integer)null);
            } else {
                // Non-null values are read as int and boxed for the setter call.
                objProxy.realmSet$responseType((int)json.getInt("responseType"));
            }
        }

        if (json.has("deckId")) {
            if (json.isNull("deckId")) {
                objProxy.realmSet$deckId((String)null);
            } else {
                objProxy.realmSet$deckId((String)json.getString("deckId"));
            }
        }

        // Same null refusal as the other primitive integers.
        if (json.has("contentType")) {
            if (json.isNull("contentType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contentType' to null.");
            }

            objProxy.realmSet$contentType(json.getInt("contentType"));
        }

        if (json.has("systemMessage")) {
            if (json.isNull("systemMessage")) {
                objProxy.realmSet$systemMessage((String)null);
            } else {
                objProxy.realmSet$systemMessage((String)json.getString("systemMessage"));
            }
        }

        if (json.has("isSticker")) {
            if (json.isNull("isSticker")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSticker' to null.");
            }

            objProxy.realmSet$isSticker(json.getBoolean("isSticker"));
        }

        if (json.has("contentWidth")) {
            if (json.isNull("contentWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contentWidth' to null.");
            }

            objProxy.realmSet$contentWidth(json.getInt("contentWidth"));
        }

        if (json.has("contentHeight")) {
            if (json.isNull("contentHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contentHeight' to null.");
            }

            objProxy.realmSet$contentHeight(json.getInt("contentHeight"));
        }

        // Shared by both list imports below.
        JSONArray array;
        int i;
        // A JSON null empties the list; an array replaces its contents.
        if (json.has("reactions")) {
            if (json.isNull("reactions")) {
                objProxy.realmSet$reactions((RealmList)null);
            } else {
                // Cleared first so the list ends up holding exactly the array's elements, in array
                // order.
                objProxy.realmGet$reactions().clear();
                array = json.getJSONArray("reactions");

                for(i = 0; i < array.length(); ++i) {
                    // Each element goes through the EmojiReaction importer with the same update
                    // flag, and the managed object it returns is appended.
                    EmojiReaction reactionsItem = data_model_chat_EmojiReactionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$reactions().add((EmojiReaction)reactionsItem);
                }
            }
        }

        // Same handling for LinkOgp links.
        if (json.has("linksOgp")) {
            if (json.isNull("linksOgp")) {
                objProxy.realmSet$linksOgp((RealmList)null);
            } else {
                objProxy.realmGet$linksOgp().clear();
                array = json.getJSONArray("linksOgp");

                for(i = 0; i < array.length(); ++i) {
                    LinkOgp linksOgpItem = data_model_content_LinkOgpRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$linksOgp().add((LinkOgp)linksOgpItem);
                }
            }
        }

        // Returns the managed proxy: either the reused existing row or the newly created one.
        return (ChatMessage)obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged ChatMessage, then copies it into the
     * Realm in one step. Unlike the JSONObject importer there is no update mode; the parsed object
     * is handed to copyToRealm as a new object.
     */
    public static ChatMessage createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // No row exists until copyToRealm at the end; until then all values sit on this unmanaged
        // instance.
        ChatMessage obj = new ChatMessage();
        data_model_chat_ChatMessageRealmProxyInterface objProxy = (data_model_chat_ChatMessageRealmProxyInterface)obj;
        reader.beginObject();
        // Records whether the id key appeared at all, even with a null value.
        boolean jsonHasPrimaryKey = false;

        while(true) {
            // Walks every name/value pair of the object, matching keys by exact name.
            while(reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("id")) {
                    // peek chooses between reading a value and consuming the null token with
                    // skipValue; the null token must be consumed to keep the reader on the next
                    // name.
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$id((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$id((String)null);
                    }

                    // Set in both branches, so a null id still counts as present.
                    jsonHasPrimaryKey = true;
                } else if (name.equals("serverMessageId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$serverMessageId((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$serverMessageId((String)null);
                    }
                } else if (name.equals("toUserId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$toUserId((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$toUserId((String)null);
                    }
                } else if (name.equals("fromUserId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$fromUserId((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$fromUserId((String)null);
                    }
                } else if (name.equals("note")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$note((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$note((String)null);
                    }
                } else if (name.equals("caption")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$caption((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$caption((String)null);
                    }
                } else if (name.equals("capshotMediaUrl")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$capshotMediaUrl((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$capshotMediaUrl((String)null);
                    }
                } else if (name.equals("thumbUrl")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$thumbUrl((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$thumbUrl((String)null);
                    }
                } else if (name.equals("uneditedUrl")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$uneditedUrl((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$uneditedUrl((String)null);
                    }
                } else if (name.equals("sentAt")) {
                    // Primitive field: a null token is consumed and then rejected, so parsing
                    // stops with an exception.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'sentAt' to null.");
                    }

                    objProxy.realmSet$sentAt((long)reader.nextLong());
                } else if (name.equals("sentAtSynced")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'sentAtSynced' to null.");
                    }

                    objProxy.realmSet$sentAtSynced((long)reader.nextLong());
                } else if (name.equals("deliveredAt")) {
                    // Nullable integer: a null token clears the field.
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$deliveredAt((long)reader.nextLong());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$deliveredAt((Long)null);
                    }
                } else if (name.equals("deliveryStatus")) {
                    // Consumed, then refused like the other primitive fields.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'deliveryStatus' to null.");
                    }

                    objProxy.realmSet$deliveryStatus(reader.nextInt());
                } else if (name.equals("isMediaUploaded")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'isMediaUploaded' to null.");
                    }

                    objProxy.realmSet$isMediaUploaded(reader.nextBoolean());
                } else if (name.equals("conversationId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$conversationId((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$conversationId((String)null);
                    }
                } else if (name.equals("responseToMessageId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$responseToMessageId((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$responseToMessageId((String)null);
                    }
                } else if (name.equals("responseType")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$responseType((int)reader.nextInt());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$responseType((Integer)null);
                    }
                } else if (name.equals("deckId")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$deckId((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$deckId((String)null);
                    }
                } else if (name.equals("contentType")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'contentType' to null.");
                    }

                    objProxy.realmSet$contentType(reader.nextInt());
                } else if (name.equals("systemMessage")) {
                    if (reader.peek() != JsonToken.NULL) {
                        objProxy.realmSet$systemMessage((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        objProxy.realmSet$systemMessage((String)null);
                    }
                } else if (name.equals("isSticker")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'isSticker' to null.");
                    }

                    objProxy.realmSet$isSticker(reader.nextBoolean());
                } else if (name.equals("contentWidth")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'contentWidth' to null.");
                    }

                    objProxy.realmSet$contentWidth(reader.nextInt());
                } else if (name.equals("contentHeight")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'contentHeight' to null.");
                    }

                    objProxy.realmSet$contentHeight(reader.nextInt());
                } else if (name.equals("reactions")) {
                    // List fields: a null token leaves the list null; an array starts a fresh
                    // empty RealmList, which then collects each element.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$reactions((RealmList)null);
                    } else {
                        objProxy.realmSet$reactions(new RealmList());
                        reader.beginArray();

                        while(reader.hasNext()) {
                            // Each element is read by the child class from the same reader, which
                            // must leave the reader after that element's closing brace for this
                            // loop to continue.
                            EmojiReaction item = data_model_chat_EmojiReactionRealmProxy.createUsingJsonStream(realm, reader);
                            objProxy.realmGet$reactions().add((EmojiReaction)item);
                        }

                        reader.endArray();
                    }
                } else if (name.equals("linksOgp")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$linksOgp((RealmList)null);
                    } else {
                        objProxy.realmSet$linksOgp(new RealmList());
                        reader.beginArray();

                        while(reader.hasNext()) {
                            LinkOgp item = data_model_content_LinkOgpRealmProxy.createUsingJsonStream(realm, reader);
                            objProxy.realmGet$linksOgp().add((LinkOgp)item);
                        }

                        reader.endArray();
                    }
                } else {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipValue();
                }
            }

            // Consumes the closing brace of this object.
            reader.endObject();
            // The id key is checked only after the whole object has been read, so a missing key
            // fails late.
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }

            // copyToRealm stores the object and its lists; the value returned is the managed copy,
            // not obj.
            return (ChatMessage)realm.copyToRealm(obj);
        }
    }

    /**
     * Builds a proxy bound to an existing row: fills the thread-local context, constructs, then
     * clears it so the context does not carry over to the next construction.
     */
    private static data_model_chat_ChatMessageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and the exclusion list is empty, so setters write nothing
        // during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ChatMessage.class), false, Collections.emptyList());
        data_model_chat_ChatMessageRealmProxy obj = new data_model_chat_ChatMessageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ChatMessage for object: the object itself if it already lives in this
     * Realm, a copy cached earlier in this operation, an updated existing row when update is set
     * and the id matches, or otherwise a new copy.
     */
    public static ChatMessage copyOrUpdate(Realm realm, ChatMessageColumnInfo columnInfo, ChatMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // Only objects attached to a Realm take these checks; an unmanaged object falls
            // through to copying.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same file path means the same Realm, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation; a
        // hit means this object was already handled, for example when it appears twice in a graph.
        Object realmObject = (RealmObjectProxy)cache.get(object);
        if (realmObject != null) {
            return (ChatMessage)realmObject;
        } else {
            // canUpdate stays true only when update is requested and a row with the same id
            // exists.
            boolean canUpdate = update;
            data_model_chat_ChatMessageRealmProxy managedObject = null;
            if (update) {
                Table table = realm.getTable(ChatMessage.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = ((data_model_chat_ChatMessageRealmProxyInterface)object).realmGet$id();
                // Primary key lookup on the id column.
                long rowIndex = table.findFirstString(pkColumnIndex, value);
                // No stored row with this id: fall back to creating one through copy.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Wraps the found row in a proxy; finally clears the thread-local context
                        // even if construction fails.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                        managedObject = new data_model_chat_ChatMessageRealmProxy();
                        // Cached before update runs, so nested references to this object inside
                        // its lists resolve to this proxy.
                        cache.put(object, managedObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            //updateの場合は、realm上の既存行をmanagedObjectで更新して返却
            return canUpdate ? update(realm, columnInfo, managedObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object: all value columns are gathered in an
     * OsObjectBuilder and written at once, then the lists are filled item by item.
     */
    public static ChatMessage copy(Realm realm, ChatMessageColumnInfo columnInfo, ChatMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A copy made earlier in this operation is returned instead of creating a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatMessage)cachedRealmObject;
        } else {
            data_model_chat_ChatMessageRealmProxyInterface dm = (data_model_chat_ChatMessageRealmProxyInterface)newObject;
            Table table = realm.getTable(ChatMessage.class);
            // maxColumnIndexValue sizes the builder; flags are the caller's import flags, passed
            // through unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            // Each add records a column index and its value; nullable getters may pass null.
            builder.addString(columnInfo.idIndex, dm.realmGet$id());
            builder.addString(columnInfo.serverMessageIdIndex, dm.realmGet$serverMessageId());
            builder.addString(columnInfo.toUserIdIndex, dm.realmGet$toUserId());
            builder.addString(columnInfo.fromUserIdIndex, dm.realmGet$fromUserId());
            builder.addString(columnInfo.noteIndex, dm.realmGet$note());
            builder.addString(columnInfo.captionIndex, dm.realmGet$caption());
            builder.addString(columnInfo.capshotMediaUrlIndex, dm.realmGet$capshotMediaUrl());
            builder.addString(columnInfo.thumbUrlIndex, dm.realmGet$thumbUrl());
            builder.addString(columnInfo.uneditedUrlIndex, dm.realmGet$uneditedUrl());
            builder.addInteger(columnInfo.sentAtIndex, dm.realmGet$sentAt());
            builder.addInteger(columnInfo.sentAtSyncedIndex, dm.realmGet$sentAtSynced());
            builder.addInteger(columnInfo.deliveredAtIndex, dm.realmGet$deliveredAt());
            builder.addInteger(columnInfo.deliveryStatusIndex, dm.realmGet$deliveryStatus());
            builder.addBoolean(columnInfo.isMediaUploadedIndex, dm.realmGet$isMediaUploaded());
            builder.addString(columnInfo.conversationIdIndex, dm.realmGet$conversationId());
            builder.addString(columnInfo.responseToMessageIdIndex, dm.realmGet$responseToMessageId());
            builder.addInteger(columnInfo.responseTypeIndex, dm.realmGet$responseType());
            builder.addString(columnInfo.deckIdIndex, dm.realmGet$deckId());
            builder.addInteger(columnInfo.contentTypeIndex, dm.realmGet$contentType());
            builder.addString(columnInfo.systemMessageIndex, dm.realmGet$systemMessage());
            builder.addBoolean(columnInfo.isStickerIndex, dm.realmGet$isSticker());
            builder.addInteger(columnInfo.contentWidthIndex, dm.realmGet$contentWidth());
            builder.addInteger(columnInfo.contentHeightIndex, dm.realmGet$contentHeight());
            // createNewObject writes the row, id included, and returns it; newProxyInstance wraps
            // it.
            data_model_chat_ChatMessageRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
            // Cached before the lists are copied, so a list item that refers back to this message
            // reuses this row.
            cache.put(newObject, realmObject);
            // A null source list leaves the new row's list as created; otherwise the list is
            // cleared and refilled.
            RealmList<EmojiReaction> reactionsList = dm.realmGet$reactions();
            if (reactionsList != null) {
                RealmList<EmojiReaction> reactionsRealmList = realmObject.realmGet$reactions();
                reactionsRealmList.clear();

                for(int i = 0; i < reactionsList.size(); ++i) {
                    EmojiReaction reactionsItem = (EmojiReaction)reactionsList.get(i);
                    // Items already copied in this operation are linked rather than copied again.
                    EmojiReaction cachereactions = (EmojiReaction)cache.get(reactionsItem);
                    if (cachereactions != null) {
                        reactionsRealmList.add(cachereactions);
                    } else {
                        // Other items are copied or updated by the child class with the same
                        // update flag, cache and flags, so nested objects follow the same rules.
                        reactionsRealmList.add(data_model_chat_EmojiReactionRealmProxy.copyOrUpdate(realm, (data_model_chat_EmojiReactionRealmProxy.EmojiReactionColumnInfo)realm.getSchema().getColumnInfo(EmojiReaction.class), reactionsItem, update, cache, flags));
                    }
                }
            }

            // LinkOgp links are copied the same way.
            RealmList<LinkOgp> linksOgpList = dm.realmGet$linksOgp();
            if (linksOgpList != null) {
                RealmList<LinkOgp> linksOgpRealmList = realmObject.realmGet$linksOgp();
                linksOgpRealmList.clear();

                for(int i = 0; i < linksOgpList.size(); ++i) {
                    LinkOgp linksOgpItem = (LinkOgp)linksOgpList.get(i);
                    LinkOgp cachelinksOgp = (LinkOgp)cache.get(linksOgpItem);
                    if (cachelinksOgp != null) {
                        linksOgpRealmList.add(cachelinksOgp);
                    } else {
                        linksOgpRealmList.add(data_model_content_LinkOgpRealmProxy.copyOrUpdate(realm, (data_model_content_LinkOgpRealmProxy.LinkOgpColumnInfo)realm.getSchema().getColumnInfo(LinkOgp.class), linksOgpItem, update, cache, flags));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes one object straight to the native table and returns its row index, without creating a
     * proxy; a second object with an id already stored throws instead of overwriting.
     */
    public static long insert(Realm realm, ChatMessage object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm is not inserted again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(ChatMessage.class);
            long tableNativePtr = table.getNativePtr();
            ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo)realm.getSchema().getColumnInfo(ChatMessage.class);
            long pkColumnIndex = columnInfo.idIndex;
            data_model_chat_ChatMessageRealmProxyInterface inner = (data_model_chat_ChatMessageRealmProxyInterface)object;
            String primaryKeyValue = inner.realmGet$id();
            long rowIndex;
            // The primary key column is searched only for a non-null id; a null id skips the
            // search.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1L;
            }

            // -1 from the search, or the null case, means no row holds this id yet, so a new row
            // is created with it.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // An existing row with this id throws a duplicate primary key error.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }

            // Cached before the lists are written, so items that refer back here get this row
            // index.
            cache.put(object, rowIndex);
            String realmGet$serverMessageId = inner.realmGet$serverMessageId();
            // Null values are skipped, so the new row keeps whatever the column holds on creation;
            // the trailing false marks each write as a normal value, not a default.
            if (realmGet$serverMessageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverMessageIdIndex, rowIndex, realmGet$serverMessageId, false);
            }

            String realmGet$toUserId = inner.realmGet$toUserId();
            if (realmGet$toUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toUserIdIndex, rowIndex, realmGet$toUserId, false);
            }

            String realmGet$fromUserId = inner.realmGet$fromUserId();
            if (realmGet$fromUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
            }

            String realmGet$note = inner.realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
            }

            String realmGet$caption = inner.realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
            }

            String realmGet$capshotMediaUrl = inner.realmGet$capshotMediaUrl();
            if (realmGet$capshotMediaUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.capshotMediaUrlIndex, rowIndex, realmGet$capshotMediaUrl, false);
            }

            String realmGet$thumbUrl = inner.realmGet$thumbUrl();
            if (realmGet$thumbUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
            }

            String realmGet$uneditedUrl = inner.realmGet$uneditedUrl();
            if (realmGet$uneditedUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uneditedUrlIndex, rowIndex, realmGet$uneditedUrl, false);
            }

            // Primitive columns are always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.sentAtIndex, rowIndex, inner.realmGet$sentAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sentAtSyncedIndex, rowIndex, inner.realmGet$sentAtSynced(), false);
            // The nullable Long is read as a Number and written only when present.
            Number realmGet$deliveredAt = inner.realmGet$deliveredAt();
            if (realmGet$deliveredAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deliveredAtIndex, rowIndex, realmGet$deliveredAt.longValue(), false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, inner.realmGet$deliveryStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMediaUploadedIndex, rowIndex, inner.realmGet$isMediaUploaded(), false);
            String realmGet$conversationId = inner.realmGet$conversationId();
            if (realmGet$conversationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId, false);
            }

            String realmGet$responseToMessageId = inner.realmGet$responseToMessageId();
            if (realmGet$responseToMessageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.responseToMessageIdIndex, rowIndex, realmGet$responseToMessageId, false);
            }

            Number realmGet$responseType = inner.realmGet$responseType();
            if (realmGet$responseType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType.longValue(), false);
            }

            String realmGet$deckId = inner.realmGet$deckId();
            if (realmGet$deckId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deckIdIndex, rowIndex, realmGet$deckId, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, inner.realmGet$contentType(), false);
            String realmGet$systemMessage = inner.realmGet$systemMessage();
            if (realmGet$systemMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.systemMessageIndex, rowIndex, realmGet$systemMessage, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStickerIndex, rowIndex, inner.realmGet$isSticker(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.contentWidthIndex, rowIndex, inner.realmGet$contentWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.contentHeightIndex, rowIndex, inner.realmGet$contentHeight(), false);
            // For a non-null list the row's OsList is opened and each item's row index appended; a
            // cached index is reused, otherwise the child class inserts the item and returns its
            // index.
            RealmList<EmojiReaction> reactionsList = inner.realmGet$reactions();
            if (reactionsList != null) {
                OsList reactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsIndex);
                Iterator reactionsIterator = reactionsList.iterator();

                while(reactionsIterator.hasNext()) {
                    EmojiReaction reactionsItem = (EmojiReaction)reactionsIterator.next();
                    Long cacheItemIndexreactions = (Long)cache.get(reactionsItem);
                    if (cacheItemIndexreactions == null) {
                        cacheItemIndexreactions = data_model_chat_EmojiReactionRealmProxy.insert(realm, reactionsItem, cache);
                    }

                    reactionsOsList.addRow(cacheItemIndexreactions);
                }
            }

            // Same procedure for LinkOgp links.
            RealmList<LinkOgp> linksOgpList = inner.realmGet$linksOgp();
            if (linksOgpList != null) {
                OsList linksOgpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksOgpIndex);
                Iterator linksOgpIterator = linksOgpList.iterator();

                while(linksOgpIterator.hasNext()) {
                    LinkOgp linksOgpItem = (LinkOgp)linksOgpIterator.next();
                    Long cacheItemIndexlinksOgp = (Long)cache.get(linksOgpItem);
                    if (cacheItemIndexlinksOgp == null) {
                        cacheItemIndexlinksOgp = data_model_content_LinkOgpRealmProxy.insert(realm, linksOgpItem, cache);
                    }

                    linksOgpOsList.addRow(cacheItemIndexlinksOgp);
                }
            }

            // The caller receives the native row index, which is also cached for this object.
            return rowIndex;
        }
    }

    /**
     * Bulk form of insert: one table and column lookup for the whole iterator, then the same
     * per-object writes, with an id that is already stored throwing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChatMessage.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo)realm.getSchema().getColumnInfo(ChatMessage.class);
        long pkColumnIndex = columnInfo.idIndex;

        // The nested loops only fetch the next object; the method returns once the iterator is
        // exhausted.
        while(true) {
            while(true) {
                while(true) {
                    ChatMessage object;
                    // Objects already in the cache were written earlier in this run, for example
                    // as list items of another message, and are skipped.
                    do {
                        if (!objects.hasNext()) {
                            return;
                        }

                        object = (ChatMessage)objects.next();
                    } while(cache.containsKey(object));

                    // Objects already managed here only record their row index in the cache;
                    // nothing is written for them.
                    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    } else {
                        String primaryKeyValue = ((data_model_chat_ChatMessageRealmProxyInterface)object).realmGet$id();
                        long rowIndex;
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        } else {
                            rowIndex = -1L;
                        }

                        // A new id gets a new row; an existing one throws, as in single insert.
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        } else {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }

                        // Cached before the lists, so back-references reuse this row.
                        cache.put(object, rowIndex);
                        data_model_chat_ChatMessageRealmProxyInterface proxy = (data_model_chat_ChatMessageRealmProxyInterface)object;
                        String realmGet$serverMessageId = proxy.realmGet$serverMessageId();
                        if (realmGet$serverMessageId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.serverMessageIdIndex, rowIndex, realmGet$serverMessageId, false);
                        }

                        String realmGet$toUserId = proxy.realmGet$toUserId();
                        if (realmGet$toUserId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.toUserIdIndex, rowIndex, realmGet$toUserId, false);
                        }

                        String realmGet$fromUserId = proxy.realmGet$fromUserId();
                        if (realmGet$fromUserId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
                        }

                        String realmGet$note = proxy.realmGet$note();
                        if (realmGet$note != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                        }

                        String realmGet$caption = proxy.realmGet$caption();
                        if (realmGet$caption != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
                        }

                        String realmGet$capshotMediaUrl = proxy.realmGet$capshotMediaUrl();
                        if (realmGet$capshotMediaUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.capshotMediaUrlIndex, rowIndex, realmGet$capshotMediaUrl, false);
                        }

                        String realmGet$thumbUrl = proxy.realmGet$thumbUrl();
                        if (realmGet$thumbUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
                        }

                        String realmGet$uneditedUrl = proxy.realmGet$uneditedUrl();
                        if (realmGet$uneditedUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.uneditedUrlIndex, rowIndex, realmGet$uneditedUrl, false);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.sentAtIndex, rowIndex, proxy.realmGet$sentAt(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.sentAtSyncedIndex, rowIndex, proxy.realmGet$sentAtSynced(), false);
                        Number realmGet$deliveredAt = proxy.realmGet$deliveredAt();
                        if (realmGet$deliveredAt != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.deliveredAtIndex, rowIndex, realmGet$deliveredAt.longValue(), false);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, proxy.realmGet$deliveryStatus(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMediaUploadedIndex, rowIndex, proxy.realmGet$isMediaUploaded(), false);
                        String realmGet$conversationId = proxy.realmGet$conversationId();
                        if (realmGet$conversationId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId, false);
                        }

                        String realmGet$responseToMessageId = proxy.realmGet$responseToMessageId();
                        if (realmGet$responseToMessageId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.responseToMessageIdIndex, rowIndex, realmGet$responseToMessageId, false);
                        }

                        Number realmGet$responseType = proxy.realmGet$responseType();
                        if (realmGet$responseType != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType.longValue(), false);
                        }

                        String realmGet$deckId = proxy.realmGet$deckId();
                        if (realmGet$deckId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.deckIdIndex, rowIndex, realmGet$deckId, false);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, proxy.realmGet$contentType(), false);
                        String realmGet$systemMessage = proxy.realmGet$systemMessage();
                        if (realmGet$systemMessage != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.systemMessageIndex, rowIndex, realmGet$systemMessage, false);
                        }

                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStickerIndex, rowIndex, proxy.realmGet$isSticker(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.contentWidthIndex, rowIndex, proxy.realmGet$contentWidth(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.contentHeightIndex, rowIndex, proxy.realmGet$contentHeight(), false);
                        // Lists are appended to the fresh row's OsList, as in single insert.
                        RealmList<EmojiReaction> reactionsList = proxy.realmGet$reactions();
                        if (reactionsList != null) {
                            OsList reactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsIndex);
                            Iterator reactionsIterator = reactionsList.iterator();

                            while(reactionsIterator.hasNext()) {
                                EmojiReaction reactionsItem = (EmojiReaction)reactionsIterator.next();
                                Long cacheItemIndexreactions = (Long)cache.get(reactionsItem);
                                if (cacheItemIndexreactions == null) {
                                    cacheItemIndexreactions = data_model_chat_EmojiReactionRealmProxy.insert(realm, reactionsItem, cache);
                                }

                                reactionsOsList.addRow(cacheItemIndexreactions);
                            }
                        }

                        RealmList<LinkOgp> linksOgpList = proxy.realmGet$linksOgp();
                        if (linksOgpList != null) {
                            OsList linksOgpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksOgpIndex);
                            Iterator linksOgpIterator = linksOgpList.iterator();

                            while(linksOgpIterator.hasNext()) {
                                LinkOgp linksOgpItem = (LinkOgp)linksOgpIterator.next();
                                Long cacheItemIndexlinksOgp = (Long)cache.get(linksOgpItem);
                                if (cacheItemIndexlinksOgp == null) {
                                    cacheItemIndexlinksOgp = data_model_content_LinkOgpRealmProxy.insert(realm, linksOgpItem, cache);
                                }

                                linksOgpOsList.addRow(cacheItemIndexlinksOgp);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of raising an error, and
     * every column is written, nulls included, so no stale value from the old row survives.
     */
    public static long insertOrUpdate(Realm realm, ChatMessage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(ChatMessage.class);
            long tableNativePtr = table.getNativePtr();
            ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo)realm.getSchema().getColumnInfo(ChatMessage.class);
            long pkColumnIndex = columnInfo.idIndex;
            data_model_chat_ChatMessageRealmProxyInterface inner = (data_model_chat_ChatMessageRealmProxyInterface)object;
            String primaryKeyValue = inner.realmGet$id();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            } else {
                rowIndex = -1L;
            }

            // Only a missing row is created; an existing one is reused as the write target.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }

            // Cached before the lists, so nested references resolve to this row.
            cache.put(object, rowIndex);
            String realmGet$serverMessageId = inner.realmGet$serverMessageId();
            if (realmGet$serverMessageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverMessageIdIndex, rowIndex, realmGet$serverMessageId, false);
            } else {
                // Null is written explicitly because the row may be an old one that still holds a
                // previous value.
                Table.nativeSetNull(tableNativePtr, columnInfo.serverMessageIdIndex, rowIndex, false);
            }

            String realmGet$toUserId = inner.realmGet$toUserId();
            if (realmGet$toUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toUserIdIndex, rowIndex, realmGet$toUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.toUserIdIndex, rowIndex, false);
            }

            String realmGet$fromUserId = inner.realmGet$fromUserId();
            if (realmGet$fromUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, false);
            }

            String realmGet$note = inner.realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
            }

            String realmGet$caption = inner.realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
            }

            String realmGet$capshotMediaUrl = inner.realmGet$capshotMediaUrl();
            if (realmGet$capshotMediaUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.capshotMediaUrlIndex, rowIndex, realmGet$capshotMediaUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.capshotMediaUrlIndex, rowIndex, false);
            }

            String realmGet$thumbUrl = inner.realmGet$thumbUrl();
            if (realmGet$thumbUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, false);
            }

            String realmGet$uneditedUrl = inner.realmGet$uneditedUrl();
            if (realmGet$uneditedUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uneditedUrlIndex, rowIndex, realmGet$uneditedUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uneditedUrlIndex, rowIndex, false);
            }

            // Primitives overwrite unconditionally.
            Table.nativeSetLong(tableNativePtr, columnInfo.sentAtIndex, rowIndex, inner.realmGet$sentAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sentAtSyncedIndex, rowIndex, inner.realmGet$sentAtSynced(), false);
            Number realmGet$deliveredAt = inner.realmGet$deliveredAt();
            if (realmGet$deliveredAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deliveredAtIndex, rowIndex, realmGet$deliveredAt.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deliveredAtIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, inner.realmGet$deliveryStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMediaUploadedIndex, rowIndex, inner.realmGet$isMediaUploaded(), false);
            String realmGet$conversationId = inner.realmGet$conversationId();
            if (realmGet$conversationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, false);
            }

            String realmGet$responseToMessageId = inner.realmGet$responseToMessageId();
            if (realmGet$responseToMessageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.responseToMessageIdIndex, rowIndex, realmGet$responseToMessageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.responseToMessageIdIndex, rowIndex, false);
            }

            Number realmGet$responseType = inner.realmGet$responseType();
            if (realmGet$responseType != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, false);
            }

            String realmGet$deckId = inner.realmGet$deckId();
            if (realmGet$deckId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deckIdIndex, rowIndex, realmGet$deckId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deckIdIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, inner.realmGet$contentType(), false);
            String realmGet$systemMessage = inner.realmGet$systemMessage();
            if (realmGet$systemMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.systemMessageIndex, rowIndex, realmGet$systemMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.systemMessageIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStickerIndex, rowIndex, inner.realmGet$isSticker(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.contentWidthIndex, rowIndex, inner.realmGet$contentWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.contentHeightIndex, rowIndex, inner.realmGet$contentHeight(), false);
            // The list is opened before the size check because its current length decides the
            // strategy.
            OsList reactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsIndex);
            RealmList<EmojiReaction> reactionsList = inner.realmGet$reactions();
            // Same length: entries are replaced position by position; otherwise, including a null
            // source list, the stored list is emptied and rebuilt. Example: stored 3 and new 3
            // give setRow for 0 to 2; stored 3 and new 1 give removeAll then one addRow; null
            // gives an empty list.
            if (reactionsList != null && reactionsList.size() == reactionsOsList.size()) {
                int objects = reactionsList.size();

                int i;
                EmojiReaction reactionsItem;
                Long cacheItemIndexreactions;
                for(i = 0; i < objects; ++i) {
                    reactionsItem = (EmojiReaction)reactionsList.get(i);
                    cacheItemIndexreactions = (Long)cache.get(reactionsItem);
                    if (cacheItemIndexreactions == null) {
                        // Missing items are inserted or updated by the child class, which returns
                        // the row index to link.
                        cacheItemIndexreactions = data_model_chat_EmojiReactionRealmProxy.insertOrUpdate(realm, reactionsItem, cache);
                    }

                    reactionsOsList.setRow(i, cacheItemIndexreactions);
                }
            } else {
                reactionsOsList.removeAll();
                if (reactionsList != null) {
                    Iterator reactionsIterator = reactionsList.iterator();

                    Long cacheItemIndexreactions;
                    while(reactionsIterator.hasNext()) {
                        EmojiReaction reactionsItem = (EmojiReaction)reactionsIterator.next();
                        cacheItemIndexreactions = (Long)cache.get(reactionsItem);
                        if (cacheItemIndexreactions == null) {
                            cacheItemIndexreactions = data_model_chat_EmojiReactionRealmProxy.insertOrUpdate(realm, reactionsItem, cache);
                        }

                        reactionsOsList.addRow(cacheItemIndexreactions);
                    }
                }
            }

            OsList linksOgpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksOgpIndex);
            RealmList<LinkOgp> linksOgpList = inner.realmGet$linksOgp();
            int objects;
            LinkOgp linksOgpItem;
            Long cacheItemIndexlinksOgp;
            // The LinkOgp list takes the same two paths.
            if (linksOgpList != null && linksOgpList.size() == linksOgpOsList.size()) {
                objects = linksOgpList.size();

                for(int i = 0; i < objects; ++i) {
                    linksOgpItem = (LinkOgp)linksOgpList.get(i);
                    cacheItemIndexlinksOgp = (Long)cache.get(linksOgpItem);
                    if (cacheItemIndexlinksOgp == null) {
                        cacheItemIndexlinksOgp = data_model_content_LinkOgpRealmProxy.insertOrUpdate(realm, linksOgpItem, cache);
                    }

                    linksOgpOsList.setRow(i, cacheItemIndexlinksOgp);
                }
            } else {
                linksOgpOsList.removeAll();
                if (linksOgpList != null) {
                    Iterator linksOgpIterator = linksOgpList.iterator();

                    while(linksOgpIterator.hasNext()) {
                        linksOgpItem = (LinkOgp)linksOgpIterator.next();
                        cacheItemIndexlinksOgp = (Long)cache.get(linksOgpItem);
                        if (cacheItemIndexlinksOgp == null) {
                            cacheItemIndexlinksOgp = data_model_content_LinkOgpRealmProxy.insertOrUpdate(realm, linksOgpItem, cache);
                        }

                        linksOgpOsList.addRow(cacheItemIndexlinksOgp);
                    }
                }
            }

            // Returns the row index that now holds the object, whether old or new.
            return rowIndex;
        }
    }

    /**
     * Bulk form of insertOrUpdate; each object not yet cached is written with the same overwrite
     * rules, explicit nulls and list replacement included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChatMessage.class);
        long tableNativePtr = table.getNativePtr();
        ChatMessageColumnInfo columnInfo = (ChatMessageColumnInfo)realm.getSchema().getColumnInfo(ChatMessage.class);
        long pkColumnIndex = columnInfo.idIndex;

        while(true) {
            while(true) {
                while(true) {
                    ChatMessage object;
                    // Skips objects the cache already holds from this run.
                    do {
                        if (!objects.hasNext()) {
                            return;
                        }

                        object = (ChatMessage)objects.next();
                    } while(cache.containsKey(object));

                    // Managed objects of this Realm only contribute their row index.
                    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    } else {
                        String primaryKeyValue = ((data_model_chat_ChatMessageRealmProxyInterface)object).realmGet$id();
                        long rowIndex;
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        } else {
                            rowIndex = -1L;
                        }

                        // Reuses the row with this id when one exists; otherwise creates it.
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        }

                        cache.put(object, rowIndex);
                        data_model_chat_ChatMessageRealmProxyInterface proxy = (data_model_chat_ChatMessageRealmProxyInterface)object;
                        String realmGet$serverMessageId = proxy.realmGet$serverMessageId();
                        if (realmGet$serverMessageId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.serverMessageIdIndex, rowIndex, realmGet$serverMessageId, false);
                        } else {
                            // An explicit null clears any value left from the earlier row.
                            Table.nativeSetNull(tableNativePtr, columnInfo.serverMessageIdIndex, rowIndex, false);
                        }

                        String realmGet$toUserId = proxy.realmGet$toUserId();
                        if (realmGet$toUserId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.toUserIdIndex, rowIndex, realmGet$toUserId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.toUserIdIndex, rowIndex, false);
                        }

                        String realmGet$fromUserId = proxy.realmGet$fromUserId();
                        if (realmGet$fromUserId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, false);
                        }

                        String realmGet$note = proxy.realmGet$note();
                        if (realmGet$note != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                        }

                        String realmGet$caption = proxy.realmGet$caption();
                        if (realmGet$caption != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
                        }

                        String realmGet$capshotMediaUrl = proxy.realmGet$capshotMediaUrl();
                        if (realmGet$capshotMediaUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.capshotMediaUrlIndex, rowIndex, realmGet$capshotMediaUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.capshotMediaUrlIndex, rowIndex, false);
                        }

                        String realmGet$thumbUrl = proxy.realmGet$thumbUrl();
                        if (realmGet$thumbUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, realmGet$thumbUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.thumbUrlIndex, rowIndex, false);
                        }

                        String realmGet$uneditedUrl = proxy.realmGet$uneditedUrl();
                        if (realmGet$uneditedUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.uneditedUrlIndex, rowIndex, realmGet$uneditedUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.uneditedUrlIndex, rowIndex, false);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.sentAtIndex, rowIndex, proxy.realmGet$sentAt(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.sentAtSyncedIndex, rowIndex, proxy.realmGet$sentAtSynced(), false);
                        Number realmGet$deliveredAt = proxy.realmGet$deliveredAt();
                        if (realmGet$deliveredAt != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.deliveredAtIndex, rowIndex, realmGet$deliveredAt.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.deliveredAtIndex, rowIndex, false);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, proxy.realmGet$deliveryStatus(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMediaUploadedIndex, rowIndex, proxy.realmGet$isMediaUploaded(), false);
                        String realmGet$conversationId = proxy.realmGet$conversationId();
                        if (realmGet$conversationId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, false);
                        }

                        String realmGet$responseToMessageId = proxy.realmGet$responseToMessageId();
                        if (realmGet$responseToMessageId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.responseToMessageIdIndex, rowIndex, realmGet$responseToMessageId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.responseToMessageIdIndex, rowIndex, false);
                        }

                        Number realmGet$responseType = proxy.realmGet$responseType();
                        if (realmGet$responseType != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, false);
                        }

                        String realmGet$deckId = proxy.realmGet$deckId();
                        if (realmGet$deckId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.deckIdIndex, rowIndex, realmGet$deckId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.deckIdIndex, rowIndex, false);
                        }

                        Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, proxy.realmGet$contentType(), false);
                        String realmGet$systemMessage = proxy.realmGet$systemMessage();
                        if (realmGet$systemMessage != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.systemMessageIndex, rowIndex, realmGet$systemMessage, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.systemMessageIndex, rowIndex, false);
                        }

                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStickerIndex, rowIndex, proxy.realmGet$isSticker(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.contentWidthIndex, rowIndex, proxy.realmGet$contentWidth(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.contentHeightIndex, rowIndex, proxy.realmGet$contentHeight(), false);
                        OsList reactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reactionsIndex);
                        RealmList<EmojiReaction> reactionsList = proxy.realmGet$reactions();
                        int objects1;
                        EmojiReaction reactionsItem;
                        Long cacheItemIndexreactions;
                        // In-place overwrite when the stored and new lists have the same length;
                        // otherwise a rebuild, as in the single-object form.
                        if (reactionsList != null && reactionsList.size() == reactionsOsList.size()) {
                            objects1 = reactionsList.size();

                            int i;
                            for(i = 0; i < objects1; ++i) {
                                reactionsItem = (EmojiReaction)reactionsList.get(i);
                                cacheItemIndexreactions = (Long)cache.get(reactionsItem);
                                if (cacheItemIndexreactions == null) {
                                    cacheItemIndexreactions = data_model_chat_EmojiReactionRealmProxy.insertOrUpdate(realm, reactionsItem, cache);
                                }

                                reactionsOsList.setRow(i, cacheItemIndexreactions);
                            }
                        } else {
                            // A null source list ends here, with the stored list emptied.
                            reactionsOsList.removeAll();
                            if (reactionsList != null) {
                                Iterator reactionsIterator = reactionsList.iterator();

                                while(reactionsIterator.hasNext()) {
                                    reactionsItem = (EmojiReaction)reactionsIterator.next();
                                    cacheItemIndexreactions = (Long)cache.get(reactionsItem);
                                    if (cacheItemIndexreactions == null) {
                                        cacheItemIndexreactions = data_model_chat_EmojiReactionRealmProxy.insertOrUpdate(realm, reactionsItem, cache);
                                    }

                                    reactionsOsList.addRow(cacheItemIndexreactions);
                                }
                            }
                        }

                        // LinkOgp links follow the same two paths.
                        OsList linksOgpOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksOgpIndex);
                        RealmList<LinkOgp> linksOgpList = proxy.realmGet$linksOgp();
                        if (linksOgpList != null && linksOgpList.size() == linksOgpOsList.size()) {
                            objects1 = linksOgpList.size();

                            for(int i = 0; i < objects1; ++i) {
                                LinkOgp linksOgpItem = (LinkOgp)linksOgpList.get(i);
                                Long cacheItemIndexlinksOgp = (Long)cache.get(linksOgpItem);
                                if (cacheItemIndexlinksOgp == null) {
                                    cacheItemIndexlinksOgp = data_model_content_LinkOgpRealmProxy.insertOrUpdate(realm, linksOgpItem, cache);
                                }

                                linksOgpOsList.setRow(i, cacheItemIndexlinksOgp);
                            }
                        } else {
                            linksOgpOsList.removeAll();
                            if (linksOgpList != null) {
                                Iterator linksOgpIterator = linksOgpList.iterator();

                                while(linksOgpIterator.hasNext()) {
                                    LinkOgp linksOgpItem = (LinkOgp)linksOgpIterator.next();
                                    Long cacheItemIndexlinksOgp = (Long)cache.get(linksOgpItem);
                                    if (cacheItemIndexlinksOgp == null) {
                                        cacheItemIndexlinksOgp = data_model_content_LinkOgpRealmProxy.insertOrUpdate(realm, linksOgpItem, cache);
                                    }

                                    linksOgpOsList.addRow(cacheItemIndexlinksOgp);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged ChatMessage from a managed one, descending into its lists until maxDepth.
     * The cache, keyed by managed object, holds each copy with the shallowest depth it was made
     * at, so shared or cyclic references end up as the same unmanaged instance.
     */
    public static ChatMessage createDetachedCopy(ChatMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null object, the result is null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            ChatMessage unmanagedObject;
            // First visit: a new instance is cached with its depth before any field is copied, so
            // cycles that lead back here find it.
            if (cachedObject == null) {
                unmanagedObject = new ChatMessage();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // Already copied at this depth or a shallower one: reuse it, since that copy went
                // at least as deep.
                if (currentDepth >= cachedObject.minDepth) {
                    return (ChatMessage)cachedObject.object;
                }

                // Copied before only at a deeper level: the same instance is reused, but the
                // shallower depth is recorded and the fields are copied again so its lists can
                // reach further. Example with maxDepth 2: met first at depth 2, its lists were
                // null; met again at depth 1, they are filled with items at depth 2.
                unmanagedObject = (ChatMessage)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            data_model_chat_ChatMessageRealmProxyInterface unmanagedCopy = (data_model_chat_ChatMessageRealmProxyInterface)unmanagedObject;
            data_model_chat_ChatMessageRealmProxyInterface realmSource = (data_model_chat_ChatMessageRealmProxyInterface)realmObject;
            // Values are read with getters on the managed source and written with setters on the
            // unmanaged target.
            unmanagedCopy.realmSet$id(realmSource.realmGet$id());
            unmanagedCopy.realmSet$serverMessageId(realmSource.realmGet$serverMessageId());
            unmanagedCopy.realmSet$toUserId(realmSource.realmGet$toUserId());
            unmanagedCopy.realmSet$fromUserId(realmSource.realmGet$fromUserId());
            unmanagedCopy.realmSet$note(realmSource.realmGet$note());
            unmanagedCopy.realmSet$caption(realmSource.realmGet$caption());
            unmanagedCopy.realmSet$capshotMediaUrl(realmSource.realmGet$capshotMediaUrl());
            unmanagedCopy.realmSet$thumbUrl(realmSource.realmGet$thumbUrl());
            unmanagedCopy.realmSet$uneditedUrl(realmSource.realmGet$uneditedUrl());
            unmanagedCopy.realmSet$sentAt(realmSource.realmGet$sentAt());
            unmanagedCopy.realmSet$sentAtSynced(realmSource.realmGet$sentAtSynced());
            unmanagedCopy.realmSet$deliveredAt(realmSource.realmGet$deliveredAt());
            unmanagedCopy.realmSet$deliveryStatus(realmSource.realmGet$deliveryStatus());
            unmanagedCopy.realmSet$isMediaUploaded(realmSource.realmGet$isMediaUploaded());
            unmanagedCopy.realmSet$conversationId(realmSource.realmGet$conversationId());
            unmanagedCopy.realmSet$responseToMessageId(realmSource.realmGet$responseToMessageId());
            unmanagedCopy.realmSet$responseType(realmSource.realmGet$responseType());
            unmanagedCopy.realmSet$deckId(realmSource.realmGet$deckId());
            unmanagedCopy.realmSet$contentType(realmSource.realmGet$contentType());
            unmanagedCopy.realmSet$systemMessage(realmSource.realmGet$systemMessage());
            unmanagedCopy.realmSet$isSticker(realmSource.realmGet$isSticker());
            unmanagedCopy.realmSet$contentWidth(realmSource.realmGet$contentWidth());
            unmanagedCopy.realmSet$contentHeight(realmSource.realmGet$contentHeight());
            // At the last allowed depth the lists are left null instead of being copied.
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$reactions((RealmList)null);
            } else {
                // Otherwise a new unmanaged list is attached first, then filled with detached
                // copies of each item one level deeper.
                RealmList<EmojiReaction> managedreactionsList = realmSource.realmGet$reactions();
                RealmList<EmojiReaction> unmanagedreactionsList = new RealmList();
                unmanagedCopy.realmSet$reactions(unmanagedreactionsList);
                int nextDepth = currentDepth + 1;
                int size = managedreactionsList.size();

                for(int i = 0; i < size; ++i) {
                    // Each child is detached by its own class at nextDepth, sharing the same
                    // cache.
                    EmojiReaction item = data_model_chat_EmojiReactionRealmProxy.createDetachedCopy((EmojiReaction)managedreactionsList.get(i), nextDepth, maxDepth, cache);
                    unmanagedreactionsList.add(item);
                }
            }

            // The LinkOgp list uses the same depth rule.
            if (currentDepth == maxDepth) {
                unmanagedCopy.realmSet$linksOgp((RealmList)null);
            } else {
                RealmList<LinkOgp> managedlinksOgpList = realmSource.realmGet$linksOgp();
                RealmList<LinkOgp> unmanagedlinksOgpList = new RealmList();
                unmanagedCopy.realmSet$linksOgp(unmanagedlinksOgpList);
                int nextDepth = currentDepth + 1;
                int size = managedlinksOgpList.size();

                for(int i = 0; i < size; ++i) {
                    LinkOgp item = data_model_content_LinkOgpRealmProxy.createDetachedCopy((LinkOgp)managedlinksOgpList.get(i), nextDepth, maxDepth, cache);
                    unmanagedlinksOgpList.add(item);
                }
            }

            return unmanagedObject;
        } else {
            // Reached when currentDepth exceeds maxDepth or realmObject is null.
            return null;
        }
    }

    /**
     * Overwrites a managed ChatMessage with every value of newObject, lists included, and returns
     * the managed object; copyOrUpdate calls it once the matching row has been found.
     */
    static ChatMessage update(Realm realm, ChatMessageColumnInfo columnInfo, ChatMessage realmObject, ChatMessage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        data_model_chat_ChatMessageRealmProxyInterface realmObjectTarget = (data_model_chat_ChatMessageRealmProxyInterface)realmObject;
        data_model_chat_ChatMessageRealmProxyInterface realmObjectSource = (data_model_chat_ChatMessageRealmProxyInterface)newObject;
        Table table = realm.getTable(ChatMessage.class);
        // All columns are gathered first and written in one step by updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is written too; when reached from copyOrUpdate it equals the stored key, since the
        // row was found by it.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.serverMessageIdIndex, realmObjectSource.realmGet$serverMessageId());
        builder.addString(columnInfo.toUserIdIndex, realmObjectSource.realmGet$toUserId());
        builder.addString(columnInfo.fromUserIdIndex, realmObjectSource.realmGet$fromUserId());
        builder.addString(columnInfo.noteIndex, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.captionIndex, realmObjectSource.realmGet$caption());
        builder.addString(columnInfo.capshotMediaUrlIndex, realmObjectSource.realmGet$capshotMediaUrl());
        builder.addString(columnInfo.thumbUrlIndex, realmObjectSource.realmGet$thumbUrl());
        builder.addString(columnInfo.uneditedUrlIndex, realmObjectSource.realmGet$uneditedUrl());
        builder.addInteger(columnInfo.sentAtIndex, realmObjectSource.realmGet$sentAt());
        builder.addInteger(columnInfo.sentAtSyncedIndex, realmObjectSource.realmGet$sentAtSynced());
        builder.addInteger(columnInfo.deliveredAtIndex, realmObjectSource.realmGet$deliveredAt());
        builder.addInteger(columnInfo.deliveryStatusIndex, realmObjectSource.realmGet$deliveryStatus());
        builder.addBoolean(columnInfo.isMediaUploadedIndex, realmObjectSource.realmGet$isMediaUploaded());
        builder.addString(columnInfo.conversationIdIndex, realmObjectSource.realmGet$conversationId());
        builder.addString(columnInfo.responseToMessageIdIndex, realmObjectSource.realmGet$responseToMessageId());
        builder.addInteger(columnInfo.responseTypeIndex, realmObjectSource.realmGet$responseType());
        builder.addString(columnInfo.deckIdIndex, realmObjectSource.realmGet$deckId());
        builder.addInteger(columnInfo.contentTypeIndex, realmObjectSource.realmGet$contentType());
        builder.addString(columnInfo.systemMessageIndex, realmObjectSource.realmGet$systemMessage());
        builder.addBoolean(columnInfo.isStickerIndex, realmObjectSource.realmGet$isSticker());
        builder.addInteger(columnInfo.contentWidthIndex, realmObjectSource.realmGet$contentWidth());
        builder.addInteger(columnInfo.contentHeightIndex, realmObjectSource.realmGet$contentHeight());
        // Each list is rebuilt from the source: cached items are reused, and others go through the
        // child copyOrUpdate with update forced to true.
        RealmList<EmojiReaction> reactionsList = realmObjectSource.realmGet$reactions();
        int i;
        if (reactionsList != null) {
            RealmList<EmojiReaction> reactionsRealmList = new RealmList();

            for(i = 0; i < reactionsList.size(); ++i) {
                EmojiReaction reactionsItem = (EmojiReaction)reactionsList.get(i);
                EmojiReaction cachereactions = (EmojiReaction)cache.get(reactionsItem);
                if (cachereactions != null) {
                    reactionsRealmList.add(cachereactions);
                } else {
                    reactionsRealmList.add(data_model_chat_EmojiReactionRealmProxy.copyOrUpdate(realm, (data_model_chat_EmojiReactionRealmProxy.EmojiReactionColumnInfo)realm.getSchema().getColumnInfo(EmojiReaction.class), reactionsItem, true, cache, flags));
                }
            }

            // The collected list is handed to the builder for this column.
            builder.addObjectList(columnInfo.reactionsIndex, reactionsRealmList);
        } else {
            // A null source list is written as an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.reactionsIndex, new RealmList());
        }

        RealmList<LinkOgp> linksOgpList = realmObjectSource.realmGet$linksOgp();
        if (linksOgpList != null) {
            RealmList<LinkOgp> linksOgpRealmList = new RealmList();

            for(i = 0; i < linksOgpList.size(); ++i) {
                LinkOgp linksOgpItem = (LinkOgp)linksOgpList.get(i);
                LinkOgp cachelinksOgp = (LinkOgp)cache.get(linksOgpItem);
                if (cachelinksOgp != null) {
                    linksOgpRealmList.add(cachelinksOgp);
                } else {
                    linksOgpRealmList.add(data_model_content_LinkOgpRealmProxy.copyOrUpdate(realm, (data_model_content_LinkOgpRealmProxy.LinkOgpColumnInfo)realm.getSchema().getColumnInfo(LinkOgp.class), linksOgpItem, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.linksOgpIndex, linksOgpRealmList);
        } else {
            // Same empty-list rule for LinkOgp.
            builder.addObjectList(columnInfo.linksOgpIndex, new RealmList());
        }

        // Nothing is written before this call; all collected columns and lists are applied
        // together.
        builder.updateExistingObject();
        // realmObject now reads the new values, because its accessors read the row.
        return realmObject;
    }

    /**
     * Debug text of the stored row, e.g. "ChatMessage =
     * proxy[{id:abc},...,{reactions:RealmList<EmojiReaction>[2]},{linksOgp:RealmList<LinkOgp>[0]}]";
     * an object that is not valid gives fixed text instead.
     */
    public String toString() {
        // Checked first so no field is read from an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ChatMessage = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{serverMessageId:");
            stringBuilder.append(this.realmGet$serverMessageId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{toUserId:");
            // Nullable columns print the word null; required ones are appended directly.
            stringBuilder.append(this.realmGet$toUserId() != null ? this.realmGet$toUserId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{fromUserId:");
            stringBuilder.append(this.realmGet$fromUserId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{note:");
            stringBuilder.append(this.realmGet$note() != null ? this.realmGet$note() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{caption:");
            stringBuilder.append(this.realmGet$caption() != null ? this.realmGet$caption() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{capshotMediaUrl:");
            stringBuilder.append(this.realmGet$capshotMediaUrl() != null ? this.realmGet$capshotMediaUrl() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{thumbUrl:");
            stringBuilder.append(this.realmGet$thumbUrl() != null ? this.realmGet$thumbUrl() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{uneditedUrl:");
            stringBuilder.append(this.realmGet$uneditedUrl() != null ? this.realmGet$uneditedUrl() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sentAt:");
            stringBuilder.append(this.realmGet$sentAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sentAtSynced:");
            stringBuilder.append(this.realmGet$sentAtSynced());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{deliveredAt:");
            stringBuilder.append(this.realmGet$deliveredAt() != null ? this.realmGet$deliveredAt() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{deliveryStatus:");
            stringBuilder.append(this.realmGet$deliveryStatus());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isMediaUploaded:");
            stringBuilder.append(this.realmGet$isMediaUploaded());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{conversationId:");
            stringBuilder.append(this.realmGet$conversationId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{responseToMessageId:");
            stringBuilder.append(this.realmGet$responseToMessageId() != null ? this.realmGet$responseToMessageId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{responseType:");
            stringBuilder.append(this.realmGet$responseType() != null ? this.realmGet$responseType() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{deckId:");
            stringBuilder.append(this.realmGet$deckId() != null ? this.realmGet$deckId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{contentType:");
            stringBuilder.append(this.realmGet$contentType());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{systemMessage:");
            stringBuilder.append(this.realmGet$systemMessage() != null ? this.realmGet$systemMessage() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isSticker:");
            stringBuilder.append(this.realmGet$isSticker());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{contentWidth:");
            stringBuilder.append(this.realmGet$contentWidth());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{contentHeight:");
            stringBuilder.append(this.realmGet$contentHeight());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{reactions:");
            // Lists are summarised by their element count only.
            stringBuilder.append("RealmList<EmojiReaction>[").append(this.realmGet$reactions().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{linksOgp:");
            stringBuilder.append("RealmList<LinkOgp>[").append(this.realmGet$linksOgp().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Exposes proxyState to static helpers and other proxies, which read its Realm and row to
     * decide whether an object is managed and where it is stored.
     */
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the stored row's identity, not its field values: Realm path, table name and row
     * index. Two proxies on the same row hash alike even when created separately.
     */
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        // The 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; row index 5
        // gives 5.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row: same class, same Realm path, same
     * table name and same row index; field values are not compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            data_model_chat_ChatMessageRealmProxy aChatMessage = (data_model_chat_ChatMessageRealmProxy)o;
            // Paths are compared null-safely, so two null paths count as a match.
            String path = this.proxyState.getRealm$realm().getPath();
            String otherPath = aChatMessage.proxyState.getRealm$realm().getPath();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            // Table names use the same null-safe comparison.
            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = aChatMessage.proxyState.getRow$realm().getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // Finally the row indexes must match.
            return this.proxyState.getRow$realm().getIndex() == aChatMessage.proxyState.getRow$realm().getIndex();
        } else {
            return false;
        }
    }

    /**
     * Holds the stored class name as a constant, matching getSimpleClassName and the schema name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChatMessage";
    }
}
