/*
 * Accessor pairs for a feed entry that points to one Capshot and two User records, the sharer and
 * the deck owner, plus a nullable Long share count.
 */
package io.realm;

import data.model.capshot.Capshot;
import data.model.user.User;

public interface data_model_capshot_FeedCapshotRealmProxyInterface {
    public User realmGet$sharedByUser();
    public void realmSet$sharedByUser(User value);
    public Capshot realmGet$capshot();
    public void realmSet$capshot(Capshot value);
    public Long realmGet$shareCount();
    public void realmSet$shareCount(Long value);
    public User realmGet$deckOwnerUser();
    public void realmSet$deckOwnerUser(User value);
}
