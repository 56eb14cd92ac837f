/*
 * Accessor pairs for a deck record that links one originalCapshot to a RealmList of further
 * Capshot records, along with deck metadata such as type, feed id and last-modified time.
 */
package io.realm;

import data.model.capshot.Capshot;

public interface data_model_capshot_DeckRealmProxyInterface {
    public String realmGet$deckId();
    public void realmSet$deckId(String value);
    public long realmGet$lastModified();
    public void realmSet$lastModified(long value);
    public Capshot realmGet$originalCapshot();
    public void realmSet$originalCapshot(Capshot value);
    public RealmList<Capshot> realmGet$capshots();
    public void realmSet$capshots(RealmList<Capshot> value);
    /**
     * The remix and reply counts are boxed Integer and may be null, while feedId and deckType are
     * primitive int.
     */
    public Integer realmGet$noOfRemixes();
    public void realmSet$noOfRemixes(Integer value);
    public Integer realmGet$noOfReplies();
    public void realmSet$noOfReplies(Integer value);
    public int realmGet$feedId();
    public void realmSet$feedId(int value);
    public int realmGet$deckType();
    public void realmSet$deckType(int value);
}
