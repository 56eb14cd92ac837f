/*
 * Declares the accessor pairs for a chat message record. It covers ids for the message, its server
 * copy, sender, recipient and conversation, text fields, media size and URLs, delivery state, and
 * links to other messages. The list-valued fields reactions and linksOgp are typed as RealmList,
 * so emoji reactions and link previews are held as related records, not as embedded strings.
 */
package io.realm;

import data.model.chat.EmojiReaction;
import data.model.content.LinkOgp;

public interface data_model_chat_ChatMessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$serverMessageId();
    public void realmSet$serverMessageId(String value);
    public String realmGet$fromUserId();
    public void realmSet$fromUserId(String value);
    public String realmGet$toUserId();
    public void realmSet$toUserId(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public RealmList<EmojiReaction> realmGet$reactions();
    public void realmSet$reactions(RealmList<EmojiReaction> value);
    /**
     * deliveryStatus and contentType are plain ints, and this interface gives no meaning to their
     * values.
     */
    public int realmGet$deliveryStatus();
    public void realmSet$deliveryStatus(int value);
    /**
     * deliveredAt is a boxed Long and may be null before delivery, while sentAt and sentAtSynced
     * are primitive long and always hold a value.
     */
    public Long realmGet$deliveredAt();
    public void realmSet$deliveredAt(Long value);
    public long realmGet$sentAt();
    public void realmSet$sentAt(long value);
    public String realmGet$conversationId();
    public void realmSet$conversationId(String value);
    public int realmGet$contentType();
    public void realmSet$contentType(int value);
    public int realmGet$contentHeight();
    public void realmSet$contentHeight(int value);
    public int realmGet$contentWidth();
    public void realmSet$contentWidth(int value);
    public String realmGet$capshotMediaUrl();
    public void realmSet$capshotMediaUrl(String value);
    public long realmGet$sentAtSynced();
    public void realmSet$sentAtSynced(long value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public boolean realmGet$isMediaUploaded();
    public void realmSet$isMediaUploaded(boolean value);
    public String realmGet$deckId();
    public void realmSet$deckId(String value);
    public String realmGet$uneditedUrl();
    public void realmSet$uneditedUrl(String value);
    public RealmList<LinkOgp> realmGet$linksOgp();
    public void realmSet$linksOgp(RealmList<LinkOgp> value);
    public boolean realmGet$isSticker();
    public void realmSet$isSticker(boolean value);
    public String realmGet$responseToMessageId();
    public void realmSet$responseToMessageId(String value);
    /**
     * responseType is a boxed Integer, so null is a storable value. It sits alongside
     * responseToMessageId, which refers to another message by its String id.
     */
    public Integer realmGet$responseType();
    public void realmSet$responseType(Integer value);
    public String realmGet$systemMessage();
    public void realmSet$systemMessage(String value);
}
