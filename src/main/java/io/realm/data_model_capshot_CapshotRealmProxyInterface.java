/*
 * Declares the paired realmGet$ and realmSet$ accessors that Realm uses for a capshot record, one
 * pair per stored field. On a Realm-managed object these calls read and write the stored row.
 * Related records such as User and Image are passed as object references, not as ids.
 */
package io.realm;

import data.model.content.Image;
import data.model.user.User;

public interface data_model_capshot_CapshotRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public Image realmGet$image();
    public void realmSet$image(Image value);
    public long realmGet$likesCount();
    public void realmSet$likesCount(long value);
    public int realmGet$sharedWith();
    public void realmSet$sharedWith(int value);
    public String realmGet$responseToCapshotId();
    public void realmSet$responseToCapshotId(String value);
    public int realmGet$deckType();
    public void realmSet$deckType(int value);
    public String realmGet$deckId();
    public void realmSet$deckId(String value);
    /**
     * responseType is a boxed Integer and so can be null, unlike primitive int fields such as
     * deckType, sharedWith or the two colors.
     */
    public Integer realmGet$responseType();
    public void realmSet$responseType(Integer value);
    /**
     * noOfComments and dateCreated are boxed Long and may be null, while likesCount is a primitive
     * long and always holds a number.
     */
    public Long realmGet$noOfComments();
    public void realmSet$noOfComments(Long value);
    public int realmGet$primaryColor();
    public void realmSet$primaryColor(int value);
    public int realmGet$secondaryColor();
    public void realmSet$secondaryColor(int value);
    public boolean realmGet$isLikedByMe();
    public void realmSet$isLikedByMe(boolean value);
    public String realmGet$parentThumbnailUrl();
    public void realmSet$parentThumbnailUrl(String value);
    public Long realmGet$dateCreated();
    public void realmSet$dateCreated(Long value);
    public String realmGet$limitResponsesBy();
    public void realmSet$limitResponsesBy(String value);
}
