/*
 * Declares a getter and setter pair for each property of an image record: id, URLs, original size,
 * drawable, title, source and content type codes, timestamps, render parameters and a use count.
 */
package io.realm;

public interface data_model_content_ImageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$previewUrl();
    public void realmSet$previewUrl(String value);
    /**
     * The size, type and drawable properties are primitive ints, so unlike the String properties
     * they cannot be null.
     */
    public int realmGet$origWidth();
    public void realmSet$origWidth(int value);
    public int realmGet$origHeight();
    public void realmSet$origHeight(int value);
    public int realmGet$drawable();
    public void realmSet$drawable(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$sourceType();
    public void realmSet$sourceType(int value);
    public int realmGet$contentType();
    public void realmSet$contentType(int value);
    /**
     * The two timestamps and the use count are longs, not ints.
     */
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public int realmGet$renderParams();
    public void realmSet$renderParams(int value);
    public long realmGet$lastModified();
    public void realmSet$lastModified(long value);
    public long realmGet$usedCount();
    public void realmSet$usedCount(long value);
}
